/*
 * Declares the history storage operations callers depend on: saving one or many HistoryModel
 * records, finding one by target id and two type strings, updating, deleting, streaming all, and
 * counting.
 */
package com.lanvovo.dashi.service.collect;

import com.lanvovo.dashi.service.collect.persistence.HistoryModel;

import io.reactivex.Single;
import io.reactivex.Flowable;

import java.util.List;

public interface HistoryRepository {
    void insert(HistoryModel... collects);

    Single<HistoryModel> queryByTarget(String targetId, String globalType,
            String funcType);

    void update2(HistoryModel collect);

    void deleteById(long id);

    void insertAll(List<HistoryModel> collect);

    void deleteAll();

    Flowable<List<HistoryModel>> getAll();

    long getCount();
}
