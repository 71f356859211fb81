/*
 * Callback contract reporting a profile edit's start, error, cancellation and completion for a
 * Platform.
 */
package com.lanvovo.dashi.share.info;

import com.lanvovo.dashi.share.api.Platform;

public interface EditProfileEvent {

    void onStart(Platform platform);

    void onError(Platform platform, Throwable t);

    void onCancel(Platform platform);

    void onComplete(Platform platform);
}
