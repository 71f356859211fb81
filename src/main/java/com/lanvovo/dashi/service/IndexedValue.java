/*
 * A value paired with an integer index, both set in the constructor and only read afterwards.
 */
package com.lanvovo.dashi.service;

public class IndexedValue<T> {

    private int index;
    private T value;

    public IndexedValue(T value, int index) {
        this.value = value;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public T getValue() {
        return value;
    }
}
