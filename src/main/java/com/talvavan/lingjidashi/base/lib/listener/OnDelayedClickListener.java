package com.talvavan.lingjidashi.base.lib.listener;

import com.talvavan.lingjidashi.base.lib.click.DelayedClickListener;

/**
 * The delayed (debounced) click listener under the name its callers use; the click goes to onDelayedClick.
 */
public abstract class OnDelayedClickListener extends DelayedClickListener {
}
