package oms.mmc.listener;

import android.view.View;

/**
 * The debounced click of {@link BaseClickListener}; the click goes to onSafeClick.
 */
public abstract class SafeClickListener extends BaseClickListener {
    @Override
    protected void onViewClick(View v) {
        onSafeClick(v);
    }

    protected abstract void onSafeClick(View v);
}
