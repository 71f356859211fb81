/*
 * Serializable holder for a divider's height in dp, which is 1 by default or set through the
 * constructor.
 */
package com.talvavan.lingjidashi.base.lib.view.bottomsheet.model;

import java.io.Serializable;

/**
 * <p>Description : 分界线 </p>
 */
public class DividerModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 分界线高度（dp）
     */
    private int height = 1;

    public DividerModel() {
    }

    public DividerModel(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
