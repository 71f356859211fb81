/*
 * HistoryDataSource that forwards each call to the look-history DAO it takes from
 * LingDataBase.getDatabase() at construction, adding no logic of its own.
 */
package com.lanvovo.dashi.service.collect.persistence;

import com.lanvovo.dashi.service.LingDataBase;
import com.lanvovo.dashi.service.collect.HistoryDataSource;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

/**
 * 本地浏览历史: the HistoryDataSource kept in LingDataBase's look_history_table.
 */
public class LookHistoryStoreImpl implements HistoryDataSource {
    private final HistoryDao dao;

    public LookHistoryStoreImpl() {
        dao = LingDataBase.getDatabase().getLookHistoryDao();
    }

    @Override
    public Single<HistoryModel> findByTarget(String globalType, String funcType, String targetId) {
        // The arguments are reordered: the DAO takes targetId first, then globalType and funcType.
        return dao.queryByTarget(targetId, globalType, funcType);
    }

    @Override
    public void save(HistoryModel historyModel) {
        // The DAO insert replaces on id, so saving a model whose id already exists overwrites that
        // row.
        dao.insert(historyModel);
    }

    @Override
    public void saveAll(HistoryModel... cases) {
        dao.insert(cases);
    }

    @Override
    public void deleteById(long id) {
        dao.deleteById(id);
    }

    @Override
    public void saveAll(List<HistoryModel> list) {
        // The whole list is written in one DAO transaction.
        dao.insertAll(list);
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
        // The count query runs synchronously on the caller's thread.
        return dao.getCount();
    }
}
