// Stand-in for CameraKit's CameraKitError (com.wonderkiln:camerakit), which Maven Central doesn't
// serve; it is not the library.
package com.wonderkiln.camerakit;

public class CameraKitError extends CameraKitEvent {
}
