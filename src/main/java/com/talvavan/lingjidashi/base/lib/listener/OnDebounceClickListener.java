package com.talvavan.lingjidashi.base.lib.listener;

import android.view.View;

/**
 * A click listener that drops repeated clicks within 500 ms ({@link DelayedClickListener}); the
 * handled click comes to {@link #onDebounceClick}.
 */
public abstract class OnDebounceClickListener extends DelayedClickListener {

    public abstract void onDebounceClick(View v);

    @Override
    public final void onDelayedClick(View v) {
        onDebounceClick(v);
    }
}
