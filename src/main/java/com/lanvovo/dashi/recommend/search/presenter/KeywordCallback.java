/*
 * Lets a search presenter hand a chosen keyword back to its host.
 */
package com.lanvovo.dashi.recommend.search.presenter;

public interface KeywordCallback {

    void onKeywordSelected(String keyword);
}
