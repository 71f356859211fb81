/*
 * Carries the title row of a recommendation section, built in code through three chained
 * constructors as well as by Gson. Each longer constructor calls the shorter one and then sets its
 * extra fields. A field the caller leaves out keeps its default: reject false, status 0,
 * needMargin false. For example, new RecommTeaTitleModel(t, true, 2) sets title, reject and
 * status, and leaves needMargin false.
 */
package com.lanvovo.dashi.answer.quesdetail.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Title row of a question detail's recommendation section.
 */
public class RecommTeaTitleModel implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("reject")
    private boolean reject;

    @SerializedName("status")
    private int status;

    @SerializedName("need_margin")
    private boolean needMargin;

    public RecommTeaTitleModel(String title) {
        this.title = title;
    }

    public RecommTeaTitleModel(String title, boolean reject, int status) {
        this(title);
        this.reject = reject;
        this.status = status;
    }

    public RecommTeaTitleModel(String title, boolean reject, int status, boolean needMargin) {
        this(title, reject, status);
        this.needMargin = needMargin;
    }

    public String getTitle() {
        return title;
    }

    public boolean isReject() {
        return reject;
    }

    public int getStatus() {
        return status;
    }

    public boolean isNeedMargin() {
        return needMargin;
    }
}
