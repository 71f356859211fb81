package com.lanvovo.dashi.topic.publish.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A tag a topic can be published under (the tag list the server gives): its id and name.
 */
public class TopicTagModel implements Serializable {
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
