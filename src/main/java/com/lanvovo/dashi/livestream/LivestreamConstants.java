/*
 * Process-wide singleton that caches live-room state (room, user, login flag, app sign and stream
 * ids) and owns one AudioRoomEngine. The engine is built by initEngine, either directly through
 * init or on the first getAudioRoomEngine call. That first call falls back to the context from
 * AppContextHolder. getConfig, getEngine and getStreamState all hand back that same engine.
 */
package com.lanvovo.dashi.livestream;

import android.content.Context;

import com.lanvovo.dashi.livestream.audioengine.AudioRoomEngine;
import com.lanvovo.dashi.livestream.audioengine.ZegoAudioRoomEngine;
import com.lanvovo.dashi.livestream.profile.AudioRoomProfile;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;

import im.zego.zegoexpress.ZegoExpressEngine;

/**
 * @description 数据的缓存中心
 */
public class LivestreamConstants {
    private String roomId;
    private String userId;
    private boolean loggedIn;
    private String appSign;
    private ZegoExpressEngine engine;

    private String cacheDirty;
    private AudioRoomEngine audioRoomEngine;

    /**
     * Each call builds a new ZegoAudioRoomEngine and replaces the cached one, so calling init
     * again swaps the engine. The profile is filled from AppConfig's app info and then passed to
     * init with the given context.
     */
    private void initEngine(Context context){

        ZegoAudioRoomEngine audioRoomEngine = new ZegoAudioRoomEngine();
        this.audioRoomEngine = audioRoomEngine;

        AudioRoomProfile profile = AudioRoomProfile.builder()
                .createProfile(AppConfig.getInstance().getAppInfo())
                .setAppId(0L) // 替换为 Zego 控制台的 App ID
                .setAppSign("YOUR_ZEGO_APP_SIGN")
                .setConfig(AppConfig.getInstance().getAppInfo())
                .build();
        audioRoomEngine.init(context,profile);
    }

    /**
     * Holder idiom: class loading creates INSTANCE once, on the first getInstance call, without
     * explicit locking.
     */
    private static final class Holder{
        private static final LivestreamConstants INSTANCE = new LivestreamConstants();
    }

    public static LivestreamConstants getInstance(){
        return Holder.INSTANCE;
    }

    public AudioRoomEngine getAudioRoomEngine(){
        // Lazy path: if init was never called, the engine is built here with AppContextHolder's
        // context.
        if(audioRoomEngine==null){
            initEngine(AppContextHolder.getInstance().getContext());
        }
        return audioRoomEngine;
    }

    /**
     * Returns this so calls can be chained.
     */
    public LivestreamConstants setEngine(ZegoExpressEngine engine) {
        this.engine = engine;
        return this;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setCacheDirty(String cacheDirty) {
        this.cacheDirty = cacheDirty;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setAppSign(String appSign) {
        this.appSign = appSign;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * Passes the application context, so the cached engine is never given an Activity.
     */
    public void init(Context context) {
        //初始化音频直播间
        initEngine(context.getApplicationContext());
    }

    public String getRoomId() {
        return roomId;
    }

    public String getCacheDirty() {
        return cacheDirty;
    }

    public String getUserId() {
        return userId;
    }

    public String getAppSign() {
        return appSign;
    }

    /** The live room's stream ids: the one this user publishes (the server's stream id), the last one played and
     * the one a minimised room keeps playing. */
    private String publishStreamId;
    private String lastStreamId;
    private String miniStreamId;

    /** The engine under the names the live module reads it by. */
    public AudioRoomEngine getConfig() {
        return getAudioRoomEngine();
    }

    public AudioRoomEngine getEngine() {
        return getAudioRoomEngine();
    }

    public AudioRoomEngine getStreamState() {
        return getAudioRoomEngine();
    }

    /** The server's stream id for this user's publishing (AudioLiveRoomActivity.requestStreamInfo). */
    public void setToken(String streamId) {
        this.publishStreamId = streamId;
    }

    public String getPublishStreamId() {
        return publishStreamId;
    }

    public void setLastStreamId(String lastStreamId) {
        this.lastStreamId = lastStreamId;
    }

    public String getMiniStreamId() {
        return miniStreamId;
    }

    public void setMiniStreamId(String miniStreamId) {
        this.miniStreamId = miniStreamId;
    }
}
