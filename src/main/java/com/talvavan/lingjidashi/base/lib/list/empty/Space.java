/*
 * Serializable item holding a color resource id, defaulting to base_list_divider, which
 * SpaceViewBinder resolves and paints on each bind.
 */
package com.talvavan.lingjidashi.base.lib.list.empty;

import com.talvavan.lingjidashi.base.R;

import java.io.Serializable;

/**
 * 自定义分割线
 */
public class Space implements Serializable {

    private static final long serialVersionUID = -4069851136897594527L;

    /**
     * Must be a color resource id, since the binder passes it to getResources().getColor.
     */
    private int dividerColor = R.color.base_list_divider;

    public Space() {
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public Space(int dividerColor) {
        this.dividerColor = dividerColor;
    }
}
