/*
 * Shows search results for a keyword as user, fm and tool rows, followed by a load-more footer
 * that drives paging. onInitRequest creates the SearchClient and registers for its result
 * callbacks. initRecyclerView registers the row binders and creates the footer controller.
 * showResult rebuilds the list from one SearchResultModel. page and maxPage decide whether
 * loadMore sends another request for the stored keyword or marks the footer.
 */
package com.lanvovo.dashi.recommend.search.presenter;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.recommend.R;
import com.lanvovo.dashi.recommend.search.SearchClient;
import com.lanvovo.dashi.recommend.search.SearchResultModel;
import com.lanvovo.dashi.recommend.search.item.SearchUserBinder;
import com.lanvovo.dashi.recommend.search.item.SearchUserListAdapter;
import com.lanvovo.dashi.recommend.search.item.ToolsTitleAdapter;
import com.lanvovo.dashi.recommend.search.item.WarmHeartResultViewBinder;
import com.lanvovo.dashi.recommend.search.model.FmListModel;
import com.lanvovo.dashi.recommend.search.model.FmResultModel;
import com.lanvovo.dashi.recommend.search.model.ToolsTitleModel;
import com.lanvovo.dashi.recommend.search.model.UserListModel;
import com.lanvovo.dashi.recommend.search.model.UserResultModel;
import com.lanvovo.dashi.recommend.search.model.WarmHeartResultModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.loadmore.FooterViewBinder;
import com.talvavan.lingjidashi.base.lib.list.loadmore.LoadMoreController;

import java.util.List;

import me.drakeet.multitype.Items;

/**
 * 说明：搜索结果页面
 *
 */

public class SearchResultFragment extends BaseSearchPresenter implements SearchClient.SearchResultCallback, FooterViewBinder.LoadMoreCallback {

    private static final String TAG = "com.lanvovo.dashi.recommend.search.Wwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwww";

    private RecyclerView recyclerView3;
    private SearchClient searchClient2;
    private RAdapter adapter3;
    private Items items2;

    private LifecycleOwner lifecycleOwner3;
    private String keyword;

    /**
     * Next page to request; it starts at 1 and loadMore increments it before each check.
     */
    private int page = 1;

    /**
     * Highest page loadMore will request; with its starting value of 1, the first loadMore already
     * goes past it.
     */
    private int maxPage = 1;


    private LoadMoreController loadMoreController;

    private void requestSearch() {
        // Sends the stored keyword and the current page under TAG; results come back through the
        // callbacks registered in onInitRequest.
        searchClient2.requestSearchResult(TAG, this.keyword, this.page);
    }


    public void loadMore() {
        // The increment comes first. For example, page 1 with maxPage 1 becomes 2, goes past the
        // limit, sets the footer to state 4 and redraws only the last row, which showResult always
        // fills with the footer.
        this.page++;
        if (this.page > maxPage) {
            loadMoreController.onItemVisible2(4);
            adapter3.notifyItemChanged(items2.size() - 1);
        }else{
            requestSearch();
        }
    }


    @Override
    public void doResume() {
        // Each resume runs one loadMore step, so it also moves page forward.
        loadMore();
    }

    @Override
    protected void doPause() {

    }

    @Override
    public void onInitRequest(FragmentActivity context, LifecycleOwner lifecycleOwner, KeywordCallback callback) {
        this.lifecycleOwner3 = lifecycleOwner;
        // Uses getActivity() rather than the context argument, and the callback argument is not
        // kept.
        searchClient2 = new SearchClient((FragmentActivity) getActivity());
        searchClient2.setSearchResultCallback(this);
    }

    @Override
    public void onSearchSuccess(String keyword, HttpModel<SearchResultModel> data) {
        showResult(keyword, data.getData());
    }

    
    public void showResult(String keyword, SearchResultModel data) {
        this.keyword = keyword;
        // Clears every row, including the previous footer, which is added again at the end.
        items2.clear();
        UserListModel userList = data.getUserResult();
        FmListModel fm = data.getFm();
        List<WarmHeartResultModel> heart = data.getWarmHeart();

        // Each section is added only when its list is non-null and non-empty, and every user or fm
        // entry gets the keyword set on it first.
        if (userList != null && userList.getList() != null && !userList.getList().isEmpty()) {
            for (UserResultModel model : userList.getList()) {
                model.setKeyword(keyword);
            }
            items2.add(userList);
        }

        if (fm != null && fm.getList() != null && !fm.getList().isEmpty()) {
            for (FmResultModel model : fm.getList()) {
                model.setKeyword(keyword);
            }
            items2.add(fm);
        }

        if (heart != null && !heart.isEmpty()) {
            // The title comes from a resource with the entry count as a string (3 entries pass
            // "3"), and the entries follow as separate rows.
            items2.add(new ToolsTitleModel(getActivity().getResources().getString(R.string.recommend_search_tools_title, heart.size() + "")));
            items2.addAll(heart);
        }

        // The footer is always last, so size() - 1 in loadMore and onLoadMore refers to it.
        items2.add(loadMoreController);
        adapter3.notifyDataSetChanged();
    }


    @Override
    public void onLoadMore() {
        // The footer is set to state 2 and redrawn before loadMore runs, which may at once replace
        // that with state 4.
        loadMoreController.onItemVisible2(2);
        adapter3.notifyItemChanged(items2.size() - 1);
        loadMore();
    }

    @Override
    public void initRecyclerView(RecyclerView recyclerView, RAdapter adapter, Items items) {
        this.recyclerView3 = recyclerView;
        this.adapter3 = adapter;
        this.items2 = items;

        // The binders get lifecycleOwner3 as it stands, so onInitRequest must run first.
        // loadMoreController is created below, so showResult and loadMore need this method to have
        // run.
        adapter.register(UserListModel.class, new SearchUserListAdapter(getActivity(), lifecycleOwner3));
        adapter3.register(FmListModel.class, new SearchUserBinder(getActivity(), lifecycleOwner3));
        adapter3.register(WarmHeartResultModel.class, new WarmHeartResultViewBinder(getActivity()));
        adapter3.register(ToolsTitleModel.class, new ToolsTitleAdapter());

        loadMoreController = new LoadMoreController();
        FooterViewBinder footerViewBinder = new FooterViewBinder(this);
        adapter3.register(LoadMoreController.class, footerViewBinder);
    }


    @Override
    public void onSearchResult(HttpModel<SearchResultModel> data) {

    }

}
