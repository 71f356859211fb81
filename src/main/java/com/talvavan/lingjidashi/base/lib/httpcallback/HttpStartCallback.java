/*
 * Success callback that is also told when a request starts.
 */
package com.talvavan.lingjidashi.base.lib.httpcallback;

public interface HttpStartCallback<T> extends HttpSuccessCallback<T> {


    /**
     * 网路请求开始
     */
    void onStart();
}
