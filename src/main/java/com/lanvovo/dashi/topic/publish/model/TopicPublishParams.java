/*
 * Bundles a topic's title, description, images, tags and anonymous value for publishing, as a bean
 * that both Gson and Java serialization can handle. Each field pairs @SerializedName, which fixes
 * its JSON key, with @Expose, so a Gson built to skip unannotated fields still writes and reads
 * all five. Fields left unset stay null, or 0 for anonymous.
 */
package com.lanvovo.dashi.topic.publish.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talvavan.lingjidashi.base.lib.list.addimg.Images;

import java.io.Serializable;
import java.util.List;

public class TopicPublishParams implements Serializable {
    /**
     * Fixed so that Java-serialized instances keep deserializing while the value stays unchanged.
     */
    private static final long serialVersionUID = 8356286614771361823L;
    /**
     * Kept as an int, so it is written to JSON as a number rather than a boolean.
     */
    @SerializedName("anonymous")
    @Expose
    private int anonymous;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("images")
    @Expose
    private List<Images> images;
    @SerializedName("tags")
    @Expose
    private List<String> tags;
    @SerializedName("title")
    @Expose
    private String title;

    public int getAnonymous() {
        return anonymous;
    }

    public String getDescription() {
        return description;
    }

    public List<Images> getImages() {
        return images;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImages(List<Images> images) {
        this.images = images;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Lists are printed through their own toString, so image output depends on Images. A null
     * title prints as title='null', and anonymous prints as its number.
     */
    @Override
    public String toString() {
        return "TopicPublishParams{" +
                "title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", anonymous=" + anonymous +
                ", images=" + images +
                ", tags=" + tags +
                '}';
    }
}
