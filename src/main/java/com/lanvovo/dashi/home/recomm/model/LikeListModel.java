/*
 * Holds one liked-list item as Gson parses it from JSON: display fields such as title,
 * description, cover strings and show type, comment and like counts, the author's id and nickname,
 * and nested images and user comments. @SerializedName maps snake_case keys onto camelCase fields,
 * while unannotated fields use their own names as keys. Missing keys leave ints and longs at 0 and
 * references at null. The nested classes are Serializable as well, so the item can go through Java
 * serialization as one object graph.
 */
package com.lanvovo.dashi.home.recomm.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LikeListModel implements Serializable {

    private static final long serialVersionUID = -5894639753358614537L;
    @SerializedName("background_block")
    private String backgroundBlock;
    private String channel;
    /**
     * comment and like are plain int counts read from keys with the same names; absent keys give
     * 0.
     */
    private int comment;
    /**
     * Strings from the cover array; getCover returns this same list, not a copy.
     */
    private List<String> cover;
    /**
     * Parsed as int, unlike the long timestamps in HomeRecommendModel; a value beyond 2147483647
     * makes Gson fail the whole parse instead of wrapping.
     */
    @SerializedName("create_time")
    private int createTime;
    private String description;
    /**
     * Held as a long here, so Gson also accepts a JSON string of digits, but an id containing
     * non-digit characters fails the parse.
     */
    @SerializedName("from_uid")
    private long fromUid;
    @SerializedName("func_type")
    private String funcType;
    @SerializedName("global_type")
    private String globalType;
    private String id;
    private List<ImagesBean> images;
    @SerializedName("is_hot")
    private int isHot;
    private int like;
    @SerializedName("new_top_icon")
    private String newTopIcon;
    /**
     * The key is "nickname" while the field is nickName, so the annotation must stay for the value
     * to be filled.
     */
    @SerializedName("nickname")
    private String nickName;
    @SerializedName("show_type")
    private String showType;
    private String title;
    @SerializedName("topic_id")
    private String topicId;
    @SerializedName("user_comments")
    private List<UserComments> userComments;

    public String getBackgroundBlock() {
        return backgroundBlock;
    }

    public String getChannel() {
        return channel;
    }

    public int getComment() {
        return comment;
    }

    public List<String> getCover() {
        return cover;
    }

    public int getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public long getFromUid() {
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

    public int getIsHot() {
        return isHot;
    }

    public int getLike() {
        return like;
    }

    public String getNewTopIcon() {
        return newTopIcon;
    }

    public String getNickName() {
        return nickName;
    }

    public String getShowType() {
        return showType;
    }

    public String getTitle() {
        return title;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setBackgroundBlock(String backgroundBlock) {
        this.backgroundBlock = backgroundBlock;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setComment(int comment) {
        this.comment = comment;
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

    public void setFromUid(long fromUid) {
        this.fromUid = fromUid;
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

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setNewTopIcon(String newTopIcon) {
        this.newTopIcon = newTopIcon;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
    /**
     * Short comment preview with an avatar and text; both fields use their own names as JSON keys.
     */
    public static class UserComments implements Serializable {

        private static final long serialVersionUID = -3797106155351341450L;
        private String avatar;
        private String content;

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

    /**
     * Picture entry like HomeRecommendModel's ImagesBean but without thumbnail sizes; the two are
     * separate classes, so a value of one type cannot be assigned to the other.
     */
    public static class ImagesBean  implements Serializable{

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


}
