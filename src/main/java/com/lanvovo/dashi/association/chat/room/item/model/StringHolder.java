package com.lanvovo.dashi.association.chat.room.item.model;

public class StringHolder {
    private String value;

    public StringHolder(String value) {
        this.value = value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
