/*
 * Gives every EditProfileEvent method an empty body, so a subclass overrides only the events it
 * needs to handle.
 */
package com.lanvovo.dashi.share.info;

import com.lanvovo.dashi.share.api.Platform;

public class EditProfileEventAdapter implements EditProfileEvent {

    @Override
    public void onStart(Platform platform) {

    }

    @Override
    public void onError(Platform platform, Throwable t) {

    }

    @Override
    public void onCancel(Platform platform) {

    }

    @Override
    public void onComplete(Platform platform) {

    }
}
