/*
 * Callback that reports a clicked list item's position together with its data object.
 */
package com.lanvovo.dashi.message;

/**
 * 点击item监听
 */
public interface ItemClickListener<T> {
    void onItemClick(int position, T t);
}
