package com.lanvovo.dashi.recommend.search.model;

import java.io.Serializable;

/**
 * The title row above the tools found by a search.
 */
public class ToolsTitleModel implements Serializable {
    private final String title;

    public ToolsTitleModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
