/*
 * Shows a paged, pull-to-refresh list of topics in hot or new order, chosen by the boolean given
 * to newInstance. onCreate creates a TopicClient whose page results return through onPagedList,
 * and registers two broadcast receivers: one puts a newly published topic at the top of the new
 * list, the other removes a deleted topic. onPrepare must set sortType and onBindView must bind
 * the views before onLoadData builds the adapter and requests page 1. The fields items,
 * currentPage and totalPage are shared by the load, load-more, refresh and broadcast paths.
 */
package com.lanvovo.dashi.topic.topiclist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.service.topic.TopicService;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.TopicClient;
import com.lanvovo.dashi.topic.model.TopicDetailModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.addimg.Images;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.view.DividerItemDecoration;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

public class HotNewFragment extends BaseLingJiFragment implements TopicClient.PagedListListener, OnRefreshListener, OnLoadMoreListener {

    private static final String TAG = "TopicFragment";

    /**
     * Filled by router injection, so it can be null; onTopicClicked checks for that before
     * routing.
     */
    @Autowired(name = "/topics/main")
    TopicService topicService;


    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private StatusView statusView;
    private RAdapter adapter;

    private TopicClient topicClient;

    /**
     * Null until onPrepare runs; publishReceiver ignores broadcasts while it is null.
     */
    private SortTypeEnum sortType;
    /**
     * The adapter is handed this same list in onLoadData, so every change here must be followed by
     * an adapter notify call.
     */
    private Items items = new Items();

    /**
     * One-based. onLoadMore increments it before requesting, and onPagedList rolls it back when a
     * later page fails.
     */
    private int currentPage = 1;
    private int totalPage = 1;

    /**
     * Zero at start, so the first pull-to-refresh always passes the five-second check in
     * onRefresh.
     */
    private long lastRefreshTime = 0;

    /**
     * -10000 means no row has been clicked yet; deleteReceiver acts only when this is zero or
     * more.
     */
    private int selectedPosition = -10000;
    private TopicAllItemModel selectedTopic;
    /**
     * isHot is stored under "ext_data", and onPrepare reads it back with true as the default.
     */
    public static HotNewFragment newInstance(boolean isHot) {
        HotNewFragment fragment = new HotNewFragment();
        Bundle args = new Bundle();
        args.putBoolean("ext_data", isHot);
        fragment.setArguments(args);
        return fragment;
    }

    private BroadcastReceiver publishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the new list takes published topics, and nothing happens before onPrepare has
            // set the sort type.
            if (sortType == null || sortType == SortTypeEnum.HOT) {
                return;
            }
            TopicDetailModel model = null;
            try {
                Bundle pullData = intent.getExtras();
                if (pullData != null) {
                    // A different serializable type throws ClassCastException here; the catch
                    // below ends the handler without touching the list.
                    model = (TopicDetailModel) pullData.getSerializable("extra_topic_detail");
                    if (model == null) {
                        return;
                    }
                    // Leaves any empty or error state, because the list is about to have at least
                    // one row.
                    statusView.showContent();
                    TopicAllItemModel itemModel = new TopicAllItemModel();
                    itemModel.setTopicId(model.getId());
                    itemModel.setGlobalType("topic");
                    itemModel.setFuncType("publish_topic");
                    itemModel.setTitle(model.getTitle());
                    // With no images the cover stays unset rather than becoming an empty list.
                    if (model.getImages() != null && !model.getImages().isEmpty()) {
                        ArrayList<String> covers = new ArrayList<>();
                        for (Images images : model.getImages()) {
                            covers.add(images.getImageUrl());
                        }
                        itemModel.setCover(covers);
                    }
                    itemModel.setDescription(model.getDescription());
                    itemModel.setFollowCount(model.getFollowCount());
                    itemModel.setAnswerCount(model.getAnswerCount());
                    itemModel.setFollow(model.isFollow());
                    itemModel.setCreateTime(model.getCreateTime());
                    itemModel.setUser(model.getUser());

                    // Inserting at index 0 and then scrolling there keeps the new topic in view.
                    items.add(0, itemModel);
                    adapter.notifyItemInserted(0);

                    recyclerView.scrollToPosition(0);
                }
            } catch (Exception e) {
                return;
            }
        }
    };

    private BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String topicId = intent.getStringExtra("extra_topic_id");

            // Both null and "" count as no id.
            if (TextUtils.isEmpty(topicId)) {
                return;
            }

            // Removes only when the deleted id matches the last clicked topic, looking up its
            // current index since rows may have shifted since the click.
            if (selectedPosition >= 0
                    && selectedTopic != null
                    && topicId.equals(selectedTopic.getTopicId())) {
                // Rows may have moved since the click, so the row is found by id instead of by the
                // stored position; only the first match is removed.
                for (int i = 0; i < items.size(); i++) {
                    Object item = items.get(i);
                    if (item instanceof TopicAllItemModel
                            && topicId.equals(((TopicAllItemModel) item).getTopicId())) {
                        items.remove(i);
                        adapter.notifyItemRemoved(i);
                        break;
                    }
                }
            }
        }
    };

    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Shows the loading state before the request, and onPagedList later replaces it with
            // content, empty or error.
            statusView.showLoading();
            reload();
        }
    };

    private TopicListItemViewBinder.OnItemClickListener itemClickListener = (position, item) -> {
        onTopicClicked(position, item);
    };

    /**
     * 页面加载
     */
    private void reload() {
        // A response is treated as a refresh only when currentPage is 1, so resetting it here
        // makes onPagedList replace the rows instead of appending.
        currentPage = 1;
        loadPage();
    }

    private void loadPage() {
        topicClient.loadTopicList(TAG, sortType, currentPage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout;
    }

    @Override
    public void onPrepare() {
        Bundle args = getArguments();
        boolean isHot = true;
        if (args != null) {
            isHot = args.getBoolean("ext_data", true);
        }
        // Missing arguments fall back to HOT.
        sortType = isHot ? SortTypeEnum.HOT : SortTypeEnum.NEW;
    }

    @Override
    public void onBindView(View view) {
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.base_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.base_refresh_list);
        statusView = (StatusView) view.findViewById(R.id.base_state_container);
        statusView.setOnRetryClickListener(retryClickListener);
    }

    @Override
    public void onPagedList(HttpModel<HttpListModel<TopicAllItemModel>> result) {
        // Worked out when the response arrives, from the page the request used.
        boolean isRefresh = currentPage == 1;
        boolean isError = result == null
                || !result.success()
                || result.getData() == null
                || result.getData().getList() == null;
        // Called for every response, including load-more, so a pending refresh indicator always
        // closes.
        refreshLayout.finishRefresh();
        if (isError) {
            if (isRefresh) {
                // A failed refresh keeps any rows already shown and shows the error view only when
                // the list is empty.
                if (items.size() <= 0) {
                    statusView.showError();
                }
            } else {
                int currentPage = this.currentPage;
                // Steps back to the last loaded page. If page 3 fails, currentPage becomes 2 and
                // the next load-more asks for page 3 again.
                this.currentPage = currentPage - 1;
                refreshLayout.finishLoadMore(false);
            }
        } else {
            if (result.getData().getList().isEmpty()) {
                // An empty first page shows the empty view; an empty later page ends load-more.
                if (isRefresh) {
                    statusView.showEmpty();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                HttpListModel<TopicAllItemModel> listModel = result.getData();
                Pager pager = listModel.getPager();
                if (pager == null) {
                    // Without a pager the current page is taken as the last one. For example, on
                    // page 2 totalPage becomes 2 and load-more reports no more data.
                    totalPage = currentPage;
                } else {
                    // The server's paging values overwrite the local counters.
                    currentPage = pager.getCurrentPage();
                    totalPage = pager.getTotalPage();
                }

                if (isRefresh) {
                    items.clear();
                    items.addAll(listModel.getList());
                    adapter.notifyDataSetChanged();
                    statusView.showContent();
                    // Only a successful first page sets the time that onRefresh throttles against.
                    lastRefreshTime = System.currentTimeMillis();
                } else {
                    List<TopicAllItemModel> moreItems = listModel.getList();
                    // Read before addAll, so it is the insertion start.
                    int start = adapter.getItemCount();
                    items.addAll(moreItems);
                    adapter.notifyItemRangeInserted(start, moreItems.size());
                }

                // With totalPage 5 and currentPage 3 load-more stays enabled; with 3 of 3 it
                // reports no more data.
                if (totalPage > currentPage) {
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    private void onTopicClicked(int position, TopicAllItemModel topicModel) {
        if (topicService != null) {
            topicService.routerTopicDetail(topicModel.getTopicId());
        }

        // Stored so deleteReceiver can recognise a topic that is deleted after being opened from
        // this list.
        selectedTopic = topicModel;
        selectedPosition = position;
    }

    @Override
    public void onLoadData() {
        statusView.showLoading();

        adapter = new RAdapter();
        // The row binder gets sortType, so onPrepare must already have run.
        adapter.register(TopicAllItemModel.class,
                new TopicListItemViewBinder(getHostActivity(), sortType, itemClickListener));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostContext());
        DividerItemDecoration decoration = new DividerItemDecoration(getHostContext(),
                1, R.drawable.base_list_divider_shape);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter shares the items list instead of copying it, which is why the receivers and
        // onPagedList can change items directly.
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);

        reload();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the check. With totalPage 1 and currentPage 1 it becomes 2, which is
        // more than 1, so no request is sent.
        currentPage++;
        if (currentPage > totalPage) {
            this.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            loadPage();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull within 5000 ms of the last successful refresh sends no request and just closes
        // the indicator after 1200 ms. For example, a pull 3 s after the last one is throttled.
        if (System.currentTimeMillis() - lastRefreshTime > 5000) {
            reload();
        } else {
            this.refreshLayout.finishRefresh(1200);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here, ahead of the first reload in onLoadData, which needs it.
        topicClient = new TopicClient(this);
        topicClient.setPagedListListener(this);

        // Registered in onCreate and unregistered in onDestroy, so the list keeps receiving
        // broadcasts while hidden behind the other tab.
        BroadcastUtils.registerReceiver2(publishReceiver, "action_topic_publish_success");
        BroadcastUtils.registerReceiver2(deleteReceiver, "action_topic_delete_success");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastUtils.unregister(publishReceiver);
        BroadcastUtils.unregister(deleteReceiver);
    }

}
