/*
 * Gson container for a response that holds two lists of FollowTeacherModel, read from the
 * "attention" and "recommend" keys. Either list stays null when its key is missing from the JSON,
 * so callers need a null check before they iterate.
 */
package com.lanvovo.dashi.service.ucenter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FollowTeacherModelParent implements Serializable {

    private static final long serialVersionUID = -3726489082444341610L;
    @SerializedName("attention")
    private List<FollowTeacherModel>           attention;
    @SerializedName("recommend")
    private List<FollowTeacherModel>       recommend;

    public List<FollowTeacherModel> getAttention() {
        return attention;
    }

    public void setAttention(List<FollowTeacherModel> attention) {
        this.attention = attention;
    }

    public List<FollowTeacherModel> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<FollowTeacherModel> recommend) {
        this.recommend = recommend;
    }
}
