/*
 * Receives, in one call, the purchases a query found.
 */
package com.talvavan.pay.gm;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * 已拥有的订阅查询结果。
 */
public interface GmQuerySkuCallback {
    void onResult(List<Purchase> purchases);
}
