// Stand-in for OkGo 3.x (com.lzy.okgo), not served: how a request uses the response cache.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Always ask the server; nothing is cached. */
    NO_CACHE,
    /** Answer from the cache (onCacheSuccess) while an entry younger than the cache time exists, else ask the server and cache its answer. */
    IF_NONE_CACHE_REQUEST
}
