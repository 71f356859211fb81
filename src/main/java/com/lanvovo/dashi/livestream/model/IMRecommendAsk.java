/*
 * Holds a message text and a list of IMSpecifyCategory entries, which Gson fills from the "msg"
 * and "questions" keys.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IMRecommendAsk extends IIMBaseModel implements Serializable {

    private static final long serialVersionUID = -8917156068196617205L;

    @Expose
    @SerializedName("msg")
    private String msg;

    @Expose
    @SerializedName("questions")
    private List<IMSpecifyCategory> questions;

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored list itself, not a copy, and the list is null when the JSON has no
     * "questions" key.
     */
    public List<IMSpecifyCategory> getQuestions() {
        return questions;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setQuestions(List<IMSpecifyCategory> questions) {
        this.questions = questions;
    }
}
