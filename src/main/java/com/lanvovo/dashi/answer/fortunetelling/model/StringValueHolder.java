/*
 * A mutable box around one String, possibly null, which every holder of the instance sees replaced
 * by setValue.
 */
package com.lanvovo.dashi.answer.fortunetelling.model;

public class StringValueHolder {
    private String value;

    public StringValueHolder(String value) {
        this.value = value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
