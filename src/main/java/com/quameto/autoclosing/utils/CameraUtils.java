/*
 * Opens the device camera from a fragment once camera and external-storage permissions are
 * granted. When a filename is given, the photo goes to that file in the external cache directory.
 * The camera gets a FileProvider content URI or a plain file URI, depending on
 * AndroidUtils.isAndroid_7_x. The caller's IReturnImageUri gets a file-scheme URI for the same
 * path in both cases. The result returns to the fragment's onActivityResult with request code 7.
 */
package com.quameto.autoclosing.utils;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import br.com.calbetor.utils.android.androidtools.AndroidUtils;
import br.com.calbetor.utils.android.androidtools.OpenAppsUtils;
import br.com.calbetor.utils.android.androidtools.PermissionsUtils;
import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.utils.interfaces.IRequestPermission;
import br.com.calbetor.viewcontroller.ProjectFragment;

import com.quameto.autoclosing.R;

import java.io.File;

public final class CameraUtils {

    public static void openAndroidCamera(final ProjectFragment fragment, final String filename,
                                            final OpenAppsUtils.IReturnImageUri iReturnImageUri) {

        // A null fragment returns at once, without asking for any permission.
        if(fragment == null)
            return;

        try {
            PermissionsUtils.requestCameraExternalStoragePermission(fragment, new IRequestPermission() {

                @Override
                public void permissionResponse(PermissionsUtils.PermissionMap permissionResponse) {

                    // Both permissions are required. If either is refused, the storage-permission
                    // message is shown and the camera is not opened.
                    if(permissionResponse.isCameraAllowed() && permissionResponse.isWriteExternalStorageAllowed()) {
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                        try {
                            // With a null filename no EXTRA_OUTPUT is set, and the camera app
                            // decides where the picture goes.
                            if (filename != null) {

                                File filePath = fragment.getContext().getExternalCacheDir();
                                File imageFile = new File(filePath, filename);

                                Uri uriToFile;
                                Uri uriToImage;
                                if (!AndroidUtils.isAndroid_7_x()) {
                                    uriToFile = Uri.fromFile(imageFile);
                                    uriToImage = uriToFile;

                                } else {

                                    // The authority is the package name plus ".fileprovider".
                                    // FileProvider throws if no provider root matches it, and that
                                    // exception is caught below.
                                    uriToFile = GenericFileProvider.getUriForFile(fragment.getContext(),
                                            fragment.getContext().getApplicationContext().getPackageName() + ".fileprovider", imageFile);

                                    uriToImage = Uri.parse("file:" + imageFile.getAbsolutePath());
                                }

                                if (iReturnImageUri != null) {
                                    iReturnImageUri.onUri(uriToImage);
                                }
                                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriToFile);
                            }

                        } catch (Exception ex) {
                            // The failure is logged and the camera still starts; if the failure
                            // came before putExtra, no EXTRA_OUTPUT is set.
                            LogsDroid.INSTANCE.error(ex, true);
                        }
                        //requestCodePhoto
                        fragment.startActivityForResult(cameraIntent, 7);

                    }
                    else
                        fragment.alertDialog(R.string.permission_write_external_storage);

                }
            });
        }
        catch (Exception e){
            // Any exception from the permission request itself is shown as the camera-not-found
            // message.
            fragment.alertDialog(R.string.camera_not_found);
        }
    }


}
