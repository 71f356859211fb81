/*
 * Serializable item holding a color resource id, defaulting to base_txt_color_normal, for rows
 * drawn by CustomSpaceViewBinder.
 */
package com.talvavan.lingjidashi.base.lib.list.empty;

import com.talvavan.lingjidashi.base.R;

import java.io.Serializable;

/**
 * 自定义分割线
 */
public class CustomSpace implements Serializable {

    private static final long serialVersionUID = 674260433742050508L;

    /**
     * Holds a resource id, not a resolved color int, and can be replaced through the constructor
     * or the setter.
     */
    private int dividerColor = R.color.base_txt_color_normal;

    public CustomSpace() {
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public CustomSpace(int dividerColor) {
        this.dividerColor = dividerColor;
    }
}
