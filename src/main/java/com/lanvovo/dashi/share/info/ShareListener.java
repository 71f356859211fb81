package com.lanvovo.dashi.share.info;

import com.lanvovo.dashi.share.api.Platform;

/**
 * Outcome of one share, reported with the app's Platform.
 */
public interface ShareListener {
    void onStart(Platform platform);

    void onSuccess(Platform platform);

    void onError(Platform platform, Throwable throwable);

    void onCancel(Platform platform);
}
