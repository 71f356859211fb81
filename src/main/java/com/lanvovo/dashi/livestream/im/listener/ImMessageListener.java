/*
 * Adapter that implements every IMListener callback as a no-op, except onCleared. Subclasses can
 * override only the events they care about and inherit empty handling for the rest.
 */
package com.lanvovo.dashi.livestream.im.listener;

import com.lanvovo.dashi.livestream.model.IMGroupTipsModel;
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;
import com.lanvovo.dashi.livestream.model.IMSessionInfoModel;

import java.util.List;

public class ImMessageListener implements IMListener{

    @Override
    public void onNewMessages(List<IMMessageInfoModel> models) {

    }

    @Override
    public void onRefreshConversation(List<IMSessionInfoModel> models) {

    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected(int code, String desc) {

    }

    /**
     * On a clear, this listener passes itself to ListenerRegistry.register. A subclass that
     * overrides onCleared skips that call unless it calls super.onCleared().
     */
    @Override
    public void onCleared() {
        // 清除时注册自身
        ListenerRegistry.register(this);
    }

    @Override
    public void onWifiNeedAuth(String message) {

    }

    @Override
    public void onGroupTips(IMGroupTipsModel model) {

    }

    /** Loading the history of the chat failed. */
    public void onError() {

    }

    @Override
    public void onForceOffline() {

    }

    @Override
    public void onUserSigExpired() {

    }
}
