/*
 * Holds the current renderer for one container and swaps renderers, hiding the old one before the
 * new one is shown.
 */
package com.lanvovo.dashi.answer.chat.tip;

import android.view.ViewGroup;

/**
 * 底部提示容器，切换时先隐藏旧提示再显示新提示
 */

public class TipHost {
    private ViewGroup container;
    private TipRenderer tip;

    public TipHost(ViewGroup container) {
        this.container = container;
    }


    public void setTip(TipRenderer newTip) {
        if (tip != null) {
            tip.hide(container);
        }
        tip = newTip;
        newTip.show(container);
    }

}
