/*
 * Mutable box pairing an int with a String. Each setter replaces one field and returns the same
 * instance, and text is stored as given, including null.
 */
package com.lanvovo.dashi.answer.complain.model;

public class IntStringHolder {

    private int number;

    private String text;

    public IntStringHolder(int number, String text) {
        this.number = number;
        this.text = text;
    }

    public IntStringHolder setNumber(int number) {
        this.number = number;
        return this;
    }

    public IntStringHolder setText(String text) {
        this.text = text;
        return this;
    }

    public int getNumber() {
        return number;
    }

    public String getText() {
        return text;
    }
}
