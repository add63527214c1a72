// Stand-in for android-all's com.google.android.gles_jni.EGLContextImpl, part of the graphics driver's
// stand-in (see EGLImpl beside it): EGL10 creates one as EGL_NO_CONTEXT, and the original starts the
// native OpenGL ES binding, which can't load here. This context has no GL.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {

    public EGLContextImpl(long context) {
    }

    @Override
    public GL getGL() {
        return null;
    }
}
