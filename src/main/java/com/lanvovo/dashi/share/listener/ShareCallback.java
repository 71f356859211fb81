package com.lanvovo.dashi.share.listener;

import com.lanvovo.dashi.share.api.Platform;
import com.lanvovo.dashi.share.info.ShareListener;

/**
 * A share listener whose callers override only what they need; a share that went through comes to
 * {@link #onShared}.
 */
public abstract class ShareCallback implements ShareListener {

    /** The share went through on the platform. */
    public void onShared(Platform platform) {
    }

    @Override
    public void onSuccess(Platform platform) {
        onShared(platform);
    }

    @Override
    public void onStart(Platform platform) {
    }

    @Override
    public void onError(Platform platform, Throwable throwable) {
    }

    @Override
    public void onCancel(Platform platform) {
    }
}
