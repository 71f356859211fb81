package com.lanvovo.dashi.service;

/**
 * Success and failure notifications that carry no result or error details.
 */
public interface UploadCallback {

    void onSuccess();
    void onFail();
}
