/*
 * Field-less serializable model; only its class identifies what it represents.
 */
package com.talvavan.lingjidashi.base.lib.base.viewbinder.model;

import java.io.Serializable;

/**
 * 卡片Top
 */

public class BaseCardTopModel implements Serializable {
    private static final long serialVersionUID = -9147598303620753737L;
}
