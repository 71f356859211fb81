/*
 * Group counterpart of the one-to-one manager, with the same BaseIMSender base and Group
 * conversation lookups. Its constructor is public, so each new instance registers its own message
 * listener.
 */
package com.lanvovo.dashi.livestream.chat.send;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;

public class GroupChatManager extends BaseIMSender {

    private static final String TAG = "GroupChatManagerKit";

    public GroupChatManager() {
        registerMessageListener();
    }

    @Override
    String getTag() {
        return TAG;
    }

    @Override
    TIMConversation getConversation(String peer) {
        return imManager.getConversation(TIMConversationType.Group, peer);
    }

}
