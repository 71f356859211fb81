/*
 * Wraps an Activity and its PayParams. pay starts the configured page for a result, and
 * showMessage shows a short Toast on that activity.
 */
package oms.mmc.pay;

import android.app.Activity;
import android.widget.Toast;

/**
 * 按参数打开支付页面（MMCPayActivity），并把页面上的提示转成 Toast。
 */
public class PayController {
    private final Activity activity;
    private final PayParams params;

    public static class PayParams {
        public PayIntentParams intentParams = new PayIntentParams();
        /**
         * With this default, the page sets RESULT_CANCELED and finishes at once, so pay comes back
         * as cancelled.
         */
        public Class<?> payActivityClass = MMCPayActivity.class;
    }

    public PayController(Activity activity, PayParams params) {
        this.activity = activity;
        this.params = params;
    }

    public void pay() {
        PayIntentParams.startPay(activity, params.intentParams, params.payActivityClass);
    }

    public void showMessage(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
