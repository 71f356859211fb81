/*
 * Gson maps the JSON array under "attribute" into a list of nested id/name beans; both levels are
 * read-only after parsing.
 */
package com.lanvovo.dashi.answer.category.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The teacher attributes a service area can be filtered by.
 */
public class ServiceAreaTeacherAttributeModel implements Serializable {

    @SerializedName("attribute")
    private List<TeacherAttributeBean> attribute;

    /**
     * Returns the parsed list, which is null when the key was absent, so callers must check it
     * before iterating.
     */
    public List<TeacherAttributeBean> getAttribute() {
        return attribute;
    }

    /** One filter attribute. */
    public static class TeacherAttributeBean implements Serializable {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
