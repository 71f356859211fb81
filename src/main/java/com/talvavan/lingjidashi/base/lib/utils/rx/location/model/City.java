/*
 * Serializable city entry for the location picker. province ties it to its parent, and text and
 * value serve TextValueItem; all three can be set through setters.
 */
package com.talvavan.lingjidashi.base.lib.utils.rx.location.model;

import java.io.Serializable;

/**
 * 市
 */
public class City implements TextValueItem, Serializable {
    private static final long serialVersionUID = -8650100879718646485L;
    /**
     * Links to the parent province only as a String, and nothing here checks it against any
     * Province object.
     */
    private String province;

    private String text;

    private String value;

    public String getProvince() {
        return province;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String getValue() {
        return value;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
