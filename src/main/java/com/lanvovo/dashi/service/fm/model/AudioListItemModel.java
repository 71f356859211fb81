/*
 * Holds one audio entry read from JSON by Gson. Each @Expose field maps to a key: the name given
 * in @SerializedName, or the field name itself when there is none. The nested Album and
 * TeacherModel objects are filled the same way. getZanTotal substitutes "0" for a missing or empty
 * count; every other accessor returns or stores its field unchanged. halfPadding sits beside the
 * JSON fields without @Expose, so a Gson set to honour only @Expose neither reads nor writes it,
 * and it is changed through its setter. The class and its Album are both Serializable.
 */
package com.lanvovo.dashi.service.fm.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AudioListItemModel implements Serializable {
    /**
     * Fixed stream version for Java serialization; changing it makes previously serialized items
     * fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 3385133020751442298L;
    @Expose
    private String id;
    @Expose
    private String name;
    @Expose
    private int duration;
    @Expose
    private String cover;
    @Expose
    private String url;
    @Expose
    private TeacherModel teacher;
    @Expose
    private List<String> icons;
    @Expose
    private String AlbumId;
    @Expose
    private String typeId;
    @Expose
    @SerializedName("teacher_uid")
    private String teacherUid;
    @Expose
    @SerializedName("is_lock")
    private boolean isLock;
    @Expose
    @SerializedName("play_total")
    private int playTotal;
    /**
     * The int totals stay 0 when their key is absent or null, because Gson leaves a primitive
     * field untouched in that case.
     */
    @Expose
    @SerializedName("comment_total")
    private int commentTotal;
    @Expose
    @SerializedName("favorite_total")
    private int favoriteTotal;
    /**
     * Kept as a String, unlike the int totals around it; getZanTotal turns null or an empty value
     * into "0".
     */
    @Expose
    @SerializedName("zan_total")
    private String zanTotal;
    @Expose
    @SerializedName("is_favorite")
    private boolean isFavorite;
    @Expose
    @SerializedName("share_url")
    private String shareUrl;
    @Expose
    @SerializedName("sort_id")
    private String sortId;
    /**
     * Filled into the inner Album type below, which has its own isFavorite separate from the
     * item's.
     */
    @Expose
    @SerializedName("album")
    private Album album;

    @Expose
    @SerializedName("created_at")
    private String createdAt;
    private boolean halfPadding;
    /**
     * A non-static inner class, so each Album carries a hidden reference to its enclosing item,
     * and Java serialization of an Album also writes that item.
     */
    public class Album implements Serializable{
        private static final long serialVersionUID = 975186357237363008L;
        @Expose
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        @Expose
        private String name;
        @Expose
        private String type;
        @Expose
        @SerializedName("is_favorite")
        private boolean isFavorite;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Reads the album's own favourite flag, not the item's isFavorite. Gson maps fields rather
         * than getters, so the odd getter name does not affect the "is_favorite" key.
         */
        public boolean isIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(boolean favorite) {
            isFavorite = favorite;
        }
    }

    /**
     * 获取专辑
     *
     * @return album 专辑
     */
    public Album getAlbum() {
        return album;
    }

    /**
     * 设置专辑
     *
     * @param album 专辑
     */
    public void setAlbum(Album album) {
        this.album = album;
    }

    /**
     * 获取音频id
     *
     * @return id 音频id
     */
    public String getId() {
        return id;
    }

    /**
     * 设置音频id
     *
     * @param id 音频id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 获取音频名称
     *
     * @return name 音频名称
     */
    public String getName() {
        return name;
    }

    /**
     * 设置音频名称
     *
     * @param name 音频名称
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 获取音频时长
     *
     * @return duration 音频时长
     */
    public int getDuration() {
        return duration;
    }

    /**
     * 设置音频时长
     *
     * @param duration 音频时长
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * 获取音频封面
     *
     * @return cover 音频封面
     */
    public String getCover() {
        return cover;
    }

    /**
     * 设置音频封面
     *
     * @param cover 音频封面
     */
    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * 获取音频链接
     *
     * @return url 音频链接
     */
    public String getUrl() {
        return url;
    }

    /**
     * 设置音频链接
     *
     * @param url 音频链接
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 获取老师模型
     *
     * @return teacher 老师模型
     */
    public TeacherModel getTeacher() {
        return teacher;
    }

    /**
     * 设置老师模型
     *
     * @param teacher 老师模型
     */
    public void setTeacher(TeacherModel teacher) {
        this.teacher = teacher;
    }

    public List<String> getIcons() {
        return icons;
    }

    public void setIcons(List<String> icons) {
        this.icons = icons;
    }

    public String getAlbumId() {
        return AlbumId;
    }

    public void setAlbumId(String albumId) {
        AlbumId = albumId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * TextUtils.isEmpty is true for both null and a zero-length string. A JSON value of "" or no
     * "zan_total" key at all gives "0", while "12" is returned as "12". The stored field itself
     * keeps whatever was set.
     */
    public String getZanTotal() {
        return TextUtils.isEmpty(zanTotal)?"0":zanTotal;
    }

    public void setZanTotal(String zanTotal) {
        this.zanTotal = zanTotal;
    }

    public String getTeacherUid() {
        return teacherUid;
    }

    public void setTeacherUid(String teacherUid) {
        this.teacherUid = teacherUid;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public int getPlayTotal() {
        return playTotal;
    }

    public void setPlayTotal(int playTotal) {
        this.playTotal = playTotal;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public int getFavoriteTotal() {
        return favoriteTotal;
    }

    public void setFavoriteTotal(int favoriteTotal) {
        this.favoriteTotal = favoriteTotal;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isHalfPadding() {
        return halfPadding;
    }

    public void setHalfPadding(boolean halfPadding) {
        this.halfPadding = halfPadding;
    }

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }
}
