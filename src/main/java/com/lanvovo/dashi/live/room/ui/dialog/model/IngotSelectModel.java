/*
 * Serializable pair of an ingot amount, kept as a string, and a mutable selection flag. The
 * constructor sets only the amount, so every new instance starts unselected.
 */
package com.lanvovo.dashi.live.room.ui.dialog.model;

import java.io.Serializable;

public class IngotSelectModel implements Serializable {
    private static final long serialVersionUID = -481983975378999980L;
    /**
     * 灵石数量
     */
    private String ingot;
    /**
     * 是否选中
     */
    private boolean select;

    public IngotSelectModel(String ingot) {
        this.ingot = ingot;
    }

    public String getIngot() {
        return ingot;
    }

    public boolean isSelect() {
        return select;
    }

    public void setIngot(String ingot) {
        this.ingot = ingot;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
