/*
 * Holds the tags for the recommended-search entry. It has the same shape as the history and hot
 * models, so only the class type tells the three apart.
 */
package com.lanvovo.dashi.recommend.search.model;

import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagModel;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Description : 推荐搜索</p>
 */
public class RecommendSearchModel extends BaseSearchModel implements Serializable {
    private static final long serialVersionUID = 4543605421900871462L;
    private List<SearchTagModel> tags;

    public RecommendSearchModel(List<SearchTagModel> tags) {
        this.tags = tags;
    }

    public List<SearchTagModel> getTags() {
        return tags;
    }

    public void setTags(List<SearchTagModel> tags) {
        this.tags = tags;
    }
}
