/*
 * Carries an assessment result as four strings filled by Gson: title, image, assessment id and
 * user id.
 */
package com.lanvovo.dashi.websocket.model.response.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AssessResultMsg implements Serializable {


    private static final long serialVersionUID = 6041734701842140394L;

    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    @SerializedName("assess_id")
    private String assessId;
    @SerializedName("uid")
    private String uid;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getAssessId() {
        return assessId;
    }

    public String getUid() {
        return uid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setAssessId(String assessId) {
        this.assessId = assessId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
