/*
 * Holds one report reason tag. Its name comes from the server, and select is read from the JSON
 * too, so a tag can arrive already picked; setSelect changes that flag in place.
 */
package com.lanvovo.dashi.answer.report;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A report reason tag; selected when picked.
 */
public class TagModel implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("select")
    private boolean select;

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
