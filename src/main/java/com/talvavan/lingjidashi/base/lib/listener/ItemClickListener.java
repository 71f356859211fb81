package com.talvavan.lingjidashi.base.lib.listener;

/**
 * A throttled click listener for list items ({@link ActionClickListener}).
 */
public abstract class ItemClickListener extends ActionClickListener {
}
