/*
 * Gson fills content and checked from the JSON keys of the same names; only checked can change
 * afterwards, through setChecked, when the picker marks a choice.
 */
package com.lanvovo.dashi.answer.askquestion.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One suggested question of the question picker; checked when picked.
 */
public class QuesItemModel implements Serializable {

    @SerializedName("content")
    private String content;

    @SerializedName("checked")
    private boolean checked;

    public String getContent() {
        return content;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
