/*
 * Gson model for an assessment tool card: title, content, a count, a finish flag and the assess_id
 * that ties it to an assessment.
 */
package com.lanvovo.dashi.websocket.model.response.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AssessToolsMsg implements Serializable {


    private static final long serialVersionUID = 6761979713887810424L;

    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    /**
     * Kept as the string it arrives as; nothing here parses it into a number.
     */
    @SerializedName("num")
    private String num;
    /**
     * Filled from "is_finish". The accessor pair is isFinish() and setFinish(), and a missing key
     * leaves the flag false.
     */
    @SerializedName("is_finish")
    private boolean isFinish;
    @SerializedName("assess_id")
    private String assessId;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getNum() {
        return num;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public String getAssessId() {
        return assessId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public void setAssessId(String assessId) {
        this.assessId = assessId;
    }
}
