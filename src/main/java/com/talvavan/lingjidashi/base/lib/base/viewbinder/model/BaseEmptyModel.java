/*
 * Serializable marker class without state, told apart from others by type alone.
 */
package com.talvavan.lingjidashi.base.lib.base.viewbinder.model;

import java.io.Serializable;

/**
 * 空数据页
 */

public class BaseEmptyModel implements Serializable {
    private static final long serialVersionUID = -3917290864007363468L;
}
