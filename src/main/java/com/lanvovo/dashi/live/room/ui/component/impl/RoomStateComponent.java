/*
 * Tracks whether the room's live stream is on or closed and spreads that status through the room.
 * onRoomStateRefresh reads the room info and sends the status to the room helper and the view
 * model. It sets NORMAL mode when the room is live and no mode is set yet. When the room is
 * closed, it opens the live-over page once and finishes the activity on arrival. getLiveType maps
 * the room's sphere type code to a live type.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.lanvovo.dashi.live.LiveRouter;
import com.lanvovo.dashi.live.enums.RoomModeEnum;
import com.lanvovo.dashi.live.room.contract.RoomStateView;
import com.lanvovo.dashi.live.room.contract.component.RoomStateContract;
import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent;
import com.lanvovo.dashi.live.room.widget.toolbox.LiveTypeEnum;
import com.lanvovo.dashi.livestream.state.StreamState;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.service.live.LiveStatusEnum;

/**
 * desc:直播间直播/结束状态<br/>
 */

public class RoomStateComponent extends BaseRoomComponent implements RoomStateContract, RoomStateView {

    @Override
    protected void initData() {
    }

    @Override
    protected void bindView(View root) {
    }

    @Override
    public String getTag() {
        return getClass().getName();
    }

    /**
     * Set on the first closed status and never reset, so the live-over page opens at most once per
     * instance.
     */
    private boolean navigated;

    /**
     * Held while the room entry flow runs (the live core component locks on subscribe and
     * releases when the flow ends or retries).
     */
    private boolean entering;

    @Override
    public void onStateChanged() {
        entering = true;
    }

    @Override
    public void onStateReset() {
        entering = false;
    }

    @Override
    public void onRoomStateRefresh() {
        IMRoomInfoModel roomInfoModel = getRoomInfoIm();
        handleRoomStatus(roomInfoModel);
        // Mode is only filled in while it is still null, so a mode set earlier is kept.
        if (LiveStatusEnum.LIVE_ING.getCode() == roomInfoModel.getStatus() && getRoomMode() == null) {
            // live in progress and room mode not set yet
            getRoomViewModel().shareRoomMode(RoomModeEnum.NORMAL);
        }
    }

    private void handleRoomStatus(IMRoomInfoModel roomInfoModel) {
        boolean closed = false;

        int typeCode = roomInfoModel.getStatus();
        // Only the CLOSED code triggers navigation; other non-live codes are still published as
        // status.
        if (LiveStatusEnum.LIVE_ING.getCode() != typeCode) {
            if (LiveStatusEnum.CLOSED.getCode() == typeCode) {
                closed = true;
            }
        }

        LiveStatusEnum liveStatus = LiveStatusEnum.mapping(typeCode);
        // the room's parts read whether the live is on from the room manager (tools, bars, seat menus)
        getRoomHelper().setLiveStarted(LiveStatusEnum.LIVE_ING == liveStatus);
        getRoomViewModel().shareRoomStateLiveData(liveStatus);

        if (closed && !navigated) {
            navigated = true;
            Boolean flag = getLiveFlag();
            // When no live flag is stored, the follow state falls back to the host info's
            // isFollow.
            LiveRouter.openLiveOver(roomInfoModel, null, flag == null ? getRoomInfoIm().getHostInfo().isFollow() : flag, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    // Sets the shared stream state first, then finishes the activity only if it is
                    // still attached.
                    StreamState.getInstance().setState(1001);
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }


            });
        }
    }

    @Override
    public LiveTypeEnum getLiveType() {
        IMRoomInfoModel roomInfoModel = getRoomInfoIm();
        if (null == roomInfoModel) {
            return LiveTypeEnum.DESTINY;
        }

        // No room info gives DESTINY; any code other than DESTINY or TAROT, unknown codes
        // included, gives EMOTION.
        int code = roomInfoModel.getLiveSphereType();
        if (code == LiveTypeEnum.DESTINY.getType()) {
            return LiveTypeEnum.DESTINY;
        } else if (code == LiveTypeEnum.TAROT.getType()) {
            return LiveTypeEnum.TAROT;
        }

        return LiveTypeEnum.EMOTION;
    }

}
