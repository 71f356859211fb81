package com.lanvovo.dashi.mediaplayer;

import android.content.Context;

import io.reactivex.Wwwwwwwww;

/**
 * Per-key resource cache whose operations mostly return reactive streams; init and setOptions come
 * before use.
 */
public interface ResourceCache {
    Wwwwwwwww<PlayResult> loadAsync(String key);

    Wwwwwwwww<Boolean>    evictAsync(String key);

    Wwwwwwwww<Boolean>    removeAsync(String key);

    Wwwwwwwww<Boolean>    containsAsync(String key);

    /**
     * Synchronous counterpart of containsAsync.
     */
    boolean    contains(String key);

    boolean                isAvailable();

    void                   setOptions(VoiceOptions options);

    void                   init(Context context);
}
