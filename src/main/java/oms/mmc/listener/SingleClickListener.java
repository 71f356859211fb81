package oms.mmc.listener;

import android.view.View;

/**
 * The debounced click of {@link BaseClickListener}; the click goes to onSingleClick.
 */
public abstract class SingleClickListener extends BaseClickListener {
    @Override
    protected void onViewClick(View v) {
        onSingleClick(v);
    }

    protected abstract void onSingleClick(View v);
}
