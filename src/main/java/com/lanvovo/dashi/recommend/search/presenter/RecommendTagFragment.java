/*
 * Shows the no-result state of a search. On each search success the list is reset to a single
 * NoneResultModel row. A tag list is then fetched through SearchClient and, when it holds at least
 * one tag, added as a RecommendSearchModel row. Both initRecyclerView and onInitRequest must run
 * before onSearchSuccess, because it uses the items, adapter, client and lifecycle owner they
 * store.
 */
package com.lanvovo.dashi.recommend.search.presenter;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.recommend.search.SearchClient;
import com.lanvovo.dashi.recommend.search.SearchResultModel;
import com.lanvovo.dashi.recommend.search.item.NoneResultViewBinder;
import com.lanvovo.dashi.recommend.search.model.BaseSearchModel;
import com.lanvovo.dashi.recommend.search.model.NoneResultModel;
import com.lanvovo.dashi.recommend.search.model.RecommendSearchModel;
import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

/**
 * 说明：搜索推荐词展示
 *
 */
public class RecommendTagFragment extends BaseSearchPresenter {

    private static final String TAG = "com.lanvovo.dashi.recommend.search.Wwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwww";

    private LifecycleOwner lifecycleOwner4;

    private RecyclerView recyclerView;
    private RAdapter adapter4;
    private Items items3;
    private FragmentActivity activity5;
    private SearchClient searchClient3;
    /**
     * Refilled from each non-empty tag response.
     */
    private List<SearchTagModel> tags = new ArrayList<>();
    private KeywordCallback callback;


    @Override
    public void doResume() {

    }

    @Override
    protected void doPause() {

    }

    @Override
    public void initRecyclerView(RecyclerView recyclerView, RAdapter adapter, Items items) {
        this.recyclerView = recyclerView;
        this.adapter4 = adapter;
        this.items3 = items;
        // Registers the binder for the header row that onSearchSuccess always puts first.
        adapter.register(NoneResultModel.class, new NoneResultViewBinder());
    }

    @Override
    public void onInitRequest(FragmentActivity context, LifecycleOwner lifecycleOwner, KeywordCallback callback) {
        this.activity5 = context;
        this.lifecycleOwner4 = lifecycleOwner;
        this.callback = callback;
        searchClient3 = new SearchClient(context);
    }


    @Override
    public void onSearchSuccess(String keyword, HttpModel<SearchResultModel> data) {
        // The list is cleared and redrawn before the request starts, so the no-result row shows at
        // once even if the tag request fails or returns nothing.
        items3.clear();
        //无搜索结果的title
        items3.add(new NoneResultModel());
        adapter4.notifyDataSetChanged();
        this.searchClient3.getSearchTags(TAG)
                .filter(new Predicate<HttpModel<List<SearchTagModel>>>() {
                    @Override
                    public boolean test(HttpModel<List<SearchTagModel>> data) throws Exception {
                        // Drops responses with null or empty data. In that case no recommendation
                        // row is added and the list keeps only the no-result row.
                        return data.getData() != null && data.getData().size() > 0;
                    }
                })
                .map(new Function<HttpModel<List<SearchTagModel>>, BaseSearchModel>() {
                    @Override
                    public BaseSearchModel apply(HttpModel<List<SearchTagModel>> data) throws Exception {
                        // The tags are copied into the field before being wrapped, and the row
                        // model gets the response list itself.
                        tags.clear();
                        tags.addAll(data.getData());
                        return new RecommendSearchModel(data.getData());
                    }
                })
                .compose(LifecycleTransformers.bindToLifecycle(this.lifecycleOwner4))
                .subscribe(new Consumer<BaseSearchModel>() {
                    @Override
                    public void accept(BaseSearchModel res) throws Exception {
                        // The row is added after the no-result row. For example, a response of 4
                        // tags gives two rows: NoneResultModel, then a RecommendSearchModel
                        // holding those 4.
                        items3.add(res);
                        adapter4.notifyDataSetChanged();
                    }
                }, RxClickUtils.errorConsumer());
    }
}
