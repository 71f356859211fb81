/*
 * Single-method callback that hands its implementer a result as a String.
 */
package com.lanvovo.dashi.service.call;

public interface CallResultListener {
    void onResult(String result);
}
