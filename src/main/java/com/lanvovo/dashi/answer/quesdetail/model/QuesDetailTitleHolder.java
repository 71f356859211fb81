/*
 * Mutable wrapper around one title string, set by constructor or setter and null after the
 * no-argument constructor.
 */
package com.lanvovo.dashi.answer.quesdetail.model;

public class QuesDetailTitleHolder {
    private String title;

    public QuesDetailTitleHolder() {
    }

    public QuesDetailTitleHolder(String title) {
        this.title = title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
