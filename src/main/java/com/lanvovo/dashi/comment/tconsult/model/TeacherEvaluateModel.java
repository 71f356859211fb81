/*
 * One page of teacher evaluations as read from JSON: a list of EvaluateItem records plus a Pager
 * describing the page. Gson maps snake_case keys such as create_at, level_image, reply_content and
 * update_at onto camelCase fields through @SerializedName, while fields without the annotation
 * must match their JSON keys exactly. Neither type has logic, so a missing key leaves its field
 * null or zero.
 */
package com.lanvovo.dashi.comment.tconsult.model;

import com.google.gson.annotations.SerializedName;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;

import java.io.Serializable;
import java.util.List;

public class TeacherEvaluateModel implements Serializable
{

    private static final long serialVersionUID = 541010049397930549L;

    /**
     * list--数据体 <BR>
     */
    private List<EvaluateItem> list;

    /**
     * 分页 <BR>
     */
    private Pager pager;

    /**
     * No field has an initializer, so when the JSON has no list key this returns null rather than
     * an empty list; check before iterating.
     */
    public List<EvaluateItem> getList() {
        return list;
    }

    public Pager getPager() {
        return pager;
    }

    public void setList(List<EvaluateItem> list) {
        this.list = list;
    }

    public void setPager(Pager pager) {
        this.pager = pager;
    }

    /**
     * One evaluation: the writer (userid, nickname, avatar, level image), the scored object and
     * its source object, the text and optional reply, a status and two timestamps, all as plain
     * fields.
     */
    public static class EvaluateItem implements Serializable
    {

        private static final long serialVersionUID = -580375785899808822L;

        /**
         * 头像 <BR>
         */
        private String avatar;

        /**
         * 内容 <BR>
         */
        private String content;

        /**
         * 创建时间 <BR>
         */
        @SerializedName("create_at")
        private String createAt;

        /**
         * 主键 <BR>
         */
        private String id;

        /**
         * 等级图片 <BR>
         */
        @SerializedName("level_image")
        private String levelImage;

        /**
         * 昵称 <BR>
         */
        private String nickname;

        /**
         * 打分对象 <BR>
         */
        private String objid;

        /**
         * 得分 <BR>
         */

        private float rank;

        /**
         * 回复内容 <BR>
         */
        @SerializedName("reply_content")
        private String replyContent;

        /**
         * 得分文本 <BR>
         */
        private String score;

        /**
         * 评分来源对象 <BR>
         */
        private String sourceid;

        /**
         * 状态 <BR>
         */
        private String status;

        /**
         * 更新时间 <BR>
         */
        @SerializedName("update_at")
        private String updateAt;

        /**
         * 用户id <BR>
         */
        private String userid;

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        /**
         * The timestamp is returned as the received string; nothing here parses it into a date, so
         * its format is whatever the JSON carried.
         */
        public String getCreateAt() {
            return createAt;
        }

        public String getId() {
            return id;
        }

        public String getLevelImage() {
            return levelImage;
        }

        public String getNickname() {
            return nickname;
        }

        public String getObjid() {
            return objid;
        }

        /**
         * The numeric score as a float; getScore returns a separate text field, and neither is
         * derived from the other here, so setting one does not update the other.
         */
        public float getRank() {
            return rank;
        }

        /**
         * Null when the JSON had no reply_content key.
         */
        public String getReplyContent() {
            return replyContent;
        }

        public String getScore() {
            return score;
        }

        public String getSourceid() {
            return sourceid;
        }

        /**
         * The status is a raw string; this class defines no allowed values for it.
         */
        public String getStatus() {
            return status;
        }

        public String getUpdateAt() {
            return updateAt;
        }

        public String getUserid() {
            return userid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLevelImage(String levelImage) {
            this.levelImage = levelImage;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setObjid(String objid) {
            this.objid = objid;
        }

        public void setRank(float rank) {
            this.rank = rank;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setSourceid(String sourceid) {
            this.sourceid = sourceid;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUpdateAt(String updateAt) {
            this.updateAt = updateAt;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}
