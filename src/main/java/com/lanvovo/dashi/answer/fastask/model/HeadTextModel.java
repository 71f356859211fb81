/*
 * Carries three strings for header status text (head, title and content), each marked @Expose so
 * that Gson maps it. The setters return this, so a header can be built in one chained expression.
 */
package com.lanvovo.dashi.answer.fastask.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 头部状态文字
 */
public class HeadTextModel implements Serializable {

    private static final long serialVersionUID = -1742895222217987335L;

    @Expose
    private String content;

    @Expose
    private String head;

    @Expose
    private String title;

    public String getContent() {
        return content;
    }

    public String getHead() {
        return head;
    }

    public String getTitle() {
        return title;
    }

    public HeadTextModel setContent(String content) {
        this.content = content;
        return this;
    }

    public HeadTextModel setHead(String head) {
        this.head = head;
        return this;
    }

    public HeadTextModel setTitle(String title) {
        this.title = title;
        return this;
    }
}
