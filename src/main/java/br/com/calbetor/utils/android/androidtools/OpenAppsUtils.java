package br.com.calbetor.utils.android.androidtools;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.utils.interfaces.IRequestPermission;
import br.com.calbetor.utils.java.StringUtils;
import br.com.calbetor.viewcontroller.ProjectActivity;
import br.com.calbetor.viewcontroller.ProjectFragment;
import br.com.projectlib.R;

import java.io.File;
import java.io.Serializable;

/**
 * 
 *
 * Classe com as chamadas para o Android para abrir outros aplicativos.
 *
 */
public class OpenAppsUtils {
	
	/**
	 * Request codes that come back to the caller's onActivityResult. They let a camera result be
	 * told apart from a gallery result. openCropImage uses the literal code 1, which differs from
	 * both.
	 */
	public static final int REQUEST_IMAGE_CAPTURE = 7;
	public static final int REQUEST_PICK_IMAGE = 8;

	/**
	 * The component is fixed to the Google Maps activity, so no other map app is offered. If Maps
	 * is not installed, startActivity throws and a dialog is shown instead.
	 */
	public static void openGoogleMaps(final ProjectActivity activity, final Uri uri) {
		if(activity == null) return;
		try {
			final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			final String packageName = "com.google.android.apps.maps";
			final String className = "com.google.android.maps.MapsActivity";
			intent.setClassName(packageName, className);
			activity.startActivity(intent);
		} catch (Exception e) {
			activity.alertDialog(R.string.googlemaps_not_found);
		}
	}

	public static void openPhotoGallery(final ProjectFragment fragment) {
		if(fragment == null || fragment.getActivity() == null) return;
		try {
			// The intent is only built inside the permission callback. The catch covers exceptions
			// from the request call itself, and from the callback only when it runs during that
			// call.
			PermissionsUtils.requestWriteExternalStoragePermission(fragment, new IRequestPermission() {

				@Override
				public void permissionResponse(PermissionsUtils.PermissionMap result) {
					if(result.isWriteExternalStorageAllowed()) {
						final Intent intent = new Intent(Intent.ACTION_PICK);
						intent.setType("image/*");
						intent.setAction(Intent.ACTION_GET_CONTENT);
						// Asks the picker for content already on the device, not content that must
						// first be downloaded.
						intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
						fragment.startActivityForResult(intent, REQUEST_PICK_IMAGE);
						return;
					}
					fragment.alertDialog(R.string.permission_write_external_storage);
				}
			});
		} catch (Exception e) {
			fragment.alertDialog(R.string.gallery_not_found);
		}
	}

	/**
	 * Same flow as the fragment overload, but the result goes to the activity's onActivityResult.
	 */
	public static void openPhotoGallery(final ProjectActivity activity) {
		if(activity == null) return;
		try {
			PermissionsUtils.requestWriteExternalStoragePermission(activity, new IRequestPermission() {

				@Override
				public void permissionResponse(PermissionsUtils.PermissionMap result) {
					if(result.isWriteExternalStorageAllowed()) {
						final Intent intent = new Intent(Intent.ACTION_PICK);
						intent.setType("image/*");
						intent.setAction(Intent.ACTION_GET_CONTENT);
						intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
						activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
						return;
					}
					activity.alertDialog(R.string.permission_write_external_storage);
				}
			});
		} catch (Exception e) {
			activity.alertDialog(R.string.gallery_not_found);
		}
	}

	/**
	 * 
	 * Retorna a imagem da câmera no próprio Bitmap.
	 * @param activity
	 */
	public static void openAndroidCamera(final ProjectActivity activity) {
		OpenAppsUtils.openAndroidCamera(activity, null, null);
	}


	/**
	 * 
	 * Salva a imagem da câmera como um arquivo na memória externa.
	 * @param activity
	 * @param imageUris Coloque null para descartar este parâmetro ou utilize um IReturnImageUri para capturar a URI gerada.
	 */
	public static void openAndroidCameraSaveExternal(final ProjectActivity activity, final IReturnImageUri imageUris) {
		// With a null filename no file URI is built, so imageUris is never called and the camera
		// returns only its in-result image.
		OpenAppsUtils.openAndroidCamera(activity, null, imageUris);
	}

	/**
	 * 
	 * Salva a imagem da câmera como um arquivo na memória externa.
	 * @param activity
	 * @param filename String para determinar o nome do arquivo ou null para descartar este parâmetro.
	 * @param imageUris Coloque null para descartar este parâmetro ou utilize um IReturnImageUri para capturar a URI gerada.
	 */
	public static void openAndroidCameraSaveExternal(final ProjectActivity activity, final String filename, final IReturnImageUri imageUris) {
		OpenAppsUtils.openAndroidCamera(activity, filename, imageUris);
	}

	/**
	 * 
	 * Retorna a imagem da câmera no próprio Bitmap ou salva um arquivo na memória externa.
	 * @param activity 
	 * @param filename String para determinar o nome do arquivo ou null para descartar este parâmetro.
	 * @param imageUris Coloque null para descartar este parâmetro ou utilize um IReturnImageUri para capturar a URI gerada.
	 */
	private static void openAndroidCamera(final ProjectActivity activity, final String filename, final IReturnImageUri imageUris) {
		if(activity == null) return;
		try {			
			PermissionsUtils.requestCameraExternalStoragePermission(activity, new IRequestPermission() {

				@Override
				public void permissionResponse(PermissionsUtils.PermissionMap result) {
					if(result.isCameraAllowed() && result.isWriteExternalStorageAllowed()) {
						final Intent intentPhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						try {
							if(filename != null) {
								// This overload writes to the external cache dir. The fragment
								// overload writes to the app's external Pictures dir instead.
								final File mediaStorageDir = activity.getExternalCacheDir();
								final File photo = new File(mediaStorageDir, filename);
								final Uri uri = Uri.fromFile(photo);
								// The URI is reported before the camera starts. The caller must
								// keep it to find the file when REQUEST_IMAGE_CAPTURE returns, and
								// the file exists only if the capture succeeded.
								if(imageUris != null)
									imageUris.onUri(uri);
								intentPhoto.putExtra( MediaStore.EXTRA_OUTPUT, uri);
							}
						} catch (Exception e) {
							// If building the URI fails, the camera still starts, but without
							// EXTRA_OUTPUT. The result then carries the in-result image instead of
							// a file.
							LogsDroid.INSTANCE.error(e, true);
						}
						activity.startActivityForResult(intentPhoto, REQUEST_IMAGE_CAPTURE);
						return;
					}
					// Reached when either camera or storage is denied, yet the same storage
					// message is shown in both cases.
					activity.alertDialog(R.string.permission_write_external_storage);
				}
			});
		} catch (Exception e) {
			activity.alertDialog(R.string.camera_not_found);
		}
	}

	/**
	 * 
	 * Retorna a imagem da câmera no próprio Bitmap.
	 * @param fragment
	 */
	public static void openAndroidCamera(final ProjectFragment fragment) {
		OpenAppsUtils.openAndroidCamera(fragment, null, null);
	}


	/**
	 * 
	 * Salva a imagem da câmera como um arquivo na memória externa.
	 * @param fragment 
	 * @param imageUris Coloque null para descartar este parâmetro ou utilize um IReturnImageUri para capturar a URI gerada.
	 */
	public static void openAndroidCameraSaveExternal(final ProjectFragment fragment, final IReturnImageUri imageUris) {
		OpenAppsUtils.openAndroidCamera(fragment, null, imageUris);
	}

	/**
	 * 
	 * Salva a imagem da câmera como um arquivo na memória externa.
	 * @param fragment 
	 * @param filename String para determinar o nome do arquivo ou null para descartar este parâmetro.
	 * @param imageUris Coloque null para descartar este parâmetro ou utilize um IReturnImageUri para capturar a URI gerada.
	 */
	public static void openAndroidCameraSaveExternal(final ProjectFragment fragment, final String filename, final IReturnImageUri imageUris) {
		OpenAppsUtils.openAndroidCamera(fragment, filename, imageUris);
	}

	/**
	 * 
	 * Retorna a imagem da câmera no próprio Bitmap ou salva um arquivo na memória externa.
	 * @param fragment 
	 * @param filename String para determinar o nome do arquivo ou null para descartar este parâmetro.
	 * @param imageUris Coloque null para descartar este parâmetro ou utilize um IReturnImageUri para capturar a URI gerada.
	 */
	public static void openAndroidCamera(final ProjectFragment fragment, final String filename, final IReturnImageUri imageUris) {
		if(fragment == null) return;
		try {			
			PermissionsUtils.requestCameraExternalStoragePermission(fragment, new IRequestPermission() {

				@Override
				public void permissionResponse(PermissionsUtils.PermissionMap result) {
					if(result.isCameraAllowed() && result.isWriteExternalStorageAllowed()) {
						final Intent intentPhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						try {
							if(filename != null) {
								// Same steps as the activity overload, apart from the target
								// directory.
								final File mediaStorageDir = fragment.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
								final File photo = new File(mediaStorageDir, filename);
								final Uri uri = Uri.fromFile(photo);
								if(imageUris != null)
									imageUris.onUri(uri);
								intentPhoto.putExtra( MediaStore.EXTRA_OUTPUT, uri);
							}
						} catch (Exception e) {
							LogsDroid.INSTANCE.error(e, true);
						}
						fragment.startActivityForResult(intentPhoto, REQUEST_IMAGE_CAPTURE);
						return;
					}
					fragment.alertDialog(R.string.permission_write_external_storage);
				}
			});
		} catch (Exception e) {
			fragment.alertDialog(R.string.camera_not_found);
		}
	}

	public static void openCropImage(final ProjectActivity activity, final Uri imageUri) {
		if(activity == null) return;
		try {
			final Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			final File file = new File(imageUri.toString());
			intent.setDataAndType(Uri.fromFile(file), "image/*");
			intent.putExtra("crop", "true");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// The literal request code 1 is what the caller receives for a crop result.
			activity.startActivityForResult(intent, 1);
		} catch (Exception e) {
			activity.alertDialog(R.string.cropper_not_found);
		}
	}

	public static void openPlayStore(final ProjectActivity activity) {
		OpenAppsUtils.openPlayStore(activity, null);
	}
	
	public static void openPlayStore(final ProjectActivity activity, final String query) {
		if(activity == null) return;
		try {
			final Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market"+(StringUtils.isNotEmpty(query)?query:"")));
			activity.startActivity(intent);
		} catch (Exception e) {
			activity.alertDialog(R.string.playstore_not_found);
		}
	}
	
    /**
     * Longitude comes before latitude in the parameters, but latitude is written first in the URL.
     * A null actualLocation throws inside the try and ends in the maps-not-found dialog.
     */
    public static void openHowToArrive(final ProjectActivity activity, final Location actualLocation, final String targetLongitude, final String targetLatitude){
    	try {
    		// Example: a location of -23.5,-46.6 and a target latitude "-22.9", longitude "-43.2"
    		// give saddr=-23.5,-46.6&daddr=-22.9,-43.2.
    		final String url = "http://maps.google.com/maps?saddr="+actualLocation.getLatitude()+
    				","+actualLocation.getLongitude()+"&daddr="+targetLatitude+","+targetLongitude;
			final Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
			        Uri.parse(url));
			
			final String packageName = "com.google.android.apps.maps";
			final String className = "com.google.android.maps.MapsActivity";
			intent.setClassName(packageName,className);
			activity.startActivity(intent);
		} catch (Exception e) {
			activity.alertDialog(R.string.googlemaps_not_found);
		} 
    }	
   
	public static void openShareChooser(final ProjectActivity activity, final String title, final String subject, final String text) {
		if(activity == null) return;
		try {
			final Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
			// The chooser is shown every time, even if the user picked a default share app before.
			activity.startActivity(Intent.createChooser(sharingIntent, title));
		} catch (Exception e) {
			activity.alertDialog(R.string.chooser_not_found);
		}
	}

	/**
	 * 
	 *
	 * Captura o URI por um evento.
	 *
	 */
	public interface IReturnImageUri extends Serializable {
		
		/**
		 * Called once per capture, with the file URI the camera is asked to write to.
		 */
		void onUri(Uri uri);
		
	}
        
	
}
