/*
 * Builds one share for one platform: create fixes the platform, then each withContent call appends
 * an item and returns the same instance so calls chain.
 */
package com.lanvovo.dashi.share.content;

import com.lanvovo.dashi.share.api.Platform;
import com.lanvovo.dashi.share.item.MediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * What one share sends to one platform: its items in the order added.
 */
public class ShareContent {
    private final Platform platform;
    private final List<MediaItem> items = new ArrayList<>();

    private ShareContent(Platform platform) {
        this.platform = platform;
    }

    public static ShareContent create(Platform platform) {
        return new ShareContent(platform);
    }

    public ShareContent withContent(MediaItem item) {
        items.add(item);
        return this;
    }

    public Platform getPlatform() {
        return platform;
    }

    /**
     * Returns the live list, not a copy, so later withContent calls show up in it.
     */
    public List<MediaItem> getItems() {
        return items;
    }
}
