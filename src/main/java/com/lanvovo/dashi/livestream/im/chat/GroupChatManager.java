package com.lanvovo.dashi.livestream.im.chat;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;

/**
 * The group counterpart of {@link C2CChatManager}: conversations open as Group type, so the id is
 * an IM group id. One instance per chat room.
 */
public class GroupChatManager extends BaseChatManager {

    private static final String TAG = "GroupChatManagerKit";

    public GroupChatManager() {
        initMessageListener();
    }

    @Override
    TIMConversation getTIMConversation(String id) {
        return timManager.getConversation(TIMConversationType.Group, id);
    }

    @Override
    String getTag() {
        return TAG;
    }
}
