/*
 * Callback contract for a Platform operation's start, error, cancellation and completion, where
 * completion also delivers a ThirdPartyUserInfo and a string map.
 */
package com.lanvovo.dashi.share.info;

import com.lanvovo.dashi.share.ThirdPartyUserInfo;
import com.lanvovo.dashi.share.api.Platform;

import java.util.Map;

public interface ShareCallback {

    void onComplete(Platform platform, ThirdPartyUserInfo info, Map<String, String> data);

    void onError(Platform platform, Throwable exception);

    void onCancel(Platform platform);

    void onStart(Platform platform);
}
