/*
 * Builds the live tab as one refreshable list plus a mascot with rotating tip text. loadHomeData
 * runs four requests one after another and gathers the replies into a single list.
 * onHomeDataLoaded turns that list into adapter items in a fixed order and then starts
 * loadLiveInfo for one live type; picking another type reruns only loadLiveInfo. Pull-to-refresh,
 * a local broadcast and the page becoming visible again set needsReload, so the next result clears
 * items before rebuilding. The tip text is driven by two CountDownTimers that start each other,
 * and cancelTipTimers stops them when the bubble is closed or the page is hidden.
 */
package com.lanvovo.dashi.home.dashi.home.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.HomeStorage;
import com.lanvovo.dashi.home.core.HomeApiClient;
import com.lanvovo.dashi.home.dashi.home.item.DaShiHomeLiveTypeViewBinder;
import com.lanvovo.dashi.home.dashi.home.item.DaShiHomeLiveViewBinder;
import com.lanvovo.dashi.home.dashi.home.model.DaShiLiveListModel;
import com.lanvovo.dashi.home.dashi.tab.LiveTabNavigator;
import com.lanvovo.dashi.home.dialog.PetBubbleDialog;
import com.lanvovo.dashi.home.dialog.model.NewComerModel;
import com.lanvovo.dashi.home.recomm.item.LiveRankingViewBinder;
import com.lanvovo.dashi.home.recomm.item.NewComerViewBinder;
import com.lanvovo.dashi.home.recomm.model.PetInteractiveTipsModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.live.LiveTypeListModel;
import com.lanvovo.dashi.service.live.LiveTypeModel;
import com.lanvovo.dashi.service.live.RankingModel;
import com.talvavan.lingjidashi.base.lib.common.EventTracker;
import com.talvavan.lingjidashi.base.lib.event.RxBus;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import me.drakeet.multitype.Items;

import com.talvavan.lingjidashi.base.lib.SafeClick;

/**
 * 功能：首页-大师-直播<br/>
 */
public class DaShiHomeLiveFragment extends BaseLingJiFragment {
    /**
     * Passed as the tag argument to most of the home API calls; it holds the fully qualified class
     * name.
     */
    private static final String CLASS_TAG = DaShiHomeLiveFragment.class.getName();

    /**
     * Set from the "/homes/main" route by the generated ARouter injector, not by this class; here
     * it is read only to open petTipsUrl when the mascot is clicked.
     */
    @Autowired(name = "/homes/main")
    HomeService homeService;
    private StatusView statusView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private NewComerModel newComerModel;
    /**
     * Receives the avatar list from the ranking reply and is attached to liveListModel in
     * refreshLiveInfoItem, so it adds no list item of its own.
     */
    private RankingModel rankingModel = new RankingModel();
    /**
     * One shared instance that each live-list load removes from items and adds back, which moves
     * it to the end of the list.
     */
    private DaShiLiveListModel liveListModel = new DaShiLiveListModel();
    private Items items = new Items();
    /**
     * The adapter is built on the same items list, so a change to items appears only after
     * notifyDataSetChanged.
     */
    private RAdapter adapter = new RAdapter(items);
    private RankingModel extraRankingModel = new RankingModel();
    /**
     * -1 means no type has been picked yet, and onHomeDataLoaded then loads the first type
     * instead.
     */
    private int selectedLiveTypeId = -1;
    /**
     * When true, onHomeDataLoaded clears items before adding new ones; it starts false, so the
     * first load adds to the empty list without clearing.
     */
    private boolean needsReload;
    private DaShiHomeLiveTypeViewBinder typeViewBinder;

    private LottieAnimationView petView;
    private ImageView closeButton;
    private TextView petTipText;
    private Group petGroup;
    /**
     * Stays null until a successful tips reply; it is opened on a mascot click and also stored in
     * HomeStorage.
     */
    private String petTipsUrl;

    /**
     * 当前选中的直播类型在列表中的索引
     */
    private int currentItem;

    /**
     * 直播类型列表
     */
    private List<LiveTypeModel> liveTypeModels;

    /**
     * 宠物小气泡提示
     */
    private PetBubbleDialog petTipsGuide;
    /**
     * 用于文字轮播的计时器
     */
    private CountDownTimer countDownTimer;
    /**
     * 文字显示结束后恢复气泡的计时器
     */
    private CountDownTimer hideTipTimer;
    /**
     * 当前正在显示文字的索引
     */
    private int tipIndex;
    /**
     * 文字列表
     */
    private List<String> tipTexts = new ArrayList<>();

    /**
     * 收到广播后重新加载列表
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        // Runs when the "action_refresh_dashi_live_tab_list" broadcast registered in onBindView
        // arrives, and then takes the same path as pull-to-refresh.
        @Override
        public void onReceive(Context context, Intent intent) {
            needsReload = true;
            loadHomeData();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.home_dashi_home_live_fragment;
    }

    /**
     * Binds views and wires listeners. Registering the receiver here pairs with unregistering it
     * in onDestroy.
     */
    @Override
    public void onBindView(View v) {
        recyclerView = v.findViewById(R.id.base_refresh_list);
        refreshLayout = v.findViewById(R.id.base_refresh_layout);
        statusView = v.findViewById(R.id.base_state_container);
        petView = v.findViewById(R.id.view_pet);
        closeButton = v.findViewById(R.id.iv_close);
        petTipText = v.findViewById(R.id.tv_tip);
        petGroup = v.findViewById(R.id.group_pet);
        View view = v.findViewById(R.id.status_view);
        StatusBarUtils.setStatusBarView(getHostActivity(), view);
        StatusBarUtils.setStatusBarLight(getHostActivity());
        // Only pull-to-refresh is offered, so there is no paging of the list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                needsReload = true;
                loadHomeData();
            }
        });
        BroadcastUtils.registerReceiver2(refreshReceiver, "action_refresh_dashi_live_tab_list");
        closeButton.setOnClickListener(new SafeClick() {
            @Override
            public void doClick(View v) {
                EventTracker.onEvent("dashi_livetab_mascot_close", "直播tab_吉祥物_气泡关闭");
                // The flag is saved so the choice persists. Cancelling the timers is needed
                // because hideTipTimer's onFinish would otherwise make petGroup visible again.
                HomeStorage.setPetTipsEnabled(false);
                petGroup.setVisibility(View.GONE);
                cancelTipTimers();
            }
        });

        petView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                EventTracker.onEvent("dashi_livetab_mascot_click", "直播tab_吉祥物_入口点击");
                homeService.routerUrl(petTipsUrl);
            }
        });
        // 请求宠物tips
        loadPetTips();
        // The bubble guide is created only after the first visit and only here, so once
        // onInvisible clears it, it is not shown again while this view exists.
        if (!HomeStorage.isFirstEnterDaShi()) {
            petTipsGuide = new PetBubbleDialog((BaseLingJiActivity) getHostActivity());
            petTipsGuide.start();
        }
        // Resets the flag that onVisible uses to decide whether to refetch tips and that showTip
        // uses to restore the bubble.
        HomeStorage.setDispatchActivity(false);

        // Caches new-comer data posted on the bus. onHomeDataLoaded falls back to it when the
        // new-comer requests return no data, and the subscription ends with this fragment's
        // lifecycle.
        RxBus.getDefault()
                .toObservable("NEW_COMER_GIFT_DATA", NewComerModel.class)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(this))
                .subscribe(this::onNewComerLoaded, RxClickUtils.errorConsumer());
    }

    /**
     * Binders for the four item classes are registered before the first load, because items of an
     * unregistered class could not be shown.
     */
    @Override
    public void onLoadData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.register(NewComerModel.class, new NewComerViewBinder());
        // Passes the selection callback to the type binder, so tapping a type tab reaches
        // onLiveTypeSelected with the tab's index.
        typeViewBinder = new DaShiHomeLiveTypeViewBinder(new LiveTabNavigator(getHostActivity()), getHostActivity(), integer -> onLiveTypeSelected(integer));
        adapter.register(LiveTypeListModel.class, typeViewBinder);
        adapter.register(DaShiLiveListModel.class, new DaShiHomeLiveViewBinder(getHostActivity()));
        adapter.register(RankingModel.class, new LiveRankingViewBinder());
        loadHomeData();
    }

    /**
     * Stops tip rotation and cancels the guide while hidden. Setting petTipsGuide to null keeps a
     * later call from cancelling it twice.
     */
    @Override
    public void onInvisible() {
        super.onInvisible();
        cancelTipTimers();
        if (petTipsGuide != null) {
            petTipsGuide.cancel();
            petTipsGuide = null;
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        EventTracker.onEvent("dashi_live_tab_uv", "直播tab_uv");
        // Guards against onVisible running before onBindView has found the views.
        if (petGroup != null) {
            boolean isDispatchActivity = HomeStorage.isDispatchActivity();
            if (isDispatchActivity) {
                loadPetTips();
            }
        }
        if (recyclerView == null) {
            return;
        }
        // Reloads only once a first load has filled items, so the load started by onLoadData is
        // not repeated when the page first appears.
        if (items.size() > 0) {
            // 页面再次可见时重新加载数据
            needsReload = true;
            loadHomeData();
        }
    }

    /**
     * 加载首页数据
     */
    protected void loadHomeData() {
        // Sources sit at fixed indexes 0 to 3, and onHomeDataLoaded reads replies by those
        // indexes, so the order here must not change.
        ObservableSource[] sources = new ObservableSource[4];
        Context context = getContext();
        String tag = CLASS_TAG;
        // Each source runs on the io scheduler. onErrorResumeNext turns a failed request into one
        // empty HttpModel, so a single failure does not end the whole chain and the gathered list
        // still has four entries.
        sources[0] = HomeApiClient.getNewComer(context, tag)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(Observable.just(new HttpModel<>()));
        sources[1] = HomeApiClient.getNewComerActivity(getContext(), tag)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(Observable.just(new HttpModel<>()));
        sources[2] = HomeApiClient.getRankingList(getContext(), "day", 10)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(Observable.just(new HttpModel<>()));
        sources[3] = HomeApiClient.getLiveTypes(getContext(), tag)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(Observable.just(new HttpModel<>()));
        // concatArray subscribes to the sources in turn, and toList emits them as one list on the
        // main thread. If any source emits more or fewer than one item, the size is not 4 and
        // onHomeDataLoaded ignores the result.
        Observable.<Object>concatArray((ObservableSource<Object>[]) sources).toList().toObservable()
                .observeOn(AndroidSchedulers.mainThread())  // 处理在主线程中
                .as(LifecycleTransformers.bindToLifecycle(this))
                .subscribe(this::onHomeDataLoaded, this::onHomeDataError);
    }

    /**
     * 缓存的新人礼数据
     *
     * @param model 新人礼模型
     */
    private void onNewComerLoaded(NewComerModel model) throws Exception {
        newComerModel = model;
    }

    /**
     * 直播类型被选中，应该去加载直播数据
     *
     * @param position 直播类型在列表中的索引
     */
    private Unit onLiveTypeSelected(Integer position) {
        // The index is stored even when no type list has loaded yet; position must be within
        // liveTypeModels, or get throws.
        currentItem = position;
        if (liveTypeModels != null) {
            EventTracker.onEvent(liveTypeModels.get(position).getDigPointEvent(), liveTypeModels.get(position).getDigPointLabel());
            selectedLiveTypeId = liveTypeModels.get(position).getId();
            loadLiveInfo(selectedLiveTypeId);
        }
        return null;
    }

    /**
     * 加载直播信息
     *
     * @param id 直播类型id
     */
    private void loadLiveInfo(final int id) {
        // Always asks for page 1. The completion callback adds the live item back after a
        // successful reply.
        HomeApiClient.getLiveList(getContext(), CLASS_TAG, id, 1)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(this))
                .subscribe(this::onLiveInfoLoaded,
                        this::onLiveInfoError,
                        // 请求完成回调，添加推荐直播视图
                        this::refreshLiveInfoItem);
    }

    /**
     * 加载直播信息成功
     */
    private void onLiveInfoLoaded(HttpModel model) throws Exception {
        // The old item is removed first and added back on completion. If the reply is not a
        // success, the model keeps its previous live list.
        items.remove(liveListModel);
        if (model != null && model.success() && model.getData() != null) {
            liveListModel.setLiveInfoModelList(((HttpListModel) model.getData()).getList());
        }
    }

    /**
     * 加载直播信息失败
     */
    private void onLiveInfoError(Throwable throwable) throws Exception {
        // An error skips the completion callback, so the item is added back here instead.
        ToastUtils2.showToast(getContext(), throwable.getMessage());
        items.remove(liveListModel);
        refreshLiveInfoItem();
    }

    /**
     * 刷新直播信息列表视图
     */
    private void refreshLiveInfoItem() throws Exception {
        // Attaches the ranking avatars each time so the live item shows the most recent ones.
        liveListModel.setRankingModel(rankingModel);
        items.add(liveListModel);
        if (items.isEmpty()) {
            statusView.showEmpty();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 首页数据加载完成
     */
    private void onHomeDataLoaded(final List httpModels) throws Exception {
        // Stops the refresh spinner first, so it stops even when the method returns early.
        refreshLayout.finishRefresh();
        if (httpModels == null || httpModels.size() != 4) {
            return;
        }
        // 统计未成功的请求数，全部失败时显示错误视图
        int errorModelCount = 0;
        // Counts replies whose success() is false. A request that failed and was replaced in
        // loadHomeData counts here only if its empty model reports no success.
        for (HttpModel<?> httpModel : (List<HttpModel<?>>) httpModels) {
            if (!httpModel.success()) {
                errorModelCount++;
            }
        }
        // The error view is shown only when all four replies fail; with three failures the list is
        // still rebuilt.
        if (errorModelCount == 4) {
            statusView.showError();
            return;
        }
        // 需要更新的时候，清空数据列表
        if (needsReload) {
            items.clear();
        }
        // 新人礼视图数据添加
        if (hasData((HttpModel) httpModels.get(0))) {
            NewComerModel newComerModel = (NewComerModel) ((HttpModel) httpModels.get(0)).getData();
            if (newComerModel != null) {
                newComerModel.setActivity2(false);
                items.add(newComerModel);
            }
        } else if (this.newComerModel != null && !ListUtils.isEmpty(this.newComerModel.getDataList())) {
            if (!isLogin()) {
                items.add(this.newComerModel);
            } else {
                items.remove(this.newComerModel);
            }
        }

        // Index 1 adds the activity model with activity2 true and uses the same fallback to the
        // cached model.
        if (hasData((HttpModel) httpModels.get(1))) {
            NewComerModel newComerModel = (NewComerModel) ((HttpModel) httpModels.get(1)).getData();
            if (newComerModel != null) {
                newComerModel.setActivity2(true);
                items.add(newComerModel);
            }
        } else if (this.newComerModel != null && !ListUtils.isEmpty(this.newComerModel.getDataList())) {
            if (isLogin()) {
                items.remove(this.newComerModel);
            } else if (!items.contains(this.newComerModel)) {
                items.add(this.newComerModel);
            }
        }

        // 直播排行版视图数据添加
        HttpModel httpRankingModel = (HttpModel) httpModels.get(2);

        // The ranking reply only updates rankingModel's avatars, and an empty or failed reply
        // keeps the previous avatars.
        if (httpRankingModel.success()
                && httpRankingModel.getData() != null
                && ((HttpListModel) httpRankingModel.getData()).getList() != null) {
            final List<RankingModel> rankingModels = ((HttpListModel) httpRankingModel.getData()).getList();
            if (!rankingModels.isEmpty()) {
                List<String> avatars = new ArrayList<>();
                for (RankingModel rankingModel : rankingModels) {
                    avatars.add(rankingModel.getAvatar());
                }
                rankingModel.setAvatars(avatars);
            }
        }

        // 直播类型列表视图数据添加
        if (hasData((HttpModel) httpModels.get(3))) {
            HttpModel typeModel = (HttpModel) httpModels.get(3);
            // The data is cast to a List, and an empty list adds no type row and loads no live
            // list.
            if (typeModel != null && typeModel.success() && typeModel.getData() != null
                    && !((List<?>) typeModel.getData()).isEmpty()) {
                liveTypeModels = (List<LiveTypeModel>) typeModel.getData();
                final LiveTypeListModel dashiModels = new LiveTypeListModel();
                dashiModels.setLiveTypeModelList(liveTypeModels);
                items.add(dashiModels);
                // 未选择过直播类型时，默认加载第一个直播类型的直播信息列表
                int liveTypeId = selectedLiveTypeId == -1 ? liveTypeModels.get(0).getId() : selectedLiveTypeId;
                // The live list arrives later and adds its own item after this method's
                // notifyDataSetChanged.
                loadLiveInfo(liveTypeId);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 查看data中是否有数据
     *
     * @param model 一个请求的返回数据
     * @return 当返回数据模型成功并且返回值不为空的时候返回true
     */
    private boolean hasData(HttpModel<?> model) {
        // Used for new-comer and type replies; only success and non-null data are checked, not
        // emptiness.
        return model.success() && model.getData() != null;
    }

    /**
     * 首页数据加载失败
     */
    private void onHomeDataError(Throwable throwable) throws Exception {
        // Reached only if the combined chain errors, since each source already replaces its own
        // failure.
        refreshLayout.finishRefresh();
        statusView.showError();
    }


    private void loadPetTips() {
        HomeApiClient.getPetTips(getHostActivity(), "").compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(this)).subscribe(this::onPetTipsLoaded, this::onPetTipsError);
    }

    /**
     * Visibility follows isOpen before the early return, so a closed or empty tip list leaves the
     * rotation unstarted, while a closed one also hides the mascot.
     */
    private void onPetTipsLoaded(HttpModel model) throws Exception {
        if (model != null && model.success() && model.getData() != null) {
            PetInteractiveTipsModel tipsModel = (PetInteractiveTipsModel) model.getData();
            petTipsUrl = tipsModel.getUrl();
            petGroup.setVisibility(tipsModel.isOpen() ? View.VISIBLE : View.GONE);
            petView.setVisibility(tipsModel.isOpen() ? View.VISIBLE : View.GONE);
            tipTexts.clear();
            tipTexts.addAll(((PetInteractiveTipsModel) model.getData()).getList());
            if (!tipsModel.isOpen() || tipTexts.size() <= 0) {
                return;
            }
            HomeStorage.setPetUrl(petTipsUrl);
            // Any running chain is cancelled first, so two rotations never run at the same time.
            cancelTipTimers();
            tipIndex = 0;
            // The first tip shows at once while the bubble is visible; rotation starts after that.
            petTipText.setText(tipTexts.get(0));
            startTipRotation();
        }
    }

    private void onPetTipsError(Throwable throwable) throws Exception {
        petGroup.setVisibility(View.GONE);
        petView.setVisibility(View.GONE);
    }

    /**
     * 启动计时器，用于文字轮播
     */
    private void startTipRotation() {
        // 启动计时器，六秒后开始首页-大师-直播tab的文字轮播
        countDownTimer = new CountDownTimer(6 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            // After 6 s the bubble group hides and the next text is shown. The modulo wraps the
            // index: with 3 tips, indexes 0, 1, 2, 3 pick texts 0, 1, 2, 0.
            @Override
            public void onFinish() {
                // 隐藏气泡，开始轮播文字
                petGroup.setVisibility(View.GONE);
                showTip(tipTexts.get(tipIndex % tipTexts.size()));
            }
        };
        countDownTimer.start();
    }

    /**
     * 显示文字并且启动计时器，用于气泡的恢复以及轮播文字修改
     *
     * @param pTip 实时显示的文字
     */
    private void showTip(String pTip) {
        // Advanced before the text is shown, so the next cycle picks the following tip.
        tipIndex++;
        petTipText.setText(pTip);
        // 启动计时器，3秒后恢复气泡并重新开始轮播
        hideTipTimer = new CountDownTimer(3 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // The bubble is restored only while HomeStorage's dispatch flag is set.
                petGroup.setVisibility(!HomeStorage.isDispatchActivity() ? View.GONE : View.VISIBLE);
                // Restarts the 6 s timer, so the cycle runs 6 s, then 3 s, then repeats until
                // cancelTipTimers runs.
                startTipRotation();
            }
        };
        hideTipTimer.start();
    }

    /**
     * 取消计时器，停止页面的文字轮播
     */
    private void cancelTipTimers() {
        // Each timer is cancelled and set to null, so calling this again, or before any rotation
        // has started, does nothing.
        if (hideTipTimer != null) {
            hideTipTimer.cancel();
            hideTipTimer = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onBindView.
        BroadcastUtils.unregister(refreshReceiver);
    }
}
