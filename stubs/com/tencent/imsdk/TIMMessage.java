// Stand-in for Tencent IM SDK (com.tencent.imsdk, TIM v4 API): the served AAR needs its native library, which does not
// load under Robolectric; this in-process stand-in keeps the called members only (see README, "Stand-ins").
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    private final String msgId = UUID.randomUUID().toString();
    private String sender = "";
    private boolean self;
    private long timestamp = System.currentTimeMillis() / 1000L;
    private TIMMessageStatus status = TIMMessageStatus.Sending;
    private TIMConversation conversation;

    /** @return 0 when added, 1 for a null element */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elements.size() ? elements.get(i) : null;
    }

    public int getElementCount() {
        return elements.size();
    }

    public String getMsgId() {
        return msgId;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return self;
    }

    public long timestamp() {
        return timestamp;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    /** Deletes the message from its conversation's local history. */
    public boolean remove() {
        status = TIMMessageStatus.HasDeleted;
        return conversation != null && conversation.removeLocal(this);
    }

    void sent(TIMConversation conversation, String sender) {
        this.conversation = conversation;
        this.sender = sender;
        this.self = true;
        this.timestamp = System.currentTimeMillis() / 1000L;
        this.status = TIMMessageStatus.SendSucc;
    }

    void received(TIMConversation conversation, String sender) {
        this.conversation = conversation;
        this.sender = sender;
        this.self = false;
        this.status = TIMMessageStatus.SendSucc;
    }

    @Override
    public String toString() {
        return "TIMMessage{" + msgId + ", sender=" + sender + ", elements=" + elements.size() + "}";
    }
}
