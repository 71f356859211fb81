/*
 * Holds the state of one indicator entry: a selected flag plus two drawable resource ids, one for
 * the normal look and one for the selected look. The isSelected flag tells a caller which of the
 * two ids applies.
 */
package com.talvavan.lingjidashi.base.lib.view.rvindicator;

import androidx.annotation.DrawableRes;

public class IndicatorItem {
    private boolean selected;
    private int normalRes;
    private int selectRes;

    public IndicatorItem(boolean isSelect, int normalRes, int selectRes) {
        this.selected = isSelect;
        this.normalRes = normalRes;
        this.selectRes = selectRes;
    }

    /**
     * Selected stays false, the field's default value.
     */
    public IndicatorItem(int normalRes, int selectRes) {
        this.normalRes = normalRes;
        this.selectRes = selectRes;
    }

    public void setSelectRes(@DrawableRes int selectRes) {
        this.selectRes = selectRes;
    }

    public void setSelected(boolean select) {
        this.selected = select;
    }

    public void setNormalRes(@DrawableRes int normalRes) {
        this.normalRes = normalRes;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getNormalRes() {
        return normalRes;
    }

    public int getSelectRes() {
        return selectRes;
    }
}
