// Stand-in for Tencent IM SDK (com.tencent.imsdk, TIM v4 API): the served AAR needs its native library, which does not
// load under Robolectric; this in-process stand-in keeps the called members only (see README, "Stand-ins").
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A C2C or group conversation held in memory. A sent message is kept in its history and reported sent to its
 * callback; as with the IM server, the sender's own listeners do not get it back (the sender lists it on success).
 */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> history = new ArrayList<>();
    private long readCount;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public String getGroupName() {
        return type == TIMConversationType.Group ? peer : "";
    }

    public synchronized long getUnreadMessageNum() {
        long received = 0;
        for (TIMMessage message : history) {
            if (!message.isSelf()) {
                received++;
            }
        }
        return Math.max(0, received - readCount);
    }

    /** Marks every message received so far as read. */
    public void setReadMessage(TIMMessage lastRead, TIMCallBack callback) {
        synchronized (this) {
            readCount = 0;
            for (TIMMessage message : history) {
                if (!message.isSelf()) {
                    readCount++;
                }
            }
        }
        if (callback != null) {
            TIMManager.getInstance().post(callback::onSuccess);
        }
    }

    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callback) {
        final TIMManager manager = TIMManager.getInstance();
        if (manager.getLoginUser() == null) {
            manager.post(() -> callback.onError(6014, "not logged in"));
            return;
        }
        if (msg.getElementCount() == 0) {
            manager.post(() -> callback.onError(6017, "message has no element"));
            return;
        }
        msg.sent(this, manager.getLoginUser());
        synchronized (this) {
            history.add(msg);
        }
        manager.post(() -> callback.onSuccess(msg));
    }

    /**
     * A message another member sent, as the IM server delivers it to this process: kept in the history as received
     * (not self) and handed to every listener added to {@link TIMManager}, on the main thread.
     */
    public void receive(final TIMMessage msg, String sender) {
        msg.received(this, sender);
        synchronized (this) {
            history.add(msg);
        }
        final TIMManager manager = TIMManager.getInstance();
        manager.post(() -> manager.deliver(Collections.singletonList(msg)));
    }

    /** Up to {@code count} messages before {@code lastMsg} (the newest when null), newest first. */
    public void getMessage(int count, TIMMessage lastMsg, final TIMValueCallBack<List<TIMMessage>> callback) {
        final List<TIMMessage> result = new ArrayList<>();
        synchronized (this) {
            int end = lastMsg == null ? history.size() : history.indexOf(lastMsg);
            if (end < 0) {
                end = history.size();
            }
            for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                result.add(history.get(i));
            }
        }
        TIMManager.getInstance().post(() -> callback.onSuccess(result));
    }

    synchronized boolean removeLocal(TIMMessage msg) {
        return history.remove(msg);
    }
}
