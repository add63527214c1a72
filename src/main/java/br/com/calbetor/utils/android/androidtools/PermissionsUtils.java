/*
 * Wraps Android runtime permission requests for camera, external storage writes, accounts,
 * contacts and location into named calls. Each call hands a fixed permission array, a request code
 * and an explanation string resource, plus the caller's callback, to the activity's
 * requestPermissionsMarshmallowPlus and returns that method's boolean unchanged. Every fragment
 * overload forwards to the fragment's ProjectActivity, so each request is issued by an activity.
 * PermissionMap is the type the callback receives, and its getters read one grant flag per
 * permission name.
 */
package br.com.calbetor.utils.android.androidtools;

import android.Manifest;

import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.utils.interfaces.IRequestPermission;
import br.com.calbetor.viewcontroller.ProjectActivity;
import br.com.calbetor.viewcontroller.ProjectFragment;
import br.com.projectlib.R;

import java.util.HashMap;

public class PermissionsUtils {
	
	/**
	 * Request codes sent with each permission group, one constant per group request below.
	 */
	private static final int REQUEST_CODE_CAMERA = 1;
	private static final int REQUEST_CODE_CAMERA_WRITE_EXTERNAL_STORAGE = 1;
	private static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 2;
	private static final int REQUEST_CODE_GET_ACCOUNTS = 3;
	private static final int REQUEST_CODE_READ_CONTACTS = 4;
	private static final int REQUEST_CODE_GPS = 5;

	/**
	 * The fragment must be non-null, because getProjectActivity is called on it before anything
	 * else; the result is whatever the activity overload returns.
	 */
	public static boolean requestCameraPermission(final ProjectFragment fragment, final IRequestPermission requestPermission) {
		return PermissionsUtils.requestCameraPermission(fragment.getProjectActivity(), requestPermission);
	}

	public static boolean requestCameraPermission(final ProjectActivity activity, final IRequestPermission requestPermission) {
		return activity.requestPermissionsMarshmallowPlus(new String[] { Manifest.permission.CAMERA }, PermissionsUtils.REQUEST_CODE_CAMERA, R.string.permission_camera, requestPermission);
	}

	public static boolean requestCameraExternalStoragePermission(final ProjectFragment fragment, final IRequestPermission requestPermission) {
		return PermissionsUtils.requestCameraExternalStoragePermission(fragment.getProjectActivity(), requestPermission);
	}

	/**
	 * CAMERA and WRITE_EXTERNAL_STORAGE go in one array, so a single callback carries both
	 * results, and the camera string is the explanation used for the pair.
	 */
	public static boolean requestCameraExternalStoragePermission(final ProjectActivity activity, final IRequestPermission requestPermission) {
		return activity.requestPermissionsMarshmallowPlus(new String[] { Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE }, PermissionsUtils.REQUEST_CODE_CAMERA_WRITE_EXTERNAL_STORAGE, R.string.permission_camera, requestPermission);
	}

	public static boolean requestWriteExternalStoragePermission(final ProjectFragment fragment, final IRequestPermission requestPermission) {
		return PermissionsUtils.requestWriteExternalStoragePermission(fragment.getProjectActivity(), requestPermission);
	}

	/**
	 * Only WRITE_EXTERNAL_STORAGE is requested here, so in the resulting map the camera getter
	 * finds no entry and reads as allowed.
	 */
	public static boolean requestWriteExternalStoragePermission(final ProjectActivity activity, final IRequestPermission requestPermission) {
		return activity.requestPermissionsMarshmallowPlus(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, PermissionsUtils.REQUEST_CODE_WRITE_EXTERNAL_STORAGE, R.string.permission_write_external_storage, requestPermission);
	}

	public static boolean requestGetAccounts(final ProjectFragment fragment, final IRequestPermission requestPermission) {
		return PermissionsUtils.requestGetAccounts(fragment.getProjectActivity(), requestPermission);
	}

	public static boolean requestGetAccounts(final ProjectActivity activity, final IRequestPermission requestPermission) {
		return activity.requestPermissionsMarshmallowPlus(new String[] { Manifest.permission.GET_ACCOUNTS }, PermissionsUtils.REQUEST_CODE_GET_ACCOUNTS, R.string.permission_get_accounts, requestPermission);
	}

	public static boolean requestReadContacts(final ProjectFragment fragment, final IRequestPermission requestPermission) {
		return PermissionsUtils.requestReadContacts(fragment.getProjectActivity(), requestPermission);
	}
	
	public static boolean requestReadContacts(final ProjectActivity activity, final IRequestPermission requestPermission) {
		return activity.requestPermissionsMarshmallowPlus(new String[] { Manifest.permission.READ_CONTACTS }, PermissionsUtils.REQUEST_CODE_READ_CONTACTS, R.string.permission_read_contacts,
				requestPermission);
	}

	public static boolean requestGPS(final ProjectFragment fragment, final IRequestPermission requestPermission) {
		return PermissionsUtils.requestGPS(fragment.getProjectActivity(), requestPermission);
	}

	/**
	 * Coarse and fine location are requested together, so callers read each one with
	 * isCoarseLocationAllowed and isFineLocationAllowed.
	 */
	public static boolean requestGPS(final ProjectActivity activity, final IRequestPermission requestPermission) {
		return activity.requestPermissionsMarshmallowPlus(new String[] { Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION }, PermissionsUtils.REQUEST_CODE_GPS, R.string.permission_gps, requestPermission);
	}

	/**
	 * 
	 *
	 * Mapa das permissões.
	 *
	 */
	public static class PermissionMap extends HashMap<String, Boolean> {
		private static final long serialVersionUID = -7544556194693744228L;

		/**
		 * An absent permission counts as allowed: get returns null for a name that is not in the
		 * map, and null becomes true. For a map holding only CAMERA=false, this returns false
		 * while isWriteExternalStorageAllowed returns true.
		 */
		public boolean isCameraAllowed() {
			// Starting at true means that if get throws, the error is logged and the permission
			// still reads as allowed.
			Boolean allowed = true;
			try {
				allowed = this.get(Manifest.permission.CAMERA);
			} catch (Exception e) {
				LogsDroid.INSTANCE.error(e, true);
			}
			return allowed==null?true:allowed;
		}

		public boolean isWriteExternalStorageAllowed() {
			Boolean allowed = true;
			try {
				allowed = this.get(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			} catch (Exception e) {
				LogsDroid.INSTANCE.error(e, true);
			}
			return allowed==null?true:allowed;
		}

		public boolean isGetAccountsAllowed() {
			Boolean allowed = true;
			try {
				allowed = this.get(Manifest.permission.GET_ACCOUNTS);
			} catch (Exception e) {
				LogsDroid.INSTANCE.error(e, true);
			}
			return allowed==null?true:allowed;
		}

		/**
		 * Same rule as the other getters: a missing or null entry reads as allowed, and only an
		 * explicit false denies.
		 */
		public boolean isReadContactsAllowed() {
			Boolean rc = true;
			try {
				rc = this.get(Manifest.permission.READ_CONTACTS);
			} catch (Exception e) {
				LogsDroid.INSTANCE.error(e, true);
			}
			return rc==null?true:rc;
		}

		/**
		 * Fine and coarse location are read separately, so one can be granted while the other is
		 * false.
		 */
		public boolean isFineLocationAllowed() {
			Boolean allowed = true;
			try {
				allowed = this.get(Manifest.permission.ACCESS_FINE_LOCATION);
			} catch (Exception e) {
				LogsDroid.INSTANCE.error(e, true);
			}
			return allowed==null?true:allowed;
		}

		public boolean isCoarseLocationAllowed() {
			Boolean allowed = true;
			try {
				allowed = this.get(Manifest.permission.ACCESS_COARSE_LOCATION);
			} catch (Exception e) {
				LogsDroid.INSTANCE.error(e, true);
			}
			return allowed==null?true:allowed;
		}

	}

}
