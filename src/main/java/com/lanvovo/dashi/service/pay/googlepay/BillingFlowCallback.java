/*
 * Signals that a billing flow ended; it carries no outcome data.
 */
package com.lanvovo.dashi.service.pay.googlepay;

public interface BillingFlowCallback {
    void onBillingFlowFinished();
}
