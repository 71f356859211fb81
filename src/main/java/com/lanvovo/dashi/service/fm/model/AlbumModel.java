/*
 * Describes one FM album as mapped by Gson, with @SerializedName binding snake_case response keys
 * to camelCase fields and two nested records for the resume point and the title date. Fields carry
 * @Expose, so a Gson built to require that annotation reads and writes them. type lacks it and is
 * then skipped, so it is set only through setType. Counts and flags are plain ints, so a missing
 * key leaves them at 0.
 */
package com.lanvovo.dashi.service.fm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 专辑
 */
@SuppressWarnings("unused")
public class AlbumModel implements Serializable {

    /**
     * Fixed serialization id; changing it makes albums serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = -4432793458211620824L;
    @Expose
    private String id;
    @Expose
    private String name;
    @SerializedName("background_image")
    @Expose
    private String backgroundImage;
    @SerializedName("description")
    @Expose
    private String description;
    private String type;
    @SerializedName("continue_play")
    @Expose
    private ContinuePlayModel continuePlay;
    @SerializedName("show_title_type")
    @Expose
    private int showTitleType;
    /**
     * Read from the show_title_date key; it holds the month and day shown with the title.
     */
    @SerializedName("show_title_date")
    @Expose
    private TitleData showTitleData;

    @SerializedName("is_favorite")
    @Expose
    private int isFavorite;
    @SerializedName("audio_total")
    @Expose
    private int audioTotal;
    @SerializedName("favorite_total")
    @Expose
    private int favoriteTotal;
    @SerializedName("comment_total")
    @Expose
    private int commentTotal;

    @SerializedName("teacher_uid")
    @Expose
    private String teacherUid;

    public int getAudioTotal() {
        return audioTotal;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public ContinuePlayModel getContinuePlay() {
        return continuePlay;
    }

    public String getDescription() {
        return description;
    }

    public int getFavoriteTotal() {
        return favoriteTotal;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public TitleData getShowTitleData() {
        return showTitleData;
    }

    public int getShowTitleType() {
        return showTitleType;
    }

    public String getTeacherUid() {
        return teacherUid;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the raw int flag rather than a boolean, so callers compare the number themselves.
     */
    public int isFavorite() {
        return isFavorite;
    }

    public void setAudioTotal(int audioTotal) {
        this.audioTotal = audioTotal;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public void setContinuePlay(ContinuePlayModel continuePlay) {
        this.continuePlay = continuePlay;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFavorite(int favorite) {
        isFavorite = favorite;
    }

    public void setFavoriteTotal(int favoriteTotal) {
        this.favoriteTotal = favoriteTotal;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowTitleData(TitleData showTitleData) {
        this.showTitleData = showTitleData;
    }

    public void setShowTitleType(int showTitleType) {
        this.showTitleType = showTitleType;
    }

    public void setTeacherUid(String teacherUid) {
        this.teacherUid = teacherUid;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Resume point of the album, mapped from continue_play. As a non-static inner class, each
     * instance is tied to an enclosing AlbumModel.
     */
    public class ContinuePlayModel implements Serializable {
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("name")
        private String name;
        /**
         * Kept as the string the response sends; no conversion to a number or unit happens here.
         */
        @Expose
        @SerializedName("play_duration")
        private String playDuration;

        public String getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public String getPlayDuration() {
            return this.playDuration;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlayDuration(String playDuration) {
            this.playDuration = playDuration;
        }

    }

    /**
     * Month and day strings read from show_title_date; also a non-static inner class of
     * AlbumModel.
     */
    public class TitleData implements Serializable {

        private static final long serialVersionUID = -4939225858159675539L;
        @Expose
        @SerializedName("month")
        private String month;
        @Expose
        @SerializedName("day")
        private String day;

        public String getDay() {
            return this.day;
        }

        public String getMonth() {
            return this.month;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setMonth(String month) {
            this.month = month;
        }

    }
}
