package com.lanvovo.dashi.answer.report;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Result of a report or rating post.
 */
public class ReportResultModel implements Serializable {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
