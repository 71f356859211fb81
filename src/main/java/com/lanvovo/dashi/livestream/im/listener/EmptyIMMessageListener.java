/*
 * Implements IMMessageListener with empty bodies for every callback except onDetach. onDetach
 * passes this listener to ChatListeners.registerListener, which itself does nothing. No callback
 * reads its arguments or keeps any state.
 */
package com.lanvovo.dashi.livestream.im.listener;

import com.lanvovo.dashi.livestream.Wwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.IMMessageListener;
import com.lanvovo.dashi.livestream.model.IMGroupTipsModel;
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;
import com.lanvovo.dashi.livestream.model.IMSessionInfoModel;

import java.util.List;

/**
 * IMMessageListener的空实现类.
 */
public class EmptyIMMessageListener implements IMMessageListener {

    @Override
    public void onRefreshConversation(List<IMSessionInfoModel> conversations) {

    }

    @Override
    public void onNewMessages(List<IMMessageInfoModel> msgs) {
    }

    @Override
    public void onConnected() {
    }

    /**
     * The disconnect code and description are received and dropped.
     */
    @Override
    public void onDisconnected(int code, String desc) {
    }


    @Override
    public void onForceOffline() {
    }

    @Override
    public void onUserSigExpired() {

    }

    /**
     * Hands this listener to ChatListeners.registerListener. That method is empty, so detaching
     * changes nothing.
     */
    @Override
    public void onDetach(){
        ChatListeners.registerListener(this);
    }

    @Override
    public void onWifiNeedAuth(String name) {

    }

    @Override
    public void onGroupTips(IMGroupTipsModel elem) {

    }
}
