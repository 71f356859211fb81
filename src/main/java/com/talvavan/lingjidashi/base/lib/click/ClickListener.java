package com.talvavan.lingjidashi.base.lib.click;

/**
 * A click listener that drops fast repeated clicks and hands the click on as doClick.
 */
public abstract class ClickListener extends ThrottledClickListener {
}
