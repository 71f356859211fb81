/*
 * Holds one page of list data for a dynamic detail view: a MultiType Items collection together
 * with the total page count reported for it. It is Serializable so an instance can be stored or
 * passed whole, and its setters return the same instance so updates can be chained.
 */
package com.lanvovo.dashi.ucenter.dynamic.model.viewmodel;

import java.io.Serializable;

import me.drakeet.multitype.Items;

public class DynamicDetailRepository implements Serializable {
    private static final long serialVersionUID = -6634910247967590548L;
    private Items items;
    private int totalPage;

    public DynamicDetailRepository(Items items, int totalPage) {
        this.items = items;
        this.totalPage = totalPage;
    }

    public Items getItems() {
        return items;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * Replaces the held list reference rather than copying its contents, so later changes to the
     * passed Items are seen through getItems.
     */
    public DynamicDetailRepository setItems(Items items) {
        this.items = items;
        return this;
    }

    public DynamicDetailRepository setTotalPage(int totalPage) {
        this.totalPage = totalPage;
        return this;
    }
}
