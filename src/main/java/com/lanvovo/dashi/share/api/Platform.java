/*
 * Lists the four share targets, each holding a Chinese display label that toString returns instead
 * of the constant name.
 */
package com.lanvovo.dashi.share.api;

import androidx.annotation.Nullable;

public enum Platform {

    /* 微信好友 */
    WE_CHAT("微信"),
    /* 微信朋友圈 */
    WE_CHAT_CIRCLE("微信朋友圈"),
    /* QQ好友 */
    QQ("QQ"),
    /* QQ空间 */
    QZONE("QQ空间");

    private String mDesc;

    Platform(String desc) {
        this.mDesc = desc;
    }

    @Nullable
    @Override
    public String toString() {
        return mDesc;
    }
}
