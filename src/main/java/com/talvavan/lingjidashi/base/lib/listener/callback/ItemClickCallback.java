package com.talvavan.lingjidashi.base.lib.listener.callback;

/**
 * A click on a list item; callers report it as onClick or onItemClick, both reach onItemClick.
 */
public interface ItemClickCallback<T> {
    void onItemClick(T item);

    default void onClick(T item) {
        onItemClick(item);
    }
}
