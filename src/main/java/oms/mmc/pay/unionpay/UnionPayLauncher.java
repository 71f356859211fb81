/*
 * Follows the same flow as the Alipay helper, but with pay channel "3". It builds the order
 * content with terminal "1" and country "CN", then parses the order id from the server content,
 * notifies the callbacks and starts UnionPayHelper.
 */
package oms.mmc.pay.unionpay;

import android.app.Activity;

import java.util.List;

import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.OrderManager;
import oms.mmc.pay.util.PayUtils;

/**
 * 银联订单：生成下单内容，拿到订单号后交给 UnionPayHelper。
 */
public class UnionPayLauncher {
    private static final String PAY_CHANNEL = "3";

    public static String buildOrderContent(Activity activity, String username, String productId, String serverId,
                                           MMCPayController.ServiceContent serviceContent, String prizeId,
                                           String onLineOrderId, int orderPlatformId) {
        // A null serviceContent throws here before any order content exists.
        return OrderManager.getOrderContentJsonObject("1", productId, serverId, serviceContent.toJsonString(),
                PayUtils.getChannel(activity), PAY_CHANNEL, username, PayUtils.getDeviceId(activity), "CN", prizeId,
                onLineOrderId, orderPlatformId).toString();
    }

    public static void startPay(Activity activity, UnionPayHelper helper, String orderContent, int resultCode,
                                List<MMCPayController.OrderIdCallback> callbacks) {
        String orderId = OrderManager.parseOrderId(orderContent);
        // Notification comes before helper.pay, so callbacks get the order id even though pay
        // reports an error right after.
        OrderManager.notifyOrderId(callbacks, orderId, resultCode);
        helper.pay(orderId, orderContent);
    }
}
