/*
 * Gson data model for a report tag group: a title plus a list of tags, each tag an id and a name.
 * Only fields marked with Expose are read or written when Gson is set to honour that annotation.
 * Both classes implement Serializable, so an instance can be passed whole through an Intent or
 * Bundle. Setters return the same object, so a model can be built in one chained expression.
 */
package com.lanvovo.dashi.association.chat.report.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 类名：ReportTagModel
 * 包名：com.lanvovo.dashi.association.chat.report.model.bean
 */

public class ReportTagModel implements Serializable {

    private static final long serialVersionUID = -544806655931985418L;

    /**
     * The JSON key is "content", not "tags"; a renamed key would leave this list null after
     * parsing.
     */
    @SerializedName("content")
    @Expose
    private List<ListModel> tags;
    @SerializedName("title")
    @Expose
    private String title;

    public List<ListModel> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Stores the given list itself, so later changes made through the caller's reference show up
     * here.
     */
    public ReportTagModel setTags(List<ListModel> tags) {
        this.tags = tags;
        return this;
    }

    public ReportTagModel setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * One selectable tag; id is a primitive, so a missing "id" key parses as 0.
     */
    public static class ListModel implements Serializable {

        private static final long serialVersionUID = -7145419256661841171L;

        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("name")
        @Expose
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public ListModel setId(int id) {
            this.id = id;
            return this;
        }

        public ListModel setName(String name) {
            this.name = name;
            return this;
        }
    }

}
