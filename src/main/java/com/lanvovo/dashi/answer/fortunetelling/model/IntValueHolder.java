/*
 * A mutable box around a single int, so every holder of the instance sees a later setNumber.
 */
package com.lanvovo.dashi.answer.fortunetelling.model;

public class IntValueHolder {
    private int number;

    public IntValueHolder(int number) {
        this.number = number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
