package com.lanvovo.dashi.answer.chat.bantip;

import android.view.ViewGroup;

/**
 * Description :
 * 接口包括了展示和隐藏
 */
public interface BanTipRenderer {

    /**
     * 显示
     * @param container 容器
     */
    void show(ViewGroup container);

    /**
     * 隐藏
     * @param container 容器
     */
    void hide(ViewGroup container);
}
