package com.lanvovo.dashi.share.info;

import com.lanvovo.dashi.share.api.Platform;

/**
 * A share listener that only has to handle success; start, error and cancel are ignored.
 */
public abstract class PlatformShareCallback implements ShareListener {

    @Override
    public void onStart(Platform platform) {
    }

    @Override
    public abstract void onSuccess(Platform platform);

    @Override
    public void onError(Platform platform, Throwable throwable) {
    }

    @Override
    public void onCancel(Platform platform) {
    }
}
