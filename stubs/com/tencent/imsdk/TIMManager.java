// Stand-in for Tencent IM SDK (com.tencent.imsdk, TIM v4 API): the served AAR needs its native library, which does not
// load under Robolectric; this in-process stand-in keeps the called members only (see README, "Stand-ins").
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** One in-process IM account: login always succeeds for a non-empty id; callbacks run on the main thread. */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, TIMConversation> conversations = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String loginUser;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + "/" + peer;
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    public synchronized List<TIMConversation> getConversationList() {
        return new java.util.ArrayList<>(conversations.values());
    }

    public void login(String identifier, String userSig, final TIMCallBack callback) {
        if (identifier == null || identifier.isEmpty()) {
            post(() -> callback.onError(6017, "identifier is empty"));
            return;
        }
        loginUser = identifier;
        post(callback::onSuccess);
    }

    public void logout(final TIMCallBack callback) {
        loginUser = null;
        if (callback != null) {
            post(callback::onSuccess);
        }
    }

    /** The logged-in identifier, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    void deliver(List<TIMMessage> messages) {
        for (TIMMessageListener listener : listeners) {
            if (listener.onNewMessages(messages)) {
                break;
            }
        }
    }

    void post(Runnable runnable) {
        main.post(runnable);
    }
}
