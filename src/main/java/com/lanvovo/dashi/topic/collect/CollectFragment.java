/*
 * A paged list fed by TopicClient.loadTopicAnswerList with collectType and page. Every response
 * arrives in handleResult, which replaces the list for page 1 or appends later pages, then drives
 * the refresh layout and the status view. Pull-to-refresh is skipped within 5 seconds of the last
 * successful first-page load, and load-more stops once page passes totalPage. onPrepare must run
 * before onLoadData, which uses topicClient and collectType, and onBindView must already have
 * found the views.
 */
package com.lanvovo.dashi.topic.collect;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.service.topic.TopicService;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.TopicClient;
import com.lanvovo.dashi.topic.topiclist.SortTypeEnum;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseVpLazyFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.view.DividerItemDecoration;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import me.drakeet.multitype.Items;

/**
 * @描述：收藏列表
 */
public class CollectFragment extends BaseVpLazyFragment {

    private static final String TAG = "CollectFragment";

    private RecyclerView recyclerView;
    private RAdapter adapter;

    private SmartRefreshLayout refreshLayout;

    private Items items = new Items();

    /**
     * The 1-based page last requested; handleResult may overwrite it with the page the server
     * reports.
     */
    private int page = 1;

    /**
     * Taken from the response pager; without a pager it is set to the current page, so load-more
     * ends there.
     */
    private int totalPage = 1;

    /**
     * Set only when a non-empty first page arrives; at 0 the first pull always triggers a refresh.
     */
    private long lastRefreshTime = 0;

    /**
     * 跳转标识
     */
    private int collectType = 3;

    private TopicClient topicClient;

    @Autowired(name = "/topics/main")
    TopicService topicService;

    private StatusView statusView;


    @Override
    public void onPrepare() {
        super.onPrepare();
        topicClient = new TopicClient(getHostActivity());
        // One listener serves both refresh and load-more; handleResult tells them apart by
        // checking whether page is 1.
        topicClient.setTopicListListener(this::handleResult);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // 跳转标识
            collectType = bundle.getInt("ext_data", 3);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout;
    }

    @Override
    public void onLoadData() {
        statusView.showLoading();
        adapter = new RAdapter();
        adapter.register(TopicAllItemModel.class)
                .to(new UserTopicAnswerViewBinder2(getHostActivity()), new CollectTopicListItemViewBinder(getHostActivity(), SortTypeEnum.HOT, this::openTopicDetail), new EmptyCollectViewBinder())
                .withClassLinker((position, item) -> {

                    // 如果是话题
                    if ("topic".equals(item.getGlobalType())) {
                        // 如果是回答
                        if ("publish_viewpoint".equals(item.getFuncType())) {
                            return UserTopicAnswerViewBinder2.class;
                        }

                        // 如果是话题
                        if ("publish_topic".equals(item.getFuncType())) {
                            return CollectTopicListItemViewBinder.class;
                        }
                        // 如果是文章
                    } else if ("article".equals(item.getGlobalType())) {
                        if ("publish_article".equals(item.getFuncType())) {
                            return UserTopicAnswerViewBinder2.class;
                        }
                    }
                    return EmptyCollectViewBinder.class;
                });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        if (collectType == 2) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getHostActivity(), RecyclerView.VERTICAL, R.drawable.base_list_divider_shape);
            recyclerView.addItemDecoration(dividerItemDecoration);
        }
        recyclerView.setLayoutManager(layoutManager);

        // The adapter holds this same Items instance, so handleResult changes it in place and then
        // notifies the adapter.
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        refresh();
    }

    @Override
    public void onBindView(View view) {
        refreshLayout = view.findViewById(R.id.base_refresh_layout);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        recyclerView = view.findViewById(R.id.base_refresh_list);
        statusView = view.findViewById(R.id.base_state_container);
        statusView.setOnRetryClickListener(retryListener);
    }

    /**
     * Shows the loading state again and reloads from page 1.
     */
    private final View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            statusView.showLoading();
            refresh();
        }
    };


    /**
     * Resetting page to 1 also makes handleResult treat the response as a first page and replace
     * the list.
     */
    private void refresh() {
        page = 1;
        requestData();
    }

    private void requestData() {
        String str = "collectType = " + collectType;
        topicClient.loadTopicAnswerList(TAG, collectType, page);
    }


    /**
     * The page is incremented before the check: with totalPage 2, moving to page 3 reports no more
     * data and sends no request; page stays at 3 until refresh() resets it.
     */
    private void onLoadMore(RefreshLayout layout) {
        page += 1;

        if (page > totalPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }

        requestData();
    }

    /**
     * Throttle example: a pull 3000 ms after the last successful load only closes the spinner
     * after 1200 ms, while a pull at 6000 ms reloads page 1.
     */
    private void onRefresh(RefreshLayout layout) {
        if (System.currentTimeMillis() - lastRefreshTime > 5000) {
            refresh();
            return;
        }

        refreshLayout.finishRefresh(1200);
    }

    private void openTopicDetail(int position, TopicAllItemModel item) {
        // If injection left topicService null, the click does nothing.
        if (topicService != null) {
            topicService.routerTopicDetail(item.getTopicId());
        }
    }


    /**
     * 目的：处理结果[]
     *
     * @param result model
     */
    private void handleResult(HttpModel<HttpListModel<TopicAllItemModel>> result) {
        // Captured before the pager can overwrite page below.
        final boolean isFirstPage = this.page == 1;
        // A null result, a failed result, missing data or a missing list are all treated alike as
        // errors.
        boolean hasError = result == null || !result.success() || result.getData() == null || result.getData().getList() == null;
        // Called on every response, including load-more responses, so a pending refresh spinner
        // always stops.
        refreshLayout.finishRefresh();
        if (hasError) {
            if (isFirstPage) {
                // A failed first page shows the error view only when nothing is displayed;
                // otherwise the old items stay.
                if (items.size() <= 0) {
                    statusView.showError();
                }
            } else {
                // Rolls page back so the next load-more asks for the same page again: a failed
                // page 3 sets page to 2, and the next attempt requests 3.
                page--;
                refreshLayout.finishLoadMore(false);
            }
            return;
        }
        final HttpListModel<TopicAllItemModel> data = result.getData();
        List<TopicAllItemModel> list = data.getList();
        // An empty list means nothing to show on the first page, or the end of the list on a later
        // one.
        if (list.isEmpty()) {
            if (isFirstPage) {
                statusView.showEmpty();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            return;
        }
        Pager pager = data.getPager();
        if (pager == null) {
            totalPage = page;
        } else {
            // The page number the server reports overrides the local counter.
            page = pager.getCurrentPage();
            totalPage = pager.getTotalPage();
        }
        // A first page replaces every item and starts the 5-second refresh throttle.
        if (isFirstPage) {
            items.clear();
            items.addAll(data.getList());
            adapter.notifyDataSetChanged();
            statusView.showContent();
            lastRefreshTime = System.currentTimeMillis();
        } else {
            list = data.getList();
            // Read before addAll, so it is the insertion start.
            int curItemCount = adapter.getItemCount();
            items.addAll(list);
            adapter.notifyItemRangeInserted(curItemCount, list.size());
        }
        // With totalPage 5 and page 2, more pages can load; at page 5 the footer shows no more
        // data.
        if (totalPage > page) {
            refreshLayout.finishLoadMore(true);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
