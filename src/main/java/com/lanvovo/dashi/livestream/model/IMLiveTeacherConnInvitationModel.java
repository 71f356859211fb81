package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <p>描述：老师连线邀请</p>
 */
public class IMLiveTeacherConnInvitationModel extends IIMBaseModel implements Serializable {
    /**
     * Fixed serialVersionUID, so Java serialization stays compatible while the field set is
     * unchanged.
     */
    private static final long serialVersionUID = -5169916556737327612L;
    /**
     * 内容，提示语
     */
    private String content;
    /**
     * 邀请老师的直播信息
     */
    @SerializedName("from_live_info")
    private LiveInfoBean liveInfoBean;
    /**
     * 老师信息
     */
    @SerializedName("from_teacher")
    private TeacherInfoModel toTeacher;
    /**
     * 消息类型
     */
    private String type;

    /**
     * Gets content.
     *
     * @return the content
     */
    public String getContent() {
        return content;
    }

    /**
     * Gets live info bean.
     *
     * @return the live info bean
     */
    public LiveInfoBean getLiveInfoBean() {
        return liveInfoBean;
    }

    /**
     * Gets to teacher.
     *
     * @return the to teacher
     */
    public TeacherInfoModel getToTeacher() {
        return toTeacher;
    }

    /**
     * Gets type.
     *
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * Sets content.
     *
     * @param content the content
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Sets live info bean.
     *
     * @param liveInfoBean the live info bean
     */
    public void setLiveInfoBean(LiveInfoBean liveInfoBean) {
        this.liveInfoBean = liveInfoBean;
    }

    /**
     * Sets to teacher.
     *
     * @param toTeacher the to teacher
     */
    public void setToTeacher(TeacherInfoModel toTeacher) {
        this.toTeacher = toTeacher;
    }

    /**
     * Sets type.
     *
     * @param type the type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * This is a static nested class so Gson can build it without an outer instance. It implements
     * Serializable so the enclosing Serializable model can be serialized along with it.
     */
    public static class LiveInfoBean implements Serializable {
        private static final long serialVersionUID = -6741406138303489087L;
        /**
         * The id has no annotation and binds to the JSON key "id"; it is separate from liveId,
         * which comes from "live_id".
         */
        private String id;
        /**
         * 聊天组ID
         */
        @SerializedName("im_group_id")
        private String imGroupId;
        /**
         * 直播间ID
         */
        @SerializedName("live_id")
        private String liveId;
        /**
         * 邀请老师的ID
         */
        private String uid;

        /**
         * Gets id.
         *
         * @return the id
         */
        public String getId() {
            return id;
        }

        /**
         * Gets im group id.
         *
         * @return the im group id
         */
        public String getImGroupId() {
            return imGroupId;
        }

        /**
         * Gets live id.
         *
         * @return the live id
         */
        public String getLiveId() {
            return liveId;
        }

        /**
         * Gets uid.
         *
         * @return the uid
         */
        public String getUid() {
            return uid;
        }

        /**
         * Sets id.
         *
         * @param id the id
         */
        public void setId(String id) {
            this.id = id;
        }

        /**
         * Sets im group id.
         *
         * @param imGroupId the im group id
         */
        public void setImGroupId(String imGroupId) {
            this.imGroupId = imGroupId;
        }

        /**
         * Sets live id.
         *
         * @param liveId the live id
         */
        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        /**
         * Sets uid.
         *
         * @param uid the uid
         */
        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
