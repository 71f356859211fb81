package com.lanvovo.dashi.association.chat;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.scene.Scene;
import com.lanvovo.dashi.association.chat.room.view.ChatRoomHomeScene;
import com.talvavan.lingjidashi.base.lib.scene.base.BaseSceneActivity;

/**
 * 粉丝群聊天室：群 id（{@code AssociationConfig.Extras.ROOM_ID}）与 IM 群 id
 * （{@code GROUP_IM_ID}）由启动参数给出，页面内容都在 {@link ChatRoomHomeScene}。
 */
@Route(name = "社群 粉丝群聊天室", path = "/association/chat_room")
public class FansGroupChatRoomActivity extends BaseSceneActivity {
    @Override
    protected Class<? extends Scene> getSceneClass() {
        return ChatRoomHomeScene.class;
    }

    @Override
    public void onBindView(View view) {
    }

    @Override
    protected boolean isToolbarEnabled() {
        // The room scene draws its own top bar.
        return false;
    }
}
