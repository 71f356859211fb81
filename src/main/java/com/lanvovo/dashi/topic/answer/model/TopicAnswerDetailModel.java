/*
 * Holds one question-and-answer detail record that Gson fills from a JSON response: each
 * @SerializedName field takes the value of its key, and keys that are absent leave the Java
 * default (null, 0 or false). The nested "ad" list holds RecommendModel items, the type that
 * TopicAnswerAdAdapter binds as recommendation cards. The class has no logic beyond plain getters
 * and setters, so flags and counters change only through the setters. It implements Serializable,
 * so an instance can also travel through Java serialization, together with the User, topic, reply
 * and list objects it references.
 */
package com.lanvovo.dashi.topic.answer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.topic.model.TopicDetailModel;
import com.lanvovo.dashi.topic.topicdetail.model.TopicRecommendInfoModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Des:问答详情Model
 */

public class TopicAnswerDetailModel implements Serializable {


    /**
     * Fixed so that a serialized instance still reads back after compatible field changes;
     * changing this value makes earlier serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 4044443210396265842L;

    /**
     * The JSON key names differ from the field names in several places (for example
     * "content_tag_id" maps to tagId), so renaming a key here changes what Gson reads.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("user")
    private User user;
    @SerializedName("user_type")
    private int userType;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("from_uid")
    private String fromUid;
    @SerializedName("channel")
    private String channel;
    @SerializedName("content_tag_id")
    private String tagId;
    @SerializedName("content")
    private String content;
    @SerializedName("cover")
    private List<String> cover;
    @SerializedName("collect_total")
    private int collectTotal;
    @SerializedName("cai_total")
    @Expose
    private int caiTotal;
    @SerializedName("comment_total")
    private int commentTotal;
    @SerializedName("like_total")
    private int likeTotal;
    @SerializedName("is_follow")
    private boolean isFollow;
    @SerializedName("is_like")
    private boolean isLike;
    @SerializedName("is_cai")
    private boolean isCai;
    @SerializedName("is_collect")
    private boolean isCollect;
    @SerializedName("follow_total")
    private int followTotal;
    @SerializedName("view_total")
    private int viewTotal;
    @SerializedName("status")
    private int status;
    @SerializedName("created_at")
    private long createdAt;
    @SerializedName("share_url")
    private String shareUrl;
    @SerializedName("xcx_share_url")
    private String xcxShareUrl;
    @SerializedName("warm_heart")
    private boolean warmHeart;
    @SerializedName("recommend_type")
    private int recommendType;
    /**
     * Filled from the "ad" key and declared as ArrayList rather than List, so the getter and
     * setter carry that concrete type as well.
     */
    @SerializedName("ad")
    private ArrayList<RecommendModel> recommendModels;
    @SerializedName("recommend_content")
    private List<TopicRecommendInfoModel> recommendContent;
    /**
     * Kept as an int, not a boolean, so callers compare it with numbers rather than reading it as
     * true or false.
     */
    @SerializedName("is_hot")
    private int isHot;
    @SerializedName("send_at")
    private long sendAt;
    private TopicDetailModel topic;
    private TopicAllItemModel reply;

    public int getCaiTotal() {
        return caiTotal;
    }

    public String getChannel() {
        return channel;
    }

    public int getCollectTotal() {
        return collectTotal;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the stored list itself, so a caller who edits it also changes this model.
     */
    public List<String> getCover() {
        return cover;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public int getFollowTotal() {
        return followTotal;
    }

    public String getFromUid() {
        return fromUid;
    }

    public String getId() {
        return id;
    }

    public int getIsHot() {
        return isHot;
    }

    public int getLikeTotal() {
        return likeTotal;
    }

    public List<TopicRecommendInfoModel> getRecommendContent() {
        return recommendContent;
    }

    public ArrayList<RecommendModel> getRecommendModels() {
        return recommendModels;
    }

    public int getRecommendType() {
        return recommendType;
    }

    public TopicAllItemModel getReply() {
        return reply;
    }

    public long getSendAt() {
        return sendAt;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTitle() {
        return title;
    }

    public TopicDetailModel getTopic() {
        return topic;
    }

    public User getUser() {
        return user;
    }

    public int getUserType() {
        return userType;
    }

    public int getViewTotal() {
        return viewTotal;
    }

    public String getXcxShareUrl() {
        return xcxShareUrl;
    }

    /**
     * Reads the same field that setCai writes; no counter is tied to it.
     */
    public boolean isCai() {
        return isCai;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public boolean isFollow() {
        return isFollow;
    }

    /**
     * Alias of isCollect(): both read the same isCollect field.
     */
    public boolean isIsCollect() {
        return isCollect;
    }


    /**
     * Alias of isLike(): both read the same isLike field.
     */
    public boolean isIsLike() {
        return isLike;
    }


    public boolean isLike() {
        return isLike;
    }

    public boolean isWarmHeart() {
        return warmHeart;
    }

    /**
     * Only the flag changes; caiTotal is not adjusted, so a caller who toggles the state must
     * update the matching total through setCaiTotal as well.
     */
    public void setCai(boolean cai) {
        isCai = cai;
    }

    public void setCaiTotal(int caiTotal) {
        this.caiTotal = caiTotal;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public void setCollectTotal(int collectTotal) {
        this.collectTotal = collectTotal;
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

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setFollowTotal(int followTotal) {
        this.followTotal = followTotal;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Writes the same field as setCollect; either one can be used.
     */
    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    /**
     * Writes the same field as setLike; either one can be used.
     */
    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    /**
     * The flags and totals are independent, so setting isLike does not move this count; keep the
     * two in step by hand.
     */
    public void setLikeTotal(int likeTotal) {
        this.likeTotal = likeTotal;
    }

    public void setRecommendContent(List<TopicRecommendInfoModel> recommendContent) {
        this.recommendContent = recommendContent;
    }

    public void setRecommendModels(ArrayList<RecommendModel> recommendModels) {
        this.recommendModels = recommendModels;
    }

    public void setRecommendType(int recommendType) {
        this.recommendType = recommendType;
    }

    public void setReply(TopicAllItemModel reply) {
        this.reply = reply;
    }

    public void setSendAt(long sendAt) {
        this.sendAt = sendAt;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic(TopicDetailModel topic) {
        this.topic = topic;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setViewTotal(int viewTotal) {
        this.viewTotal = viewTotal;
    }

    public void setWarmHeart(boolean warmHeart) {
        this.warmHeart = warmHeart;
    }

    public void setXcxShareUrl(String xcxShareUrl) {
        this.xcxShareUrl = xcxShareUrl;
    }
}
