/*
 * Describes one home recommendation feed entry as Gson reads it from JSON: an outer record with a
 * content type, creation time and sort value that wraps a DataBean holding the item's text,
 * counters, cover strings, images, top icons and author. Gson fills each class by matching JSON
 * keys to fields, using the @SerializedName key where one is given and the field name otherwise,
 * and nested objects and arrays land in the inner static classes and their lists. Keys absent from
 * the JSON leave numbers at 0 and strings, objects and lists at null, so readers must check for
 * null before use. All classes here are Serializable, so a parsed entry can be written with Java
 * serialization together with its nested parts.
 */
package com.lanvovo.dashi.home.recomm.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Outer feed record; its getters hand back the stored references, so changes made to a returned
 * DataBean show up in this model too.
 */
public class HomeRecommendModel  implements Serializable {
    /**
     * Kept fixed so that instances serialized earlier still load; changing it makes reading those
     * instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = -4541030812458245797L;
    /**
     * Kept exactly as sent in content_type; this class never compares it with known values, so any
     * string, or null, is stored.
     */
    @SerializedName("content_type")
    private String contentType;
    /**
     * Parsed as a long, so values above 2147483647 still load; a non-numeric value makes Gson's
     * parse fail.
     */
    @SerializedName("created_at")
    private long createdAt;
    private DataBean data;
    /**
     * Read from the "sort" key; it stays 0 when the key is missing, which cannot be told apart
     * from an explicit 0.
     */
    private int sort;

    public String getContentType() {
        return contentType;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public DataBean getData() {
        return data;
    }

    public int getSort() {
        return sort;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Payload of the entry. It must be Serializable because the outer model holds it, and Java
     * serialization of the outer object would otherwise fail with NotSerializableException.
     */
    public static class DataBean implements Serializable{
        private static final long serialVersionUID = 3597092466782840068L;
        /**
         * Counters are ints; a JSON number above 2147483647 or with a fractional part makes Gson
         * fail the parse instead of wrapping or rounding.
         */
        @SerializedName("comment_total")
        private int commentTotal;
        /**
         * Each element is one string from the cover_array JSON array; getCoverArray returns this
         * same list, so edits through it change the model.
         */
        @SerializedName("cover_array")
        private List<String> coverArray;
        /**
         * Separate from the outer createdAt: each is read from its own object's created_at key,
         * and nothing here keeps the two in step.
         */
        @SerializedName("created_at")
        private long createdAt;
        private String description;
        @SerializedName("dynamic_content")
        private String dynamicContent;
        /**
         * Held as a String; Gson also accepts a JSON number here and stores its digits as text.
         */
        @SerializedName("from_uid")
        private String fromUid;
        private String id;
        private List<ImagesBean> images;
        /**
         * isHot, isRecommend, listShowType, userType and vocStatus are ints taken as sent; nothing
         * in this class limits their range, and a missing key reads as 0.
         */
        @SerializedName("is_hot")
        private int isHot;
        @SerializedName("is_recommend")
        private int isRecommend;
        @SerializedName("list_show_type")
        private int listShowType;
        private String title;
        @SerializedName("top_icon")
        private List<TopIconBean> topIconList;
        /**
         * Author of the item, parsed from a nested JSON object; null when the key is absent.
         */
        private UserBean user;
        @SerializedName("user_type")
        private int userType;
        @SerializedName("view_total")
        private int viewTotal;
        @SerializedName("voc_status")
        private int vocStatus;

        public int getCommentTotal() {
            return commentTotal;
        }

        public List<String> getCoverArray() {
            return coverArray;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public String getDescription() {
            return description;
        }

        public String getDynamicContent() {
            return dynamicContent;
        }

        public String getFromUid() {
            return fromUid;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns the parsed list itself: null when the images key was absent, empty when the JSON
         * array was [].
         */
        public List<ImagesBean> getImages() {
            return images;
        }

        public int getIsHot() {
            return isHot;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public int getListShowType() {
            return listShowType;
        }

        public String getTitle() {
            return title;
        }

        public List<TopIconBean> getTopIconList() {
            return topIconList;
        }

        public UserBean getUser() {
            return user;
        }

        public int getUserType() {
            return userType;
        }

        public int getViewTotal() {
            return viewTotal;
        }

        public int getVocStatus() {
            return vocStatus;
        }

        public void setCommentTotal(int commentTotal) {
            this.commentTotal = commentTotal;
        }

        public void setCoverArray(List<String> coverArray) {
            this.coverArray = coverArray;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDynamicContent(String dynamicContent) {
            this.dynamicContent = dynamicContent;
        }

        public void setFromUid(String fromUid) {
            this.fromUid = fromUid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        public void setListShowType(int listShowType) {
            this.listShowType = listShowType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTopIconList(List<TopIconBean> topIconList) {
            this.topIconList = topIconList;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public void setViewTotal(int viewTotal) {
            this.viewTotal = viewTotal;
        }

        public void setVocStatus(int vocStatus) {
            this.vocStatus = vocStatus;
        }

        /**
         * Icon and title pair for one top icon. Its annotations name the same keys as the fields,
         * so renaming a field keeps the JSON key unchanged.
         */
        public static class TopIconBean  implements Serializable{
            private static final long serialVersionUID = 7837068665250528409L;
            @SerializedName("icon")
            private String icon;
            @SerializedName("title")
            private String title;

            public String getIcon() {
                return icon;
            }

            public String getTitle() {
                return title;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * One picture with full and thumbnail URLs plus the thumbnail size as ints; missing sizes
         * read as 0, so any code dividing by them must check for zero.
         */
        public static class ImagesBean implements Serializable{
            private static final long serialVersionUID = 4740159197888783576L;
            @SerializedName("image_id")
            private String imageId;
            @SerializedName("image_url")
            private String imageUrl;
            @SerializedName("res_id")
            private String resId;
            @SerializedName("thumb_height")
            private int thumbHeight;
            @SerializedName("thumb_url")
            private String thumbUrl;
            @SerializedName("thumb_width")
            private int thumbWidth;

            public String getImageId() {
                return imageId;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getResId() {
                return resId;
            }

            public int getThumbHeight() {
                return thumbHeight;
            }

            public String getThumbUrl() {
                return thumbUrl;
            }

            public int getThumbWidth() {
                return thumbWidth;
            }

            public void setImageId(String imageId) {
                this.imageId = imageId;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setResId(String resId) {
                this.resId = resId;
            }

            public void setThumbHeight(int thumbHeight) {
                this.thumbHeight = thumbHeight;
            }

            public void setThumbUrl(String thumbUrl) {
                this.thumbUrl = thumbUrl;
            }

            public void setThumbWidth(int thumbWidth) {
                this.thumbWidth = thumbWidth;
            }
        }

        /**
         * Author summary. score and year are Strings, so Gson takes them either as JSON strings or
         * as numbers turned into text, while answers and isFreeChat are ints that default to 0.
         */
        public static class UserBean implements Serializable{
            private static final long serialVersionUID = -3558726875954078496L;
            private int answers;
            private String avatar;
            @SerializedName("is_free_chat")
            private int isFreeChat;
            @SerializedName("job_title")
            private String jobTitle;
            private String nickname;
            private String score;
            @SerializedName("tag_icon")
            private String tagIcon;
            private String uid;
            private String year;

            public int getAnswers() {
                return answers;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getIsFreeChat() {
                return isFreeChat;
            }

            public String getJobTitle() {
                return jobTitle;
            }

            public String getNickname() {
                return nickname;
            }

            public String getScore() {
                return score;
            }

            public String getTagIcon() {
                return tagIcon;
            }

            public String getUid() {
                return uid;
            }

            public String getYear() {
                return year;
            }

            public void setAnswers(int answers) {
                this.answers = answers;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setIsFreeChat(int isFreeChat) {
                this.isFreeChat = isFreeChat;
            }

            public void setJobTitle(String jobTitle) {
                this.jobTitle = jobTitle;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setTagIcon(String tagIcon) {
                this.tagIcon = tagIcon;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setYear(String year) {
                this.year = year;
            }
        }
    }
}
