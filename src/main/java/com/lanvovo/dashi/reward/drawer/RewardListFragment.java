/*
 * Loads reward coin items for a paged grid, optionally placing a PB list from a separate request
 * ahead of the regular list, and reports one chosen item to the parent fragment. loadData merges
 * the one or two responses into a single list, dropping a leading apply-call item when free
 * connect is not wanted. showRewardList then either shows an error tip or hands the list to
 * refreshRewardList, which picks the selection and sets the page dots. An RxBus event strips free
 * items from the shown list, and onShow reloads on every display after the first.
 */
package com.lanvovo.dashi.reward.drawer;

import android.view.View;

import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.reward.R;
import com.lanvovo.dashi.reward.RewardCoinListener;
import com.lanvovo.dashi.reward.CoinSelectionListener;
import com.talvavan.lingjidashi.base.lib.event.RxBus;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 打赏列表 列表分为两个, 如果有PB需要取出置于所有列表最前面
 * <p>
 * 带有免费领取处理, 以及 默认选择效果处理
 */
public class RewardListFragment extends BaseRewardListFragment {

    /**
     * Argument keys read in onPrepare; whoever creates this fragment has to put both booleans into
     * its arguments under these names.
     */
    static String needPbKey = "needPb";
    static String needFreeConnectKey = "needFreeConnect";
    /**
     * 请求tag
     */
    private String tag = this.getClass().getName();

    private boolean needPb;
    private boolean needFreeConnect;
    private List<IMUserRewardCoinModel> rewardList;
    /**
     * Cleared by onLoadData, so onShow reloads only on later displays and the first display does
     * not request twice.
     */
    private boolean firstLoad = true;
    private String defaultPbId = "14";
    /**
     * "-1" means no forced selection is pending; refreshRewardList compares each item id against
     * it and puts it back to "-1" after a match.
     */
    private String selectedId = "-1";

    /**
     * 读取参数
     */
    @Override
    public void onPrepare() {
        super.onPrepare();
        // getArguments() must be non-null by this point or this call throws.
        needPb = getArguments().getBoolean(needPbKey);
        needFreeConnect = getArguments().getBoolean(needFreeConnectKey);
    }

    @Override
    public int getLayoutId() {
        return R.layout.reward_ingot_middle;
    }

    @Override
    public void onShow() {
        super.onShow();

        if (getHostActivity() == null) return;

        viewModel.getVisibleState().setValue(true);

        /**
         * 将当前选中项通知父Fragment
         */
        if (selectedModel != null && getParentFragment() instanceof CoinSelectionListener) {
            ((CoinSelectionListener) getParentFragment()).onRewardCoin(selectedModel);
        }

        //第一次显示时已经走了onLoadData，之后再显示时重新加载
        if (!firstLoad) {
            // Each later display fetches fresh data, which re-runs the selection logic and
            // notifies the parent again.
            loadData();
        }
    }

    @Override
    public void onLoadData() {
        loadData();

        firstLoad = false;
    }

    /**
     * The event payload is ignored, so any emission removes every free item.
     */
    private void onRemoveFreeGift(String items) throws Exception {
        removeFreeItems();
    }

    /**
     * 删除免费礼物
     */
    private void removeFreeItems() {
        if (!ListUtils.isEmpty(rewardList)) {
            //倒序删除免费礼物
            for (int i = rewardList.size() - 1; i >= 0; i--) {
                IMUserRewardCoinModel item = rewardList.get(i);
                if (item.getIsFree()) {
                    rewardList.remove(i);
                }
            }
            // If every item was free the list is now empty, and showRewardList shows the error tip
            // instead of an empty grid.
            showRewardList(rewardList);
        }
    }

    @Override
    public void onBindView(View rootView) {
        super.onBindView(rootView);
        // The subscription is tied to the lifecycle owner, so it ends with the view.
        RxBus.getInstance()
                .toObservable("action_remove_free_gift", String.class)
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(
                        this::onRemoveFreeGift,
                        RxClickUtils.errorConsumer());
    }

    @Override
    public void loadData() {
        // Turning each request's error into an empty HttpModel stops one failed request from
        // failing the whole chain, so the other list can still be shown.
        Function<Throwable, ObservableSource<HttpModel<HttpListModel<IMUserRewardCoinModel>>>> function = throwable -> Observable.just(new HttpModel<>());
        Observable<HttpModel<HttpListModel<IMUserRewardCoinModel>>> getPb = RewardCoinListener.fetchPbRewardList(getContext(), tag).onErrorResumeNext(function);
        Observable<HttpModel<HttpListModel<IMUserRewardCoinModel>>> get = RewardCoinListener.requestCoinList(getContext(), tag).onErrorResumeNext(function);
        // concat runs the requests in order, so the PB response always comes first; that lets
        // index 0 of the collected responses be marked as PB below.
        Observable<HttpModel<HttpListModel<IMUserRewardCoinModel>>> all = needPb ? Observable.concat(getPb, get) : get;
        all.toList().map(new Function<List<HttpModel<HttpListModel<IMUserRewardCoinModel>>>, List<IMUserRewardCoinModel>>() {

            @Override
            public List<IMUserRewardCoinModel> apply(List<HttpModel<HttpListModel<IMUserRewardCoinModel>>> httpModels) throws Exception {
                List<IMUserRewardCoinModel> list = new ArrayList<>();
                int size = httpModels.size();
                // With a single response nothing is marked as PB, even when the request was the PB
                // one.
                if (size == 1) {
                    //一个接口可能是获取列表可能是获取带PB的列表
                    HttpModel<HttpListModel<IMUserRewardCoinModel>> model = httpModels.get(0);
                    if (HttpModel.dataSuccess(model)) {
                        List<IMUserRewardCoinModel> items = model.getData().getList();
                        if (!ListUtils.isEmpty(items)) {
                            //如果第一个为免费通话，而且需要隐藏的，则在此处过滤掉
                            //如果需要显示则不处理
                            if (!needFreeConnect) {
                                IMUserRewardCoinModel modelCost0 = items.get(0);
                                if (modelCost0.isApplyCall()) {
                                    // Example: needFreeConnect false and items [C(apply call), D,
                                    // E] leaves [D, E]; only index 0 is checked, so an apply-call
                                    // item further down stays.
                                    items.remove(0);
                                }
                            }
                            //默认选择为第一个还是第三个在refreshRewardList实现
                            list.addAll(items);
                        }
                    }
                } else {
                    for (int i = 0; i < size; i++) {
                        HttpModel<HttpListModel<IMUserRewardCoinModel>> item = httpModels.get(i);
                        if (HttpModel.dataSuccess(item)) {
                            List<IMUserRewardCoinModel> items = item.getData().getList();
                            // Every item from the first successful-or-not slot is flagged as PB;
                            // refreshRewardList relies on this flag to choose its default.
                            if (i == 0 && !ListUtils.isEmpty(items)) {
                                for (IMUserRewardCoinModel model : items) {
                                    model.setPbActivity(true);
                                }
                            }
                            if (!ListUtils.isEmpty(items)) {
                                //如果第一个为免费通话，而且需要隐藏的，则在此处过滤掉
                                //如果需要显示则不处理
                                if (!needFreeConnect) {
                                    IMUserRewardCoinModel modelCost0 = items.get(0);
                                    if (modelCost0.isApplyCall()) {
                                        items.remove(0);
                                    }
                                }
                                //默认选择为第一个还是第三个在refreshRewardList实现
                                list.addAll(items);
                            }
                        }
                    }
                }
                return list;
            }
        }).toObservable().compose(ProviderFactory.create()).as(LifecycleTransformers.bindLifecycle(getLifecycleOwner())).subscribe(new ToastErrorObserver<List<IMUserRewardCoinModel>>() {
            @Override
            public void onNext(List<IMUserRewardCoinModel> list) {
                showRewardList(list);
            }

            @Override
            public void onError(Throwable e) {
                // Since request errors are already swallowed above, this covers failures later in
                // the chain and falls back to the error state.
                super.onError(e);
                showRewardList(null);
            }
        });
    }

    @Override
    protected boolean isImmediateBind() {
        return false;
    }

    private void showRewardList(List<IMUserRewardCoinModel> list) {
        if (list == null || list.isEmpty()) {
            recyclerView.setVisibility(View.INVISIBLE);
            dotLayout.setVisibility(View.INVISIBLE);
            showTip(R.string.base_tip_error, View.VISIBLE);
        } else {
            // Stored only for non-empty lists, so removeFreeItems always works on the last list
            // actually shown.
            rewardList = list;
            dotLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            showTip(R.string.base_tip_loading, View.GONE);
            refreshRewardList(list);
        }
    }

    private void refreshRewardList(List<IMUserRewardCoinModel> list) {
        //如果有免费送选中免费送，否则选中第三个，如果没有第三个选中第一个
        for (IMUserRewardCoinModel model : list) {
            if (model.isPbActivity()) {
                selectedModel = model;
            } else {
                if (model.getIsFree()) {
                    selectedModel = model;
                    break;
                }
            }
        }

        // selectedModel carries over from earlier loads; if the scan found nothing, an old
        // selection is kept only if indexOf still finds it in the new list.
        if (selectedModel != null && list.indexOf(selectedModel) != -1) {
            selectedModel.setSelect(true);
        } else {
            if (list.size() >= 3) {
                // Example: with 5 items the third (index 2) is chosen, with 2 items the first; the
                // list is never empty here because showRewardList checks that.
                selectedModel = list.get(2);
            } else {
                selectedModel = list.get(0);
            }
            selectedModel.setSelect(true);
        }
        /**
         * 如果有指定选中的id，则改为选中该项并重置
         */
        for (IMUserRewardCoinModel model : list) {
            String id = model.getId();
            // getId must not return null, or this throws; a match overrides whatever was chosen
            // above.
            if (id.equals(selectedId)) {
                selectedModel.setSelect(false);
                model.setSelect(true);
                selectedModel = model;
                selectedId = "-1";
            }
        }
        items.clear();
        items.addAll(rewardList);
        //总页数，每页8个
        int dotCount = items.size() / 8 + (items.size() % 8 == 0 ? 0 : 1);
        adapter.setItems(rewardList);
        dotLayout.setDotCount(dotCount);
        adapter.notifyDataSetChanged();
        // The parent receives the final selection after every refresh, in addition to the
        // notification in onShow.
        if (getParentFragment() instanceof CoinSelectionListener) {
            ((CoinSelectionListener) getParentFragment()).onRewardCoin(selectedModel);
        }
    }

    /**
     * 重置选择过的状态
     * <p>
     * 下次刷新列表时默认选中defaultPbId对应的项
     */
    public void resetSelectedId() {
        // Takes effect on the next refresh only, and only if some item in that list has this id.
        selectedId = defaultPbId;
    }

}
