package oms.mmc.listener;

import android.view.View;

import oms.mmc.util.OnDebouncedClickListener;

/**
 * A click listener that ignores fast repeated clicks ({@link OnDebouncedClickListener}) and hands
 * the click on as onClicked.
 */
public abstract class BaseClickListener extends OnDebouncedClickListener {

    @Override
    protected final void onDebouncedClick(View v) {
        onClicked(v);
    }

    protected abstract void onClicked(View v);
}
