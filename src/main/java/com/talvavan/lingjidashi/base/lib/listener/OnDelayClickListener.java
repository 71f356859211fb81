package com.talvavan.lingjidashi.base.lib.listener;

/**
 * {@link DelayedClickListener} under the name some view binders import.
 */
public abstract class OnDelayClickListener extends DelayedClickListener {
}
