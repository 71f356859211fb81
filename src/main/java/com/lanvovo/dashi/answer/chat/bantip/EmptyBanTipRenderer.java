/*
 * Clears the container when shown, leaving no tip; hide does nothing.
 */
package com.lanvovo.dashi.answer.chat.bantip;

import android.view.ViewGroup;

/**
 * Description :
 * 一个空实现，显示时清空容器
 */
public class EmptyBanTipRenderer implements BanTipRenderer {
    @Override
    public void show(ViewGroup container) {
        container.removeAllViews();
    }

    @Override
    public void hide(ViewGroup container) {

    }
}
