/*
 * Mutable holder that pairs one WheelDataView with the text, value and label shown for it. All
 * four come from the constructor and can be replaced later through setters; none of them are
 * checked for null.
 */
package com.talvavan.lingjidashi.base.lib.utils.rx.location.model;

import com.talvavan.lingjidashi.base.lib.utils.rx.location.WheelDataView;

/**
 * 对一个一个的分割面板进行包装
 */
public class WheelItem {
    private WheelDataView wheelView;

    private String text;

    private String value;

    /**
     * Kept separate from text and value, which mirror the pair in TextValueItem.
     */
    private String label;

    public WheelItem(WheelDataView wheelView, String text, String value, String label) {
        this.wheelView = wheelView;
        this.text = text;
        this.value = value;
        this.label = label;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setWheelView(WheelDataView wheelView) {
        this.wheelView = wheelView;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public WheelDataView getWheelView() {
        return wheelView;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
