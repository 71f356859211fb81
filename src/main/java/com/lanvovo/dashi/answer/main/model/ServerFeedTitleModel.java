package com.lanvovo.dashi.answer.main.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Section title of the consult tab's feed; the type says which section.
 */
public class ServerFeedTitleModel implements Serializable {

    @SerializedName("type")
    private String type;

    @SerializedName("title")
    private String title;

    public ServerFeedTitleModel(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
