package oms.mmc.listener;

import android.view.View;

/**
 * The debounced click of {@link BaseClickListener}; the click goes to onNoDoubleClick.
 */
public abstract class OnNoDoubleClickListener extends BaseClickListener {
    @Override
    protected void onViewClick(View v) {
        onNoDoubleClick(v);
    }

    protected abstract void onNoDoubleClick(View v);
}
