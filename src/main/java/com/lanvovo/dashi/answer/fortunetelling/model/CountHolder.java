/*
 * Mutable wrapper around a single int count that callers can read and replace after construction.
 */
package com.lanvovo.dashi.answer.fortunetelling.model;

public class CountHolder {
    private int count;

    public CountHolder(int count) {
        this.count = count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
