// Stand-in for CameraKit's CameraKitEvent (com.wonderkiln:camerakit), which Maven Central doesn't
// serve; it is not the library.
package com.wonderkiln.camerakit;

public class CameraKitEvent {
}
