/*
 * A mutable holder for a single text string; setText returns void, so it cannot be chained.
 */
package com.lanvovo.dashi.association.chat.room.item.model;

public class MessageText {

    private String text;

    public MessageText(String text) {
        this.text = text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

}
