package com.lanvovo.dashi.live.applyfor.livetype;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A live type the master can apply for; select marks the one chosen in the type dialog.
 */
public class LiveTypeModel implements Serializable {

    private static final long serialVersionUID = 4223827517720712477L;

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("select")
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
