/*
 * Serializable county entry that exposes text and value through TextValueItem. Only city, the
 * parent city held as a String, has a setter, so text and value stay null unless filled by other
 * means.
 */
package com.talvavan.lingjidashi.base.lib.utils.rx.location.model;

import java.io.Serializable;

/**
 * 区县
 */
public class County implements TextValueItem, Serializable {
    private static final long serialVersionUID = 4802782517853113121L;
    private String city;

    private String text;

    private String value;

    public String getCity() {
        return city;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String getValue() {
        return value;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
