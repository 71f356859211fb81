/*
 * A base for reward lists, it lays coin items out as a paged grid of 2 rows by 4 columns with a
 * dot indicator that follows the current page. The RewardLiveModel is taken from the host
 * activity's scope, so sibling tabs share one instance; it is created on the first lazy load that
 * has a host. onBindView builds the adapter and calls registerBinders before attaching it.
 * Subclasses supply loadData, which onLoadData and a tap on the error text both call.
 */
package com.lanvovo.dashi.reward.drawer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.lifecycle.ViewModelProviders;

import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.reward.R;
import com.lanvovo.dashi.reward.CoinSelectionListener;
import com.lanvovo.dashi.reward.item.GiftViewBinder;
import com.lanvovo.dashi.reward.model.RewardLiveModel;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseVpLazyFragment;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.view.rvindicator.DotLinearLayout;
import com.talvavan.lingjidashi.base.lib.view.rvindicator.ToolBoxRecyclerView;

import me.drakeet.multitype.Items;

import oms.mmc.util.OnDebouncedClickListener;

public abstract class BaseRewardListFragment extends BaseVpLazyFragment {

    //一行4列
    static final int COLUMN_COUNT = 4;
    //一页两行
    static final int ROW_COUNT = 2;


    protected Items items;
    protected RAdapter adapter;
    ToolBoxRecyclerView recyclerView;
    DotLinearLayout dotLayout;
    TextView errorText;

    /**
     * Single-selection state for the default gift binder's taps.
     */
    IMUserRewardCoinModel selectedModel;
    RewardLiveModel viewModel;
    /**
     * Stays empty when no arguments are supplied; it is passed to GiftViewBinder.
     */
    private String liveId = "";

    @Override
    public void onPrepare() {
        super.onPrepare();
        if (getArguments() != null) {
            liveId = getArguments().getString("extra_live_charge_lid", "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.reward_ingot_middle;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Fetches the model only once; with no host activity it stays null until a later lazy
        // load.
        if (viewModel == null && getHostActivity() != null) {
            viewModel = ViewModelProviders.of(getHostActivity()).get(RewardLiveModel.class);
        }
    }

    @Override
    public void onLoadData() {
        loadData();
    }

    @Override
    public void onBindView(final View view) {
        errorText = view.findViewById(R.id.error_text);
        // The error text doubles as a retry button.
        errorText.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                loadData();
            }
        });
        recyclerView = view.findViewById(R.id.tool_box_list);
        dotLayout = view.findViewById(R.id.dot_parent);
        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(
                ROW_COUNT,
                COLUMN_COUNT,
                1
        );
        layoutManager.Wwww(false);
        layoutManager.Wwwww(false);
        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int totalPage) {
            }

            @Override
            public void onPageSelect(int currentPage) {
                // Keeps the indicator dot in step with the page the grid snaps to.
                dotLayout.selectDot(currentPage);
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        items = new Items();
        adapter = new RAdapter(items);
        // Binders must be registered before the adapter is set on the list.
        registerBinders();
        recyclerView.setAdapter(adapter);
        PagerGridSnapHelper pagerGridSnapHelper = new PagerGridSnapHelper();
        // A SnapHelper throws IllegalStateException when the RecyclerView already has a fling
        // listener, so any existing one is cleared before attaching.
        recyclerView.setOnFlingListener(null);
        pagerGridSnapHelper.attachToRecyclerView(recyclerView);
    }

    protected void registerBinders() {
        adapter.registerItemBinder(IMUserRewardCoinModel.class, new GiftViewBinder(getHostActivity(), liveId, this::onCoinSelected));
    }

    /**
     * Unflags the previous model before flagging the new one, then tells the parent listener if
     * one exists.
     */
    private void onCoinSelected(IMUserRewardCoinModel model) {
        if (selectedModel != null) {
            selectedModel.setSelect(false);
        }
        selectedModel = model;
        selectedModel.setSelect(true);
        adapter.notifyDataSetChanged();
        if (getParentFragment() instanceof CoinSelectionListener) {
            ((CoinSelectionListener) getParentFragment()).onRewardCoin(selectedModel);
        }
    }

    /**
     * The error text also shows the loading tip; callers pass a View visibility constant.
     */
    void showTip(@StringRes int text, int visibility) {
        errorText.setText(text);
        errorText.setVisibility(visibility);
    }

    /**
     * Called by onLoadData and by the retry tap; it must start fetching the list.
     */
    abstract void loadData();
}
