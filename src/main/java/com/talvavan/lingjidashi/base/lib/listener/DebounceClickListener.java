package com.talvavan.lingjidashi.base.lib.listener;

import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;

/**
 * A click listener that ignores fast repeated clicks, under the name the master's home page uses;
 * it is {@link ThrottledClickListener} (doClick).
 */
public abstract class DebounceClickListener extends ThrottledClickListener {
}
