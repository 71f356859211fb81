/*
 * Implements HistoryRepository by handing each call straight to the HistoryDao, adding no caching,
 * threading or checks of its own. The DAO is fetched once, when the object is built, from whatever
 * database LingDataBase.getDatabase() returns at that moment.
 */
package com.lanvovo.dashi.service.collect.persistence;

import com.lanvovo.dashi.service.LingDataBase;
import com.lanvovo.dashi.service.collect.HistoryRepository;

import io.reactivex.Single;
import io.reactivex.Flowable;

import java.util.List;

public class HistoryRepositoryImpl implements HistoryRepository {
    private final HistoryDao dao;

    public HistoryRepositoryImpl() {
        // The database must be obtainable when this constructor runs; the DAO reference is final
        // and never replaced afterwards.
        dao = LingDataBase.getDatabase().getLookHistoryDao();
    }

    @Override
    public void insert(HistoryModel... collects) {
        dao.insert(collects);
    }

    @Override
    public Single<HistoryModel> queryByTarget(String targetId,
            String globalType, String funcType) {
        return dao.queryByTarget(targetId, globalType, funcType);
    }

    @Override
    public void update2(HistoryModel collect) {
        dao.update2(collect);
    }

    @Override
    public void deleteById(long id) {
        dao.deleteById(id);
    }

    @Override
    public void insertAll(List<HistoryModel> collect) {
        dao.insertAll(collect);

    }

    @Override
    public void deleteAll() {
        dao.deleteAll();
    }

    @Override
    public Flowable<List<HistoryModel>> getAll() {
        return dao.getAll();
    }

    @Override
    public long getCount() {
        return dao.getCount();
    }

}
