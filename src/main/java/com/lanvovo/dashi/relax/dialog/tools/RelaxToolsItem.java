package com.lanvovo.dashi.relax.dialog.tools;

/**
 * A relax tool in the tools dialog: its type (RelaxToolsEnum), name and icon.
 */
public class RelaxToolsItem {
    private final String type;
    private final int titleRes;
    private final int iconRes;

    public RelaxToolsItem(String type, int titleRes, int iconRes) {
        this.type = type;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    public String getType() {
        return type;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }
}
