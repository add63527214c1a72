// Stand-in for CameraKit's CameraView (com.wonderkiln:camerakit), which Maven Central doesn't serve;
// it is not the library. It holds only the members the app calls. There is no camera here: a capture
// hands the listeners a plain generated picture (a solid image, light for the back camera and dark
// for the front one) on the main looper.
package com.wonderkiln.camerakit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {

    private final List<CameraKitEventListener> listeners = new ArrayList<>();
    private int focus;
    private int facing = CameraKit.Constants.FACING_BACK;
    private boolean started;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public int getFocus() {
        return focus;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public int getFacing() {
        return facing;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void addCameraKitListener(CameraKitEventListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void captureImage() {
        if (!started) return;
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        picture.eraseColor(facing == CameraKit.Constants.FACING_FRONT ? Color.DKGRAY : Color.LTGRAY);
        CameraKitImage image = new CameraKitImage(picture);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (CameraKitEventListener l : new ArrayList<>(listeners)) l.onImage(image);
        });
    }
}
