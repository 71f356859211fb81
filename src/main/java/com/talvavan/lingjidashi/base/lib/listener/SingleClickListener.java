package com.talvavan.lingjidashi.base.lib.listener;

import android.view.View;

import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;

/**
 * A click listener that ignores fast repeated clicks (ThrottledClickListener) and hands the click on
 * as onSingleClick.
 */
public abstract class SingleClickListener extends ThrottledClickListener {

    @Override
    public final void doClick(View v) {
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
