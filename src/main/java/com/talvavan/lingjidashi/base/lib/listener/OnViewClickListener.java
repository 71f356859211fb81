package com.talvavan.lingjidashi.base.lib.listener;

import android.view.View;

import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;

/**
 * A click listener that ignores fast repeated clicks (ThrottledClickListener); a click passes to
 * doClick, whose default hands it to onViewClick, so subclasses override whichever they name.
 */
public abstract class OnViewClickListener extends ThrottledClickListener {

    @Override
    public void doClick(View v) {
        onViewClick(v);
    }

    public void onViewClick(View v) {
    }
}
