/*
 * Mutable province entry exposing a display text and a value through TextValueItem; both stay null
 * until their setters run, and it is Serializable with a fixed version id.
 */
package com.talvavan.lingjidashi.base.lib.utils.rx.location.model;

import java.io.Serializable;

/**
 * 省
 */
public class Province implements TextValueItem, Serializable {
    /**
     * Fixed at 1, so the class version stays the same while the field set is unchanged.
     */
    private static final long serialVersionUID = 1L;

    private String text;
    private String value;

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String getValue() {
        return value;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
