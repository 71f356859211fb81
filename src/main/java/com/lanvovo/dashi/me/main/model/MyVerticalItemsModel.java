/*
 * Has the same shape as MyItemsModel, a type string plus a list of MyItemModel entries, with
 * SERVICE as its only named type constant.
 */
package com.lanvovo.dashi.me.main.model;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class MyVerticalItemsModel implements Serializable {

    private static final long serialVersionUID = -15913122355779574L;
    public static final String SERVICE = "service";

    private String type;
    /**
     * Stores the caller's list itself, so later changes to it show here.
     */
    private List<MyItemModel> mItems;

    /**
     * SOURCE retention drops this marker at compile time, so the type string goes unchecked at run
     * time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VerticalItemType {
    }

    public MyVerticalItemsModel() {
    }

    public MyVerticalItemsModel(String type, List<MyItemModel> items) {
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
