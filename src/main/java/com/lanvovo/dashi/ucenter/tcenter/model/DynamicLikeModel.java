/*
 * Holds one like flag that Gson fills from the JSON key is_like. Because the field name differs
 * from that key, the SerializedName annotation is what links them.
 */
package com.lanvovo.dashi.ucenter.tcenter.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DynamicLikeModel implements Serializable {

    private static final long serialVersionUID = 8397970229862551987L;

    @SerializedName("is_like")
    private boolean isLike;

    public boolean isLike() {
	    return isLike;
    }
    
    public void setLike(boolean like) {
	    isLike = like;
    }
}
