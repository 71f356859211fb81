/*
 * Receives a payment's outcome: success, cancellation, or failure.
 */
package com.lanvovo.dashi.service.pay;

public interface PayResultListener {

    void onPaySuccess();

    void onPayCancel();

    void onPayFail();
}
