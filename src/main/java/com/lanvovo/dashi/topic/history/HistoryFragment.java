/*
 * Shows history entries in a RecyclerView inside a refresh layout whose refresh and load-more are
 * both switched off. onBindView looks up the views, onPrepare creates the TopicClient and
 * registers showHistory as its history listener, and onLoadData sets up the adapter and starts the
 * client call. onLoadData therefore relies on the views and client from the other two hooks being
 * in place. showHistory then swaps the rows or shows the empty state.
 */
package com.lanvovo.dashi.topic.history;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.service.collect.persistence.HistoryModel;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.TopicClient;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import me.drakeet.multitype.Items;

public class HistoryFragment extends BaseLingJiFragment {
    /**
     * Row list handed to the adapter in onLoadData; showHistory clears and refills this same
     * object.
     */
    private Items items = new Items();

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RAdapter adapter;
    private StatusView statusView;

    private void showHistory(final List<HistoryModel> models) {
        // A null or empty result shows the empty state and leaves the earlier rows in items
        // untouched. Otherwise the rows are replaced whole, so 3 models give exactly 3 rows.
        if (models == null || models.size() <= 0) {
            statusView.showEmpty();
        } else {
            statusView.showContent();
            items.clear();
            items.addAll(models);
            adapter.notifyDataSetChanged();
        }
    }


    private TopicClient topicClient;

    public static HistoryFragment newInstance() {
        return new HistoryFragment();
    }


    @Override
    public void onPrepare() {
        super.onPrepare();
        topicClient = new TopicClient(this);
        topicClient.setHistoryListener(this::showHistory);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout;
    }

    @Override
    public void onLoadData() {
        // The loading state stays until showHistory switches to content or empty.
        statusView.showLoading();
        adapter = new RAdapter();
        adapter.register(HistoryModel.class, new HistoryViewBinder(getHostActivity()));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        topicClient.loadTopicTags();
    }

    @Override
    public void onBindView(View view) {
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.base_refresh_layout);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        recyclerView = (RecyclerView) view.findViewById(R.id.base_refresh_list);
        statusView = (StatusView) view.findViewById(R.id.base_state_container);
        // No retry handler is given to the status view.
        statusView.setOnRetryClickListener(null);
    }
}
