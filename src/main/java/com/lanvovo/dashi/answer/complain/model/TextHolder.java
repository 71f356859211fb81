/*
 * Mutable box for one String under the name text. setText replaces it and returns the same
 * instance for chaining.
 */
package com.lanvovo.dashi.answer.complain.model;

public class TextHolder {

    private String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public TextHolder setText(String text) {
        this.text = text;
        return this;
    }

    public String getText() {
        return text;
    }
}
