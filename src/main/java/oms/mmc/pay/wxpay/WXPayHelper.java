/*
 * A lazily created singleton using the holder-class idiom, carrying the pay callback from the
 * screen that starts a payment to the result activity.
 */
package oms.mmc.pay.wxpay;

import android.app.Activity;

public class WXPayHelper {

    private Activity activity;
    private WxPayCallback callback;

    private WXPayHelper() {

    }

    public static WXPayHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final WXPayHelper INSTANCE = new WXPayHelper();
    }

    public void reset() {
        this.callback = null;
        this.activity = null;
    }

    public void init(Activity activity, WxPayCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Returns the callback only while the activity given to init is alive, and null after reset or
     * once that activity is finishing.
     */
    public WxPayCallback getCallback() {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        if (callback != null) {
            return callback;
        }
        return null;
    }

}
