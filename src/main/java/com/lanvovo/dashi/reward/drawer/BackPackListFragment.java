/*
 * The backpack reward tab: it shows the coins held in the user's pack in the shared paged grid,
 * keeps exactly one of them selected, and reports that choice to the parent fragment when the
 * parent implements CoinSelectionListener. Data arrives through the backpack LiveData observed in
 * onBindView. onCoinsLoaded then shows an error, an empty state or the list. The selection
 * survives reloads when the reloaded list contains an equal item. The first call to loadData
 * clears firstLoad, so later lazy loads refresh the data.
 */
package com.lanvovo.dashi.reward.drawer;

import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.reward.FansStarGameFragment;
import com.lanvovo.dashi.reward.R;
import com.lanvovo.dashi.reward.RewardEventReporter;
import com.lanvovo.dashi.reward.CoinSelectionListener;
import com.lanvovo.dashi.reward.item.BackPackItemViewBinder;
import com.lanvovo.dashi.reward.model.BackPackModel;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;

import java.util.List;

import oms.mmc.util.OnDebouncedClickListener;

/**
 * 功能：背包打赏
 */
public class BackPackListFragment extends BaseRewardListFragment {
    /**
     * 是否尚未进行过首次加载.
     */
    private boolean firstLoad = true;
    /**
     * The coin currently marked selected; updateCoinList and onCoinSelected flip setSelect so that
     * at most one coin is flagged.
     */
    private IMUserRewardCoinModel selectedCoin;
    private ConstraintLayout emptyLayout;
    /**
     * The last non-empty list received; updateCoinList copies it into items, so it must be
     * assigned first.
     */
    private List<IMUserRewardCoinModel> coinList;

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        if (getHostActivity() == null) {
            return;
        }
        // Clears the shared loading flag whenever this tab is shown.
        viewModel.getLoadingLiveData().setValue(false);
        // Re-reports this tab's selection on each lazy load, so the parent matches the visible tab
        // again.
        if (selectedCoin != null && getParentFragment() instanceof CoinSelectionListener) {
            ((CoinSelectionListener) getParentFragment()).onRewardCoin(selectedCoin);
        }
        // 首次加载之后再次可见时刷新数据
        if (!firstLoad) {
            loadData();
        }
    }

    @Override
    public void onBindView(final View view) {
        super.onBindView(view);
        emptyLayout = view.findViewById(R.id.reward_ingot_package_empty);
        initEmptyView();
        // The observer is bound to this fragment's lifecycle; a null model is treated as a failed
        // load.
        viewModel.getBackPackLiveData().observe(this, new Observer<BackPackModel>() {
            @Override
            public void onChanged(BackPackModel backPackModel) {
                if (backPackModel == null) {
                    onCoinsLoaded(null);
                } else {
                    onCoinsLoaded(backPackModel.getList());
                }
            }
        });
    }

    private void initEmptyView() {
        TextView textView = emptyLayout.findViewById(R.id.ingot_package_empty_tip);
        SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
        spanTextBuilder.append(getString(R.string.reward_package_no_gift));
        // The second string is appended in orange after the first to form one tip line.
        spanTextBuilder.appendWithSpan(getString(R.string.reward_package_no_gift1), new ForegroundColorSpan(getColorInt(R.color.base_orange)));
        textView.setText(spanTextBuilder);
        emptyLayout.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                // Reads the same argument keys the base class reads in onPrepare.
                String liveId = getArguments().getString("extra_live_charge_lid");
                String targetUid = getArguments().getString("extra_live_charge_t_uid");
                RewardEventReporter.reportGiftBagExtract();
                FansStarGameFragment.newInstance(liveId, targetUid).show(getFragmentManager(), null);
            }
        });
    }

    private void onCoinsLoaded(List<IMUserRewardCoinModel> list) {
        // On failure the list and dots become INVISIBLE and keep their space, while the error tip
        // shows; the base class makes a tap on that tip call loadData again.
        if (list == null) {
            // 加载失败，显示错误
            recyclerView.setVisibility(View.INVISIBLE);
            dotLayout.setVisibility(View.INVISIBLE);
            showTip(R.string.base_tip_error, View.VISIBLE);
        } else {
            if (list.isEmpty()) {
                showTip(R.string.base_tip_loading, View.GONE);
                recyclerView.setVisibility(View.GONE);
                dotLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                // Stored before updateCoinList, which reads coinList rather than its argument.
                coinList = list;
                updateCoinList(list);
                emptyLayout.setVisibility(View.GONE);
                dotLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                showTip(R.string.base_tip_loading, View.GONE);
                viewModel.setSuccessLiveData(false);
            }
        }
    }

    private void updateCoinList(List<IMUserRewardCoinModel> list) {
        // indexOf matches by equals, so an equal coin in a reloaded list keeps the selection.
        // Otherwise the first coin is chosen, which needs a non-empty list; onCoinsLoaded
        // guarantees this.
        if (selectedCoin == null || list.indexOf(selectedCoin) == -1) {
            IMUserRewardCoinModel model = list.get(0);
            model.setSelect(true);
            selectedCoin = model;
        } else {
            selectedCoin = list.get(list.indexOf(selectedCoin));
            selectedCoin.setSelect(true);
        }
        items.clear();
        items.addAll(coinList);
        final int itemPerPage = ROW_COUNT * COLUMN_COUNT;
        // Rounds up. With 8 items per page, 9 coins give 9/8 = 1 plus 1 for the remainder, so 2
        // dots; 8 coins give exactly 1.
        final int pageCount = items.size() / itemPerPage + (items.size() % itemPerPage == 0 ? 0 : 1);
        adapter.setDataList(coinList);
        dotLayout.setDotCount(pageCount);
        adapter.notifyDataSetChanged();
        if (getParentFragment() instanceof CoinSelectionListener) {
            ((CoinSelectionListener) getParentFragment()).onRewardCoin(selectedCoin);
        }
    }

    /**
     * Clears the old flag before setting the new one, then redraws every row so only one item
     * looks selected.
     */
    private void onCoinSelected(IMUserRewardCoinModel model) {
        if (selectedCoin != null) {
            selectedCoin.setSelect(false);
        }
        selectedCoin = model;
        selectedCoin.setSelect(true);
        adapter.notifyDataSetChanged();
        if (getParentFragment() instanceof CoinSelectionListener) {
            ((CoinSelectionListener) getParentFragment()).onRewardCoin(selectedCoin);
        }
    }


    @Override
    public void registerBinders() {
        // Replaces the base gift binder, so taps on backpack items go to this class's
        // onCoinSelected.
        adapter.registerItemBinder(IMUserRewardCoinModel.class, new BackPackItemViewBinder(getHostActivity(), this::onCoinSelected));
    }


    @Override
    void loadData() {
        viewModel.loadBackPackData(getHostActivity(), this);
        // Set after the request starts, so every later onLazyLoad triggers a refresh.
        firstLoad = false;
    }
}
