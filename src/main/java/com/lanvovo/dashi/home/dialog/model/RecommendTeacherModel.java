/*
 * A Gson-mapped record for one recommended teacher: profile strings, counts, tags, an optional
 * live session and a list of comments, each comment carrying its author. Every nested type is
 * static and Serializable, with a no-arg constructor and plain accessors, so the whole object
 * graph parses from JSON and serializes as one unit. Any new field type must be Serializable too,
 * or Java serialization throws NotSerializableException.
 */
package com.lanvovo.dashi.home.dialog.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐老师的mode类
 *
 */
public class RecommendTeacherModel implements Serializable {

    /**
     * Keep this id fixed; a new value rejects objects serialized with the old one.
     */
    private static final long serialVersionUID = -128251022724642252L;

    /**
     * 头像
     */
    @SerializedName("avatar")
    private String avatar;
    /**
     * 老师用户名
     */
    @SerializedName("nickname")
    private String nickname;
    /**
     * 老师uid
     */
    @SerializedName("uid")
    private String uid;
    /**
     * 工作年限
     */
    @SerializedName("year")
    private String year;
    /**
     * 结缘人数
     */
    @SerializedName("answers")
    private int answers;
    /**
     * 老师评分
     */
    @SerializedName("score")
    private String score;
    /**
     * 类型标签
     */
    @SerializedName("tags")
    private List<String> tags;

    /** 老师的身份 */
    @SerializedName("job_title")
    private String jobTitle;

    /** 老师直播 */
    @SerializedName("live")
    private LiveBean live;

    /**
     * Maps the comment_list key, and is null, not an empty list, when that key is absent.
     */
    @SerializedName("comment_list")
    private List<CommentListBean> commentList;

    /**
     * 累计销售时长
     */
    @SerializedName("selling_duration")
    private int sellingDuration;

    /**
     * Gson uses this constructor and then sets fields by name, so missing strings and lists stay
     * null and missing ints stay zero.
     */
    public RecommendTeacherModel() {
    }

    /**
     * Zero when the answers key is absent.
     */
    public int getAnswers() {
        return answers;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    /**
     * Null when the JSON has no live object.
     */
    public LiveBean getLive() {
        return live;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * The teacher score stays the server's string, unlike the float score on each comment.
     */
    public String getScore() {
        return score;
    }

    /**
     * Zero when selling_duration is absent.
     */
    public int getSellingDuration() {
        return sellingDuration;
    }

    /**
     * Null when tags is absent, so check it before iterating.
     */
    public List<String> getTags() {
        return tags;
    }

    public String getUid() {
        return uid;
    }

    /**
     * The year is kept as a string, not parsed to a number.
     */
    public String getYear() {
        return year;
    }

    public void setAnswers(int answers) {
        this.answers = answers;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCommentList(List<CommentListBean> commentList) {
        this.commentList = commentList;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setLive(LiveBean live) {
        this.live = live;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSellingDuration(int sellingDuration) {
        this.sellingDuration = sellingDuration;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * A reference to a live session, holding three string ids, each taken from its own JSON key.
     */
    public static class LiveBean implements Serializable {
        /**
         * Each nested class keeps its own version id, independent of the outer one.
         */
        private static final long serialVersionUID = -2219685164952400525L;

        @SerializedName("id")
        private String id;
        @SerializedName("im_group_id")
        private String imGroupId;
        @SerializedName("live_id")
        private String liveId;

        public LiveBean() {
        }

        public String getId() {
            return id;
        }

        public String getImGroupId() {
            return imGroupId;
        }

        public String getLiveId() {
            return liveId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImGroupId(String imGroupId) {
            this.imGroupId = imGroupId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }
    }

    /**
     * One entry of comment_list, with text, ids, a rank, a float score and the posting user.
     */
    public static class CommentListBean implements Serializable {
        private static final long serialVersionUID = -7564803572913909632L;

        /**
         * 内容
         */
        @SerializedName("content")
        private String content;
        /**
         * ID
         */
        @SerializedName("id")
        private String id;
        /**
         * 排名
         */
        @SerializedName("rank")
        private int rank;
        /**
         * 得分
         */
        @SerializedName("score")
        private float score;
        /**
         * 用户
         */
        @SerializedName("user")
        private UserBean user;
        /**
         * 用户ID
         */
        @SerializedName("userid")
        private String userid;

        public CommentListBean() {
        }

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        /**
         * Zero when rank is absent.
         */
        public int getRank() {
            return rank;
        }

        /**
         * Zero when score is absent; this value is a float, unlike the teacher's string score.
         */
        public float getScore() {
            return score;
        }

        /**
         * Null when the user object is missing, while userid is a separate key and can be present
         * without it.
         */
        public UserBean getUser() {
            return user;
        }

        public String getUserid() {
            return userid;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        /**
         * The comment author's avatar, id and nickname; because the class is static it needs no
         * enclosing comment instance, which lets Gson build it directly.
         */
        public static class UserBean implements Serializable {
            private static final long serialVersionUID = -8290492207117831913L;
            /**
             * 头像
             */
            @SerializedName("avatar")
            private String avatar;
            /**
             * ID
             */
            @SerializedName("id")
            private String id;
            /**
             * 用户名
             */
            @SerializedName("nickname")
            private String nickname;

            /**
             * All three fields stay null until Gson or the setters fill them.
             */
            public UserBean() {
            }

            public String getAvatar() {
                return avatar;
            }

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

        }
    }
}
