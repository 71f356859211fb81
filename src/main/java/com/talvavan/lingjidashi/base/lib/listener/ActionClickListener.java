package com.talvavan.lingjidashi.base.lib.listener;

import android.view.View;

import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;

/**
 * A throttled click listener whose clicks arrive in {@link #onViewClick(View)}.
 */
public abstract class ActionClickListener extends ThrottledClickListener {

    @Override
    public final void doClick(View v) {
        onViewClick(v);
    }

    public abstract void onViewClick(View v);
}
