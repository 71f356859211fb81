/*
 * Collects the settings for one stream push in a mutable object filled through chained setters
 * that each return the same instance: id, title, camera and audio flags, cover, retry count,
 * bitrate and extra info. Readers use the is/get accessors. reset puts every field back to the
 * value a newly built object has, so one instance can be reused.
 */
package com.lanvovo.dashi.livestream.event;

import com.lanvovo.dashi.livestream.model.StreamExtraInfoModel;
import com.talvavan.lingjidashi.base.lib.utils.cache.Resettable;

/**
 * 直播相关的配置参数
 */
public class StreamOptions implements Resettable<StreamOptions> {

    private String streamId;
    private String streamTitle;
    // 是否自动重连，默认false
    private boolean restartEnabled;
    private boolean frontCamera;
    private boolean muted;
    private boolean mirror;

    private String coverUrl;

    // 是否为纯音频推流
    private boolean pureAudio = false;
    /**
     * retryCount and bitrate are stored exactly as given, with no range check; both are 0 on a new
     * or reset instance.
     */
    private int retryCount;
    private int bitrate;

    // 是否隐藏预览，默认false
    private boolean hideCamera = false;
    // 是否打开闪光灯,默认false
    private boolean flashOn = false;

    /**
     * Setter and getter pass the same model object, and reset only drops the reference.
     */
    private StreamExtraInfoModel extraInfo;

    public StreamOptions setStreamId(String streamId) {
        this.streamId = streamId;
        return this;
    }

    public StreamOptions setStreamTitle(String streamTitle) {
        this.streamTitle = streamTitle;
        return this;
    }

    public StreamOptions setRestartEnabled(boolean restartEnabled) {
        this.restartEnabled = restartEnabled;
        return this;
    }

    public StreamOptions setFrontCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
        return this;
    }

    public StreamOptions setMuted(boolean muted) {
        this.muted = muted;
        return this;
    }

    public StreamOptions setMirror(boolean mirror) {
        this.mirror = mirror;
        return this;
    }

    /**
     * Only stores the flag; nothing here ties it to muted, hideCamera or the camera fields, so
     * those keep whatever was set.
     */
    public StreamOptions setPureAudio(boolean pureAudio) {
        this.pureAudio = pureAudio;
        return this;
    }

    public StreamOptions setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
        return this;
    }

    public StreamOptions setHideCamera(boolean hideCamera) {
        this.hideCamera = hideCamera;
        return this;
    }

    public StreamOptions setFlashOn(boolean flashOn) {
        this.flashOn = flashOn;
        return this;
    }

    public StreamOptions setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public StreamOptions setBitrate(int bitrate) {
        this.bitrate = bitrate;
        return this;
    }

    public StreamOptions setExtraInfo(StreamExtraInfoModel extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    @Override
    public StreamOptions reset() {
        this.streamId = null;
        this.streamTitle = null;
        this.restartEnabled = false;
        this.frontCamera = false;
        this.muted = false;
        this.mirror = false;

        this.coverUrl = null;

        this.pureAudio = false;
        this.retryCount = 0;
        this.bitrate = 0;
        this.hideCamera = false;
        this.flashOn = false;

        this.extraInfo = null;

        return this;
    }

    public boolean isRestartEnabled() {
        return restartEnabled;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isMirror() {
        return mirror;
    }

    public boolean isPureAudio() {
        return pureAudio;
    }

    public boolean isHideCamera() {
        return hideCamera;
    }

    public boolean isFlashOn() {
        return flashOn;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getStreamTitle() {
        return streamTitle;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getBitrate() {
        return bitrate;
    }

    public StreamExtraInfoModel getExtraInfo() {
        return extraInfo;
    }
}
