/*
 * Wraps a list of station albums so a whole row can be one list item. The nested RecommendBsModel
 * is filled by Gson from its JSON keys and only read afterwards.
 */
package com.lanvovo.dashi.service.fm.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐广播站 (a row of recommended broadcast stations): the stations' albums as one list item.
 */
public class RecommendBsModelWraper implements Serializable {

    /**
     * The field has no SerializedName and is set by the constructor, which stores the given list
     * reference as is.
     */
    private List<RecommendBsModel> album;

    public RecommendBsModelWraper(List<RecommendBsModel> album) {
        this.album = album;
    }

    public List<RecommendBsModel> getAlbum() {
        return album;
    }

    /**
     * 广播站 (one recommended station's album).
     */
    public static class RecommendBsModel implements Serializable {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("cover")
        private String cover;
        @SerializedName("description")
        private String description;
        /**
         * Only this key differs from its field name: teacher_uid maps to teacherUid.
         */
        @SerializedName("teacher_uid")
        private String teacherUid;
        @SerializedName("nickname")
        private String nickname;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getDescription() {
            return description;
        }

        public String getTeacherUid() {
            return teacherUid;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
