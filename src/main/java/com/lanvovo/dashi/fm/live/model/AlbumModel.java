/*
 * Gson-mapped, Serializable description of one album: its id, name, teacher id, background image
 * and description, counters for audio, favourites and comments, a title display type with its day
 * and month, and a continue-play record naming an audio item and its play duration. The two inner
 * classes are non-static, so each instance keeps a hidden reference to the AlbumModel that created
 * it, and Java serialization of one writes out that enclosing album too. Nothing here is computed;
 * every getter and setter reads or writes one field.
 */
package com.lanvovo.dashi.fm.live.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AlbumModel implements Serializable {

    /**
     * 继续播放对象
     */
    @SerializedName("continue_play")
    @Expose
    private ContinuePlayModel continuePlay;

    /**
     * 专辑名称，主播名称，背景图等
     */
    @Expose
    private String id;

    @Expose
    private String name;

    private String type;


    /**
     * Id of the teacher tied to the album, read from teacher_uid.
     */
    @SerializedName("teacher_uid")
    @Expose
    private String teacherUid;

    /**
     * 此字段代表背景大图
     */
    @SerializedName("background_image")
    @Expose
    private String backgroundImage;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Number of audio items in the album as sent in audio_total; it is not checked against the
     * length of any loaded audio list.
     */
    @SerializedName("audio_total")
    @Expose
    private int audioTotal;

    /**
     * Favourite flag kept as an int rather than a boolean, read back through isFavorite() and
     * written through setFavorite().
     */
    @SerializedName("is_favorite")
    @Expose
    private int isFavorite;

    @SerializedName("favorite_total")
    @Expose
    private int favoriteTotal;

    @SerializedName("comment_total")
    @Expose
    private int commentTotal;

    /**
     * 标题显示类型
     */
    @SerializedName("show_title_type")
    @Expose
    private int showTitleType;

    /**
     * 标题日期数据
     */
    @SerializedName("show_title_date")
    @Expose
    private TitleData showTitleData;


    /**
     * Day and month are kept as separate strings, exactly as sent, with no parsing into a date.
     */
    public class TitleData implements Serializable {
        private final static long serialVersionUID = -4939225858159675539L;
        @SerializedName("day")
        @Expose
        private String day;
        @SerializedName("month")
        @Expose
        private String month;

        public String getDay() {
            return day;
        }

        public String getMonth() {
            return month;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setMonth(String month) {
            this.month = month;
        }
    }

    public class ContinuePlayModel implements Serializable {

        @Expose
        @SerializedName("id")
        private String id;

        @Expose
        @SerializedName("name")
        private String name;

        /**
         * Play duration arrives as a string; no unit or format is enforced here.
         */
        @Expose
        @SerializedName("play_duration")
        private String playDuration;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPlayDuration() {
            return playDuration;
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
     * Returns the int flag, not a boolean, so callers compare it against a number.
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
        this.isFavorite = favorite;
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
     * Fixed serialVersionUID so that serialized albums stay readable across builds as long as the
     * fields stay compatible.
     */
    private final static long serialVersionUID = -4432793458211620824L;
}
