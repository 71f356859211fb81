/*
 * Builds SoundLevelEvent objects that carry a stream id and a sound level. Each one comes from the
 * inherited acquire, keyed by this class name. create supplies new instances and getCapacity
 * reports 8.
 */
package com.lanvovo.dashi.livestream.cache;

import com.lanvovo.dashi.livestream.event.SoundLevelEvent;
import com.talvavan.lingjidashi.base.lib.utils.cache.LruCachePool;

/**
 * Pool of reusable {@link SoundLevelEvent} instances.
 */
public class SoundLevelEventCache extends LruCachePool<SoundLevelEvent> {

    private SoundLevelEvent obtainEvent() {
        return acquire(this.getClass().getName());
    }

    @Override
    public SoundLevelEvent create() {
        return new SoundLevelEvent();
    }

    public SoundLevelEvent build(String streamId, float soundLevel) {
        return obtainEvent().setStreamId(streamId).setSoundLevel(soundLevel);
    }

    @Override
    public int getCapacity() {
        return 8;
    }
}
