/*
 * Holds the mutable state of one sort cell. SortBarView changes selected and order when the user
 * taps, and SortViewBinder reads all the fields to draw the cell.
 */
package com.lanvovo.dashi.call.sort;

public class SortItem {
    private SortEnum sortEnum;
    private OrderEnum order;
    private String title;
    private boolean selected;
    /**
     * Decides two things: whether tapping the selected item again flips order, and whether the
     * binder shows a direction icon at all.
     */
    private boolean toggleable;

    public SortItem(SortEnum sortEnum, OrderEnum orderEnum, String title, boolean selected, boolean toggleable) {
        this.sortEnum = sortEnum;
        this.order = orderEnum;
        this.title = title;
        this.selected = selected;
        this.toggleable = toggleable;
    }

    public void setToggleable(boolean toggleable) {
        this.toggleable = toggleable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSortEnum(SortEnum sortEnum) {
        this.sortEnum = sortEnum;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setOrder(OrderEnum order) {
        this.order = order;
    }

    public boolean isToggleable() {
        return toggleable;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getTitle() {
        return title;
    }

    public SortEnum getSortEnum() {
        return sortEnum;
    }

    public OrderEnum getOrder() {
        return order;
    }
}
