/*
 * Wraps one mutable title string; setTitle returns the same instance, so setter calls can be
 * chained after construction.
 */
package com.lanvovo.dashi.association.chat.report.item.option;

public class ReportOption {
    private String title;

    public ReportOption(String title) {
        this.title = title;
    }

    public ReportOption setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return this.title;
    }

}
