/*
 * Callback contract for IM events: incoming messages, conversation list refreshes, connection
 * changes, clearing, Wi-Fi authentication prompts, group tips, forced logout and expired user
 * signatures. Implementers must handle all of them, and ImMessageListener gives empty defaults.
 */
package com.lanvovo.dashi.livestream.im.listener;

import com.lanvovo.dashi.livestream.model.IMGroupTipsModel;
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;
import com.lanvovo.dashi.livestream.model.IMSessionInfoModel;

import java.util.List;

public interface IMListener {


    void onNewMessages(List<IMMessageInfoModel> models);

    void onRefreshConversation(List<IMSessionInfoModel> models);

    /**
     * 网络连接成功
     */
    void onConnected();

    /**
     * 网络已断开
     */
    void onDisconnected(int code, String desc);


    void onCleared();

    void onWifiNeedAuth(String message);

    void onGroupTips(IMGroupTipsModel model);

    void onForceOffline();

    void onUserSigExpired();
}
