/*
 * Holds whether the microphone and the camera are on; both flags are false until set.
 */
package com.lanvovo.dashi.live.room.widget.bottombar;

public class MediaControlState {
    private boolean micEnabled;
    private boolean cameraEnabled;

    public void setMicEnabled(boolean micEnabled) {
        this.micEnabled = micEnabled;
    }

    public void setCameraEnabled(boolean cameraEnabled) {
        this.cameraEnabled = cameraEnabled;
    }

    public boolean isCameraEnabled() {
        return cameraEnabled;
    }

    public boolean isMicEnabled() {
        return micEnabled;
    }
}
