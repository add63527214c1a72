/*
 * Contract for a touch gesture detector that takes MotionEvents, reports whether scaling or
 * dragging is under way, and notifies an OnGestureListener.
 */
package br.com.calbetor.utils.android.components.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();

    boolean isDragging();

    void setOnGestureListener(OnGestureListener listener);

}
