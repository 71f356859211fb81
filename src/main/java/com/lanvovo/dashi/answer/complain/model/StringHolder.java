/*
 * Mutable box for one String shared by reference. setValue replaces it, stores null as given and
 * returns this.
 */
package com.lanvovo.dashi.answer.complain.model;

public class StringHolder {

    private String value;

    public StringHolder(String value) {
        this.value = value;
    }

    public StringHolder setValue(String value) {
        this.value = value;
        return this;
    }

    public String getValue() {
        return value;
    }
}
