/*
 * Implements the search-tag repository with two sources. The remote tag list comes from an OkGo
 * GET request, which Gson converts and returns as an Observable. The local cache is a DAO taken
 * from LingDataBase, and every local method here hands straight off to that one shared DAO without
 * adding logic.
 */
package com.lanvovo.dashi.service.recommend.search.persistence;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.service.LingDataBase;
import com.lanvovo.dashi.service.recommend.search.SearchTagRepository;
import com.talvavan.lingjidashi.base.lib.api.ApiContracts;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.httpcallback.GsonResponseConverter;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpRequestHeaders;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.List;

/**
 * <p>Description: 搜索标签Repository的实现.<p>
 */
public class SearchTagRepositoryImpl implements SearchTagRepository {

    /**
     * Taken once, when the instance is built, so LingDataBase.getDatabase() must already work at
     * construction time.
     */
    private final SearchTagDao dao = LingDataBase.getDatabase().getSearchTagDao();

    @Override
    public Observable<HttpModel<List<SearchTagModel>>> fetchRemoteTags(String tag) {
        GetRequest<HttpModel<List<SearchTagModel>>> getRequest = OkGo.<HttpModel<List<SearchTagModel>>>get(ApiContracts.SEARCH_TAG_LIST);
        // The anonymous TypeToken subclass keeps the full generic type at runtime. Gson needs it
        // to build the nested List inside HttpModel, and a plain class literal would lose the type
        // arguments.
        Type type = new TypeToken<HttpModel<List<SearchTagModel>>>() {
        }.getType();
        // Tagging the request lets it be cancelled later through OkGo by this same tag.
        getRequest.tag(tag);
        // The headers are applied from the app-wide context before the request is adapted, so they
        // are part of the request the Observable wraps.
        HttpRequestHeaders.applyRequest(AppContextHolder.getInstance().getContext(), getRequest);
        // Sends size=5 as a query parameter. ObservableBody emits only the converted HttpModel
        // body, not the whole HTTP response.
        return getRequest.params("size", 5)
                        .converter(new GsonResponseConverter<>(type)).adapt(new ObservableBody<>());
    }

    @Override
    public Flowable<List<SearchTagModel>> getCachedTags() {
        // The DAO result is adapted with toFlowable, so callers receive the Flowable that the
        // interface declares.
        return dao.getAllTags().toFlowable();
    }

    @Override
    public void addTags(SearchTagModel... tags) {
        dao.insert(tags);
    }

    @Override
    public void addTag(SearchTagModel tag) {
        // An insert with REPLACE: a model without a matching row is saved as a new one.
        dao.insert(tag);
    }

    @Override
    public void removeTags(SearchTagModel... models) {
        dao.delete(models);
    }

    @Override
    public Maybe<SearchTagModel> findTagByKeyword(String keyword) {
        return dao.getByKeyword(keyword).toMaybe();
    }

    @Override
    public void replaceTags(List<SearchTagModel> models) {
        dao.insertList(models);
    }

    /**
     * 清空本地缓存
     */
    @Override
    public void clearTags() {
        dao.deleteAll();
    }
}
