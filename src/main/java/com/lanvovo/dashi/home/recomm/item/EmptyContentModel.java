/*
 * Serializable holder for the message that an empty-content list row shows. The text is fixed at
 * construction.
 */
package com.lanvovo.dashi.home.recomm.item;

import java.io.Serializable;

public class EmptyContentModel implements Serializable {
    private static final long serialVersionUID = 2301363667167265803L;

    private String emptyContent;

    public EmptyContentModel(String emptyContent) {
        this.emptyContent = emptyContent;
    }

    public String getEmptyContent() {
        return emptyContent;
    }
}
