/*
 * Contract for bottom tips: show draws into the container, hide stops it.
 */
package com.lanvovo.dashi.answer.chat.tip;

import android.view.ViewGroup;

/**
 * 聊天界面底部提示视图
 */

public interface TipRenderer {
    void show(ViewGroup container);

    void hide(ViewGroup container);

}
