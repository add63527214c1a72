package br.com.calbetor.utils.android.androidtools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.media.MediaScannerConnection;
import android.net.Uri;

import br.com.calbetor.utils.android.devtools.LogsDroid;

import java.io.File;

public class DeviceUtils {
	public static final int	MEDIA_TYPE_IMAGE = 1;
	public static final int	MEDIA_TYPE_VIDEO = 2; 

	
	/**
	 * Return <b>true</b> if the screen size is large or bigger.
	 * 
	 * @param context
	 */
	public static boolean isTablet(Context context) {
	    // SIZE_MASK isolates the size bucket. Buckets rise from small through xlarge, so >= LARGE
	    // covers both large and xlarge.
	    return (context.getResources().getConfiguration().screenLayout
	            & Configuration.SCREENLAYOUT_SIZE_MASK) 
	            >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static boolean isSmart(Context context){
		// Undefined size (0) also counts here, since it is <= NORMAL.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) <= Configuration.SCREENLAYOUT_SIZE_NORMAL;
	}
	
	public static boolean isSmartOrTablet7(Context context){
		return DeviceUtils.isSmart(context) || DeviceUtils.isTablet7(context);
	}
	
	public static boolean isTablet7(Context context){
		// Only the LARGE bucket; xlarge screens are false here but true in isTablet10.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
	
	public static boolean isTablet10(Context context){
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
	}
	
	/**
	 * Return <b>true</b> if exists the Camera Hardware.
	 * 
	 * @param context
	 */
	public static boolean checkCameraHardware(Context context) {
	    if (context == null)return false;
		try {
			// FEATURE_CAMERA refers to a back-facing camera, so a device with only a front camera
			// returns false.
			return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
		}
		catch(Exception ex) {
			LogsDroid.INSTANCE.error(ex, true);
			return false;
		}
	}
	
	public static boolean haveMoreThanOneCamera(){
		try {
			return Camera.getNumberOfCameras()> 1;
		} catch(Exception ex){
			LogsDroid.INSTANCE.error(ex, true);
			return false;
		}
	}

	/**
	 * Return <b>true</b> if exists the Flash Camera Hardware.
	 * 
	 * @param context
	 */
	public static boolean checkFlashHardware(Context context) {
		if (context == null)
			return false;
		try {
			return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
		} catch (Exception e) {
			LogsDroid.INSTANCE.error(e, true);
			return false;
		}
	}
	

	/**
	 * A safe way to get an instance of the Camera object.
	 */
	public static Camera getCameraInstance(){
		// Index 0 is the first camera Camera.open can reach.
		return getCameraInstance(0);
	}

	/**
	 * A safe way to get an instance of the Camera object.
	 */
	public static Camera getCameraInstance(int index){
		// Returns null when opening fails. A non-null Camera belongs to the caller, who must
		// release() it, or other apps cannot open it.
		Camera c = null;
		try {
			c = Camera.open(index); // attempt to get a Camera instance
		}catch (Exception e){
			// Camera is not available (in use or does not exist)
			LogsDroid.INSTANCE.error(e, true);
		}
		return c; // returns null if camera is unavailable
	}
	
	public static void scanFileUpdateAndroidGallery(Context context, File file){
		// A null MIME type lets the scanner infer the type from the file extension. The callback
		// only logs.
		MediaScannerConnection.scanFile(context, new String[] {file.getAbsolutePath()}, null,
	            new MediaScannerConnection.OnScanCompletedListener() {
	                @Override
	                public void onScanCompleted(String path, Uri uri) {
	                    LogsDroid.INSTANCE.debug("App Gallery Updated.", true);
	                }
	            });
	}
	
}
