/*
 * Keeps order-flow markers in one private SharedPreferences file: the times of the last request
 * and the last error, a wait-for-callback flag pair, and one entry per order. Every write uses
 * apply, so it is queued and written asynchronously.
 */
package oms.mmc.pay;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 下单过程的本地记录：最后一次请求/错误的时间、等待支付回调的标记、已处理的订单。
 */
public class OrderStore {
    private static final String PREFS = "mmc_pay_order_store";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void saveLastRequest(Context context) {
        sp(context).edit().putLong("last_request", System.currentTimeMillis()).apply();
    }

    public static void clearLastRequest(Context context) {
        sp(context).edit().remove("last_request").apply();
    }

    public static void saveLastError(Context context) {
        sp(context).edit().putLong("last_error", System.currentTimeMillis()).apply();
    }

    public static void saveCallback(Context context) {
        // Starting a wait always resets callback_marked to false, so a mark from an earlier
        // payment never carries over.
        sp(context).edit().putBoolean("wait_callback", true).putBoolean("callback_marked", false).apply();
    }

    public static void markCallback(Context context) {
        sp(context).edit().putBoolean("callback_marked", true).apply();
    }

    public static void clearCallback(Context context) {
        sp(context).edit().remove("wait_callback").remove("callback_marked").apply();
    }

    public static void clearOrder(Context context, String order) {
        // The key is built from the order string's hashCode, so two orders with equal hashes share
        // one entry, and a null order throws.
        sp(context).edit().remove("order_" + order.hashCode()).apply();
    }
}
