/*
 * Holds one piece of text; the setter returns the same instance so calls can be chained.
 */
package com.lanvovo.dashi.answer.complain.model;

/**
 * Desc 内容
 */
public class ContentModel {
   private String content;

    public ContentModel(String content) {
        this.content = content;
    }

    public ContentModel setContent(String content) {
        this.content = content;
        return this;
    }

    public String getContent() {
        return content;
    }
}
