package com.lanvovo.dashi.home.recomm.model;

import com.lanvovo.dashi.home.recomm.ItemTypeEnum;

/**
 * Title row of a home feed section: its text, the section type, and either a "more" text or
 * whether the "more" action shows at all.
 */
public class TitleModel {
    private final String title;
    private final ItemTypeEnum type;
    private final String moreText;
    private final boolean showMore;

    public TitleModel(String title, ItemTypeEnum type, boolean showMore) {
        this.title = title;
        this.type = type;
        this.moreText = null;
        this.showMore = showMore;
    }

    public TitleModel(String title, ItemTypeEnum type, String moreText) {
        this.title = title;
        this.type = type;
        this.moreText = moreText;
        this.showMore = moreText != null;
    }

    public String getTitle() {
        return title;
    }

    public ItemTypeEnum getType() {
        return type;
    }

    public String getMoreText() {
        return moreText;
    }

    public boolean isShowMore() {
        return showMore;
    }
}
