/*
 * A serializable data model that Gson fills from the JSON keys named in its annotations: a
 * profile's id, avatar, nickname, location, an integer sex and a list of nested Label entries.
 * Each Label carries its own numeric id and name, plus a parent id and parent name. Apart from
 * plain getters and setters, getTags is the one method with logic: it flattens the labels into a
 * capped list of names for display.
 */
package com.lanvovo.dashi.home.composition.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LoveFoundModel implements Serializable {

    /**
     * Fixed serial version, so Java serialization of a stored instance still matches this class as
     * long as the number is kept.
     */
    private static final long serialVersionUID = -4589263807658461468L;

    @SerializedName("id")
    private String id;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("location")
    private String location;
    @SerializedName("sex")
    private int sex;
    @SerializedName("labels")
    private List<Label> labels;

    public String getAvatar() {
        return avatar;
    }

    public String getId() {
        return id;
    }

    public List<Label> getLabels() {
        return labels;
    }

    public String getLocation() {
        return location;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Label names, at most the first eight.
     */
    public List<String> getTags() {
        // Builds a fresh list on every call, so callers never change the labels list through the
        // result.
        List<String> list = new ArrayList<>();
        // A null labels list, as when the key is absent from the JSON, yields an empty list rather
        // than null.
        if (labels != null) {
            for (Label label : labels) {
                // A label whose name is null adds a null entry; nothing here filters it out.
                list.add(label.getName());
            }
        }

        // With 10 labels the result is a subList view of the first 8 names, backed by the fresh
        // list. With exactly 8 labels the whole list is returned.
        return list.size() > 8 ? list.subList(0, 8) : list;
    }


    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabels(List<Label> labels) {
        this.labels = labels;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Static nested class, so each element can be created and serialized without an outer model
     * instance. Its int fields stay 0 when their keys are missing.
     */
    public static class Label implements Serializable {

        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        @SerializedName("parent_id")
        private int parentId;
        @SerializedName("parent_name")
        private String parentName;

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getParentName() {
            return parentName;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getParentId() {
            return parentId;
        }
    }
}
