/*
 * Holds one FM search hit as Gson reads it from the server's JSON, with each field mapped from its
 * snake_case key, plus a keyword the app fills in afterwards. A nested type carries the host's
 * nickname and avatar.
 */
package com.lanvovo.dashi.recommend.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An FM programme found by a search: album, cover, play count and its host.
 */
public class FmResultModel implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("cover")
    @Expose
    private String cover;

    @SerializedName("album_id")
    @Expose
    private String albumId;

    @SerializedName("album_type")
    @Expose
    private String albumType;

    /**
     * A missing play_total leaves 0, because the field is a primitive long.
     */
    @SerializedName("play_total")
    @Expose
    private long playTotal;

    /**
     * This is null when the JSON has no teacher object, so callers of getTeacher must check it
     * before reading the host.
     */
    @SerializedName("teacher")
    @Expose
    private Teacher teacher;

    /** The keyword that found this result (set by the app, not sent by the server). */
    private String keyword;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getAlbumType() {
        return albumType;
    }

    public long getPlayTotal() {
        return playTotal;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /** The programme's host. */
    public static class Teacher implements Serializable {
        @SerializedName("nickname")
        @Expose
        private String nickname;

        @SerializedName("avatar")
        @Expose
        private String avatar;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
