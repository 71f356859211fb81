package oms.mmc.listener;

import android.view.View;

/**
 * A click listener that lets one click through per 500 ms; a click passes to onViewClick (whose default hands it to
 * onClicked), so subclasses override whichever of the two they name.
 */
public abstract class BaseClickListener implements View.OnClickListener {
    private static final long INTERVAL = 500L;
    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < INTERVAL) {
            return;
        }
        lastClickTime = now;
        onViewClick(v);
    }

    protected void onViewClick(View v) {
        onClicked(v);
    }

    protected void onClicked(View v) {
    }
}
