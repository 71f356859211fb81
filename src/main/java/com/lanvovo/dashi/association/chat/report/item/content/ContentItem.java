/*
 * Holds one mutable text value for a report content entry; the setter returns the same instance
 * for chaining.
 */
package com.lanvovo.dashi.association.chat.report.item.content;

public class ContentItem {
    private String content;

    public ContentItem(String content) {

        this.content = content;
    }

    public ContentItem setContent(String content) {
        this.content = content;
        return this;
    }

    public String getContent() {
        return content;
    }
}
