/*
 * Builds StreamOptions events for the live-room UI from an LruCachePool with capacity 10, keyed by
 * this class's name. Each method sets one option flag. Most of them also set the room title,
 * publish stream id and WebSocket URL. The cover, hide-camera and flash events instead put their
 * single image argument into the room title field.
 */
package com.lanvovo.dashi.livestream.factory;

import com.lanvovo.dashi.livestream.event.StreamOptions;
import com.lanvovo.dashi.livestream.model.StreamExtraInfoModel;
import com.talvavan.lingjidashi.base.lib.utils.cache.LruCachePool;

/**
 * 广播给直播房间UI的事件工厂类
 */
public class LiveRoomEventFactory extends LruCachePool<StreamOptions> {

    private StreamOptions getCachedInfo() {
        return acquire(getClass().getName());
    }

    @Override
    public int getCapacity() {
        return 10;
    }

    @Override
    public StreamOptions create() {
        return new StreamOptions();
    }

    /**
     * 开始直播的消息
     */
    public StreamOptions createStartStream(String roomTitle, String roomId, String wssURL, StreamExtraInfoModel extraInfo) {
        // roomId becomes the publish stream id. restartEnabled is set only by this start event.
        return getCachedInfo().setRestartEnabled(true).setRoomTitle(roomTitle).setPubStreamId(roomId).setWssURL(wssURL)
                .setExtraInfo(extraInfo);
    }

    /**
     * 设置封面
     */
    public StreamOptions createCoverUrl(String topImg) {
        // The image argument is stored in the room title field, and the front-camera flag is set.
        // No stream id or URL is set.
        return getCachedInfo().setRoomTitle(topImg).setFrontCamera(true);
    }

    /**
     * 需要静音的消息
     */
    public StreamOptions createMuted(String roomTitle, String roomId, String wssURL) {
        return getCachedInfo().setMuted(true).setRoomTitle(roomTitle).setPubStreamId(roomId).setWssURL(wssURL);
    }

    /**
     * 镜像的消息
     */
    public StreamOptions createMirror(String roomTitle, String roomId, String wssURL) {
        return getCachedInfo().setMirror(true).setRoomTitle(roomTitle).setPubStreamId(roomId).setWssURL(wssURL);
    }

    /**
     * 重置码率的消息
     */
    public StreamOptions createBitrate(String roomTitle, String roomId, String wssURL, int retry, int bitrate) {
        // The bitrate event also turns on pureAudio, alongside the retry count and bitrate values.
        return getCachedInfo().setRoomTitle(roomTitle).setPubStreamId(roomId).setWssURL(wssURL)
                .setPureAudio(true).setRetry(retry).setBitrate(bitrate);
    }

    /**
     * 隐藏摄像头的消息
     */
    public StreamOptions createHideCamera(String topImg) {
        // As with createCoverUrl, the image argument goes into the room title field.
        return getCachedInfo().setRoomTitle(topImg).setHideCamera(true);
    }

    /**
     * 设置闪光灯
     */
    public StreamOptions createFlashOn(String topImg) {
        return getCachedInfo().setRoomTitle(topImg).setFlashOn(true);
    }

}
