/*
 * Reads dimension resources from a Context and returns 0 after logging when the context is null or
 * the lookup throws, for example on an unknown id. getDimen returns the float value scaled to
 * pixels; getDimenInPixels returns Android's rounded int pixel size.
 */
package br.com.calbetor.utils.android.androidtools;

import android.content.Context;
import android.content.res.Resources;

import br.com.calbetor.utils.android.devtools.LogsDroid;

public class DimenUtils {
	
	/**
	 * 
	 * @param context
	 * @param dimenResId from R.dimen
	 */
	public static float getDimen(Context context, int dimenResId){
		if(context == null){
			LogsDroid.INSTANCE.error("DimenUtils: Context is NULL", true);
			return 0F;
		}
		
		final Resources resources = context.getResources();
		try {
			return resources.getDimension(dimenResId);
		} catch (Exception e) {
			LogsDroid.INSTANCE.error(e, true);
			return 0;
		}
	}
	
	/**
	 * 
	 * @param context
	 * @param dimenResId from R.dimen
	 */
	public static int getDimenInPixels(Context context, int dimenResId){
		if(context == null){
			LogsDroid.INSTANCE.error("DimenUtils: Context is NULL", true);
			return 0;
		}
		
		final Resources resources = context.getResources();
		try {
			return resources.getDimensionPixelSize(dimenResId);
		} catch (Exception e) {
			LogsDroid.INSTANCE.error(e, true);
			return 0;
		}
	}
	
}
