package com.lanvovo.dashi.topic.model;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a like or dislike of an answer: whether it is now liked, disliked, and
 * the like count.
 */
public class LikeOrNotModel {
    @SerializedName("is_zan")
    private boolean liked;
    @SerializedName("is_cai")
    private boolean unliked;
    @SerializedName("zan_num")
    private int likeCount;

    public boolean isLiked() {
        return liked;
    }

    public boolean isUnliked() {
        return unliked;
    }

    public int getLikeCount() {
        return likeCount;
    }
}
