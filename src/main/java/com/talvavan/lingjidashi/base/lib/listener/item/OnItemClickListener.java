/*
 * Receives the item of a tapped list row.
 */
package com.talvavan.lingjidashi.base.lib.listener.item;

/**
 * 列表项点击回调
 */
public interface OnItemClickListener<T> {
    void onItemClick(T item);
}
