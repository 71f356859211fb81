/*
 * Serializable item holding one height, which BaseEmptySpaceViewBinder copies unconverted into a
 * spacer row's layout height, so the value is in pixels.
 */
package com.talvavan.lingjidashi.base.lib.list.empty;

import java.io.Serializable;

/**
 * 自定义空布局
 */
public class BaseEmptySpace implements Serializable {

    private static final long serialVersionUID = -2998049766361873836L;

    private int height;

    public BaseEmptySpace(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
