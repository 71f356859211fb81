package com.lanvovo.dashi.livestream;

/**
 * The ZEGO room and stream of the voice call in progress: the call page records them as the engine reports them,
 * the call's problem dialog republishes or replays them.
 */
public class ZegoEngineManager {
    private static final ZegoEngineManager INSTANCE = new ZegoEngineManager();

    private String roomId;
    private String streamId;
    private String userId;

    public static ZegoEngineManager getInstance() {
        return INSTANCE;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
