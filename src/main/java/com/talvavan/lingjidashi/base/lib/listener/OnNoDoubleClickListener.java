package com.talvavan.lingjidashi.base.lib.listener;

import android.view.View;

import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;

/**
 * A click listener that ignores fast repeated clicks ({@link ThrottledClickListener}) and hands the
 * click on as onNoDoubleClick.
 */
public abstract class OnNoDoubleClickListener extends ThrottledClickListener {

    @Override
    public final void doClick(View v) {
        onNoDoubleClick(v);
    }

    public abstract void onNoDoubleClick(View v);
}
