/*
 * A consulting-room page on BaseChatPage that reports itself as the fc platform. On room info it
 * runs the base handling first, then shows the closed panel with the room's open seconds when the
 * room is closed. It then turns input off with a freeze tip when a normal consultant's counterpart
 * has its teacher flag off and a status other than 2.
 */
package com.lanvovo.dashi.answer.chat.page;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.ChatRoomConfig;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.service.answer.model.AutoSendMsgModel;
import com.lanvovo.dashi.websocket.model.response.RoomInfoModel;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.lanvovo.dashi.websocket.model.response.WssResponseModel;

import java.util.ArrayList;

/**
 * 咨询室
 */
public class ConsultingRoomChatPage extends BaseChatPage {

    public ConsultingRoomChatPage(boolean roomShowFreeTip, boolean freeConsultation, ArrayList<AutoSendMsgModel> autoList) {
        super(roomShowFreeTip, freeConsultation, autoList);
    }

    @Override
    public void init(FragmentActivity activity, String toUserId, String roomKey) {
        super.init(activity, toUserId, roomKey);
    }

    @Override
    public boolean isFcPlatform() {
        return true;
    }

    @Override
    public void onRoomInfo(WssResponseModel<RoomInfoModel> model) {
        super.onRoomInfo(model);

        if (model.getData().isClose()) {
            getBottomView().showPanelMode(2, 0, model.getData().getRoomOpenSeconds());
        }

        // The freeze check needs both users, so a null from either ends the method here, for
        // example getToUser before room info arrives.
        if (getConsultantUser() == null || getToUser() == null) {
            return;
        }

        if (getConsultantUser().isNormal() &&
                !getToUser().isTeacherEnable() &&
                getToUser().getTeacherStatus() != 2) {
            getBottomView().setInputEnabled(false, R.string.answer_ask_room_input_teacher_freeze_tip);
        }
    }

    @Override
    public String getChatTitle() {
        return ChatRoomConfig.buildChatRoomUrl(getRoomKey(), getOrderSource());
    }

    @Override
    public RoomUserModel getToUser() {
        RoomInfoModel roomInfo = getRoomInfo();
        // Only the first of the room's to-users counts, and null room info gives null.
        return roomInfo == null ? null : roomInfo.getToUsers().get(0);
    }

    @Override
    public void onChatRefresh2() {
        super.onChatRefresh2();
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_chat_fragment;
    }
}
