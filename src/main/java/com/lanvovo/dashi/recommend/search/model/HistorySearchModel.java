/*
 * Wraps the SearchTagModel tags for the history-search entry. The constructor and the setter store
 * the given list reference itself, so later edits to that list show through here.
 */
package com.lanvovo.dashi.recommend.search.model;

import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagModel;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Description : 历史搜索</p>
 */
public class HistorySearchModel extends BaseSearchModel implements Serializable{
    private static final long serialVersionUID = 9099532590354832095L;
    private List<SearchTagModel> tags;
    public HistorySearchModel(List<SearchTagModel> tags) {
        this.tags = tags;
    }
    public List<SearchTagModel> getTags() {
        return tags;
    }

    public void setTags(List<SearchTagModel> tags) {
        this.tags = tags;
    }
}
