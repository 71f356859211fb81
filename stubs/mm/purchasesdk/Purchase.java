// Stand-in for China Mobile MM purchase SDK (mm.purchasesdk, vendor jar): a billing stand-in, so every
// query and order answers unpaid (query failed / order failed with code "-1").
package mm.purchasesdk;

import android.content.Context;

public class Purchase {
    public static final String UNPAID = "-1";
    private static final Purchase INSTANCE = new Purchase();

    public static Purchase getInstance() {
        return INSTANCE;
    }

    public void setAppInfo(String appId, String appKey) {
    }

    public void init(Context context, OnPurchaseListener listener) {
    }

    public void query(Context context, String paycode, OnPurchaseListener listener) {
        listener.Wwwwwwwwwwwwwwwwwwwwwwwwwww(UNPAID);
        listener.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww();
    }

    public String order(Context context, String orderId, int count, String paycode, boolean needInput,
                        OnPurchaseListener listener) {
        listener.Wwwwwwwwwwwwwwwwwwwwwwwwwwwww(UNPAID);
        return null;
    }

    public String getDescription(String code) {
        return getReason(code);
    }

    public static String getReason(String code) {
        return UNPAID.equals(code) ? "未支付" : code;
    }
}
