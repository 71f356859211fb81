package com.talvavan.lingjidashi.base.lib.utils.cache;

/**
 * An object a Cacheable pool hands out and resets.
 */
public interface CacheTarget<T> {
}
