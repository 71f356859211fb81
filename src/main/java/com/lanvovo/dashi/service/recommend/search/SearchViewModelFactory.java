/*
 * Builds SearchViewModel instances for ViewModelProvider. Since the constructor is private,
 * newInstance is the only way to get a factory, and it creates one SearchTagRepository that every
 * model from that factory shares.
 */
package com.lanvovo.dashi.service.recommend.search;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagRepository;

/**
 *查询页面ViewModel工厂类
 */
public class SearchViewModelFactory implements ViewModelProvider.Factory {

    private final SearchRepository repository;

    private SearchViewModelFactory(final SearchRepository repository) {
        this.repository = repository;
    }

    public static SearchViewModelFactory newInstance() {
        return new SearchViewModelFactory(new SearchTagRepository());
    }


    /**
     * modelClass is not checked; a SearchViewModel is returned for any requested class.
     */
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        //noinspection unchecked
        return (T) new SearchViewModel(this.repository);
    }
}
