/*
 * Callback that receives the PermissionsUtils.PermissionMap produced by a permission request.
 */
package br.com.calbetor.utils.interfaces;

import br.com.calbetor.utils.android.androidtools.PermissionsUtils;

public interface IRequestPermission {
    void permissionResponse(PermissionsUtils.PermissionMap permissions);
}
