package com.lanvovo.dashi.association;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.livestream.im.IMManager;
import com.lanvovo.dashi.service.association.AssociationService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

/**
 * The fans groups' service: opens a group's chat room, the create page and a user's group list;
 * unread counts of the groups' IM conversations.
 */
@Route(path = "/associations/main")
public class AssociationServiceImpl implements AssociationService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void routerFansGroupChatRoom(String channelId, String channelName) {
        Bundle bundle = new Bundle();
        bundle.putString(AssociationConfig.Extras.ROOM_ID, channelId);
        bundle.putString(AssociationConfig.Extras.GROUP_IM_ID, channelName);
        NavigationHelper.navigateWithBundle("/association/chat_room", bundle);
    }

    @Override
    public void routerCreateFansGroup() {
        NavigationHelper.navigate("/association/create");
    }

    @Override
    public void routeFansGroupList(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", userId);
        NavigationHelper.navigateWithBundle("/associations_enter/fans_group", bundle);
    }

    @Override
    public int getGroupUnreadCount(String channelId) {
        return IMManager.getConversationId(channelId).intValue();
    }

    @Override
    public int getAllGroupUnreadCount() {
        long total = 0;
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            if (conversation.getType() == TIMConversationType.Group) {
                total += conversation.getUnreadMessageNum();
            }
        }
        return (int) total;
    }

    @Override
    public void setGroupReadMsg(String channelId) {
        if (channelId != null) {
            TIMManager.getInstance().getConversation(TIMConversationType.Group, channelId).setReadMessage(null, null);
        }
    }
}
