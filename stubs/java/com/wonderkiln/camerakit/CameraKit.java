// Stand-in for CameraKit's constants (com.wonderkiln:camerakit), which Maven Central doesn't serve;
// it is not the library.
package com.wonderkiln.camerakit;

public final class CameraKit {
    public static final class Constants {
        public static final int FACING_BACK = 0;
        public static final int FACING_FRONT = 1;
    }
}
