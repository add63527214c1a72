// Stand-in for the phone's graphics driver behind EGL10 (android-all's com.google.android.gles_jni.EGLImpl),
// which can't load here: its methods are native and Robolectric loads the javax.microedition.khronos.egl
// classes that create it outside its sandbox, so no shadow can reach it. Ahead of android-all on the
// test class path, this class takes its place. It answers what the app asks when it sizes a picture
// for the screen (br.com.calbetor's BitmapScaledFromBitmapWorkerTask): one display, one configuration
// whose largest pbuffer is 4096 px wide. It draws nothing: contexts and surfaces are refused.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class EGLImpl implements EGL10 {

    private static final EGLDisplay DISPLAY = new EGLDisplay() {
    };
    private static final EGLConfig CONFIG = new EGLConfig() {
    };

    public EGLDisplay eglGetDisplay(Object nativeDisplay) {
        return DISPLAY;
    }

    public boolean eglInitialize(EGLDisplay display, int[] majorMinor) {
        if (majorMinor != null && majorMinor.length >= 2) {
            majorMinor[0] = 1;
            majorMinor[1] = 4;
        }
        return true;
    }

    public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int size, int[] count) {
        if (configs != null && size > 0) configs[0] = CONFIG;
        count[0] = 1;
        return true;
    }

    public boolean eglChooseConfig(EGLDisplay display, int[] attributes, EGLConfig[] configs, int size, int[] count) {
        return eglGetConfigs(display, configs, size, count);
    }

    public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
        value[0] = attribute == EGL_MAX_PBUFFER_WIDTH || attribute == EGL_MAX_PBUFFER_HEIGHT ? 4096 : 0;
        return true;
    }

    public boolean eglTerminate(EGLDisplay display) {
        return true;
    }

    public int eglGetError() {
        return EGL_SUCCESS;
    }

    public String eglQueryString(EGLDisplay display, int name) {
        return "";
    }

    public boolean eglReleaseThread() {
        return true;
    }

    public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext share, int[] attributes) {
        return EGL_NO_CONTEXT;
    }

    public EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attributes) {
        return EGL_NO_SURFACE;
    }

    public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config, Object pixmap, int[] attributes) {
        return EGL_NO_SURFACE;
    }

    public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object window, int[] attributes) {
        return EGL_NO_SURFACE;
    }

    public boolean eglDestroyContext(EGLDisplay display, EGLContext context) {
        return false;
    }

    public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
        return false;
    }

    public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
        return false;
    }

    public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value) {
        return false;
    }

    public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value) {
        return false;
    }

    public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
        return false;
    }

    public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object pixmap) {
        return false;
    }

    public EGLContext eglGetCurrentContext() {
        return EGL_NO_CONTEXT;
    }

    public EGLDisplay eglGetCurrentDisplay() {
        return EGL_NO_DISPLAY;
    }

    public EGLSurface eglGetCurrentSurface(int readdraw) {
        return EGL_NO_SURFACE;
    }

    public boolean eglWaitGL() {
        return true;
    }

    public boolean eglWaitNative(int engine, Object bindingTarget) {
        return true;
    }
}
