/*
 * Holds one queued question order parsed by Gson: the order id, the question in the nested
 * ListenerQuesInfo, any attached images, and the user on each side. Every mapped field carries
 * both @Expose and @SerializedName, so it is read whether or not Gson filters on @Expose.
 * ListenerQuesInfo keeps its own status code, and its predicates number the states differently
 * from ChatInfoModel and ConsultantInfoModel.
 */
package com.lanvovo.dashi.answer.order.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.list.addimg.Images;

import java.io.Serializable;
import java.util.List;

/**
 * 排队订单详情
 *
 */
public class ListenerInfoModel implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    /**
     * 提问未回答状态，提问内容
     */
    @Expose
    @SerializedName("ask")
    private ListenerQuesInfo listenerQuesInfo;

    /**
     * 提问带图信息的情况需要解析
     */
    @Expose
    @SerializedName("image_info")
    private List<Images> askImages;

    /**
     * 服务提供者
     */
    @Expose
    @SerializedName("teacher")
    private User answerUser;

    /**
     * 提问方
     */
    @Expose
    @SerializedName("ask_user")
    private User askUser;

    private static final long serialVersionUID = -50176313823709815L;

    /**
     * Null when "image_info" is missing, so a question without pictures can give null rather than
     * an empty list.
     */
    public List<Images> getAskImages() {
        return askImages;
    }

    public void setAskImages(List<Images> mImages) {
        this.askImages = mImages;
    }

    public User getAskUser() {
        return askUser;
    }

    public void setAskUser(User userBean) {
        this.askUser = userBean;
    }


    /**
     * Returns the user read from the "teacher" key, the answering side. The asking side comes from
     * "ask_user" through getAskUser.
     */
    public User getAnswerUser() {
        return answerUser;
    }

    public void setAnswerUser(User mAnswer) {
        this.answerUser = mAnswer;
    }

    public String getId() {
        return id;
    }

    public void setId(String mId) {
        this.id = mId;
    }

    public ListenerQuesInfo getListenerQuesInfo() {
        return listenerQuesInfo;
    }

    public void setListenerQuesInfo(ListenerQuesInfo quesBean) {
        this.listenerQuesInfo = quesBean;
    }

    /**
     * Question body and its progress. Ids and uids here are Strings, unlike ChatInfoModel.toUid,
     * which is a long.
     */
    public static class ListenerQuesInfo implements Serializable {
        /**
         * Although named answer, it is filled from "media_id"; getAnswer and setAnswer read and
         * write that value.
         */
        @Expose
        @SerializedName(value = "media_id")
        private String answer;

        /**
         * 状态
         */
        @Expose
        @SerializedName(value = "status")
        private int status;

        /**
         * 伪直播音频
         */
        @Expose
        @SerializedName(value = "touting")
        private String touting;

        @Expose
        @SerializedName(value = "id")
        private String id;

        /**
         * 分类专属
         */
        @Expose
        @SerializedName(value = "ask_type")
        private int askType;

        /**
         * Gson fills this from "ask" or, when that key is absent, from "ask_content". If both
         * appear, the one parsed last wins, and writing always uses "ask".
         */
        @Expose
        @SerializedName(alternate = {"ask_content"}, value = "ask")
        private String askText;

        /**
         * Kept as the string the JSON carries; nothing here parses it into a time value.
         */
        @Expose
        @SerializedName(value = "answer_time")
        private String answerTimeFormat;

        @Expose
        @SerializedName(value = "media_time")
        private int mediaTime;

        @Expose
        @SerializedName("ask_uid")
        private String askUid;

        @Expose
        @SerializedName("answer_uid")
        private String answerUid;

        private static final long serialVersionUID = 3693401892203872023L;

        public String getAnswerTimeFormat() {
            return answerTimeFormat;
        }

        public void setAnswerTimeFormat(String mTime) {
            this.answerTimeFormat = mTime;
        }

        public String getAskText() {
            return askText;
        }

        public void setAskText(String mQuestion) {
            this.askText = mQuestion;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String mRemark) {
            this.answer = mRemark;
        }

        public String getAskUid() {
            return askUid;
        }

        public void setAskUid(String mFrom) {
            this.askUid = mFrom;
        }

        public String getAnswerUid() {
            return answerUid;
        }

        public void setAnswerUid(String mTo) {
            this.answerUid = mTo;
        }

        public int getAskType() {
            return askType;
        }

        public void setAskType(int askType) {
            this.askType = askType;
        }

        public String getId() {
            return id;
        }

        public void setId(String mId) {
            this.id = mId;
        }

        public int getMediaTime() {
            return mediaTime;
        }

        public void setMediaTime(int mediaTime) {
            this.mediaTime = mediaTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int mStatus) {
            this.status = mStatus;
        }

        public String getTouting() {
            return touting;
        }

        /**
         * Stores the given string in touting unchanged; no conversion takes place here.
         */
        public void setTouting(String mMediaIdToUrl) {
            this.touting = mMediaIdToUrl;
        }

        /**
         * 等待回复
         *
         * @return 是否等待回复
         */
        public boolean waitAnswer() {
            // Codes here are 1 waiting, 2 answered, 3 expired and 6 rejected. The values 4 and 5
            // match none of these predicates, whereas 4 means rejected in ChatInfoModel and
            // ConsultantInfoModel.
            return getStatus() == 1;
        }

        /**
         * 已回复
         *
         * @return 是否已回复
         */
        public boolean isAnswered() {
            return getStatus() == 2;
        }

        /**
         * 已过期
         *
         * @return 是否已过期
         */
        public boolean isExpired() {
            return getStatus() == 3;
        }

        /**
         * 订单是否被拒绝
         *
         * @return 是否被拒绝
         */
        public boolean isRejected() {
            return getStatus() == 6;
        }
    }
}
