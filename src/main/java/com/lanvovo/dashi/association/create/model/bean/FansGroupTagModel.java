/*
 * Serializable holder for one tag's text and its selected flag; setters return this so calls
 * chain, e.g. new FansGroupTagModel("a").setSelected(true).
 */
package com.lanvovo.dashi.association.create.model.bean;

import java.io.Serializable;

/**
 * 【标签】model
 */
public class FansGroupTagModel implements Serializable{
    private static final long serialVersionUID = 3632165003549074018L;

    private String tagName;
    private boolean isSelected;

    /**
     * Starts unselected; use the two-argument constructor to set the flag up front.
     */
    public FansGroupTagModel(String tagName) {
        this.tagName = tagName;
        this.isSelected = false;
    }

    public FansGroupTagModel(String tagName, boolean isSelected) {
        this.tagName = tagName;
        this.isSelected = isSelected;
    }

    public String getTagName() {
        return tagName;
    }

    public FansGroupTagModel setTagName(String tagName) {
        this.tagName = tagName;
        return this;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public FansGroupTagModel setSelected(boolean selected) {
        isSelected = selected;
        return this;
    }
}
