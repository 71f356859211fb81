/*
 * Serves as one catch-all home-feed record that Gson fills from JSON for many card kinds, so for
 * any given item most fields stay null or zero. The nested DiscountBean, ImagesBean and
 * CommentModel types hold the discount, image and comment parts. Some fields accept several JSON
 * key names, so one field works with more than one server shape. Because the object must also
 * survive Java serialization, a custom writeObject and readObject pair turns the JsonElement
 * action payload into a string and back. Those two methods must keep writing and reading in the
 * same order.
 */
package com.lanvovo.dashi.service.home;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.login.User;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.util.List;

public class HomeRecommModel implements Serializable {

    /**
     * A fixed serialVersionUID keeps stored instances readable after compatible changes; changing
     * it makes any stream written earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -4067095326232312433L;

    /**
     * 优惠活动信息
     */
    public static class DiscountBean implements Serializable {
        private static final long serialVersionUID = 2237026657578598640L;

        private int id;
        /**
         * 实际售价
         */
        private String amount;
        private String activity;
        /**
         * 折扣
         */
        private String discount;
        /**
         * Held as an int, while amount and discount are strings; this class never parses the
         * numeric text in those two.
         */
        private int cost;

        /**
         * Needs the annotation because the JSON key teacher_settle differs from the field name.
         */
        @SerializedName("teacher_settle")
        private String teacherSettle;

        public String getActivity() {
            return activity;
        }

        public String getAmount() {
            return amount;
        }

        public int getCost() {
            return cost;
        }

        public String getDiscount() {
            return discount;
        }

        public int getId() {
            return id;
        }

        public void setActivity(String activity) {
            this.activity = activity;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCost(int cost) {
            this.cost = cost;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTeacherSettle() {
            return teacherSettle;
        }

        public void setTeacherSettle(String teacherSettle) {
            this.teacherSettle = teacherSettle;
        }

    }

    /**
     * Describes one image by its id, full and thumbnail URLs and resource id, all read from
     * snake_case JSON keys.
     */
    public static class ImagesBean implements Serializable {

        private static final long serialVersionUID = 1998762100996880872L;
        @SerializedName("image_id")
        private String imageId;
        @SerializedName("image_url")
        private String imageUrl;
        @SerializedName("res_id")
        private String resId;

        @SerializedName("thumb_url")
        private String thumbUrl;

        public String getImageId() {
            return imageId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getResId() {
            return resId;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setImageId(String imageId) {
            this.imageId = imageId;
        }

        /**
         * Sets imageUrl despite the underscore in its name; the JSON key image_url reaches the
         * field through its annotation, not through this setter.
         */
        public void setImage_url(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setResId(String resId) {
            this.resId = resId;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }
    }


    /**
     * 用户评论
     */

    public static class CommentModel implements Serializable {
        /**
         * Only the text and the commenter's avatar are kept; Gson ignores any other keys in a
         * comment object.
         */
        private static final long serialVersionUID = 8848486827485829026L;

        private String content;
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    @SerializedName("album_id")
    private String albumId;

    @SerializedName("answers")
    private int answers;

    /**
     * attribute[deleted, banned, normal]   deleted-作品已删除，banned-作品已禁用
     */
    private String attribute;

    /**
     * fm 音频id 当fm_type为audio 有值
     */
    @SerializedName("audio_id")
    private String audioId;

    /**
     * 头像
     */
    @SerializedName("avatar")
    private String avatar;

    /**
     * 背景色
     */
    @SerializedName("background")
    private String background;

    /**
     * 背景色
     */
    @SerializedName("background_block")
    private String backgroundBlock;

    /**
     * 背景图片
     */
    @SerializedName("background_img")
    private String backgroundImg;

    /**
     * 通话评论总数
     */
    @SerializedName("call_comment_count")
    private int callCommentCount;

    /**
     * 通话评论平均打分
     */
    @SerializedName("call_comment_score")
    private String callCommentScore;

    /**
     * 通话评论标签
     */
    @SerializedName("call_comment_tags")
    private List<LiveInfoModel.QuestionModel> callCommentTags;
    /**
     * 通话次数
     */
    @SerializedName("call_count")
    private int callCount;

    /**
     * 评论数
     */
    @SerializedName("comment")
    private int comment;

    /**
     * 评论总数
     */
    @SerializedName("comment_total")
    private int commentTotal;

    /**
     * fm 音频内容 当fm_type为audio 有值
     */
    private String content;

    /**
     * 视频封面图
     */
    private List<String> cover;

    /**
     * 创建时间
     */
    @SerializedName("create_time")
    private int createTime;

    private String description;
    /**
     * Deserialized from a nested JSON object under the key discount; left null when the item
     * carries none.
     */
    private DiscountBean discount;

    /**
     * 专辑类型 audio-音频 news-公众号 video-视频
     */
    @SerializedName("fm_type")
    private String fmType;

    @SerializedName("from_uid")
    private String fromUid;

    /**
     * 功能分类id
     */
    @SerializedName("func_type")
    private String funcType;


    @SerializedName("global_type")
    private String globalType;

    @SerializedName("id")
    private String id;

    /**
     * im群聊id
     */
    @SerializedName("im_group_id")
    private String imGroupId;

    /**
     * Gson fills this one field from banner_cover, fm_cover or new_cover, whichever the item
     * carries; if more than one appears, the value read last wins.
     */
    @SerializedName(value = "banner_cover", alternate = {"fm_cover", "new_cover"})
    private String image;

    /**
     * Separate from cover: this list comes from img_arr, while cover is read from a key named
     * cover.
     */
    @SerializedName("img_arr")
    private List<String> imgList;

    /**
     * fm 音频作者的简介 当fm_type为audio 有值
     */
    private String introduce;

    /**
     * 是否热门(1-是；0-否)
     */
    @SerializedName("is_hot")
    private int isHot;
    /**
     * 是否推荐(1-是；0-否)
     */
    @SerializedName("is_recommend")
    private int isRecommend;

    /**
     * 是否视频（1-是；0-否）
     */

    @SerializedName("is_video")
    private int isVideo;

    /**
     * Read from the same job_title key as TeacherModel, but stored here in a camelCase field.
     */
    @SerializedName("job_title")
    private String jobTitle;
    /**
     * 点赞数
     */
    @SerializedName("like")
    private int like;

    /**
     * 列表展示类型 1类型1 2类型2 3类型3
     */
    @SerializedName(value = "list_show_type")
    private int listShowType;

    /**
     * 直播id
     */
    @SerializedName("live_id")
    private String liveId;

    private String nickname;


    /**
     * 在线人数
     */
    @SerializedName("online_num")
    @Expose
    private int onlineNum;

    /**
     * 总播放量
     */
    @SerializedName("play_total")
    private String playTotal;

    /**
     * 老师热度
     */
    @SerializedName("popularity")
    private int popularity;

    /**
     * Raw online code read from the key online; isOnLine and isOnline interpret it differently, so
     * check which one a caller uses.
     */
    private int online;

    /**
     * 评分
     */
    @SerializedName("score")
    private float score;

    /**
     * 展示类型 （如果存在）
     * 1. 单图类型 （6图）
     * 2. 单图类型 （3图）
     * 3. 头像类型 （3列）
     * 4. 头像类型 （2列）
     * 5. banner列表（单图）
     * 6. 金刚位带固定底按钮
     * 7. 金刚位不带底按钮
     * 8. banner列表（三图）
     */
    @SerializedName("show_type")
    private String showType;

    /**
     * 作品状态
     * 1-已上的；0-已下的
     */
    @SerializedName("status")
    private int status;

    /**
     * 老师id
     */
    @SerializedName("teacher_uid")
    private String teacherUid;

    /**
     * Accepts either title or name from the server, so cards that label their heading name still
     * fill this field.
     */
    @SerializedName(value = "title", alternate = {"name"})
    private String title;

    @SerializedName("new_top_icon")
    @Expose
    private String topIcon;

    @SerializedName("topic_id")
    private String topicId;

    /**
     * 用户uid
     */
    @SerializedName("uid")
    private String uid;

    /**
     * Embeds a full User object for items tied to a person; null when the key is absent.
     */
    @SerializedName("user")
    private User user;

    @SerializedName("user_comments")
    private List<CommentModel> userComments;

    /**
     * Uses the same QuestionModel type as callCommentTags, so both lists are parsed the same way.
     */
    @SerializedName("user_recommend_question")
    private List<LiveInfoModel.QuestionModel> userRecommendQuestion;


    /**
     * 观看量
     */
    @SerializedName("view_total")
    private int viewTotal;

    @SerializedName("virtual_num")
    @Expose
    private int virtualNum;

    /**
     * 电话咨询价格
     */
    @SerializedName("voc_minute_price")
    private String vocMinutePrice;

    /**
     * 老师电话咨询状态
     */
    @SerializedName("voc_status")
    private int vocStatus;

    /**
     * 点赞总数
     */
    @SerializedName("zan_total")
    private int zanTotal;

    /**
     * 业务广播，跳转处理
     */
    private String action;
    /**
     * 业务广播，跳转处理(id)
     */
    @SerializedName("actioncontent")
    private JsonElement actioncontent;

    public String getAction() {
        return action;
    }

    /**
     * Typed as JsonElement so the payload can be any JSON shape, such as a bare id string, a
     * number or an object; callers must check which kind they got.
     */
    public JsonElement getActioncontent() {
        return actioncontent;
    }

    /**
     * JsonElement does not implement Serializable, so default serialization would throw
     * NotSerializableException on this field; the element is written separately as its JSON text
     * instead.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        JsonElement element = actioncontent;
        // Nulling the field hides it from defaultWriteObject, which writes every other
        // non-transient field in the normal way.
        actioncontent = null;
        try {
            out.defaultWriteObject();
        } finally {
            actioncontent = element;
        }
        // Written after the default fields, and readObject reads it back from that same position;
        // for example, an element {"id":5} goes out as the string {"id":5}, and a missing element
        // goes out as null.
        out.writeObject(element == null ? null : element.toString());
    }

    /**
     * Mirrors writeObject: the default fields first, then the optional JSON string that follows
     * them.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Starts as null, so an absent string and an explicitly written null both end as a null
        // actioncontent.
        String json = null;
        try {
            // If the stream's custom data ends right after the default fields, readObject throws
            // OptionalDataException; it is caught below, so actioncontent stays null.
            json = (String) in.readObject();
        } catch (OptionalDataException e) {
            // written without action content data
        }
        // Rebuilds the element from its text, so the string {"id":5} yields a JsonObject again;
        // the result is a new object, not the one that was written.
        actioncontent = json == null ? null : new JsonParser().parse(json);
    }

    public String getAlbumId() {
        return albumId;
    }

    public int getAnswers() {
        return answers;
    }

    public String getAttribute() {
        return attribute;
    }

    public String getAudioId() {
        return audioId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBackground() {
        return background;
    }

    public String getBackgroundBlock() {
        return backgroundBlock;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public int getCallCommentCount() {
        return callCommentCount;
    }

    public String getCallCommentScore() {
        return callCommentScore;
    }

    public List<LiveInfoModel.QuestionModel> getCallCommentTags() {
        return callCommentTags;
    }

    public int getCallCount() {
        return callCount;
    }

    public int getComment() {
        return comment;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public List<String> getCover() {
        return cover;
    }

    public int getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public DiscountBean getDiscount() {
        return discount;
    }

    public String getFmType() {
        return fmType;
    }

    public String getFromUid() {
        return fromUid;
    }

    public String getFuncType() {
        return funcType;
    }

    public String getGlobalType() {
        return globalType;
    }

    public String getId() {
        return id;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public String getImage() {
        return image;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getIsHot() {
        return isHot;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public int getIsVideo() {
        return isVideo;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public int getLike() {
        return like;
    }

    public int getListShowType() {
        return listShowType;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Returns the raw code unchanged, for callers that need the number rather than one of the two
     * boolean readings below.
     */
    public int getOnline() {
        return online;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public String getPlayTotal() {
        return playTotal;
    }

    public int getPopularity() {
        return popularity;
    }

    public float getScore() {
        return score;
    }

    public String getShowType() {
        return showType;
    }

    public int getStatus() {
        return status;
    }

    public String getTeacherUid() {
        return teacherUid;
    }

    public String getTitle() {
        return title;
    }

    public String getTopIcon() {
        return topIcon;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getUid() {
        return uid;
    }

    public User getUser() {
        return user;
    }

    public List<CommentModel> getUserComments() {
        return userComments;
    }

    public List<LiveInfoModel.QuestionModel> getUserRecommendQuestion() {
        return userRecommendQuestion;
    }

    public int getViewTotal() {
        return viewTotal;
    }

    public int getVirtualNum() {
        return virtualNum;
    }

    public String getVocMinutePrice() {
        return vocMinutePrice;
    }

    public int getZanTotal() {
        return zanTotal;
    }

    /**
     * Treats any non-zero code as online; for example, 2 gives true here, while isOnline below
     * gives false.
     */
    public boolean isOnLine() {
        return online != 0;
    }

    /**
     * Only the exact code 1 counts, the same rule TeacherModel uses; 0, 2 and negative values all
     * give false.
     */
    public boolean isOnline() {
        return online == 1;
    }


    /**
     * vocStatus has no plain getter, so callers see only this check, which is true only when the
     * status is 1.
     */
    public boolean isVocStatus() {
        return vocStatus == 1;
    }

    /**
     * Only some fields have setters; albumId, audioId, avatar, id, title and others have none here
     * and get their values from deserialization.
     */
    public void setAnswers(int answers) {
        this.answers = answers;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public void setCallCommentCount(int callCommentCount) {
        this.callCommentCount = callCommentCount;
    }

    public void setCallCommentScore(String callCommentScore) {
        this.callCommentScore = callCommentScore;
    }

    public void setCallCommentTags(List<LiveInfoModel.QuestionModel> callCommentTags) {
        this.callCommentTags = callCommentTags;
    }

    public void setCallCount(int callCount) {
        this.callCount = callCount;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(List<String> cover) {
        this.cover = cover;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscount(DiscountBean discount) {
        this.discount = discount;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public void setFuncType(String funcType) {
        this.funcType = funcType;
    }

    public void setGlobalType(String globalType) {
        this.globalType = globalType;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    /**
     * Takes the raw 0 or 1 code; no boolean form is offered for isHot, isRecommend or isVideo.
     */
    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setListShowType(int listShowType) {
        this.listShowType = listShowType;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Changing this one code changes both isOnLine and isOnline: setting 1 makes both true, and
     * setting 0 makes both false.
     */
    public void setOnline(int online) {
        this.online = online;
    }

    public void setScore(float score) {
        this.score = score;
    }

    /**
     * Unlike the other setters, this one returns this, so a caller can set the comments and keep
     * using the same instance in one expression.
     */
    public HomeRecommModel setUserComments(List<CommentModel> userComments) {
        this.userComments = userComments;
        return this;
    }

    public void setViewTotal(int viewTotal) {
        this.viewTotal = viewTotal;
    }

    public void setVocMinutePrice(String vocMinutePrice) {
        this.vocMinutePrice = vocMinutePrice;
    }

    public void setVocStatus(int vocStatus) {
        this.vocStatus = vocStatus;
    }

    public void setZanTotal(int zanTotal) {
        this.zanTotal = zanTotal;
    }

    // A recommended live's status icon and its start time as the server words it (the live rows read them).
    @SerializedName("icon_status_tag")
    private String iconStatusTag;
    @SerializedName("start_time_format")
    private String startTimeFormat;

    /**
     * Both values are passed through as the server sent them, with no parsing or formatting here;
     * each is null when its key is missing.
     */
    public String getIconStatusTag() {
        return iconStatusTag;
    }

    public String getStartTimeFormat() {
        return startTimeFormat;
    }
}
