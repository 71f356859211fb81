/*
 * Bundles a playable source of one of four kinds (Uri, path string, AssetFileDescriptor or
 * FileDescriptor) with a key. The value sits in an untyped SourceHolder, so consumers such as
 * ProxyCacheDataSource.applyDataSource choose their handling by instanceof checks on
 * getSource().getValue().
 */
package com.lanvovo.dashi.mediaplayer;

import android.annotation.TargetApi;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;

import java.io.FileDescriptor;

public class MediaSource {

    private SourceHolder<?> source;
    /**
     * Stays empty for the Uri and String constructors; only the descriptor constructors set it.
     */
    private String          key = "";

    public MediaSource(Uri source) {
        setSource(new SourceHolder<>(source));
    }

    public MediaSource(String source) {
        setSource(new SourceHolder<>(source));
    }

    @TargetApi(Build.VERSION_CODES.N)
    public MediaSource(String key, AssetFileDescriptor source) {
        this.key = key;
        setSource(new SourceHolder<>(source));
    }

    public MediaSource(String key, FileDescriptor source) {
        this.key = key;
        setSource(new SourceHolder<>(source));
    }

    private <T> void setSource(SourceHolder<T> source) {
        this.source = source;
    }

    public String getKey() {
        return key;
    }

    public SourceHolder<?> getSource() {
        return source;
    }

    /**
     * Mutable box; setValue swaps the source in place for every holder of this reference.
     */
    public static class SourceHolder<T> {
        private T value;

        public SourceHolder(T value) {
            this.value = value;
        }

        public void setValue(T value) {
            this.value = value;
        }

        public T getValue() {
            return value;
        }
    }
}
