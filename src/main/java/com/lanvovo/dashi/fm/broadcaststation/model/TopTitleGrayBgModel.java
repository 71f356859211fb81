/*
 * Serializable value object holding a section heading's title, an optional type string and the
 * shouPlayAll flag.
 */
package com.lanvovo.dashi.fm.broadcaststation.model;

import java.io.Serializable;

public class TopTitleGrayBgModel implements Serializable {

    private String title;

    /**
     * No constructor sets it, so it stays null until setType is called.
     */
    private String type;

    /**
     * Defaults to true; the title-only constructor leaves it there, while the two-argument
     * constructor overwrites it.
     */
    private boolean shouPlayAll = true;

    public TopTitleGrayBgModel(String title, boolean shouPlayAll) {
        this.title = title;
        this.shouPlayAll = shouPlayAll;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isShouPlayAll() {
        return shouPlayAll;
    }

    public void setShouPlayAll(boolean shouPlayAll) {
        this.shouPlayAll = shouPlayAll;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public TopTitleGrayBgModel(String title) {
        this.title = title;
    }
}
