// Stand-in for CameraKit's CameraKitEventListener (com.wonderkiln:camerakit), which Maven Central
// doesn't serve; it is not the library.
package com.wonderkiln.camerakit;

public interface CameraKitEventListener {
    void onEvent(CameraKitEvent event);

    void onError(CameraKitError error);

    void onImage(CameraKitImage image);

    void onVideo(CameraKitVideo video);
}
