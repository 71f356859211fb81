/*
 * Empties the bottom tip container when shown; hiding has nothing to undo.
 */
package com.lanvovo.dashi.answer.chat.tip;

import android.view.ViewGroup;

/**
 * 清空底部提示
 */

public class ClearTipRenderer implements TipRenderer {
    @Override
    public void show(ViewGroup container) {
        container.removeAllViews();
    }

    @Override
    public void hide(ViewGroup container) {

    }
}
