/*
 * Exposes search-tag operations as RxJava types, delegating each to the SearchRepository passed
 * in. Writes are deferred: each wraps its repository call in Completable.fromAction, so nothing
 * runs until subscription, and a thrown exception arrives as onError. Reads and the paged fetch
 * return the repository's streams as they are, apart from an identity map.
 */
package com.lanvovo.dashi.service.recommend.search;

import androidx.lifecycle.ViewModel;

import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.Flowable;

import java.util.List;

/**
 * 搜索页面viewmodel
 */
public class SearchViewModel extends ViewModel {

    private final SearchRepository repository;

    public SearchViewModel(SearchRepository repository) {
        this.repository = repository;
    }


    private void insertTag(SearchTagModel model) throws Exception {
        repository.insertTag(model);
    }

    private void insertTagList(List<SearchTagModel> tags) throws Exception {
        repository.insertList(tags);
    }

    private void insertTagArray(SearchTagModel[] tags) throws Exception {
        repository.insert(tags);
    }

    private void deleteTagArray(SearchTagModel[] tags) throws Exception {
        repository.delete(tags);
    }
    /**
     * The action runs once per subscription, so subscribing twice inserts the tag twice.
     */
    public Completable saveTag(final SearchTagModel tag) {
        return Completable.fromAction(() -> insertTag(tag));
    }

    /**
     * The varargs array is captured as given; calling with no tags still calls repository.insert
     * with an empty array.
     */
    public Completable saveTags(SearchTagModel... tags) {
        return Completable.fromAction(() -> insertTagArray(tags));
    }

    public Completable saveTagList(List<SearchTagModel> tags) {
        return Completable.fromAction(() -> insertTagList(tags));
    }


    /**
     * SearchTagFunction returns each value unchanged, so this emits exactly what getByKeyword
     * emits, errors included.
     */
    public Single<SearchTagModel> getTagByKeyword(String keyword) {
        return repository.getByKeyword(keyword)
                .map(SearchTagFunction.INSTANCE);
    }

    public Observable<HttpModel<List<SearchTagModel>>> fetchTags(String page){
         return repository.fetchTags(page);
    }

    public Flowable<List<SearchTagModel>> getAllTags() {
        return repository.getAllTags();
    }

    public Completable deleteTags(SearchTagModel... tags) {
        return Completable.fromAction(() -> deleteTagArray(tags));
    }

    public Completable deleteAllTags() {
        return Completable.fromAction(repository::deleteAll);
    }

}
