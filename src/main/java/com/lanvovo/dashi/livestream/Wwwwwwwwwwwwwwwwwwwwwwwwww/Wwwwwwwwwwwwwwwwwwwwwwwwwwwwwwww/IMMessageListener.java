package com.lanvovo.dashi.livestream.Wwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;

import com.lanvovo.dashi.livestream.model.IMGroupTipsModel;
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;
import com.lanvovo.dashi.livestream.model.IMSessionInfoModel;

import java.util.List;

/**
 * Events of the IM session and of one chat: new messages, connection changes, history loads. Every method has an
 * empty default, so a listener overrides only the events it handles.
 */
public interface IMMessageListener {

    default void onNewMessages(List<IMMessageInfoModel> msgs) {
    }

    default void onRefreshConversation(List<IMSessionInfoModel> conversations) {
    }

    default void onConnected() {
    }

    default void onDisconnected(int code, String desc) {
    }

    default void onForceOffline() {
    }

    default void onUserSigExpired() {
    }

    default void onWifiNeedAuth(String name) {
    }

    default void onGroupTips(IMGroupTipsModel elem) {
    }

    /** The listener is taken off its chat. */
    default void onDetach() {
    }

    /** Loading the latest messages, or older ones, failed. */
    default void onLoadFailed() {
    }

    /** The group of the chat was joined. */
    default void onJoined() {
    }
}
