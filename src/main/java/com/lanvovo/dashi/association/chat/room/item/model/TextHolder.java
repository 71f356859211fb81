package com.lanvovo.dashi.association.chat.room.item.model;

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
