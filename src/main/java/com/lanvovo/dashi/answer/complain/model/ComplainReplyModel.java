package com.lanvovo.dashi.answer.complain.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A reply in a complaint (by the user, teacher or platform: ComplainRoleEnum codes).
 */
public class ComplainReplyModel implements Serializable {

    @SerializedName("content")
    private String content;

    @SerializedName("role")
    private int role;

    public String getContent() {
        return content;
    }

    public int getRole() {
        return role;
    }
}
