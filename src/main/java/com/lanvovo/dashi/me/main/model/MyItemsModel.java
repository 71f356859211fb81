/*
 * Groups a section's MyItemModel entries under a section type string, such as the ORDER, TOOLS,
 * CENTER and SERVICE constants.
 */
package com.lanvovo.dashi.me.main.model;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class MyItemsModel implements Serializable {
    private static final long serialVersionUID = 8089497694407889568L;

    public static final String ORDER = "order";
    public static final String TOOLS = "tools";
    public static final String CENTER = "center";
    public static final String SERVICE = "service";

    private String type;
    /**
     * The constructor and setItems store the caller's list itself, so later changes to that list
     * show here.
     */
    private List<MyItemModel> mItems;

    /**
     * This marker has SOURCE retention and no members, so it is dropped at compile time and
     * nothing checks the type value at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {
    }

    public MyItemsModel() {
    }

    public MyItemsModel(String type, List<MyItemModel> items) {
        this.type = type;
        mItems = items;
    }

    public List<MyItemModel> getItems() {
        return mItems;
    }

    public String getType() {
        return type;
    }

    public void setItems(List<MyItemModel> items) {
        mItems = items;
    }

    public void setType(String type) {
        this.type = type;
    }
}
