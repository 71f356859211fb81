/*
 * Contract for the room's bottom bar: it sets microphone and camera enablement, shows or hides the
 * camera, status and mic controls, and receives the DefaultBottomBar to display.
 */
package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.ui.component.base.BaseComponentView;
import com.lanvovo.dashi.live.room.widget.bottombar.DefaultBottomBar;

public interface RoomBottomView extends BaseComponentView {
    void setMicEnabled(boolean isMic);

    void setCameraEnabled(boolean isCamera);

    void setCameraVisible();

    void setStatusVisible();

    void setSpeakEnabled();

    void showMic();

    void hideMic();


    void showBottomBar();

    void setBottomBar(DefaultBottomBar bottomBar);
}
