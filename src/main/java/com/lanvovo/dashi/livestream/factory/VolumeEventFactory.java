/*
 * Builds StreamLabelStyle label events from an LruCachePool with capacity 8, keyed by this class's
 * name. createLabel sets the text and size on the acquired instance.
 */
package com.lanvovo.dashi.livestream.factory;

import com.lanvovo.dashi.livestream.event.StreamLabelStyle;
import com.talvavan.lingjidashi.base.lib.utils.cache.LruCachePool;

public class VolumeEventFactory extends LruCachePool<StreamLabelStyle> {
    private StreamLabelStyle getCachedInfo() {
        return acquire(getClass().getName());
    }

    @Override
    public int getCapacity() {
        return 8;
    }

    @Override
    public StreamLabelStyle create() {
        return new StreamLabelStyle();
    }

    /**
     * 广播标签内容改变的消息
     */
    public StreamLabelStyle createLabel(String labelText, float labelSize) {
        return getCachedInfo().setLabelText(labelText).setLabelSize(labelSize);
    }
}
