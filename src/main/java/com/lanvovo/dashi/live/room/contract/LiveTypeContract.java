/*
 * Room component that redraws the displayed live type on request and exposes the current type as a
 * LiveTypeEnum value.
 */
package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.live.room.widget.toolbox.LiveTypeEnum;

public interface LiveTypeContract extends RoomComponent {

    /**
     * 重新更新直播类型显示。
     */
    void refreshType();

    /**
     * 当前直播类型。
     *
     * @return 直播类型 {@link LiveTypeEnum }
     */
    LiveTypeEnum getLiveType();
}
