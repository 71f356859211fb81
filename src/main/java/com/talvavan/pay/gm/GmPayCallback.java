/*
 * Outcome of one Google purchase: success with the purchase details, failure with a message, or
 * cancel.
 */
package com.talvavan.pay.gm;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

/**
 * Google 支付结果。
 */
public interface GmPayCallback {
    void onSuccess(String payJson, Purchase purchase, SkuDetails skuDetails);

    void onFail(String msg);

    void onCancel();
}
