/*
 * Holds the tag list for the hot-search entry as one BaseSearchModel item. The list passed in is
 * kept by reference, not copied, and may be null.
 */
package com.lanvovo.dashi.recommend.search.model;

import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagModel;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Description : 热门搜索</p>
 */
public class HotSearchModel extends BaseSearchModel implements Serializable {
    private static final long serialVersionUID = 4509868478347848887L;
    private List<SearchTagModel> tags;

    public HotSearchModel(List<SearchTagModel> tags) {
        this.tags = tags;
    }

    public List<SearchTagModel> getTags() {
        return tags;
    }

    public void setTags(List<SearchTagModel> tags) {
        this.tags = tags;
    }
}
