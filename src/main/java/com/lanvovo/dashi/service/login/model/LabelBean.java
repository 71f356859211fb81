/*
 * Gson model of a label under its parent tag. id and parentId have no setters, while name,
 * parentName and the selection flag can change after parsing.
 */
package com.lanvovo.dashi.service.login.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 个人标签: one selectable label under a parent tag; isSelected is the local selection state.
 */
public class LabelBean implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("parent_id")
    private int parentId;
    @SerializedName("parent_name")
    private String parentName;
    /**
     * Starts from the server's is_selected value. setSelected changes only this copy, and because
     * the class is Serializable, the flag travels with the bean when it is passed on.
     */
    @SerializedName("is_selected")
    private boolean isSelected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
