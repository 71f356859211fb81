/*
 * Lazily created singleton chat manager for one-to-one conversations. All message handling comes
 * from BaseChatManager; this class only supplies the C2C conversation lookup and its log tag.
 */
package com.lanvovo.dashi.livestream.im.chat;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;

public class C2CChatManager extends BaseChatManager {

    private static final String TAG = "C2CChatManagerKit";

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile C2CChatManager instance;

    /**
     * initMessageListener runs once per instance, and the singleton keeps that to a single
     * registration.
     */
    private C2CChatManager() {
        initMessageListener();
    }

    public static C2CChatManager getInstance() {

        if (instance == null) {
            synchronized (C2CChatManager.class) {
                if (instance == null) {
                    instance = new C2CChatManager();
                }
            }
        }
        return instance;
    }

    @Override
    TIMConversation getTIMConversation(String id) {
        // timManager is inherited from BaseChatManager, and the id is used as the C2C peer id.
        return timManager.getConversation(TIMConversationType.C2C, id);
    }

    @Override
    String getTag() {
        return TAG;
    }
}
