package com.lanvovo.dashi.share.info;

import com.lanvovo.dashi.share.api.Platform;

/**
 * A share listener that does nothing unless told; a success also arrives as onShareSuccess and
 * onShareResult, the names the master's pages override.
 */
public class DefaultShareCallback implements ShareListener {

    @Override
    public void onStart(Platform platform) {
    }

    @Override
    public void onSuccess(Platform platform) {
        onShareSuccess(platform);
        onShareResult(platform);
    }

    public void onShareSuccess(Platform platform) {
    }

    public void onShareResult(Platform platform) {
    }

    @Override
    public void onError(Platform platform, Throwable throwable) {
    }

    @Override
    public void onCancel(Platform platform) {
    }
}
