package com.talvavan.lingjidashi.base.lib.adapter.listener;

/**
 * An item tapped, under the name the user's title rows use; it is
 * {@link com.talvavan.lingjidashi.base.lib.listener.item.OnItemClickListener}.
 */
public interface OnItemClickListener<T> extends com.talvavan.lingjidashi.base.lib.listener.item.OnItemClickListener<T> {
}
