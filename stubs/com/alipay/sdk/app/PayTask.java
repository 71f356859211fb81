// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk, not served): payV2 takes the signed order string and
// answers at once, without any Alipay app or server. The answer is unpaid ("6001", the user left the payment)
// unless a test's own call to setResultStatus asks for another status.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Alipay's "user cancelled" status: no money moved. */
    public static final String STATUS_UNPAID = "6001";

    private static volatile String resultStatus = STATUS_UNPAID;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the status the next payments answer with. */
    public static void setResultStatus(String status) {
        resultStatus = status == null ? STATUS_UNPAID : status;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", STATUS_UNPAID.equals(resultStatus) ? "payment not made" : "");
        return result;
    }
}
