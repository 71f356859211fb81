/*
 * Holds no data; SmallDividerViewBinder is typed to this class and ignores its contents.
 */
package com.talvavan.lingjidashi.base.lib.view.bottomsheet.model;

import java.io.Serializable;

/**
 * <p>Description : 分界线的弹框 </p>
 */
public class SmallDividerModel implements Serializable {
    private static final long serialVersionUID = 1777696056504885182L;
}
