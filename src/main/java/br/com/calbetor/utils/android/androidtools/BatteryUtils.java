package br.com.calbetor.utils.android.androidtools;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class BatteryUtils {

    /**
     * Battery charge from 0 to 100 (level / scale * 100), read from the sticky
     * ACTION_BATTERY_CHANGED broadcast. Returns -1 when it is not available.
     */
    public static float getBatteryPercent(final Context context) {
        if (context == null) {
            return -1f;
        }
        final Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return -1f;
        }
        final int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        final int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level < 0 || scale <= 0) {
            return -1f;
        }
        return level / (float) scale * 100f;
    }
}
