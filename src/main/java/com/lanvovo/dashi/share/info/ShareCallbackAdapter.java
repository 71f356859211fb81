/*
 * Gives every ShareCallback method an empty body, so a subclass overrides only the callbacks it
 * cares about.
 */
package com.lanvovo.dashi.share.info;

import com.lanvovo.dashi.share.ThirdPartyUserInfo;
import com.lanvovo.dashi.share.api.Platform;

import java.util.Map;

public class ShareCallbackAdapter implements ShareCallback {

    /**
     * Ignores both info and data; a subclass that needs them must override this.
     */
    @Override
    public void onComplete(Platform platform, ThirdPartyUserInfo info, Map<String, String> data) {

    }


    @Override
    public void onError(Platform platform, Throwable exception) {

    }

    @Override
    public void onCancel(Platform platform) {

    }

    @Override
    public void onStart(Platform platform) {

    }
}
