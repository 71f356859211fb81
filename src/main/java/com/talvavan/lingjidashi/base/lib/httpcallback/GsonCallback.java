/*
 * Callback variant whose extra hook signals that request handling has ended.
 */
package com.talvavan.lingjidashi.base.lib.httpcallback;

public interface GsonCallback<T> extends BaseCallback<T>{
    void onFinish();
}
