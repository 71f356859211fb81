package com.lanvovo.dashi.service;

/**
 * A record item together with its position in the record list.
 */
public class RecordPosition<T> extends IndexedItem<T> {

    public RecordPosition(T item, int index) {
        super(item, index);
    }
}
