/*
 * Gson maps a feed entry's "content_type" key to a kind string and its "data" key to a TopicsModel
 * payload, and isAudioType turns the kind into a yes/no audio check.
 */
package com.lanvovo.dashi.fm.main.recommend.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ArticleInfoModel implements Serializable{

    private static final long serialVersionUID = -8740204700433103437L;

    private static final String ARTICLE = "article";
    private static final String FM = "fm";

    @SerializedName(value = "content_type")
    private String contentType;

    @SerializedName(value = "data")
    private TopicsModel topicsModel;

    public String getContentType() {
        return contentType;
    }

    public TopicsModel getTopicsModel() {
        return topicsModel;
    }

    /**
     * True only for the exact, case-sensitive value "fm", and any other value gives false.
     * Requires contentType to be non-null, because equals is called on it.
     */
    public boolean isAudioType(){
        return  contentType.equals(FM);
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setTopicsModel(TopicsModel topicsModel) {
        this.topicsModel = topicsModel;
    }
}
