package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <p>描述：切换声音MODEL</p>
 */
public class IMLiveTeacherConnToSwitchSoundModel extends IIMBaseModel implements Serializable {
    /**
     * Fixed serialVersionUID, so Java serialization stays compatible while the field set is
     * unchanged.
     */
    private static final long serialVersionUID = -4017584620502223627L;
    /**
     * The JSON key is "live_id", while the Java field is called roomId.
     */
    @SerializedName("live_id")
    private String roomId;
    /**
     * The state binds to the JSON key "state" by field name and defaults to 0 when absent.
     */
    private int state;

    /**
     * Gets room id.
     *
     * @return the room id
     */
    public String getRoomId() {
        return roomId;
    }

    /**
     * Gets state.
     *
     * @return the state
     */
    public int getState() {
        return state;
    }

    /**
     * Sets room id.
     *
     * @param roomId the room id
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Sets state.
     *
     * @param state the state
     */
    public void setState(int state) {
        this.state = state;
    }
}
