/*
 * A TimerTask that repeats the whole request through execute, so each retry gets a fresh key and a
 * fresh network check.
 */
package com.britevik.sdk.core.impl.gateway;

class RetryTask extends java.util.TimerTask {
    final RetryCallback retryCallback;

    RetryTask(RetryCallback retryCallback) {
        this.retryCallback = retryCallback;
    }


    @Override
    public void run() {
        retryCallback.briteVikClient.execute(retryCallback.context, retryCallback.type);
    }
}
