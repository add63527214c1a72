package br.com.calbetor.utils.android.androidtools;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import br.com.calbetor.utils.android.devtools.LogsDroid;

/**
 * Android version checks, soft keyboard, screen metrics and package info helpers.
 */
public class AndroidUtils {

    public static int getAPILevel() {
        return Build.VERSION.SDK_INT;
    }

    /** Android 4.0 (API 14) or newer. */
    public static boolean isAndroid_4_x() {
        return getAPILevel() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    /** Android 5.0 (API 21) or newer. */
    public static boolean isAndroid_5_x() {
        return getAPILevel() >= Build.VERSION_CODES.LOLLIPOP;
    }

    /** Android 5.1 (API 22) or newer. */
    public static boolean isAndroid_5_x_MR1() {
        return getAPILevel() >= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    /** Android 6.0 (API 23) or newer. */
    public static boolean isAndroid_6_x() {
        return getAPILevel() >= Build.VERSION_CODES.M;
    }

    /** Android 7.0 (API 24) or newer. */
    public static boolean isAndroid_7_x() {
        return getAPILevel() >= Build.VERSION_CODES.N;
    }

    /**
     * Hides the keyboard using the fragment's own view, so it also works inside a dialog window.
     */
    public static boolean hideVirtualKeyboard(final Fragment fragment) {
        if (fragment == null) {
            return false;
        }
        return hideVirtualKeyboard(fragment.getActivity(), fragment.getView());
    }

    /**
     * Hides the keyboard using the focused view, or the window's decor view when nothing has focus.
     */
    public static boolean hideVirtualKeyboard(final Activity activity) {
        if (activity == null) {
            return false;
        }
        View view = activity.getCurrentFocus();
        if (view == null && activity.getWindow() != null) {
            view = activity.getWindow().getDecorView();
        }
        return hideVirtualKeyboard(activity, view);
    }

    /**
     * Returns false when there is nothing to hide from (null context or view, view not attached
     * to a window) or when the input method did not take the request for that window, so the
     * caller can retry with another view.
     */
    public static boolean hideVirtualKeyboard(final Context context, final View view) {
        if (context == null || view == null || view.getWindowToken() == null) {
            return false;
        }
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return false;
        }
        return imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Gives the view focus and asks for the keyboard on it.
     */
    public static void showVirtualKeyboard(final Context context, final View view) {
        if (context == null || view == null) {
            return;
        }
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        view.requestFocus();
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static float dipToPixels(final Context context, final float dipValue) {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    public static DisplayMetrics getDisplayMetrics(final Activity activity) {
        final DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public static int getHeightPixels(final Activity activity) {
        return getDisplayMetrics(activity).heightPixels;
    }

    /**
     * The digit typed by KEYCODE_0 to KEYCODE_9, e.g. "7" for KEYCODE_7; null for any other key.
     */
    public static String getKeyEventString(final int keyCode) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            return String.valueOf(keyCode - KeyEvent.KEYCODE_0);
        }
        return null;
    }

    /**
     * versionName from the manifest; null when the package info cannot be read.
     */
    public static String getAppVersionName(final Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogsDroid.INSTANCE.error(e, true);
            return null;
        }
    }

    /**
     * versionCode from the manifest; 0 when the package info cannot be read.
     */
    public static int getAppVersionCode(final Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LogsDroid.INSTANCE.error(e, true);
            return 0;
        }
    }
}
