package com.talvavan.lingjidashi.base.lib.click;

/**
 * The throttled click listener under this name ({@link ThrottledClickListener}).
 */
public abstract class SingleClickListener extends ThrottledClickListener {
}
