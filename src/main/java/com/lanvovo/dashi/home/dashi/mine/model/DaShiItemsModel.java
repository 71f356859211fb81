/*
 * Groups a list of DaShiItemModel entries under a section key such as CENTER, ORDER, TOOLS or
 * SERVICE, so that one list can carry several sections of entries.
 */
package com.lanvovo.dashi.home.dashi.mine.model;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class DaShiItemsModel implements Serializable {

    /**
     * A marker with no members and SOURCE retention: it is dropped at compile time and does not
     * check which string type holds.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemsType {
    }

    public final static String CENTER = "center";
    public final static String ORDER = "order";
    public final static String TOOLS = "tools";
    public final static String SERVICE = "service";
    private static final long serialVersionUID = 8089497694407889568L;
    private List<DaShiItemModel> mItems;
    @ItemsType
    private String type;

    public List<DaShiItemModel> getItems() {
        return mItems;
    }

    public String getType() {
        return type;
    }

    public void setItems(List<DaShiItemModel> items) {
        mItems = items;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Stores the given list itself, so later changes to that list show through getItems.
     */
    public DaShiItemsModel(String type, List<DaShiItemModel> items) {
        this.type = type;
        mItems = items;
    }

    public DaShiItemsModel() {
    }}
