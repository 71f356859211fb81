/*
 * A mutable box around one FastTestDetailModel, so code sharing the box can swap the detail it
 * refers to.
 */
package com.lanvovo.dashi.answer.fortunetelling.model;

public class FastTestDetailHolder {
    private FastTestDetailModel detail;

    public FastTestDetailHolder(FastTestDetailModel detail) {
        this.detail = detail;
    }

    public void setDetail(FastTestDetailModel detail) {
        this.detail = detail;
    }

    public FastTestDetailModel getDetail() {
        return detail;
    }
}
