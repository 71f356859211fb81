package com.lanvovo.dashi.service;

/**
 * An item of a list together with its position in it.
 */
public class IndexedItem<T> extends IndexedValue<T> {

    public IndexedItem(T item, int index) {
        super(item, index);
    }

    public T getItem() {
        return getValue();
    }
}
