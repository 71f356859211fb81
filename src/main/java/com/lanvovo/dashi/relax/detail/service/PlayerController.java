package com.lanvovo.dashi.relax.detail.service;

import com.lanvovo.dashi.relax.detail.model.PlayerCurrentData;

/**
 * 播放器控制
 *
 */
public interface PlayerController {
    /**
     * 下一曲
     */
    void next();

    /**
     * 是否正在播放
     *
     * @return isPlaying
     */
    boolean isPlaying();

    /**
     * 播放
     */
    void prepare();

    /**
     * 设置状态播放数据
     *
     * @param url      url
     * @param duration duration
     * @param cover    cover
     */
    void setSource(String url, int duration, String title, String cover);

    /**
     * 设置进度监听
     *
     * @param listener listener
     */
    void setListener(PlaybackProgressListener listener);

    /**
     * setTitle
     * @param title title
     * @param artist artist
     */
    void setTitle(String title, String artist);

    /**
     * 停止播放
     */
    void stop();

    /**
     * seekTo
     * @param offset
     */
    void seekTo(float offset);

    /**
     * Current playback data; the notification reads its type for the content text, so it should
     * not return null once a notification is shown.
     */
    PlayerCurrentData getCurrentData();
}
