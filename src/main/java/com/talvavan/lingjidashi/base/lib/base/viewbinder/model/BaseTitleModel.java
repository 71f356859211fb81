/*
 * Serializable title holder where one constructor sets a string resource id and the other a
 * literal string. The field that is not set stays at 0 or null.
 */
package com.talvavan.lingjidashi.base.lib.base.viewbinder.model;

import androidx.annotation.StringRes;

import java.io.Serializable;

public class BaseTitleModel implements Serializable {

    private static final long serialVersionUID = 4141407460271634941L;

    public int title;
    public String titleString;

    public BaseTitleModel(@StringRes int title) {
        this.title = title;
    }

    public BaseTitleModel(String titleString) {
        this.titleString = titleString;
    }
}
