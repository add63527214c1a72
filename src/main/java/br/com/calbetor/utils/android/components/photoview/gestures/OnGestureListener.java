/*
 * Callbacks for gesture results: drag deltas, fling start point and velocity, and scale factor
 * around a focus point.
 */
package br.com.calbetor.utils.android.components.photoview.gestures;

public interface OnGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);

}
