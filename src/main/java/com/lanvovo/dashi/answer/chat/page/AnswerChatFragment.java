/*
 * Chat page for an answer room, where the other party is the first user in the room's to-user
 * list. When room info arrives, the base handling runs first. Then the online indicator shows that
 * user's nickname and online state. A closed room switches the bottom view to panel mode 2 with
 * the room's open seconds. Input is disabled with a tip when the consultant is normal but the
 * teacher is neither enabled nor in status 2.
 */
package com.lanvovo.dashi.answer.chat.page;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.ChatRoomConfig;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.widget.ConsultingRoomOnlineIndicator;
import com.lanvovo.dashi.websocket.model.response.RoomInfoModel;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.lanvovo.dashi.websocket.model.response.WssResponseModel;

public class AnswerChatFragment extends BaseChatPage {


    public AnswerChatFragment(boolean isFirst, boolean hasOrder) {
        super(isFirst, hasOrder, null);
    }

    @Override
    public void init(FragmentActivity activity, String roomKey, String chatId) {
        super.init(activity, roomKey, chatId);
    }

    @Override
    public void onRoomInfo(WssResponseModel<RoomInfoModel> response) {
        super.onRoomInfo(response);
        // Read after the base call so that the room info just received is used.
        RoomUserModel master = getToUser();
        ConsultingRoomOnlineIndicator onlineIndicator = getOnlineIndicator();
        // The indicator may be absent, so title and online state are updated only when it exists.
        if (onlineIndicator != null) {
            onlineIndicator.setTitle(master.getNickname());
            onlineIndicator.setPersonOnline(master.online());
        }
        // 如果是异常聊天室 直接冻结 恢复 聊天室
        if (response.getData().isClose()) {
            getBottomView().showPanelMode(2, 0, response.getData().getRoomOpenSeconds());
        }
        // 咨询者正常而老师不可用时，禁用输入并提示
        if (getConsultantUser() != null) {
            // Each user check reads the current room info again through getToUser.
            if (getToUser()!=null&&getConsultantUser().isNormal()&&!getToUser().isTeacherEnable()&&getToUser().getTeacherStatus()!=2) {
                getBottomView().setInputEnabled(false, R.string.answer_ask_room_input_teacher_freeze_tip);
            }
        }
    }


    @Override
    public String getChatTitle() {
        // The title is the chat room URL built from the room key and order source, not display
        // text.
        return ChatRoomConfig.buildChatRoomUrl(getRoomKey(), getOrderSource());
    }

    @Override
    public boolean isFcPlatform() {
        return true;
    }

    @Override
    public RoomUserModel getToUser() {
        RoomInfoModel roomInfo = getRoomInfo();
        // Returns null while no room info is loaded, otherwise the first to-user, so the list is
        // expected to be non-empty.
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
