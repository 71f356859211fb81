/*
 * Describes one sort choice: a SortEnum key, an OrderEnum direction, a display name and two flags,
 * one for being selected and one for whether the direction can be switched. Only the five-argument
 * constructor creates it, and the setters then change these values in place.
 */
package com.lanvovo.dashi.answer.category.model;

import com.lanvovo.dashi.service.answer.enums.SortEnum;
import com.lanvovo.dashi.service.base.OrderEnum;

import java.io.Serializable;

public class SortModel implements Serializable {
    private static final long serialVersionUID = 1086135859441256513L;

    /**
     * The last two arguments are both booleans, isSelect then isTwowaySelect, so swapping them
     * still compiles but silently swaps the flags.
     */
    public SortModel(SortEnum sortEnum, OrderEnum orderEnum, String sortName, boolean isSelect, boolean isTwowaySelect) {
        this.sortEnum = sortEnum;
        this.orderEnum = orderEnum;
        this.sortName = sortName;
        this.isSelect = isSelect;
        this.isTwowaySelect = isTwowaySelect;
    }


    /**
     * 排序
     */
    private SortEnum sortEnum;
    /**
     * 正序倒序
     */
    private OrderEnum orderEnum;
    /**
     * 排序名称
     */
    private String sortName;
    /**
     * 是否选中
     */
    private boolean isSelect;
    /**
     * 是否是可以选择排序方向
     */
    private boolean isTwowaySelect;

    public OrderEnum getOrderEnum() {
        return orderEnum;
    }

    public SortEnum getSortEnum() {
        return sortEnum;
    }

    public String getSortName() {
        return sortName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isTwowaySelect() {
        return isTwowaySelect;
    }

    /**
     * Changing the direction here does not check isTwowaySelect, so the direction can be changed
     * whatever that flag holds.
     */
    public void setOrderEnum(OrderEnum orderEnum) {
        this.orderEnum = orderEnum;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSortEnum(SortEnum sortEnum) {
        this.sortEnum = sortEnum;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public void setTwowaySelect(boolean twowaySelect) {
        isTwowaySelect = twowaySelect;
    }
}
