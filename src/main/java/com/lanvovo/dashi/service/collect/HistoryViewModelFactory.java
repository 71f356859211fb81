/*
 * Builds HistoryViewModel instances for a ViewModelProvider, all drawing on the single data source
 * this factory was created with.
 */
package com.lanvovo.dashi.service.collect;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lanvovo.dashi.service.collect.persistence.LookHistoryStoreImpl;

/**
 * 创建以本地历史存储为数据源的 HistoryViewModel
 */
@SuppressWarnings("unchecked")
public class HistoryViewModelFactory implements ViewModelProvider.Factory {
    private final HistoryDataSource dataSource;

    private HistoryViewModelFactory(HistoryDataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Each call makes a new factory with its own new LookHistoryStoreImpl; the constructor is
     * private, so this is the only way to get one.
     */
    public static HistoryViewModelFactory getInstance() {
        return new HistoryViewModelFactory(new LookHistoryStoreImpl());
    }


    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new HistoryViewModel(dataSource);
    }
}
