/*
 * Turns scanned QR or barcode text into a code, and limits a flashlight hint toast with a counter
 * kept in preferences.
 */
package com.quameto.autoclosing.utils;

import br.com.calbetor.utils.android.androidtools.PrefsUtils;
import br.com.calbetor.utils.java.StringUtils;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.R;

public final class QRBarcodeUtils {

    public static final String PREFS_QRBARCODE = "QRBarcodeflashLightMessage";

    /**
     * Returns "" for empty input, for text matching a server address, or for text under 9 chars.
     * Over 10 chars, if splitting on ';' gives more than one part, the first part is returned,
     * e.g. "ABC123456;X" gives "ABC123456". Otherwise two chars are cut from each end, e.g.
     * "##ABCDEFGH##" gives "ABCDEFGH". Text of 9 or 10 chars is returned as is.
     */
    public static String handleQRBarcode(String value) {
        if (StringUtils.isNotEmptyOrNull(value)) {

            if (!StringUtils.matchValidServerAddress(value)) {
                if (value.length() > 10) {
                    String[] valResult = value.split(";");
                    if (valResult.length > 1) {
                        return valResult[0];

                    } else {
                        return value.substring(2, value.length() - 2);
                    }
                } else if (value.length() >= 9) {
                    return value;
                }
            }
        }

        return "";
    }

    public static void showFlashLightMessage(ProjectActivity activity) {
        if (activity == null)
            return;

        // The toast shows only while the stored count is below 5, and each showing adds one, so
        // from 0 it appears five times in all.
        if (PrefsUtils.getInt(activity, PREFS_QRBARCODE) < 5) {
            PrefsUtils.setInt(activity, PREFS_QRBARCODE, PrefsUtils.getInt(activity, PREFS_QRBARCODE) + 1);
            activity.toastTop(activity.getStringFromId(R.string.device_setup_flashlight_qrbarcode_msg));
        }
    }

}
