package com.lanvovo.dashi.recommend.recomm.model;

import java.io.Serializable;

/**
 * The title row of the posts section: its title and the likes the posts received.
 */
public class DynamicTitleModel implements Serializable {
    private String title;
    private int acquireLike;

    public DynamicTitleModel(int acquireLike) {
        this.acquireLike = acquireLike;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAcquireLike() {
        return acquireLike;
    }
}
