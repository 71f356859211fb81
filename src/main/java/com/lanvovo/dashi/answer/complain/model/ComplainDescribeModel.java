/*
 * Holds the complaint's description text, filled by Gson from the JSON key content; it stays null
 * when that key is absent.
 */
package com.lanvovo.dashi.answer.complain.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The complaint's description row.
 */
public class ComplainDescribeModel implements Serializable {

    @SerializedName("content")
    private String content;

    public String getContent() {
        return content;
    }
}
