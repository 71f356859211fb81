/*
 * Mutable holder for one title string; the no-argument constructor leaves it null until setTitle
 * is called.
 */
package com.lanvovo.dashi.answer.quesdetail.model;

public class QuesDetailTitleBean {
    private String title;

    public QuesDetailTitleBean() {
    }

    public QuesDetailTitleBean(String title) {
        this.title = title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
