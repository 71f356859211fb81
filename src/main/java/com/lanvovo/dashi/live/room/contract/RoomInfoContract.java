package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.live.room.widget.infoview.RoomInfoAreaView;

/**
 * Shows and updates the room's info area and its click callback.
 */
public interface RoomInfoContract extends RoomComponent {

    /**
     * 隐藏信息view
     */
    void hideInfo();

    /**
     * 刷新当前信息
     */
    void refreshInfo();

    /**
     * 信息view被点击
     */
    void onInfoClick();

    /**
     * 显示房间信息点。
     */
    void showInfo();

    /**
     * 更新标题
     *
     * @param title 标题
     */
    void setTitle(String title);

    /**
     * @param isNewTag      是否已申请加入直播间
     * @param isCancelApply 是否仅仅为取消申请
     * @param isLeaveSeat   是否控制下麦
     */
    void updateState(boolean isNewTag, boolean isCancelApply, boolean isLeaveSeat);

    /**
     * 回调
     *
     * @param callback RoomInfoAreaCallback
     */
    void setInfoCallback(RoomInfoAreaView.RoomInfoAreaCallback callback);
}
