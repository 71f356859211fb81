/*
 * Limits a view to one click per six-hour window (6 × 3,600,000 = 21,600,000 ms) and stores the
 * last-click time in default shared preferences under a key chosen by the caller. The constructor
 * checks the stored time once. If the window is still running, the view is made unclickable.
 * Otherwise a listener is installed that forwards one click and then disables the view. The stored
 * time is written only by onCooldownChanged(true), so the window starts when that callback fires,
 * not when the view is clicked.
 */
package oms.mmc.analytics;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * <p>
 * 单次点击容易，改成随时间后可再次点击
 * </p>
 *
 */
public class ClickThrottle implements CooldownListener {
    /**
     * 踩点间隔默认6小时
     */
    private static final long INTERVAL_MS = 60 * 60 * 6 * 1000;

    private static final String LAST_CLICK_KEY = "mmc_pbck_last";

    private Context context;
    private View view;
    private OnClickListener clickListener;

    private String prefKey = LAST_CLICK_KEY;

    private ClickThrottle(View v, String prefKey) {
        view = v;
        context = v.getContext();
        this.prefKey = prefKey;
        // State is decided once, here at construction; clickListener is read only at click time,
        // so setting it after of() still takes effect.
        applyState();
    }

    public static ClickThrottle of(View v, String prefKey) {
        return new ClickThrottle(v, prefKey);
    }

    public static ClickThrottle of(View v) {
        return of(v, LAST_CLICK_KEY);
    }

    private void saveLastClick(long curTime) {
        // commit writes synchronously, so the time is stored before the view is disabled in
        // onCooldownChanged.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong(prefKey, curTime)
                .commit();
    }

    private boolean isIntervalElapsed(long curTime) {
        long lastClick = getLastClick();
        // 0 is the getLong default for a key never written, so first use is always allowed.
        if (0 == lastClick) {
            return true;
        }
        // Example: a click stored at 1,000 ms and now at 21,601,000 ms gives 21,600,000 ≥
        // INTERVAL_MS, so the window has elapsed.
        return curTime - lastClick >= INTERVAL_MS;
    }

    private void applyState() {
        long curTime = System.currentTimeMillis();
        if (!isIntervalElapsed(curTime)) {
            view.setClickable(false);
            return;
        }

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                long curTime = System.currentTimeMillis();
                // Rechecked on each click because onCooldownChanged may have stored a newer time
                // after the listener was installed.
                if (!isIntervalElapsed(curTime)) {
                    return;
                }

                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                // Stays disabled after one forwarded click until onCooldownChanged(false)
                // re-enables it.
                view.setClickable(false);
            }
        });
    }

    private long getLastClick() {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(prefKey, 0L);
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onCooldownChanged(boolean inCooldown) {
        if (inCooldown) {
            saveLastClick(System.currentTimeMillis());
            view.setClickable(false);
        } else {
            view.setClickable(true);
        }
    }
}
