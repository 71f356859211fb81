package com.talvavan.lingjidashi.base.lib.listener;

/**
 * List item callbacks under the names the master's centre uses.
 */
public final class ItemListener {

    private ItemListener() {
    }

    /** An item tapped; it is {@link com.talvavan.lingjidashi.base.lib.listener.item.OnItemClickListener}. */
    public interface OnItemClickListener<T> extends com.talvavan.lingjidashi.base.lib.listener.item.OnItemClickListener<T> {
    }
}
