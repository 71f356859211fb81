/*
 * Serializable type with no fields, so instances differ only by class.
 */
package com.talvavan.lingjidashi.base.lib.base.viewbinder.model;

import java.io.Serializable;

/**
 * 卡片Bottom
 */

public class BaseCardBottomModel implements Serializable {
    private static final long serialVersionUID = 9139562957354551227L;
}
