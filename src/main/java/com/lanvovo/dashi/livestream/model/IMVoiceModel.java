/*
 * Represents a voice message and its local audio file. A file path comes from one of two routes.
 * tryGetByUuid checks the voice directory for <uuid>.aac. downLoadVoice fetches the audio
 * described by soundElem and stores the resulting path before it notifies the listener.
 * isPlayingVoice and isLoading are plain flags that callers set and read.
 */
package com.lanvovo.dashi.livestream.model;

import android.content.Context;

import com.lanvovo.dashi.livestream.voice.VoiceDownloader;
import com.lanvovo.dashi.livestream.voice.VoiceFileHelper;
import com.tencent.imsdk.TIMSoundElem;

import java.io.File;
import java.io.Serializable;

/**
 * 语音对象
 */
public class IMVoiceModel extends IIMBaseModel implements Serializable {

    private static final long serialVersionUID = -7477297174892622924L;

    /**
     * 本地地址
     */
    private String localPath;

    /**
     * 持续时间
     */
    private int duration;

    /**
     * uuid
     */
    private String uuid;

    /**
     * soundElem
     */
    private TIMSoundElem soundElem;

    /**
     * Playback flag; nothing in this class changes it except setPlayingVoice.
     */
    private boolean isPlayingVoice;

    private boolean isLoading;

    public IMVoiceModel() {
    }

    public IMVoiceModel(String localPath, int duration) {
        this.localPath = localPath;
        this.duration = duration;
    }

    /**
     * Passes the current soundElem to VoiceDownloader; both callbacks call the listener without a
     * null check.
     */
    public void downLoadVoice(Context context, final VoiceDownloadListener listener) {
        VoiceDownloader.downloadVoice(context, soundElem, new VoiceDownloader.DownloadCallback() {
            @Override
            public void onSuccess(String filePath) {
                // Stores the path before notifying, so the listener can already read it through
                // getLocalPath.
                setLocalPath(filePath);
                listener.onSuccess(filePath);
            }

            @Override
            public void onError(int code, String desc) {
                // On failure localPath keeps its previous value.
                listener.onError(code, desc);
            }
        });
    }

    public int getDuration() {
        return duration;
    }

    public String getLocalPath() {
        return localPath;
    }

    public TIMSoundElem getSoundElem() {
        return soundElem;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isPlayingVoice() {
        return isPlayingVoice;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Returns this so it can be chained, unlike setPlayingVoice.
     */
    public IMVoiceModel setLoading(boolean loading) {
        isLoading = loading;
        return this;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setPlayingVoice(boolean playingVoice) {
        isPlayingVoice = playingVoice;
    }

    public void setSoundElem(TIMSoundElem soundElem) {
        this.soundElem = soundElem;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Builds <voice dir>/<uuid>.aac (for example, uuid "ab12" gives .../ab12.aac) and returns that
     * path only if the file exists, otherwise null; it never sets localPath.
     */
    public String tryGetByUuid(Context context) {
        File soundDownloadDir = VoiceFileHelper.getVoiceDir(context);
        String soundPath = soundDownloadDir.getAbsolutePath() + File.separator + getUuid() + ".aac";
        File uuidFile = new File(soundPath);
        if (uuidFile.exists()) {
            return soundPath;
        }
        return null;
    }

    /**
     *  声音下载监听
     */
    public interface VoiceDownloadListener {

        /**
         * 下载成功
         *
         * @param path 路径
         */
        void onSuccess(String path);

        void onError(int code, String desc);
    }
}
