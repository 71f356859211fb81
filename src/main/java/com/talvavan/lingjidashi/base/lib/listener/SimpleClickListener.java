package com.talvavan.lingjidashi.base.lib.listener;

import android.view.View;

import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;

/**
 * A click listener that drops fast repeated clicks and hands the click on as onViewClick.
 */
public abstract class SimpleClickListener extends ThrottledClickListener {

    @Override
    public final void doClick(View v) {
        onViewClick(v);
    }

    public abstract void onViewClick(View v);
}
