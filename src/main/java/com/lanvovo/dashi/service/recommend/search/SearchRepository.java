/*
 * Contract for storing and reading search tags, plus fetching pages of tags wrapped in HttpModel.
 * Writes return void, so SearchViewModel wraps them in Completable, while reads come back as
 * RxJava streams.
 */
package com.lanvovo.dashi.service.recommend.search;

import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.Flowable;

import java.util.List;

/**
 * @desc Repository类
 */
public interface SearchRepository {

    void deleteAll();

    Single<SearchTagModel> getByKeyword(String keyword);

    Observable<HttpModel<List<SearchTagModel>>> fetchTags(String page);

    void insertTag(SearchTagModel tag);

    void insert(SearchTagModel... tags);

    void insertList(List<SearchTagModel> tags);

    Flowable<List<SearchTagModel>> getAllTags();

    void delete(SearchTagModel... tags);

}
