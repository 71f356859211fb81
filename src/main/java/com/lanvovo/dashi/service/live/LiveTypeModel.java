package com.lanvovo.dashi.service.live;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 直播分类: one live category tab (id and name), the analytics event sent when it is picked, and
 * the local selection state of the category picker.
 */
public class LiveTypeModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("dig_point_event")
    private String digPointEvent;
    @SerializedName("dig_point_label")
    private String digPointLabel;

    private transient boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDigPointEvent() {
        return digPointEvent;
    }

    public String getDigPointLabel() {
        return digPointLabel;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
