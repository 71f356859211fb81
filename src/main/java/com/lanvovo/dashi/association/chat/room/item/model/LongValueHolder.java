package com.lanvovo.dashi.association.chat.room.item.model;

public class LongValueHolder {
    private long value;

    public LongValueHolder(long value) {
        this.value = value;
    }

    public LongValueHolder setValue(long value) {
        this.value = value;
        return this;
    }

    public long getValue() {
        return value;
    }
}
