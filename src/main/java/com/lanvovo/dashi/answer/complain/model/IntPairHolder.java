/*
 * Mutable box for two ints. setFirst and setSecond each change only their own field and return the
 * same instance, so both can be set in one chained expression.
 */
package com.lanvovo.dashi.answer.complain.model;

public class IntPairHolder {

    private int first;

    private int second;

    public IntPairHolder(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public IntPairHolder setSecond(int second) {
        this.second = second;
        return this;
    }

    public IntPairHolder setFirst(int first) {
        this.first = first;
        return this;
    }

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }
}
