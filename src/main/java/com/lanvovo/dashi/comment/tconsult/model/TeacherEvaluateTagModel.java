package com.lanvovo.dashi.comment.tconsult.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One rating tag of a master (e.g. "accurate"), with how many ratings carry it; a user picks tags when rating.
 */
public class TeacherEvaluateTagModel implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("tag")
    @Expose
    private String tag;

    @SerializedName("num")
    @Expose
    private int num;

    private boolean select;

    public String getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public int getNum() {
        return num;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
