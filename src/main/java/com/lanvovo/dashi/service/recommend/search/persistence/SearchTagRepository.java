/*
 * Serves search-tag data to callers of SearchRepository. fetchTags loads suggested tags from the
 * remote list endpoint, and every other method hands straight to the SearchTagDao taken from
 * LingDataBase at construction. Nothing here writes fetched tags into the local table.
 */
package com.lanvovo.dashi.service.recommend.search.persistence;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.service.LingDataBase;
import com.lanvovo.dashi.service.recommend.search.SearchRepository;
import com.talvavan.lingjidashi.base.lib.api.ApiContracts;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.httpcallback.GsonResponseConverter;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpRequestHeaders;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.List;

public class SearchTagRepository implements SearchRepository {

  private final SearchTagDao dao;

  public SearchTagRepository() {
    dao = LingDataBase.getDatabase().getSearchTagDao();
  }

  @Override
  public Observable<HttpModel<List<SearchTagModel>>> fetchTags(String tag) {
    // The TypeToken keeps the full generic type that erasure would drop, so the Gson converter can
    // build an HttpModel holding a List of SearchTagModel.
    Type type = new TypeToken<HttpModel<List<SearchTagModel>>>() {}.getType();
    GetRequest<HttpModel<List<SearchTagModel>>> request = OkGo
        .<HttpModel<List<SearchTagModel>>>get(ApiContracts.SEARCH_TAG_LIST).tag(tag);
    HttpRequestHeaders.applyRequest(AppContextHolder.getInstance().getContext().getApplicationContext(), request);
    // Requests a page size of 5.
    request.params("size", 5);
    request.converter(new GsonResponseConverter<HttpModel<List<SearchTagModel>>>(type));
    // The returned Observable emits the converted response body, not the raw HTTP response.
    return request.adapt(new ObservableBody<HttpModel<List<SearchTagModel>>>());
  }

  @Override
  public void insertTag(SearchTagModel model) {
    // Same replace-on-conflict insert as insert, for a single model.
    dao.insert(model);
  }

  @Override
  public Flowable<List<SearchTagModel>> getAllTags() {
    // The DAO's Maybe always yields a list, so this Flowable emits one snapshot and completes;
    // later table changes are not pushed.
    return dao.getAllTags().toFlowable();
  }

  @Override
  public void delete(SearchTagModel... tags) {
    dao.delete(tags);
  }

  @Override
  public Single<SearchTagModel> getByKeyword(String keyword) {
    return dao.getByKeyword(keyword);
  }

  @Override
  public void insert(SearchTagModel... tags) {
    dao.insert(tags);
  }

  @Override
  public void insertList(List<SearchTagModel> tags) {
    dao.insertList(tags);
  }

  @Override
  public void deleteAll() {
    dao.deleteAll();
  }

}
