/*
 * Maps the JSON payload describing a connection to another teacher: the to_teacher profile, the
 * to_mike_info mic state, the to_live_info target stream and the pk_info match, plus the
 * is_from_lid flag. Gson fills the nested static bean classes through the @SerializedName keys or,
 * where none is given, through the field names themselves. Each nested part may be null when its
 * key is missing, so callers should check it before use. The outer class and every nested class
 * are Serializable with fixed serialVersionUIDs, so a parsed instance can be carried whole.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TeacherConnInfoModel implements Serializable {

    private static final long serialVersionUID = -6290186981373643190L;

    @SerializedName("to_teacher")
    private TeacherInfoModel teacherInfoModel;
    @SerializedName("to_mike_info")
    private ToMikeInfoBean toMikeInfoBean;
    @SerializedName("to_live_info")
    private ToLiveInfoBean toLiveInfoBean;
    @SerializedName("pk_info")
    private PKInfoBean pkInfoBean;
    /**
     * Read through isFromLiveId() and written through setFromLiveId(), the usual bean form for a
     * boolean field whose name starts with is.
     */
    @SerializedName("is_from_lid")
    private boolean isFromLiveId;

    public PKInfoBean getPkInfoBean() {
        return pkInfoBean;
    }

    public TeacherInfoModel getTeacherInfoModel() {
        return teacherInfoModel;
    }

    public ToLiveInfoBean getToLiveInfoBean() {
        return toLiveInfoBean;
    }

    public ToMikeInfoBean getToMikeInfoBean() {
        return toMikeInfoBean;
    }

    public boolean isFromLiveId() {
        return isFromLiveId;
    }

    public void setFromLiveId(boolean fromLiveId) {
        isFromLiveId = fromLiveId;
    }

    public void setPkInfoBean(PKInfoBean pkInfoBean) {
        this.pkInfoBean = pkInfoBean;
    }

    public void setTeacherInfoModel(TeacherInfoModel teacherInfoModel) {
        this.teacherInfoModel = teacherInfoModel;
    }

    public void setToLiveInfoBean(ToLiveInfoBean toLiveInfoBean) {
        this.toLiveInfoBean = toLiveInfoBean;
    }

    public void setToMikeInfoBean(ToMikeInfoBean toMikeInfoBean) {
        this.toMikeInfoBean = toMikeInfoBean;
    }

    /**
     * pk_info block with end time, duration, id and win count; the code does not relate pkEndAt to
     * duration, so their units and consistency rest on the payload.
     */
    public static class PKInfoBean implements Serializable {
        private static final long serialVersionUID = 5110713396028552577L;

        @SerializedName("pk_end_at")
        private long pkEndAt;
        private long duration;
        private String id;
        @SerializedName("pk_win_count")
        private int pkWinCount;

        public long getDuration() {
            return duration;
        }

        public String getId() {
            return id;
        }

        public long getPkEndAt() {
            return pkEndAt;
        }

        public int getPkWinCount() {
            return pkWinCount;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPkEndAt(long pkEndAt) {
            this.pkEndAt = pkEndAt;
        }

        public void setPkWinCount(int pkWinCount) {
            this.pkWinCount = pkWinCount;
        }
    }

    public static class ToLiveInfoBean implements Serializable {

        private static final long serialVersionUID = -396404382082707543L;

        @SerializedName("live_id")
        private String liveId;
        private String uid;
        private String id;
        /**
         * Kept as the raw int from is_video; isVideo() turns it into a boolean.
         */
        @SerializedName("is_video")
        private int isVideo;
        @SerializedName("im_group_id")
        private String imGroupId;
        @SerializedName("switchsound_state")
        private int switchSoundState;

        public String getId() {
            return id;
        }

        public String getImGroupId() {
            return imGroupId;
        }

        public int getIsVideo() {
            return isVideo;
        }

        public String getLiveId() {
            return liveId;
        }

        public int getSwitchSoundState() {
            return switchSoundState;
        }

        public String getUid() {
            return uid;
        }

        /**
         * True only when the stored value is exactly 1; 0, which is the default when the key is
         * missing, or any other number gives false.
         */
        public boolean isVideo() {
            return isVideo == 1;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImGroupId(String imGroupId) {
            this.imGroupId = imGroupId;
        }

        public void setIsVideo(int isVideo) {
            this.isVideo = isVideo;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public void setSwitchSoundState(int switchSoundState) {
            this.switchSoundState = switchSoundState;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    public static class ToMikeInfoBean implements Serializable {

        private static final long serialVersionUID = 7041211790962408026L;

        private int pub_call_duration;
        private int mode;
        /**
         * count and situser_count are taken as sent and are not checked against the sizes of list
         * or situser.
         */
        private int count;
        private int situser_count;
        /**
         * Wildcard lists carry no element type, so Gson fills them with its generic forms (maps
         * for objects, Double for numbers) rather than model classes; callers must cast with care.
         */
        private List<?> list;
        private List<?> situser;
        private List<?> apply_user;

        public List<?> getApply_user() {
            return apply_user;
        }

        public int getCount() {
            return count;
        }

        public List<?> getList() {
            return list;
        }

        public int getMode() {
            return mode;
        }

        public int getPub_call_duration() {
            return pub_call_duration;
        }

        public List<?> getSituser() {
            return situser;
        }

        public int getSituser_count() {
            return situser_count;
        }

        public void setApply_user(List<?> apply_user) {
            this.apply_user = apply_user;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setList(List<?> list) {
            this.list = list;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setPub_call_duration(int pub_call_duration) {
            this.pub_call_duration = pub_call_duration;
        }

        public void setSituser(List<?> situser) {
            this.situser = situser;
        }

        public void setSituser_count(int situser_count) {
            this.situser_count = situser_count;
        }
    }

}
