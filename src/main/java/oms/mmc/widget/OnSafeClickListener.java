package oms.mmc.widget;

import android.view.View;

import oms.mmc.util.OnDebouncedClickListener;

/**
 * A click listener that ignores fast repeated clicks ({@link OnDebouncedClickListener}) and hands
 * the click on as onSafeClick.
 */
public abstract class OnSafeClickListener extends OnDebouncedClickListener {

    @Override
    protected final void onDebouncedClick(View v) {
        onSafeClick(v);
    }

    protected abstract void onSafeClick(View v);
}
