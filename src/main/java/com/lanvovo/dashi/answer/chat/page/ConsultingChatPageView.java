/*
 * Contract for a chat page behind the lifecycle adapter: init binds it to an activity, user id and
 * room key, and the other methods report its layout, title, list and room users or take click,
 * refresh, resume and activity-result events.
 */
package com.lanvovo.dashi.answer.chat.page;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.websocket.model.response.RoomUserModel;

public interface ConsultingChatPageView {

    void init(FragmentActivity activity, String toUserId, String roomKey);

    void onConnecting();

    boolean isFcPlatform();

    void onDataRefresh();

    void onChatRefresh2();

    void onViewClick(View v);

    int getLayoutId();

    String getChatTitle();

    void onEnterRoom();

    RecyclerView getTeaListView();

    RoomUserModel getToUser();

    RoomUserModel getClientUser();

    RoomUserModel getConsultantUser();

    void onChatResume();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
