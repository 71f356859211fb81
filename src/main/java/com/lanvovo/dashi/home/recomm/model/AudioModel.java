/*
 * Gson and Java-serializable data holder for one audio item received as JSON, with a getter and
 * setter for each field. Most fields map to snake_case keys through @SerializedName, and the rest
 * use the field name itself as the key. Only getZanTotal adds logic: it substitutes "0" for a null
 * or empty zanTotal. The nested Album class is a separate type with its own fields.
 */
package com.lanvovo.dashi.home.recomm.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.fm.model.AudioListItemModel;
import com.lanvovo.dashi.service.fm.model.TeacherModel;

import java.io.Serializable;

public class AudioModel implements Serializable {
    /**
     * Fixed so Java serialization keeps accepting previously written instances after the class
     * changes; changing it makes those earlier serialized forms fail to load.
     */
    private static final long serialVersionUID = -1180770987382162659L;
    @SerializedName("favorite_total")
    @Expose
    private int favoriteTotal;
    @SerializedName("is_lock")
    @Expose
    private boolean isLock;
    @SerializedName("play_total")
    @Expose
    private int playTotal;

    @Expose
    private String AlbumId;
    @SerializedName("album")
    @Expose
    private AudioListItemModel.Album album;
    @SerializedName("audio_id")
    private String audioId;
    @SerializedName("comment_total")
    @Expose
    private int commentTotal;
    @Expose
    private String cover;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @Expose
    private int duration;
    @SerializedName("is_favorite")
    @Expose
    private boolean isFavorite;
    @Expose
    private String id;
    @Expose
    private String name;
    @SerializedName("share_url")
    @Expose
    private String shareUrl;
    @SerializedName("sort_id")
    @Expose
    private String sortId;
    @SerializedName("teacher_uid")
    @Expose
    private String teacherUid;
    @SerializedName("zan_total")
    @Expose
    private String zanTotal;
    @Expose
    private TeacherModel teacher;
    @Expose
    private String url;
    @SerializedName("type")
    private String type;
    @Expose
    private String typeId;

    private boolean halfPadding;

    public String getAlbumId() {
        return AlbumId;
    }

    public void setAlbumId(String albumId) {
        AlbumId = albumId;
    }

    public AudioListItemModel.Album getAlbum() {
        return album;
    }

    public void setAlbum(AudioListItemModel.Album album) {
        this.album = album;
    }

    public String getAudioId() {
        return audioId;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Gson fills isFavorite from "is_favorite" by field, so the setFavorite and isFavorite
     * accessor names do not affect the mapping.
     */
    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public int getFavoriteTotal() {
        return favoriteTotal;
    }

    public void setFavoriteTotal(int favoriteTotal) {
        this.favoriteTotal = favoriteTotal;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPlayTotal() {
        return playTotal;
    }

    public void setPlayTotal(int playTotal) {
        this.playTotal = playTotal;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public TeacherModel getTeacher() {
        return teacher;
    }

    public void setTeacher(TeacherModel teacher) {
        this.teacher = teacher;
    }

    public String getTeacherUid() {
        return teacherUid;
    }

    public void setTeacherUid(String teacherUid) {
        this.teacherUid = teacherUid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public boolean isHalfPadding() {
        return halfPadding;
    }

    public void setHalfPadding(boolean halfPadding) {
        this.halfPadding = halfPadding;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns "0" when the stored value is null or empty: null or "" gives "0", while "12" passes
     * through unchanged. The setter still stores the raw value, including null.
     */
    public String getZanTotal() {
        return TextUtils.isEmpty(zanTotal) ? "0" : zanTotal;
    }

    public void setZanTotal(String zanTotal) {
        this.zanTotal = zanTotal;
    }

    /**
     * 专辑
     */
    public class Album implements Serializable {

        /**
         * Album is a non-static inner class, so each instance holds its enclosing AudioModel, and
         * Java serialization of an Album also writes that outer object. The album field above uses
         * AudioListItemModel.Album, not this type.
         */
        private static final long serialVersionUID = 975186357237363008L;

        @SerializedName("id")
        private String id;
        @SerializedName("name")
        @Expose
        private String name;
        @Expose
        private String type;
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
         * The getter isIsFavorite and setter setIsFavorite follow the field name; Gson maps by
         * field, so these names do not change the "is_favorite" key.
         */
        public boolean isIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(boolean isFavorite) {
            this.isFavorite = isFavorite;
        }
    }
}
