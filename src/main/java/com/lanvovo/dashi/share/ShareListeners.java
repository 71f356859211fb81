package com.lanvovo.dashi.share;

import com.lanvovo.dashi.share.api.Platform;

/**
 * The callbacks of platform sign-in (ShareManager) under the names the login screens use.
 */
public final class ShareListeners {

    private ShareListeners() {
    }

    /**
     * Sign-in with the platform profile: start, then complete, error or cancel.
     */
    public interface ShareCallback extends com.lanvovo.dashi.share.info.ShareCallback {
    }

    /**
     * Outcome only: the start is not reported.
     */
    public interface ResultCallback extends com.lanvovo.dashi.share.info.ShareCallback {
        @Override
        default void onStart(Platform platform) {
        }
    }
}
