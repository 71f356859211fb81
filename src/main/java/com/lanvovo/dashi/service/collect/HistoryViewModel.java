/*
 * Wraps a HistoryDataSource for UI code: every write and delete is deferred into a Completable
 * that calls the source only when subscribed, while lookups, listing and counting pass straight
 * through to the source.
 */
package com.lanvovo.dashi.service.collect;

import androidx.lifecycle.ViewModel;

import com.lanvovo.dashi.service.collect.persistence.HistoryModel;

import io.reactivex.Single;
import io.reactivex.Flowable;
import io.reactivex.Completable;

import java.util.List;

/**
 * 历史记录管理
 */
public class HistoryViewModel extends ViewModel {
    /**
     * Set once by the constructor; every public method delegates to it.
     */
    private final HistoryDataSource dataSource;

    public HistoryViewModel(HistoryDataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * @param model ：需要保存的历史记录实体
     */
    private void writeModel(HistoryModel model) throws Exception {
        dataSource.save(model);
    }

    /**
     * @param list ：需要保存的历史记录实体列表
     */
    private void writeList(List<HistoryModel> list) throws Exception {
        dataSource.saveAll(list);
    }

    /**
     * @param models ：需要保存的历史记录实体列表
     */
    private void writeModels(HistoryModel... models) throws Exception {
        dataSource.saveAll(models);
    }

    /**
     * @param id ：需要删除的历史表id
     */
    private void removeById(long id) throws Exception {
        dataSource.deleteById(id);
    }

    /**
     * @param model ：需要保存的历史记录实体
     */
    public Completable save(HistoryModel model) {
        // fromAction runs the save each time the Completable is subscribed, on the subscribing
        // scheduler, and turns a thrown exception into onError; nothing is written if no one
        // subscribes.
        return Completable.fromAction(() -> writeModel(model));
    }

    /**
     * @param models ：需要保存的历史记录实体列表
     */
    public Completable saveAll(HistoryModel... models) {
        return Completable.fromAction(() -> writeModels(models));
    }

    /**
     * @param list ：需要保存的历史记录实体列表
     */
    public Completable saveAll(List<HistoryModel> list) {
        return Completable.fromAction(() -> writeList(list));
    }

    /**
     * @param globalType ：全局类型
     * @param funcType ：类型名称
     * @param targetId ：目标id
     * @return ：匹配的历史记录实体
     */
    public Single<HistoryModel> findByTarget(String globalType, String funcType,
                                                               String targetId) {
        return dataSource.findByTarget(globalType, funcType, targetId);
    }

    /**
     * @return： 返回历史表数量
     */
    public long getCount() {
        // Unlike the writes, this runs immediately on the calling thread and returns the count
        // directly.
        return dataSource.getCount();
    }

    /**
     * @return： 返回历史表记录
     */
    public Flowable<List<HistoryModel>> getAll() {
        return dataSource.getAll();
    }

    /**
     * 删除所有历史记录
     */
    public Completable deleteAll() {
        // The method reference defers deleteAll in the same way as the lambda wrappers.
        return Completable.fromAction(dataSource::deleteAll);
    }

    /**
     * @param id ：需要删除的历史表id
     */
    public Completable deleteById(long id) {
        return Completable.fromAction(() -> removeById(id));
    }
}
