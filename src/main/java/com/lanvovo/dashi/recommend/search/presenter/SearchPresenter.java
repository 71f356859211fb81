/*
 * Builds the search landing list of hot tags and search history, and turns a tap on either into a
 * keyword for the host's KeywordCallback. onInitRequest stores the activity, owner and callback
 * and registers for tag-list events. initRecyclerView registers row binders that share hotTags and
 * historyTags with the click handlers. onSearchSuccess rebuilds the list as an optional hot-tag
 * row followed by an optional history row, and onTagListEmpty removes history rows and clears
 * stored tags. Hot tags from a non-empty fetch are kept in cachedTags so later rebuilds can reuse
 * them.
 */
package com.lanvovo.dashi.recommend.search.presenter;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.recommend.SearchStatistics;
import com.lanvovo.dashi.recommend.search.SearchClient;
import com.lanvovo.dashi.recommend.search.SearchResultModel;
import com.lanvovo.dashi.recommend.search.item.HistorySearchTagViewBinder;
import com.lanvovo.dashi.recommend.search.item.HotSearchViewBinder;
import com.lanvovo.dashi.recommend.search.item.RecommendSearchViewBinder;
import com.lanvovo.dashi.recommend.search.model.BaseSearchModel;
import com.lanvovo.dashi.recommend.search.model.HistorySearchModel;
import com.lanvovo.dashi.recommend.search.model.HotSearchModel;
import com.lanvovo.dashi.recommend.search.model.RecommendSearchModel;
import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.Items;

public class SearchPresenter extends BaseSearchPresenter implements SearchClient.TagListCallback {

    private static final String CACHE_KEY = "com.lanvovo.dashi.recommend.search.Wwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww";

    private RecyclerView recyclerView;
    private RAdapter adapter;
    private Items items;
    private FragmentActivity activity;
    private LifecycleOwner lifecycleOwner;

    private SearchClient searchClient;

    /**
     * These lists are handed to the binders and click handlers at init and are refilled in place
     * by the pipelines, so a tap position indexes the same tags the row was built from.
     */
    private List<SearchTagModel> hotTags = new ArrayList<>();
    private List<SearchTagModel> historyTags = new ArrayList<>();
    /**
     * Hot tags kept from the last non-empty fetch; while this list is non-empty, onSearchSuccess
     * takes it ahead of the fetch.
     */
    private List<SearchTagModel> cachedTags = new ArrayList<>();
    private KeywordCallback searchHandler;

    /**
     * 搜索指定关键字
     */
    private void searchKeyword(SearchTagModel model) {
        String keyword = model.getKeyword();
        // searchHandler is set only in onInitRequest, so taps depend on that call having run.
        searchHandler.onKeywordSelected(keyword);
    }

    private void onClearClick(View view) {
        // The clear button follows the same path as an empty-tag-list event: history rows are
        // removed and stored tags are cleared.
        onTagListEmpty();
    }

    private boolean onHistoryTagClick(View view, int position, FlowLayout parent) {
        // position indexes historyTags, the same list given to the history binder.
        SearchTagModel historyTag = historyTags.get(position);
        searchKeyword(historyTag);
        return true;
    }

    private boolean onHotTagClick(View view, int position, FlowLayout parent) {
        SearchTagModel hotTag = hotTags.get(position);
        searchKeyword(hotTag);
        // Only hot-tag taps are tracked, and only after the keyword has been forwarded.
        SearchStatistics.trackHotSearchWord(activity, hotTag.getKeyword());
        return true;
    }


    private void deleteHistory(SearchTagModel historyTag) {
        // The tag built in saveKeyword goes straight to searchClient.saveTag.
        searchClient.saveTag(historyTag);
    }


    @Override
    public void onTagListEmpty() {
        //清空历史标签
        Observable.fromIterable(new ArrayList<>(items))
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        searchClient.clearTags();
                    }
                })
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        return o instanceof HistorySearchModel;
                    }
                })
                .cast(HistorySearchModel.class)
                .as(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                .subscribe(new Consumer<HistorySearchModel>() {
                    @Override
                    public void accept(HistorySearchModel historyList) throws Exception {
                        // For example, items [HotSearchModel, HistorySearchModel] become
                        // [HotSearchModel], with a full redraw for each removed row.
                        items.remove(historyList);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onTagList(List<SearchTagModel> searchTags) {
    }

    @Override
    public void initRecyclerView(RecyclerView recyclerView, RAdapter adapter, Items items) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.items = items;

        // Hot rows and recommendation rows both read hotTags and send taps to onHotTagClick, so
        // positions in either row map into the same list.
        adapter.register(HotSearchModel.class,
                new HotSearchViewBinder(hotTags, (view, position, parent) -> onHotTagClick(view, position, parent)));
        adapter.register(HistorySearchModel.class,
                new HistorySearchTagViewBinder(lifecycleOwner, historyTags, (view, position, parent) -> onHistoryTagClick(view, position, parent), view -> onClearClick(view)));
        adapter.register(RecommendSearchModel.class,
                new RecommendSearchViewBinder(hotTags, (view, position, parent) -> onHotTagClick(view, position, parent)));

    }

    @Override
    protected void saveKeyword(String keyword) {
        // Wraps the keyword in a new SearchTagModel that has only its keyword set.
        SearchTagModel model = new SearchTagModel();
        model.setKeyword(keyword);
        deleteHistory(model);
    }

    @Override
    public void doResume() {
    }

    @Override
    protected void doPause() {

    }

    @Override
    public void onInitRequest(FragmentActivity activity, LifecycleOwner lifecycleOwner, KeywordCallback callback) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        searchClient = new SearchClient(activity);
        this.searchHandler = callback;
        // Registers for SearchClient tag-list callbacks. onTagListEmpty then clears history, while
        // onTagList does nothing.
        searchClient.setTagListCallback(this);
    }

    /**
     * 加载热门搜索和搜索历史
     */
    @Override
    public void onSearchSuccess(String keyword,
                                HttpModel<SearchResultModel> model) {

        // concat subscribes to its two parts one after the other and keeps their order, so any
        // hot-tag row comes before any history row.
        Observable.concat(Arrays.asList(
                Observable.ambArray(Observable.create(new ObservableOnSubscribe<List<SearchTagModel>>() {

                    @Override
                    public void subscribe(ObservableEmitter<List<SearchTagModel>> emitter) throws Exception {
                        if (cachedTags.size() > 0) {
                            emitter.onNext(cachedTags);
                            emitter.onComplete();
                        }
                    }
                }).map(new Function<List<SearchTagModel>, BaseSearchModel>() {
                    @Override
                    public BaseSearchModel apply(List<SearchTagModel> cl) throws Exception {
                        hotTags.clear();
                        // The cached tags are copied into hotTags so hot-tag taps index them.
                        hotTags.addAll(cl);
                        return new HotSearchModel(cl);
                    }
                }),
                        searchClient.getSearchTags(CACHE_KEY)
                                .filter(new Predicate<HttpModel<List<SearchTagModel>>>() {
                                    @Override
                                    public boolean test(HttpModel<List<SearchTagModel>> listHttpModel) throws Exception {
                                        // Null or empty data is filtered out, and then no hot row
                                        // appears.
                                        return listHttpModel.getData() != null && listHttpModel.getData().size() > 0;
                                    }
                                })
                                .map(new Function<HttpModel<List<SearchTagModel>>, BaseSearchModel>() {
                                    @Override
                                    public BaseSearchModel apply(HttpModel<List<SearchTagModel>> listHttpModel) throws Exception {
                                        // Both lists are refilled from the same response, so the
                                        // next rebuild can take the cached branch.
                                        cachedTags.clear();
                                        cachedTags.addAll(listHttpModel.getData());
                                        hotTags.clear();
                                        hotTags.addAll(listHttpModel.getData());
                                        return new HotSearchModel(listHttpModel.getData());
                                    }
                                })
                )
                        .onErrorResumeNext(Observable.empty()),

                searchClient.getAllTags()
                        .filter(new Predicate<List<SearchTagModel>>() {
                            @Override
                            public boolean test(List<SearchTagModel> tblDActHistories) throws Exception {
                                // A history row is added only when at least one stored tag exists.
                                return tblDActHistories.size() > 0;
                            }
                        })
                        .compose(ProviderFactory.create())
                        .map(new Function<List<SearchTagModel>, HistorySearchModel>() {
                            @Override
                            public HistorySearchModel apply(List<SearchTagModel> historyWrappers) throws Exception {
                                historyTags.clear();
                                historyTags.addAll(historyWrappers);
                                return new HistorySearchModel(historyWrappers);
                            }
                        })))
                .toList()
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                .subscribe(new io.reactivex.functions.Consumer<List<BaseSearchModel>>() {
                    @Override
                    public void accept(List<BaseSearchModel> searchListModels) throws Exception {
                        // Replaces the whole list at once. For example, 6 hot tags and 2 history
                        // tags give two rows: HotSearchModel(6), then HistorySearchModel(2).
                        items.clear();
                        items.addAll(searchListModels);
                        adapter.notifyDataSetChanged();
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Errors from the history part end here, since only hot-tag errors are
                        // swallowed, and the list is left as it was.
                        String errorMessage = "搜索列表异常：" + e.getMessage();
                        Log.e("SearchPresenter", errorMessage, e);
                    }
                });
    }

}
