/*
 * A read-only record of one stream change in the room: only getters are shown, and nothing here
 * sets the fields. Each kind of change has its own boolean, so more than one kind may be true at
 * once, and an unset one reads false. quality and delay read 0 unless set. Being Serializable, it
 * can be put in a Bundle or Intent as a whole.
 */
package com.lanvovo.dashi.livestream.event;

import com.lanvovo.dashi.livestream.model.StreamExtraInfoModel;

import java.io.Serializable;

/**
 * One change of a stream in the room: its ids and which kind of change it is (extra info, quality, added,
 * removed, publish or play result).
 */
public class StreamEventInfo implements Serializable {
    private String streamId;
    private String userId;
    private String userName;
    private StreamExtraInfoModel extraInfo;
    private int quality;
    private int delay;
    /**
     * Each flag is independent; nothing here makes them exclusive.
     */
    private boolean extraInfoUpdate;
    private boolean qualityUpdate;
    private boolean streamRemoved;
    private boolean streamAdded;
    private boolean publishSuccess;
    private boolean publishFailed;
    private boolean playFailed;

    public String getStreamId() {
        return streamId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public StreamExtraInfoModel getExtraInfo() {
        return extraInfo;
    }

    public int getQuality() {
        return quality;
    }

    public int getDelay() {
        return delay;
    }

    public boolean isExtraInfoUpdate() {
        return extraInfoUpdate;
    }

    public boolean isQualityUpdate() {
        return qualityUpdate;
    }

    public boolean isStreamRemoved() {
        return streamRemoved;
    }

    public boolean isStreamAdded() {
        return streamAdded;
    }

    public boolean isPublishSuccess() {
        return publishSuccess;
    }

    public boolean isPublishFailed() {
        return publishFailed;
    }

    public boolean isPlayFailed() {
        return playFailed;
    }
}
