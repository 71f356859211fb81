package com.talvavan.lingjidashi.base.lib.listener;

import android.view.View;

import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;

/**
 * A click listener that ignores fast repeated clicks ({@link ThrottledClickListener}); callers
 * override doClick or onViewClick.
 */
public abstract class ViewClickListener extends ThrottledClickListener {

    @Override
    public void doClick(View v) {
        onViewClick(v);
    }

    public void onViewClick(View v) {
    }
}
