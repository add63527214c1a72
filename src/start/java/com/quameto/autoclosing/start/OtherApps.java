package com.quameto.autoclosing.start;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.CaptureActivity;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The start's stand-in for the programs outside the app that it asks for a result, played from the console: the
 * phone's camera app (MediaStore.ACTION_IMAGE_CAPTURE: `shoot` writes a plain generated picture where EXTRA_OUTPUT
 * points and answers RESULT_OK), the barcode scanner (zxing's CaptureActivity, which needs a camera the phone here
 * lacks: `scan <text>` answers the text as what it read) and any other app asked for a result (`back` answers
 * RESULT_CANCELED, as a user backing out of it does). One such request is open at a time.
 */
final class OtherApps {
    /** What the app asked for (the activity that asked, and its intent, which names the request code) and the answer. */
    static final class Request {
        final Activity starter;
        final Intent intent;
        int resultCode;
        Intent data;

        Request(Activity starter, Intent intent) {
            this.starter = starter;
            this.intent = intent;
        }
    }

    private Request open;
    private String name;

    /** Takes an intent started for a result that goes to a program outside the app; false if it is not one. */
    boolean take(Activity starter, Intent intent, int requestCode, boolean inApp) {
        boolean scanner = intent.getComponent() != null && intent.getComponent().getClassName().equals(CaptureActivity.class.getName());
        if (requestCode < 0 || starter == null || inApp && !scanner) return false;
        name = scanner ? "the barcode scanner (scan <text> reads it, back leaves it)"
                : MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction()) ? "the camera app (shoot takes the picture, back leaves it)"
                : "another app: " + intent + " (back leaves it)";
        open = new Request(starter, intent);
        return true;
    }

    boolean isOpen() {
        return open != null;
    }

    /** The screen while the other program is in front. */
    String screen() {
        return "== " + name + "\n";
    }

    /** The camera app's picture: a plain generated one, written where the app's intent points, or handed back small. */
    Request shoot(ContentResolver files) throws IOException {
        if (open == null || !MediaStore.ACTION_IMAGE_CAPTURE.equals(open.intent.getAction()))
            throw new IllegalStateException("the camera app is not open");
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 210, 220));
        Uri output = open.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output == null) return answer(Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createScaledBitmap(picture, 160, 120, false)));
        try (OutputStream out = files.openOutputStream(output)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return answer(Activity.RESULT_OK, null);
    }

    /** The scanner's reading, handed back as zxing's CaptureActivity hands it. */
    Request scan(String text) {
        if (open == null || open.intent.getComponent() == null) throw new IllegalStateException("the barcode scanner is not open");
        return answer(Activity.RESULT_OK, new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, text)
                .putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE"));
    }

    /** The user backs out of the other program: no result. */
    Request back() {
        return answer(Activity.RESULT_CANCELED, null);
    }

    private Request answer(int resultCode, Intent data) {
        Request done = open;
        open = null;
        done.resultCode = resultCode;
        done.data = data;
        return done;
    }
}
