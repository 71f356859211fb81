/*
 * Delivers a product's details as a JSON string, or reports failure.
 */
package com.lanvovo.dashi.service.pay.googlepay;

public interface SkuDetailsListener {

    void onSkuDetailsFailed();

    void onSkuDetailsLoaded(String skuDetailsJson);
}
