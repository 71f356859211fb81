/*
 * Contract for payment outcomes: result, cancel and finish events.
 */
package com.lanvovo.dashi.service.pay;

public interface PayCallback {
    void onResult();
    void onCancel();
    void onFinish();
}
