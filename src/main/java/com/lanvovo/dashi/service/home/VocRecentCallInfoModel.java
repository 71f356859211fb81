/*
 * Serializable model filled by Gson from JSON for one call record, with two users, a stream, a
 * teacher id, a room id, a duration and a per-minute price. The record holds two UserBean entries,
 * user and toUser, and one StreamBean. @SerializedName maps snake_case JSON keys onto camelCase
 * fields, while unannotated fields such as id, uid and stream match by their own names. Fields
 * absent from the JSON keep Java defaults: null for objects and 0 for ints.
 */
package com.lanvovo.dashi.service.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VocRecentCallInfoModel implements Serializable {
    /**
     * This is fixed so that serialized instances stay readable after compatible changes to the
     * class; the nested beans are serialized along with the record, so they implement Serializable
     * too.
     */
    private static final long serialVersionUID = -3626158966388787238L;

    /**
     * One shape serves both parties of the record; the same three fields are read whether it sits
     * in user or toUser.
     */
    public static class UserBean implements Serializable{
        private static final long serialVersionUID = -6746889656035645201L;
        private String nickname;
        private String uid;
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUid() {
            return uid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    public static class StreamBean implements Serializable{

        /**
         * Read from the JSON key stream_id; uid needs no annotation because its key and field name
         * match.
         */
        @SerializedName("stream_id")
        private String streamId;
        private String uid;

        public String getStreamId() {
            return streamId;
        }

        public String getUid() {
            return uid;
        }

        public void setStreamId(String streamId) {
            this.streamId = streamId;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    private int id;
    private StreamBean stream;
    @SerializedName("teacher_id")
    private String teacherId;
    @SerializedName("to_user")
    private UserBean toUser;
    private String uid;
    private UserBean user;
    /**
     * An absent voc_duration reads as 0, which cannot be told apart from a real zero.
     */
    @SerializedName("voc_duration")
    private int vocDuration;
    /**
     * Kept as the raw string from the JSON, so any numeric use needs parsing by the caller.
     */
    @SerializedName("voc_minute_price")
    private String vocMinutePrice;
    @SerializedName("voc_roomid")
    private String vocRoomId;

    public int getId() {
        return id;
    }

    public StreamBean getStream() {
        return stream;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public UserBean getToUser() {
        return toUser;
    }

    public String getUid() {
        return uid;
    }

    public UserBean getUser() {
        return user;
    }

    public int getVocDuration() {
        return vocDuration;
    }

    public String getVocMinutePrice() {
        return vocMinutePrice;
    }

    public String getVocRoomId() {
        return vocRoomId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStream(StreamBean stream) {
        this.stream = stream;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setToUser(UserBean toUser) {
        this.toUser = toUser;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setVocDuration(int vocDuration) {
        this.vocDuration = vocDuration;
    }

    public void setVocMinutePrice(String vocMinutePrice) {
        this.vocMinutePrice = vocMinutePrice;
    }

    public void setVocRoomId(String vocRoomId) {
        this.vocRoomId = vocRoomId;
    }
}
