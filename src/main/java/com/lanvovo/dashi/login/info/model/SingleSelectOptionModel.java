/*
 * Holds one row of a single-choice list: a display title, a mutable selected flag, and an untyped
 * payload that the screen reads back when the row is chosen.
 */
package com.lanvovo.dashi.login.info.model;

import java.io.Serializable;

public class SingleSelectOptionModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances compatible while the fields stay the
     * same.
     */
    private static final long serialVersionUID = 8125513809510416864L;
    private String title;
    private boolean isSelect;
    /**
     * Untyped payload; the working-status screen stores an enum code here and casts it back to
     * int.
     */
    private Object itemData;

    public SingleSelectOptionModel(String title, boolean isSelect, Object itemData) {
        this.title = title;
        this.isSelect = isSelect;
        this.itemData = itemData;
    }

    public Object getItemData() {
        return itemData;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setItemData(Object itemData) {
        this.itemData = itemData;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
