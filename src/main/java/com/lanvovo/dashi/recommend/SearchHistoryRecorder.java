/*
 * Builds a search tag for a non-empty keyword, with a new UUID and the current time in seconds as
 * both its create and update time, and hands it to the search view model's saveTag. The save runs
 * on the IO scheduler and the call returns at once. Both subscribe handlers are empty, so the
 * caller learns nothing of the outcome.
 */
package com.lanvovo.dashi.recommend;

import android.text.TextUtils;

import com.lanvovo.dashi.service.recommend.search.SearchViewModel;
import com.lanvovo.dashi.service.recommend.search.SearchViewModelFactory;
import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagModel;
import com.talvavan.lingjidashi.base.lib.utils.UuidUtils;

import io.reactivex.schedulers.Schedulers;

/**
 * Puts a searched keyword into the search history (the stored search tags), off the main thread.
 */
public final class SearchHistoryRecorder {

    private SearchHistoryRecorder() {
    }

    public static void record(String keyword) {
        saveKeyword(keyword);
    }

    /** An empty keyword is not stored. */
    public static void saveKeyword(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // The time is kept in seconds, not milliseconds: 5,250 ms since the epoch becomes 5.
        long now = System.currentTimeMillis() / 1000;
        SearchTagModel tag = new SearchTagModel();
        tag.setId(UuidUtils.generateUuid());
        tag.setKeyword(keyword);
        tag.setCreateTime(now);
        tag.setUpdateTime(now);
        SearchViewModelFactory.newInstance().create(SearchViewModel.class)
                .saveTag(tag)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, error -> {
                });
    }
}
