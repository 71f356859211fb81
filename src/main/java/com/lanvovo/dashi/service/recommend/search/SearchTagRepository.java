package com.lanvovo.dashi.service.recommend.search;

import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.List;

/**
 * <p>Description: 搜索标签Repository<p>
 */
public interface SearchTagRepository {

    /**
     * 获取标签列表
     * @param tag tag
     * @return Observable
     */
    Observable<HttpModel<List<SearchTagModel>>> fetchRemoteTags(String tag);

    /**
     * 获取所有标签并按照update_time降序排序
     * @return Flowable<List<SearchTagModel>>
     */
    Flowable<List<SearchTagModel>> getCachedTags();

    /**
     * 新增数据
     * @param models models
     */
    void addTags(SearchTagModel... models);

    /**
     * 更新数据
     * @param model model
     */
    void addTag(SearchTagModel model);

    /**
     * 删除数据
     * @param models  models
     */
    void removeTags(SearchTagModel... models);

    /**
     * 根据关键字查询数据
     * @param keyword keyword
     * @return Maybe<SearchTagModel>
     */
    Maybe<SearchTagModel> findTagByKeyword(String keyword);

    /**
     * 直接使用 REPLACE 策略插入列表
     * 新增数据
     * @param models models
     */
    void replaceTags(List<SearchTagModel> models);

    /**
     * 清空本地缓存
     */
    void clearTags();
}
