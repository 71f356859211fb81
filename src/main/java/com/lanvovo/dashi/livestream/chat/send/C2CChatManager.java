/*
 * Lets the BaseIMSender logic work on one-to-one conversations through a single shared instance.
 * The base class supplies imManager and registerMessageListener, and this subclass adds only a log
 * tag and a C2C conversation lookup by peer id.
 */
package com.lanvovo.dashi.livestream.chat.send;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;

public class C2CChatManager extends  BaseIMSender {

    private static final String TAG = "C2CChatManagerKit";
    /**
     * The field is volatile so that the unlocked first check in getInstance never sees a reference
     * to an object that is not fully built.
     */
    private static volatile C2CChatManager instance;

    /**
     * 私有化构造函数
     */
    private C2CChatManager() {
        registerMessageListener();
    }

    /**
     * 获取单例
     */
    public static C2CChatManager getInstance() {
        if (instance == null) {
            synchronized (C2CChatManager.class) {
                // The second check inside the lock stops two threads that raced past the first
                // check from each building an instance and registering a listener twice.
                if (instance == null) {
                    instance = new C2CChatManager();
                }
            }
        }
        return instance;
    }



    @Override
    String getTag() {
        return TAG;
    }

    @Override
    TIMConversation getConversation(String peer) {
        return imManager.getConversation(TIMConversationType.C2C, peer);
    }

}
