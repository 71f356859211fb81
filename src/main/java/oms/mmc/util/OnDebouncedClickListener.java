/*
 * Click listener that forwards a click to onDebouncedClick only when more than 300 ms have passed
 * since the last forwarded one.
 */
package oms.mmc.util;

import android.view.View;

import java.util.Calendar;

public abstract class OnDebouncedClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_INTERVAL = 300;//防止多次点击时间间隔，单位：毫秒
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long nowTime = Calendar.getInstance().getTimeInMillis();
        long click_tmp = nowTime - lastClickTime;
        // Dropped clicks leave lastClickTime unchanged.
        if (click_tmp > MIN_CLICK_INTERVAL) {
            lastClickTime = nowTime;
            onDebouncedClick(v);
        }
    }

    protected abstract void onDebouncedClick(View v);
}
