/*
 * Describes one local voice recording: an ID, a file path, a duration, and a flag that tracks
 * whether it is playing. Instances are built with their recording data and then updated through
 * setters, such as toggling the playing flag during playback.
 */
package com.lanvovo.dashi.answer.jointeacher.model;

import java.io.Serializable;

public class RecordItemModel implements Serializable {
    private static final long serialVersionUID = 798315051207850506L;

    /** 录音ID */
    private String voiceId;
    /** 录音文件路径 */
    private String recordFilePath;
    /** 录音时长 */
    private int recordTime;
    /** 是否在播放录音 */
    private boolean isPlayingVoice;

    /**
     * The arguments come in the order ID, duration, path; isPlayingVoice is not set here, so it
     * starts false.
     */
    public RecordItemModel(String voiceId, int recordTime, String recordFilePath) {
        this.voiceId = voiceId;
        this.recordTime = recordTime;
        this.recordFilePath = recordFilePath;
    }

    public String getRecordFilePath() {
        return recordFilePath;
    }

    public int getRecordTime() {
        return recordTime;
    }

    public String getVoiceId() {
        return voiceId;
    }

    public boolean isPlayingVoice() {
        return isPlayingVoice;
    }

    public void setPlayingVoice(boolean playingVoice) {
        isPlayingVoice = playingVoice;
    }

    public void setRecordFilePath(String recordFilePath) {
        this.recordFilePath = recordFilePath;
    }

    public void setRecordTime(int recordTime) {
        this.recordTime = recordTime;
    }

    public void setVoiceId(String voiceId) {
        this.voiceId = voiceId;
    }
}
