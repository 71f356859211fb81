package com.lanvovo.dashi.live.room.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Result of the anniversary lottery draw; type says which prize was drawn (5: ingots), and the dialog sizes its background by it.
 */
public class AnnualResultModel implements Serializable {

    private static final long serialVersionUID = 7510548252981137911L;

    @SerializedName("type")
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** The prize: its name, its image url, its amount (shown in yuan) and, for type 4, the page it opens. */
    @SerializedName("name")
    private String name;
    @SerializedName("icon")
    private String icon;
    @SerializedName("value")
    private String value;
    @SerializedName("url")
    private String url;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getValue() {
        return value;
    }

    public String getUrl() {
        return url;
    }
}
