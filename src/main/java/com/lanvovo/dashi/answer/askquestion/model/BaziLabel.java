package com.lanvovo.dashi.answer.askquestion.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A label (relation) given to a saved birth-data record; checked when picked.
 */
public class BaziLabel implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("checked")
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    /** Returns the label itself (the tag list selects its first label in one step). */
    public BaziLabel setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }
}
