/*
 * Builds the Alipay order content with fixed values (terminal "1", pay channel "2", country "CN")
 * plus the device id and app channel from PayUtils. Once the server content is back, it extracts
 * the order id and hands the id and content to an AlipayPayer.
 */
package oms.mmc.pay.alipay;

import android.app.Activity;

import java.util.List;

import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.OrderManager;
import oms.mmc.pay.util.PayUtils;

/**
 * 支付宝订单：生成下单内容，拿到订单号后交给 AlipayPayer。
 */
public class AlipayOrderHelper {
    private static final String PAY_CHANNEL = "2";

    public static String buildOrderContent(Activity activity, String username, String productId, String serverId,
                                           MMCPayController.ServiceContent serviceContent, String productName,
                                           String productContent, String prizeId, String onLineOrderId, int orderPlatformId) {
        // serviceContent must be non-null, because its JSON form is taken while the arguments are
        // built.
        return OrderManager.getOrderContentJsonObject("1", productId, serverId, serviceContent.toJsonString(),
                PayUtils.getChannel(activity), PAY_CHANNEL, username, PayUtils.getDeviceId(activity), "CN", prizeId,
                onLineOrderId, orderPlatformId).toString();
    }

    public static void startPay(Activity activity, AlipayPayer payer, String orderContent, int resultCode,
                                List<MMCPayController.OrderIdCallback> callbacks) {
        String orderId = OrderManager.parseOrderId(orderContent);
        // Callbacks get the order id before the payer runs, so they have it even when payment ends
        // at once.
        OrderManager.notifyOrderId(callbacks, orderId, resultCode);
        payer.pay(orderId, orderContent);
    }
}
