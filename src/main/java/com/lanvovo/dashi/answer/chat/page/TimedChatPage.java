/*
 * A timed chat page on BaseChatPage that is always built with true as the base's first flag and no
 * auto-send list, and that keeps its own freeConsultation flag. On room info it runs the base
 * handling first and retitles the online indicator as the chat record. Once the room's over time
 * is zero or less, it disables input, and in free consultations it also puts a time tip at the top
 * of the list. Resume, connecting and data refresh do nothing, and a click hides the bottom view
 * after the base has handled it.
 */
package com.lanvovo.dashi.answer.chat.page;

import android.view.View;

import com.lanvovo.dashi.answer.ChatRoomConfig;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.widget.ConsultingRoomOnlineIndicator;
import com.lanvovo.dashi.websocket.model.ConsultTimeTipModel;
import com.lanvovo.dashi.websocket.model.response.DelayTimeMsgModel;
import com.lanvovo.dashi.websocket.model.response.RoomInfoModel;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.lanvovo.dashi.websocket.model.response.ToUserOnlineModel;
import com.lanvovo.dashi.websocket.model.response.WssResponseModel;

public class TimedChatPage extends BaseChatPage {

    private boolean freeConsultation;

    public TimedChatPage(boolean freeConsultation, boolean roomShowFreeTip) {
        super(true, roomShowFreeTip, null);
        this.freeConsultation = freeConsultation;
    }

    @Override
    public void onChatResume() {

    }

    @Override
    public void onConnecting() {

    }

    @Override
    public boolean isFcPlatform() {
        return false;
    }

    @Override
    public void onDelayTime(WssResponseModel<DelayTimeMsgModel> delayTimeMsgModel) {
        super.onDelayTime(delayTimeMsgModel);
    }

    @Override
    public void onRoomInfo(WssResponseModel<RoomInfoModel> response) {
        super.onRoomInfo(response);

        ConsultingRoomOnlineIndicator onlineIndicator = getOnlineIndicator();
        if (onlineIndicator != null) {
            onlineIndicator.setTitle(getString3(R.string.answer_chat_record));
        }

        // For example, an over time of 0 disables input while 30 leaves it untouched; nothing in
        // this method turns input back on.
        boolean isOver = response.getData().getOverTime() <= 0;
        if (isOver) {
            getBottomView().setInputEnabled(false, R.string.answer_ask_room_input_disable_tip);

            if (freeConsultation) {
                addItemToTop(new ConsultTimeTipModel(true));
            }
        }
    }

    @Override
    public void onDataRefresh() {

    }

    @Override
    public String getChatTitle() {
        return ChatRoomConfig.buildChatRoomUrl(getRoomKey(), getOrderSource());
    }

    @Override
    public void onEnterRoom() {
        super.onEnterRoom();
    }

    @Override
    public void onToUserOnline(WssResponseModel<ToUserOnlineModel> toUserOnlineModel) {
        super.onToUserOnline(toUserOnlineModel);
    }


    @Override
    public RoomUserModel getToUser() {
        // Needs room info to be present, because the to-user comes from the room info's own getter
        // with no null check.
        return getRoomInfo().getToUser();
    }

    @Override
    public void onChatRefresh2() {
        super.onChatRefresh2();
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // Runs after the base click handling and hides the bottom view whichever view was clicked.
        getBottomView().setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_chat_fragment;
    }
}
