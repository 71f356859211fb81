/*
 * Declares the storage operations for history records: a lookup by target and a full listing
 * return reactive types, while save, delete and count are plain calls that return directly.
 */
package com.lanvovo.dashi.service.collect;

import com.lanvovo.dashi.service.collect.persistence.HistoryModel;

import io.reactivex.Single;
import io.reactivex.Flowable;

import java.util.List;

/**
 * 抽象历史记录管理api
 */
public interface HistoryDataSource {
    Single<HistoryModel> findByTarget(String globalType, String funcType,
                                                         String targetId);

    void save(HistoryModel historyModel);

    void saveAll(HistoryModel... cases);


    void deleteById(long id);

    void saveAll(List<HistoryModel> list);

    void deleteAll();

    Flowable<List<HistoryModel>> getAll();

    long getCount();
}
