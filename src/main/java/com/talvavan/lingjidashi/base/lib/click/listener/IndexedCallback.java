/*
 * Callback taking an item and its index; call and onItemClick both forward to onItem.
 */
package com.talvavan.lingjidashi.base.lib.click.listener;

public interface IndexedCallback<T> {
    void onItem(T t, int i);

    default void call(T t, int i) {
        onItem(t, i);
    }

    default void onItemClick(T t, int i) {
        onItem(t, i);
    }
}
