/*
 * Builds ImEventInfo events for the IM UI from an LruCachePool with capacity 10. Each method marks
 * one kind of event with a boolean flag and attaches its payload, such as a group tip, a
 * conversation, a message or an error code and description. Instances come from getCachedInfo,
 * which is keyed by this class's name.
 */
package com.lanvovo.dashi.livestream.factory;

import com.lanvovo.dashi.livestream.event.ImEventInfo;
import com.lanvovo.dashi.livestream.model.IMGroupTipsModel;
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;
import com.lanvovo.dashi.livestream.model.IMSessionInfoModel;
import com.talvavan.lingjidashi.base.lib.utils.cache.LruCachePool;

/**
 * 广播给IM UI的事件工厂类
 */
public class ImEventFactory extends LruCachePool<ImEventInfo> {

    private ImEventInfo getCachedInfo() {
        return acquire(getClass().getName());
    }

    @Override
    public int getCapacity() {
        return 10;
    }

    @Override
    public ImEventInfo create() {
        return new ImEventInfo();
    }

    public ImEventInfo wifiNeedAuth() {
        return getCachedInfo().setWifiNeedAuth(true);
    }

    public ImEventInfo userSigExpired() {
        return getCachedInfo().setUserSigExpired(true);
    }

    /**
     * 群提示的消息
     */
    public ImEventInfo groupTips(IMGroupTipsModel groupTipsModel) {
        return getCachedInfo().setUpGroupTipsEvent(true).setGroupTipsModel(groupTipsModel);
    }

    /**
     * 刷新会话列表的消息
     */
    public ImEventInfo refreshConversation(IMSessionInfoModel sessionInfoModel) {
        return getCachedInfo().setRefreshConversation(true).setIMConversation(sessionInfoModel);
    }

    public ImEventInfo refresh() {
        return getCachedInfo().setRefresh(true);
    }

    /**
     * 发送消息的消息
     */
    public ImEventInfo msgResult(IMMessageInfoModel messageInfoModel) {
        // A null message yields a message event flagged empty, with success not set. A non-null
        // message sets success and attaches the model.
        if (messageInfoModel == null) {
            return getCachedInfo().setMsg(true).setEmpty(true);
        }
        return getCachedInfo().setMsg(true).setSuccess(true).setIMMessage(messageInfoModel);
    }

    public ImEventInfo msgFailed(int code, String desc) {
        // setMsg is used in two ways here: the boolean call marks a message event, and the String
        // call stores the failure description.
        return getCachedInfo().setMsg(true).setSuccess(false).setCode(code).setMsg(desc);
    }

    /**
     * 强制下线
     */
    public ImEventInfo forceOffline() {
        return getCachedInfo().setForceOffline(true);
    }

    /**
     * 掉线的情况
     */
    public ImEventInfo disconnected(int code, String desc) {
        // The disconnect code and description go into the same code and msg fields that msgFailed
        // uses.
        return getCachedInfo().setDisconnected(true).setCode(code).setMsg(desc);
    }

    /**
     * 连线成功的情况
     */
    public ImEventInfo connected() {
        return getCachedInfo().setConnected(true);
    }
}
