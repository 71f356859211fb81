/*
 * Hands a MediaSource value to an ijkplayer AbstractMediaPlayer and routes web URIs through a
 * local HTTP caching proxy, so the media is stored as it plays. The constructor builds the proxy
 * once per process in a static field. applyDataSource then dispatches on the runtime type of the
 * holder's value. Values of other types, and Uris without an http prefix, set nothing on the
 * player.
 */
package com.lanvovo.dashi.mediaplayer;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.FileDescriptor;
import java.io.IOException;

import tv.danmaku.ijk.media.player.AbstractMediaPlayer;

public class ProxyCacheDataSource {
    /**
     * Static, so every instance shares one cache server and disk cache; it is built from the
     * application context so it can outlive the Context passed in.
     */
    private static HttpProxyCacheServer proxyServer;
    private Context context;

    public ProxyCacheDataSource(Context context) {
        // Cache is capped at 1073741824 bytes (1024 * 1024 * 1024, 1 GiB) and at most 20 files;
        // one proxy is kept for all instances, since the player builds an instance per source.
        if (proxyServer == null) {
            proxyServer = new HttpProxyCacheServer.Builder(context.getApplicationContext())
                    .maxCacheSize(1073741824)
                    .maxCacheFilesCount(20)
                    .build();
        }
        this.context = context;
    }

    public void applyDataSource(AbstractMediaPlayer androidMediaPlayer, MediaSource.SourceHolder<?> source, long offset, long length) throws IOException {
        Object sourceData = source.getValue();
        // Remote URIs are played through the local caching proxy
        if (sourceData instanceof Uri) {
            final String url = ((Uri) sourceData).toString();
            // The "http" prefix alone also matches "https" URLs.
            if (!TextUtils.isEmpty(url)
                    && (url.startsWith("http")
                    || url.startsWith("https"))) {
                // Gives a localhost URL served by the proxy, which fetches and caches the remote
                // content.
                final String proxyUrl = proxyServer.getProxyUrl(url);
                androidMediaPlayer.setDataSource(context, Uri.parse(proxyUrl));
            }
        } else if (sourceData instanceof String) {
            // Strings go straight to the player, so a remote URL given as a String is not cached.
            androidMediaPlayer.setDataSource((String) sourceData);
        } else if (sourceData instanceof AssetFileDescriptor) {
            // Asset descriptors are applied only above API 24 (N); at or below it the call does
            // nothing.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                androidMediaPlayer.setDataSource(((AssetFileDescriptor) sourceData).getFileDescriptor());
            }
        } else if (sourceData instanceof FileDescriptor) {
            androidMediaPlayer.setDataSource((FileDescriptor) sourceData);
        }
    }

}
