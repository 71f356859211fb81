/*
 * Pairs a list of DaShiItemModel entries with a type key, like DaShiItemsModel, but offers only
 * the SERVICE key, which has the same "service" value as DaShiItemsModel.SERVICE.
 */
package com.lanvovo.dashi.home.dashi.mine.model;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class DaShiVerticalItemsModel implements Serializable {

    /**
     * A SOURCE-retained marker with no members, so it does not limit the values that type takes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VerticalItemsType {
    }
    public final static String SERVICE = "service";

    private static final long serialVersionUID = -15913122355779574L;
    private List<DaShiItemModel> mItems;
    @VerticalItemsType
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
     * Keeps a reference to the passed list rather than a copy.
     */
    public DaShiVerticalItemsModel(String type, List<DaShiItemModel> items) {
        this.type = type;
        mItems = items;
    }

    public DaShiVerticalItemsModel() {
    }
}
