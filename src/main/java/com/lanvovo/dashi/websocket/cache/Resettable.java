package com.lanvovo.dashi.websocket.cache;

/**
 * An object a ChainCachePool can hand out again: reset clears it for its next use.
 */
public interface Resettable<T> {
    T reset();
}
