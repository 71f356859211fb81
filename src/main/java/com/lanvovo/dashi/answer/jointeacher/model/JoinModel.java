/*
 * Holds the apply-as-teacher state from the server: the last application, which may be null, and
 * the URL of the apply page. go_answer_question is kept as a raw integer flag.
 */
package com.lanvovo.dashi.answer.jointeacher.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The apply-as-teacher state: the last application and the apply page.
 */
public class JoinModel implements Serializable {

    @SerializedName("apply")
    private Apply apply;

    @SerializedName("apply_url")
    private String applyUrl;

    @SerializedName("go_answer_question")
    private int goAnswerQuestion;

    public Apply getApply() {
        return apply;
    }

    public String getApplyUrl() {
        return applyUrl;
    }

    public int getGoAnswerQuestion() {
        return goAnswerQuestion;
    }

    /**
     * Only the exact value 1 counts as true; 0, a missing key or any other number reads as false.
     */
    public boolean needGoAnswerQuestion() {
        return goAnswerQuestion == 1;
    }

    /** The last application. */
    public static class Apply implements Serializable {
        @SerializedName("id")
        private String id;

        public String getId() {
            return id;
        }
    }
}
