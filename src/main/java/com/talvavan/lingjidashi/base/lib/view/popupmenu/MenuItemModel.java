/*
 * Holds the display name, drawable resource id and id of one popup menu entry; the setters return
 * this so changes can be chained, and it is Serializable so entries can be serialized.
 */
package com.talvavan.lingjidashi.base.lib.view.popupmenu;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

import java.io.Serializable;

public class MenuItemModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized entries readable as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 4465616752694915168L;
    private String menuName;
    private int menuIconId;
    private int menuId;

    /**
     * menuIconId is handed straight to setImageResource by MenuItemViewBinder, and the whole item,
     * menuId included, is returned to click listeners so callers can tell entries apart.
     */
    public MenuItemModel(String menuName, @DrawableRes int menuIconId, @IdRes int menuId) {
        this.menuName = menuName;
        this.menuIconId = menuIconId;
        this.menuId = menuId;
    }

    public int getMenuIconId() {
        return menuIconId;
    }

    public int getMenuId() {
        return menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public MenuItemModel setMenuIconId(int menuIconId) {
        this.menuIconId = menuIconId;
        return this;
    }

    public MenuItemModel setMenuId(int menuId) {
        this.menuId = menuId;
        return this;
    }

    public MenuItemModel setMenuName(String menuName) {
        this.menuName = menuName;
        return this;
    }
}
