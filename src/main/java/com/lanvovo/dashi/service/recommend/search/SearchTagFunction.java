/*
 * Identity mapper: apply returns its argument unchanged. Its constructor is private, so the shared
 * INSTANCE is the only one, and SearchViewModel uses it to map a keyword lookup.
 */
package com.lanvovo.dashi.service.recommend.search;

import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagModel;

import io.reactivex.functions.Function;

public final class SearchTagFunction implements Function<SearchTagModel, SearchTagModel> {

    public final static SearchTagFunction INSTANCE = new SearchTagFunction();

    private SearchTagFunction() {
    }

    @Override
    public final SearchTagModel apply(SearchTagModel e) throws Exception {

        return e;
    }

}
