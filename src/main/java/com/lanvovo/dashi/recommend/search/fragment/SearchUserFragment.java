/*
 * Shows paged search results for one keyword in a pull-to-refresh list: users when searchType is
 * 0, voice items for any other value. onPrepare reads the keyword and type from the arguments,
 * onBindView wires the views and adapter, and onLoadData builds the SearchClient and asks for page
 * 1; onLoadData needs the views from onBindView already bound. Retry, refresh and load-more all
 * end in loadPage, and SearchClient answers through onUserResult or onFmResult. Both callbacks
 * share currentPage, totalPage and items: a first-page answer replaces the list behind a leading
 * Space divider, and later pages append to it.
 */
package com.lanvovo.dashi.recommend.search.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.recommend.R;
import com.lanvovo.dashi.recommend.search.SearchClient;
import com.lanvovo.dashi.recommend.search.item.UserResultViewBinder;
import com.lanvovo.dashi.recommend.search.item.SearchFmItemBinder;
import com.lanvovo.dashi.recommend.search.model.FmListModel;
import com.lanvovo.dashi.recommend.search.model.FmResultModel;
import com.lanvovo.dashi.recommend.search.model.SearchUserResultModel;
import com.lanvovo.dashi.recommend.search.model.UserResultModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.empty.Space;
import com.talvavan.lingjidashi.base.lib.list.empty.SpaceViewBinder;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import me.drakeet.multitype.Items;

import oms.mmc.util.AppHelper;

/**
 * 用户 && 声音的搜索列表
 *
 */
public class SearchUserFragment extends BaseLingJiFragment implements SearchClient.FmUserCallback {

    /**
     * Passed as the request tag on every SearchClient call from loadPage.
     */
    private static final String TAG = SearchUserFragment.class.getName();

    private StatusView statusView;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    private RAdapter adapter;
    /**
     * Backing list of the adapter; both result callbacks clear or append to it, and its emptiness
     * decides whether the status view or the list footer reports a problem.
     */
    private Items items = new Items();
    private SearchClient searchClient;

    private TopBar topBar;

    private String keyword;
    /**
     * 0 selects user search; any other value selects voice search, in both the title and loadPage.
     */
    private int searchType;

    /**
     * Page last requested or confirmed by the server pager; starts at 1 so the first answer counts
     * as a first page.
     */
    private int currentPage = 1;
    /**
     * Upper bound checked before loading more; starts at 1, so load-more requests nothing until a
     * pager reports a larger total.
     */
    private int totalPage = 1;

    /**
     * 新建
     *
     * @param keyword    关键字
     * @param searchType 类型
     * @return 搜索用户fragment
     */
    public static SearchUserFragment newInstance(String keyword, int searchType) {
        // The bundle keys written here must match the ones onPrepare reads back.
        SearchUserFragment followFragment = new SearchUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("search_keyword", keyword);
        bundle.putInt("search_type", searchType);
        followFragment.setArguments(bundle);
        return followFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout_with_top_bar;
    }

    @Override
    public void onBindView(View rootView) {
        bindViews(rootView);
        initViews();
    }

    private void initViews() {
        if (searchType == 0) {
            topBar.setTitleRes(R.string.recommend_search_user_title);
        } else {
            topBar.setTitleText(getString(R.string.recommend_search_fm_title));
        }
        // Back clicks finish the host activity only while it is still alive, and the subscription
        // is tied to this fragment's lifecycle.
        RxClickUtils.clicks(topBar.getBackView())
                .filter(o -> !AppHelper.isActivityGone(getHostActivity()))
                .map(o -> getHostActivity())
                .as(LifecycleTransformers.bindLifecycle(this))
                .subscribe(Activity::finish);

        statusView.setOnRetryClickListener(this::onRetryClick);

        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));

        // The Space binder draws the divider row that first-page results put at index 0.
        adapter = new RAdapter(items);
        adapter.register(Space.class, new SpaceViewBinder());
        adapter.register(UserResultModel.class, new UserResultViewBinder(getHostActivity(), this));
        adapter.register(FmResultModel.class, new SearchFmItemBinder(getHostActivity(), true));
        recyclerView.setAdapter(adapter);

    }

    private void bindViews(View rootView) {
        rootView.findViewById(R.id.base_container).setBackgroundColor(getResources().getColor(R.color.base_list_divider));
        topBar = rootView.findViewById(R.id.top_bar);
        statusView = rootView.findViewById(R.id.base_state_container);
        refreshLayout = rootView.findViewById(R.id.base_refresh_layout);
        recyclerView = rootView.findViewById(R.id.base_refresh_list);
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        Bundle arguments = getArguments();
        // Without arguments keyword stays null and searchType stays 0, so a user search is sent.
        if (arguments != null) {
            keyword = arguments.getString("search_keyword");
            searchType = arguments.getInt("search_type");
        }
    }

    @Override
    public void onLoadData() {
        // Created here rather than at bind time, so loadPage must not run before onLoadData.
        searchClient = new SearchClient(getHostActivity());
        searchClient.setFmUserCallback(this);
        statusView.showLoading();
        // 开始重新加载
        reloadFirstPage();
    }

    @Override
    public void onUserResult(HttpModel<SearchUserResultModel> data) {
        refreshLayout.finishRefresh();

        // The result counts as an error if the response, its data or its list is null.
        boolean isError = (data == null || data.getData() == null || data.getData().getList() == null);

        // Read before the pager can overwrite currentPage, so the first-page decision matches the
        // request that was sent.
        boolean isFirstPage = currentPage == 1;
        if (isError) {
            if (items.isEmpty()) {
                // The error view appears only if nothing is listed yet; otherwise the rows shown
                // stay visible.
                statusView.showError();
            } else {
                if (!isFirstPage) {
                    // Rolls back the failed page so the next load-more asks for it again, e.g.
                    // page 3 fails, currentPage drops to 2, and the next load-more requests 3.
                    currentPage--;
                }
                refreshLayout.finishLoadMore(false);
            }
        } else if (data.getData().getList().isEmpty()) {
            // An empty answer shows the empty view only over an empty list; a refresh that returns
            // nothing leaves the old rows in place.
            if (items.isEmpty()) {
                statusView.showEmpty();
            }
            if (isFirstPage) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            List<UserResultModel> list = data.getData().getList();
            Pager pager = data.getData().getPager();
            if (pager == null) {
                // With no pager, the current page is treated as the last one, which stops further
                // load-more.
                totalPage = currentPage;
            } else {
                // Server paging overrides the local counter.
                currentPage = pager.getCurrentPage();
                totalPage = pager.getTotalPage();
            }
            for (UserResultModel model : list) {
                // Each model carries the search keyword into its row binder.
                model.setKeyword(keyword);
            }
            if (isFirstPage) {
                items.clear();
                // 增加一个分割线
                items.add(new Space());
                items.addAll(list);
                adapter.notifyDataSetChanged();
                statusView.showContent();
            } else {
                // Insertion starts after the current rows, e.g. Space plus 20 results gives start
                // 21 for the next 20 items.
                int start = adapter.getItemCount();
                items.addAll(list);
                adapter.notifyItemRangeInserted(start, list.size());
            }
            // For example, page 2 of 5 keeps load-more enabled, while page 5 of 5 shows the
            // no-more-data footer.
            if (totalPage > currentPage) {
                refreshLayout.finishLoadMore(true);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onFmResult(HttpModel<FmListModel> data) {
        refreshLayout.finishRefresh();

        boolean isError = (data == null || data.getData() == null || data.getData().getList() == null);

        boolean isFirstPage = currentPage == 1;
        if (isError) {
            if (items.isEmpty()) {
                statusView.showError();
            } else {
                if (!isFirstPage) {
                    currentPage--;
                }
                refreshLayout.finishLoadMore(false);
            }
        } else if (data.getData().getList().isEmpty()) {
            if (items.isEmpty()) {
                statusView.showEmpty();
            }
            if (isFirstPage) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            List<FmResultModel> list = data.getData().getList();
            Pager pager = data.getData().getPager();
            if (pager == null) {
                totalPage = currentPage;
            } else {
                currentPage = pager.getCurrentPage();
                totalPage = pager.getTotalPage();
            }
            for (FmResultModel model : list) {
                model.setKeyword(keyword);
            }
            if (isFirstPage) {
                items.clear();
                // 增加一个分割线
                items.add(new Space());
                items.addAll(list);
                adapter.notifyDataSetChanged();
                statusView.showContent();
            } else {
                int start = adapter.getItemCount();
                items.addAll(list);
                adapter.notifyItemRangeInserted(start, list.size());
            }
            if (totalPage > currentPage) {
                refreshLayout.finishLoadMore(true);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    private void onRetryClick(View view) {
        // Shows the loading state, then restarts from page 1 as onLoadData does.
        statusView.showLoading();
        reloadFirstPage();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        reloadFirstPage();
    }

    private void reloadFirstPage() {
        // Resetting to 1 makes the next callback treat the answer as a first page and replace the
        // whole list.
        currentPage = 1;
        loadPage(currentPage);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadNextPage();
    }

    private void loadNextPage() {
        // The counter is advanced before the check, e.g. currentPage 3 and totalPage 3 become 4 >
        // 3, so no request is sent and the footer reports no more data.
        currentPage++;
        if (currentPage > totalPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        loadPage(currentPage);

    }

    private void loadPage(int page) {
        // Picks the endpoint by searchType; the matching callback then receives the answer.
        if (searchType == 0) {
            searchClient.requestSearchUser(TAG, keyword, page);
        } else {
            searchClient.requestFmSearch(TAG, keyword, page);
        }
    }
}
