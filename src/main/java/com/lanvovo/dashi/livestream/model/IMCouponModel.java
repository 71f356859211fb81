/*
 * Carries one coupon for display: an ID, title, description, value, minimum and button label, all
 * filled by Gson from plain keys plus button_title and mininum. Every value stays the string it
 * arrived as; nothing here parses value or mininum into numbers.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 类描述：优惠券
 */
public class IMCouponModel extends IIMBaseModel implements Serializable {
    private static final long serialVersionUID = 2164885741288200802L;

    @SerializedName(value = "value")
    private String value;

    /**
     * Maps the snake_case key button_title; the others use keys identical to their field names.
     */
    @SerializedName(value = "button_title")
    private String buttonTitle;

    /**
     * The field is bound to the key spelled mininum, so renaming the key in the annotation would
     * stop Gson from filling it.
     */
    @SerializedName(value = "mininum")
    private String mininum;

    @SerializedName(value = "desc")
    private String desc;

    @SerializedName(value = "title")
    private String title;

    @SerializedName(value = "id")
    private String id;

    public String getButtonTitle() {
        return buttonTitle;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the raw string; any numeric check against an order amount has to parse it first.
     */
    public String getMininum() {
        return mininum;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMininum(String mininum) {
        this.mininum = mininum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
