/*
 * Pay callback contract that adds a hook to start a Google payment for an order.
 */
package oms.mmc.pay.gmpay;

import oms.mmc.pay.PayCallback;

public interface GooglePayAction extends PayCallback {
    void launchGooglePay(String orderId, int price,String productId,String serviceId);
}
