/*
 * Mutable box for one int; changes made through setValue are seen by every holder of the same
 * reference, and setValue returns this.
 */
package com.lanvovo.dashi.answer.complain.model;

public class IntHolder {
    private int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public IntHolder setValue(int value) {
        this.value = value;
        return this;
    }

    public int getValue() {
        return value;
    }
}
