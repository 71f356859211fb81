/*
 * Pairs one Platform with an ordered list of ShareListener objects, built by of() followed by
 * chained add() calls.
 */
package com.lanvovo.dashi.share.model;

import com.lanvovo.dashi.share.listener.ShareListener;
import com.lanvovo.dashi.share.api.Platform;

import java.util.ArrayList;

public class ShareDispatcher {

    private Platform platform;
    private ArrayList<ShareListener> listeners = new ArrayList<>();

    private ShareDispatcher(Platform platform) {
        this.platform = platform;
    }

    public static ShareDispatcher of(Platform platform) {
        return new ShareDispatcher(platform);
    }

    /**
     * Null and duplicate listeners are stored as given; returning this lets add() calls chain.
     */
    public ShareDispatcher add(ShareListener listener) {
        listeners.add(listener);
        return this;
    }

    public Platform getPlatform() {
        return platform;
    }

    /**
     * Returns the live list, so a caller's changes alter this dispatcher's listeners.
     */
    public ArrayList<ShareListener> getListeners() {
        return listeners;
    }
}
