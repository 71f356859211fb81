/*
 * Holds a quick test's text as Gson reads it from JSON: title, description and explanation, plus
 * the teacher as the shared login User type. FastTestFragment wraps it in FastTestDetailHolder to
 * make the page's first row.
 */
package com.lanvovo.dashi.answer.fortunetelling.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A quick test's detail: title, description, explanation and its teacher.
 */
public class FastTestDetailModel implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("explain")
    private String explain;

    @SerializedName("user")
    private com.lanvovo.dashi.service.login.User user;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getExplain() {
        return explain;
    }

    public com.lanvovo.dashi.service.login.User getUser() {
        return user;
    }
}
