/*
 * Describes one topic item as Gson reads it from JSON: counters, the current user's like, collect,
 * follow and cai flags, author data, images and share links. Each field maps to a JSON key through
 * @SerializedName, and two of them also accept an alternate key on input. An item can nest a
 * source item of the same type. Two setters return the instance so calls can be chained. Beyond
 * plain accessors, the only derived value is isTeacherPublish, which is read from userType.
 */
package com.lanvovo.dashi.service.topic.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.AtUserModel;
import com.talvavan.lingjidashi.base.lib.list.addimg.Images;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopicAllItemModel implements Serializable {
    /**
     * 已删除状态
     */
    public static final int STATE_DYNAMIC_DEL = 0;

    /**
     * Fixed stream version; changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = -2008956392396681771L;
    /**
     * The key viewpoint fills answerCount. The field name and JSON key differ, so match server
     * payloads by the key.
     */
    @SerializedName("viewpoint")
    @Expose
    private int answerCount;
    @SerializedName("article_id")
    private String articleId;
    /**
     * Each entry is parsed into an AtUserModel; a missing key leaves the list null, not empty.
     */
    @SerializedName("at_uids")
    private List<AtUserModel> atUids;
    @SerializedName("cai_total")
    @Expose
    private int caiTotal;
    @SerializedName("collect_total")
    private int collectTotal;
    @SerializedName("comment")
    @Expose
    private int commentCount;
    /**
     * 内容
     */
    @SerializedName("content")
    @Expose
    private String content;
    /**
     * 动态图片 封面
     */
    @SerializedName("cover")
    @Expose
    private ArrayList<String> cover;
    /**
     * Written out as create_time. On read, either create_time or created_at fills it, and if both
     * appear Gson keeps the one that comes last in the input.
     */
    @SerializedName(alternate = "created_at", value = "create_time")
    @Expose
    private long createTime;
    /**
     * 创建时间的描述
     */
    @SerializedName("created_at_format")
    private String createdAtFormat;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("disable_description")
    @Expose
    private String disableDescription;
    /**
     * The key follow fills this count, while is_follow fills the separate isFollow flag.
     */
    @SerializedName("follow")
    @Expose
    private int followCount;
    /**
     * 转发数量
     */
    @SerializedName("forward")
    @Expose
    private int forwardCount;
    /**
     * 动态的 func_type
     */
    @SerializedName("func_type")
    @Expose
    private String funcType;
    @SerializedName("global_type")
    @Expose
    private String globalType;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("images")
    private List<Images> images;
    /**
     * 是否踩过
     */
    @SerializedName("is_cai")
    private boolean isCai;
    /**
     * 是否收藏
     */
    @SerializedName("is_collect")
    @Expose
    private boolean isCollect;
    @SerializedName("is_follow")
    @Expose
    private boolean isFollow;
    @SerializedName("is_like")
    @Expose
    private boolean isLiked;
    /**
     * 是否展示放松工具
     */
    private boolean isShowRelaxTool;
    /**
     * 点赞数
     */
    @SerializedName("like")
    @Expose
    private int likeCount;
    /**
     * 是否为当前登录用户发布的
     */
    @SerializedName("is_mine_publish")
    @Expose
    private boolean mePublish;
    /**
     * 下一页的标示
     */
    @SerializedName("next_id")
    @Expose
    private String nextId;
    /**
     * 父级id
     */
    @SerializedName("parent_id")
    private String parentId;
    @SerializedName("share_url")
    private String shareUrl;
    /**
     * 源内容
     */
    @SerializedName("source")
    private TopicAllItemModel source;
    /**
     * 源内容id
     */
    @SerializedName("source_id")
    private String sourceId;
    /**
     * 状态
     */
    @SerializedName("status")
    @Expose
    private int status;
    /**
     * Written out as tag_id; content_tag_id is also accepted on read, so both payload shapes end
     * up in the same field.
     */
    @SerializedName(alternate = "content_tag_id", value = "tag_id")
    private String tagId;
    /**
     * 标题
     */
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * 话题id
     */
    @SerializedName("topic_id")
    @Expose
    private String topicId;
    @SerializedName("uid")
    private String uid;
    /**
     * 用户信息
     */
    @SerializedName("user")
    @Expose
    private User user;
    /**
     * 用户类型，2 为大师
     */
    @SerializedName("user_type")
    private int userType;
    /**
     * 浏览数量
     */
    @SerializedName("view_total")
    private int viewTotal;
    /**
     * Stored apart from shareUrl under its own key; either may be null when the payload omits it.
     */
    @SerializedName("xcx_share_url")
    private String xcxShareUrl;

    public int getAnswerCount() {
        return answerCount;
    }

    public String getArticleId() {
        return articleId;
    }

    public List<AtUserModel> getAtUids() {
        return atUids;
    }

    public int getCaiTotal() {
        return caiTotal;
    }

    public int getCollectTotal() {
        return collectTotal;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this model.
     */
    public ArrayList<String> getCover() {
        return cover;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreatedAtFormat() {
        return createdAtFormat;
    }

    public String getDescription() {
        return description;
    }

    public String getDisableDescription() {
        return disableDescription;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getForwardCount() {
        return forwardCount;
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

    public List<Images> getImages() {
        return images;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getNextId() {
        return nextId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * Returns the nested item parsed from source, or null when the payload had none. That item can
     * hold its own source, so a walk down the chain stops at null.
     */
    public TopicAllItemModel getSource() {
        return source;
    }

    public String getSourceId() {
        return sourceId;
    }

    /**
     * A status of 0 equals STATE_DYNAMIC_DEL. A payload without a status key also leaves 0, so it
     * compares the same as deleted.
     */
    public int getStatus() {
        return status;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTitle() {
        return title;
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

    public int getUserType() {
        return userType;
    }

    public int getViewTotal() {
        return viewTotal;
    }

    public String getXcxShareUrl() {
        return xcxShareUrl;
    }

    public boolean isCai() {
        return isCai;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public boolean isMePublish() {
        return mePublish;
    }

    public boolean isShowRelaxTool() {
        return isShowRelaxTool;
    }


    /**
     * 是否为大师发布的动态
     */
    public boolean isTeacherPublish() {
        // Only the exact value 2 returns true; the default 0 left by a payload without user_type
        // returns false.
        return userType == 2;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    /**
     * Changes only the flag; caiTotal keeps its parsed value unless setCaiTotal is also called.
     */
    public void setCai(boolean cai) {
        isCai = cai;
    }

    public void setCaiTotal(int caiTotal) {
        this.caiTotal = caiTotal;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public void setCollectTotal(int collectTotal) {
        this.collectTotal = collectTotal;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(ArrayList cover) {
        this.cover = cover;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreatedAtFormat(String createdAtFormat) {
        this.createdAtFormat = createdAtFormat;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisableDescription(String disableDescription) {
        this.disableDescription = disableDescription;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    /**
     * Returns this so calls can be chained; for example,
     * item.setForwardCount(3).setShowRelaxTool(true) sets both in one expression.
     */
    public TopicAllItemModel setForwardCount(int forwardCount) {
        this.forwardCount = forwardCount;
        return this;
    }

    public void setFuncType(String funcType) {
        this.funcType = funcType;
    }

    public void setGlobalType(String globalType) {
        this.globalType = globalType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * Changes only isLiked. To keep the count in step, a caller also adjusts likeCount through
     * setLikeCount, for example from 5 to 6 on a like.
     */
    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public void setMePublish(boolean mePublish) {
        this.mePublish = mePublish;
    }

    public void setNextId(String nextId) {
        this.nextId = nextId;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public TopicAllItemModel setShowRelaxTool(boolean showRelaxTool) {
        isShowRelaxTool = showRelaxTool;
        return this;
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

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Setting 2 makes isTeacherPublish return true; any other value, such as 1, makes it return
     * false.
     */
    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setViewTotal(int viewTotal) {
        this.viewTotal = viewTotal;
    }

    public void setXcxShareUrl(String xcxShareUrl) {
        this.xcxShareUrl = xcxShareUrl;
    }
}
