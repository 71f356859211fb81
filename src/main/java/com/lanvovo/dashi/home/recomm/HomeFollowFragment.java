/*
 * Builds the follow tab of the home feed. When the user follows nobody, the list shows an empty
 * notice with popular-teacher rankings, banners and category info; otherwise it shows the
 * recommendation feed with paging. loadData zips six sources: followed teachers, a feed page,
 * popular rankings, banners, category info and the current user. Network failures become empty
 * models, so one failed request does not cancel the others. collectResults stores the side data in
 * fields before the subscriber rebuilds the items. When the base class reports no data, loadData2
 * appends a separate recommendation list under a title, and a login broadcast reruns loadData.
 */
package com.lanvovo.dashi.home.recomm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.home.HomeRecomTypeEnum;
import com.lanvovo.dashi.home.HomePageTracker;
import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.core.HomeApiClient;
import com.lanvovo.dashi.home.recomm.item.ActivityViewBinder;
import com.lanvovo.dashi.home.recomm.item.AlloyPlateViewBinder;
import com.lanvovo.dashi.home.recomm.item.BannerViewBinder;
import com.lanvovo.dashi.home.recomm.item.ChatTypeViewBinder;
import com.lanvovo.dashi.home.recomm.item.DynamicViewBinder;
import com.lanvovo.dashi.home.recomm.item.EmptyContentModel;
import com.lanvovo.dashi.home.recomm.item.EmptySpaceViewBinder;
import com.lanvovo.dashi.home.recomm.item.EmptyViewBinder;
import com.lanvovo.dashi.home.recomm.item.FMViewBinder;
import com.lanvovo.dashi.home.recomm.item.FollowTeaViewBinderP;
import com.lanvovo.dashi.home.recomm.item.ItemErrorViewBinder;
import com.lanvovo.dashi.home.recomm.item.LiveTypeViewBinder;
import com.lanvovo.dashi.home.recomm.item.PopularViewBinder;
import com.lanvovo.dashi.home.recomm.item.PrivateTalkViewBinder;
import com.lanvovo.dashi.home.recomm.item.TitleViewBinder;
import com.lanvovo.dashi.home.recomm.item.TopicViewBinder;
import com.lanvovo.dashi.home.recomm.model.CategoryInfoModel;
import com.lanvovo.dashi.home.recomm.model.PopularModel;
import com.lanvovo.dashi.home.recomm.model.RecommBannerModel;
import com.lanvovo.dashi.home.recomm.model.SpaceModel;
import com.lanvovo.dashi.home.recomm.model.TitleModel;
import com.lanvovo.dashi.service.base.AdSourceEnum;
import com.lanvovo.dashi.service.home.FollowItemModel;
import com.lanvovo.dashi.service.home.HomeRecommModel;
import com.lanvovo.dashi.service.login.LoginStatistics;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.UserFollowSourceEnum;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.lanvovo.dashi.service.login.persistence.UserViewModelFactory;
import com.lanvovo.dashi.service.mine.FollowTeaRrequestModel;
import com.lanvovo.dashi.service.mine.MineService;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.event.RxBus;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;
import com.talvavan.lingjidashi.base.lib.view.dialog.DialogHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import me.drakeet.multitype.Linker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 首页关注tab列表
 */
public class HomeFollowFragment extends BaseHomeTabSubFragment<HomeRecommModel> {

    /**
     * Resolved by router path in onBindView; until then it is null and followTeacher does nothing.
     */
    private MineService mineService;
    /**
     * Static, so one flag is shared by every instance of this fragment; it is true from
     * onInvisible until the next onVisible.
     */
    public static boolean isInvisible = false;
    /**
     * This field and the next three are written by collectResults on each zipped load. The
     * loadData subscriber reads them right after, to build the empty-follow layout.
     */
    private CategoryInfoModel categoryInfo;
    private List<BannerModel.Banner> banners;
    private PopularModel popularModel;
    private User currentUser;
    /**
     * Followed-teachers result of the latest loadData. It is null until a load finishes, and
     * onListCleared reuses it to rebuild the header row.
     */
    private HttpModel<? extends HttpListModel> followModel;
    /**
     * Set in onPrepare; loadData calls loadUser on it, so a load started before onPrepare would
     * fail on null.
     */
    private UserViewModel userViewModel;

    /**
     * Used as the request tag for every API call made here.
     */
    public static String TAG = HomeFollowFragment.class.getName();

    /**
     * Hook run after the list is cleared. It puts the followed-teacher header back at position 0
     * from the last follow result and user, both null if no load has finished yet.
     */
    @Override
    protected void onListCleared() {
        items.add(0, new FollowItemModel(followModel, currentUser));
    }

    /**
     * After the base handling of an empty page, fetches the separate recommendation list so the
     * tab gets rows to show.
     */
    @Override
    protected void onEmptyData() {
        super.onEmptyData();
        loadData2();
    }

    /**
     * Gets the user ViewModel scoped to getSelf3() and starts listening for logins. loadData
     * depends on the userViewModel set here.
     */
    @Override
    public void onPrepare() {
        //获取用户ViewModel
        userViewModel = ViewModelProviders.of(getSelf3(), UserViewModelFactory.newInstance()).get(UserViewModel.class);
        registerLoginReceiver();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_live_list_layout;
    }

    /**
     * Clears the static flag before the base visibility handling and opens a page-duration event;
     * onInvisible closes it under the same page name.
     */
    @Override
    public void onVisible() {
        isInvisible = false;
        super.onVisible();
        StatisticsHelper.onPageStart("首页-关注tab-uv");
    }

    @Override
    public void onInvisible() {
        isInvisible = true;
        super.onInvisible();
        StatisticsHelper.onPageEnd("首页-关注tab-uv");
    }

    /**
     * 添加老师
     *
     * @param teaId 老师ID
     */
    public void followTeacher(final String teaId, final TextView followView) {
        // Copying the field to a local means the null check and the call use the same reference.
        // Only this one teacher ID is sent in the follow request.
        MineService service = mineService;
        if (service != null) {
            service.reqFollow(getHostActivity(),
                    TAG,
                    Collections.singletonList(teaId),
                    false,
                    new HttpSuccessCallback<HttpModel<List<FollowTeaRrequestModel>>>() {
                        @Override
                        public void onSuccess(HttpModel<List<FollowTeaRrequestModel>> model) {
                            // Only a successful response changes the button; any other outcome
                            // shows a network-error toast and leaves followView as it was.
                            if (BaseClient.isSuccess(model)) {
                                Intent intent = new Intent();
                                intent.putExtra("extra_user_id", teaId);
                                DialogHelper.showLoading(getHostActivity());
                                intent.putExtra("extra_user_is_follow", true);
                                //关注统计
                                LoginStatistics.reportFollowUser(UserFollowSourceEnum.UCENTER, teaId);
                                ToastUtils2.showToast(getHostActivity(), R.string.base_follow_success);
                                // Marks the button selected and relabels it with the
                                // private-consult text, so the row shows the followed state
                                // without reloading the list.
                                followView.setSelected(true);
                                followView.setText(getHostActivity().getResources().getString(R.string.base_private_consult_txt));
                            } else {
                                ToastUtils2.showToast(getContext(), R.string.base_net_error);
                            }
                        }
                    });
        }
    }

    /**
     * Sets up the header, the follow service and the scroll listener. Data is then loaded right
     * away only when isFirstPage() is true; otherwise no load starts here.
     */
    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        HomePageTracker.reportNewBagEntry();
        StatisticsHelper.reportShowEvent("melterio_focus_tab", "关注tab");
        View header = findView2(R.id.header);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) header.getLayoutParams();
        // The header covers a 50dp bar plus the status bar. For example, at density 3 with a 72px
        // status bar the height is 150 + 72 = 222px.
        params.height = DensityUtils.dp2px(getContext(), 50.0F) + StatusBarUtils.getStatusBarHeight(getContext());
        // Router lookup; the cast assumes this path resolves to a MineService.
        mineService = (MineService) NavigationHelper.navigate("/mines/main");
        addScrollListener();
        if (isFirstPage()) {
            reloadData();
        }
    }

    /**
     * BroadcastRegistry ties the receiver to the lifecycle owner. Each login-success broadcast
     * reruns loadData with currentPage unchanged.
     */
    private void registerLoginReceiver() {
        BroadcastRegistry registry = new BroadcastRegistry(getLifecycleOwner());
        registry.register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadData();
            }
        }, "action_login_success");
    }

    /**
     * Fallback feed used by onEmptyData. handleRecommList adds rows without notifying the adapter;
     * the refresh comes from addBottomSpace.
     */
    private void loadData2() {
        HomeApiClient.getHomeRecommList(getContext(), TAG)
                .compose(ProviderFactory.create())
                .doFinally(() -> {
                    addBottomSpace();
                })
                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(model -> {
                    handleRecommList(model);
                }, RxClickUtils.errorHandler());
    }

    /**
     * The insert index is the adapter's item count, so the spacer goes at the end only while the
     * adapter shows exactly the items list.
     */
    private void addBottomSpace() throws Exception {
        items.add(adapter.getItemCount(), new SpaceModel(50.0F));
        adapter.notifyDataSetChanged();
    }

    /**
     * A missing model, data or list is ignored, leaving the status view as it was. In visitor mode
     * LIVE rows are removed from the response list in place, so that list must be mutable. The
     * title row is added only when something is left, so an all-live response in visitor mode adds
     * nothing.
     */
    private void handleRecommList(HttpModel model) throws Exception {
        if (model != null && model.getData() != null && ((HttpListModel) model.getData()).getList() != null) {
            statusView.showContent();
            List<HomeRecommModel> list = ((HttpListModel) model.getData()).getList();
            if (AppConfig.isVisitorMode()) {
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    HomeRecommModel model1 = (HomeRecommModel) iterator.next();
                    if (HomeRecomTypeEnum.LIVE.type.equals(model1.getShowType())) {
                        iterator.remove();
                    }
                }
            }
            if (!ListUtils.isEmpty(list)) {
                items.add(new TitleModel(getResources().getString(R.string.home_recomm_like_list_txt), ItemTypeEnum.CONSULT, false));
                items.addAll(list);
            }
        }
    }

    /**
     * Zip combiner. The returned list holds only the follow result at index 0 and the feed at
     * index 1, the order the loadData subscriber reads. The other results are stored in fields as
     * a side effect before the subscriber runs, and each cast assumes the data has the expected
     * type or is null.
     */
    private List<HttpModel<? extends HttpListModel<? extends Serializable>>> collectResults(HttpModel follow, HttpModel recomm, HttpModel popular, HttpModel banner,
                                HttpModel category, User user) throws Exception {
        List list = new ArrayList<>();
        list.add(follow);
        list.add(recomm);
        popularModel = (PopularModel) popular.getData();
        banners = (List<BannerModel.Banner>) banner.getData();
        categoryInfo = (CategoryInfoModel) category.getData();
        currentUser = user;
        return list;
    }

    /**
     * On every scroll-state change, posts "idle" to the "rv_scroll_state" bus topic when scrolling
     * stops, and "scroll" for any other state such as dragging or settling. onScrolled only defers
     * to super.
     */
    private void addScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滑动停止
                    RxBus.getDefault().post("rv_scroll_state", "idle");
                } else {
                    //正在滑动
                    RxBus.getDefault().post("rv_scroll_state", "scroll");
                }
            }
        });
    }

    /**
     * zip waits for one result from each of the six sources and emits once all have arrived. Each
     * network source has onErrorReturnItem, so a failed request becomes an empty HttpModel instead
     * of ending the whole load. The user source has no such fallback, so its failure reaches the
     * error consumer. The page requested is currentPage, and page 1 is treated as a refresh.
     */
    @Override
    protected void loadData() {
        Observable.zip(
                //获取关注的老师
                HomeApiClient.getFollowTeachers(getContext(), TAG, 1)
                        .doOnNext(new Consumer<HttpModel>() {
                            @Override
                            public void accept(HttpModel model) throws Exception {
                                BaseClient.isSuccess(model);
                            }
                        })
                        .onErrorReturnItem(new HttpModel<>()),
                //获取推荐列表
                HomeApiClient.getHomeRecommFeed(getContext(), TAG, currentPage)
                        .doOnNext(new Consumer<HttpModel>() {
                            @Override
                            public void accept(HttpModel model) throws Exception {
                                BaseClient.isSuccess(model);
                            }
                        })
                        .onErrorReturnItem(new HttpModel<>()),
                HomeApiClient.getPopularList(getHostActivity(), TAG, true, 3, "month", null)
                        .doOnNext(new Consumer<HttpModel<PopularModel>>() {
                            @Override
                            public void accept(HttpModel<PopularModel> model) throws Exception {
                                BaseClient.isSuccess(model);
                            }
                        })
                        .onErrorReturnItem(new HttpModel<>()),
                //获取banner列表
                HomeApiClient.getBannerList(getHostActivity(), TAG, AdSourceEnum.EMPTY_FOLLOW)
                        .doOnNext(new Consumer<HttpModel<List<BannerModel.Banner>>>() {
                            @Override
                            public void accept(HttpModel<List<BannerModel.Banner>> model) throws Exception {
                                BaseClient.isSuccess(model);
                            }
                        })
                        .onErrorReturnItem(new HttpModel<List<BannerModel.Banner>>()),
                //获取底部分类信息
                HomeApiClient.getCategoryInfo(getContext(), TAG, "0", 1, 4)
                        .doOnNext(new Consumer<HttpModel<CategoryInfoModel>>() {
                            @Override
                            public void accept(HttpModel<CategoryInfoModel> model) throws Exception {
                                BaseClient.isSuccess(model);
                            }
                        })
                        .onErrorReturnItem(new HttpModel<CategoryInfoModel>()),
                userViewModel.loadUser(TAG, false).toObservable(),
                (follow, recomm, popular, banner, category, user) ->
                        collectResults(follow, recomm, popular, banner, category, user))
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(this))
                .subscribe(new Consumer<List<HttpModel<? extends HttpListModel<? extends Serializable>>>>() {
                    // Reads index 0 as the followed-teachers result and index 1 as the feed page,
                    // matching the order set by collectResults.
                    @Override
                    public void accept(List<HttpModel<? extends HttpListModel<? extends Serializable>>> list) throws Exception {
                        //处理关注的老师数据
                        followModel = list.get(0);
                        HttpModel<HttpListModel<HomeRecommModel>> lisModel = (HttpModel<HttpListModel<HomeRecommModel>>) list
                                .get(1);

                        //没有内容
                        if (followModel.getData() != null && ListUtils.isEmpty(followModel.getData().getList())) {
                            // Reached only when the follow response carries data whose list is
                            // empty; a follow model with null data falls through to the feed
                            // branch. Here the whole list is rebuilt from scratch.
                            items.clear();
                            items.add(new EmptyContentModel(getHostActivity().getResources().getString(R.string.base_empty_follow_txt)));
                            if (popularModel != null) {
                                // Each non-empty ranking becomes its own PopularModel that holds
                                // just that ranking and a sort type naming it. So evaluation,
                                // speediness and popularity appear as separate rows in that order,
                                // and empty rankings are skipped.
                                List<User> users = popularModel.getEvaluation();
                                if (!ListUtils.isEmpty(users)) {
                                    PopularModel model = new PopularModel();
                                    model.setSortType("evaluation");
                                    final PopularModel.Evaluation evaluation = new PopularModel.Evaluation();
                                    evaluation.setList(users);
                                    model.setEvaluation(evaluation);
                                    items.add(model);
                                }
                                users = popularModel.getSpeediness();
                                if (!ListUtils.isEmpty(users)) {
                                    PopularModel model = new PopularModel();
                                    model.setSortType("speediness");
                                    final PopularModel.Repurchase repurchase = new PopularModel.Repurchase();
                                    repurchase.setList(users);
                                    model.setSpeediness(repurchase);
                                    items.add(model);
                                }
                                if (!ListUtils.isEmpty(popularModel.getPopularity())) {
                                    PopularModel model = new PopularModel();
                                    model.setSortType("popularity");
                                    final PopularModel.Popularity popularity = new PopularModel.Popularity();
                                    popularity.setList(popularModel.getPopularity());
                                    model.setPopularity(popularity);
                                    items.add(model);
                                }
                            }

                            // Banners, when present, get a spacer before them and are added as a
                            // single RecommBannerModel row.
                            if (!ListUtils.isEmpty(banners)) {
                                items.add(new SpaceModel(15.0F));
                                RecommBannerModel model = new RecommBannerModel();
                                model.setTopBanner(banners);
                                items.add(model);
                            }
                            items.add(new SpaceModel(10.0F));
                            if (categoryInfo != null) {
                                items.add(categoryInfo);
                            }

                            // The trailing spacer uses SpaceModel's default size.
                            items.add(new SpaceModel());
                            // 完成刷新
                            refreshLayout.finishRefresh();
                            //禁止加载更多
                            refreshLayout.setEnableLoadMore(false);

                            statusView.showContent();
                            // A plain LinearLayoutManager replaces the one createLayoutManager
                            // sets in the feed branch.
                            recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
                            adapter.notifyDataSetChanged();
                            return;
                        }


                        // Turns paging back on, since the empty-follow branch switches it off.
                        refreshLayout.setEnableLoadMore(true);
                        //加载推荐列表
                        HttpModel<HttpListModel<HomeRecommModel>> httpModel = (HttpModel<HttpListModel<HomeRecommModel>>) list
                                .get(1);
                        //对所有不符合要求的数据进行过滤
                        // A failed feed comes as an empty model (no data), which filters nothing.
                        Iterator<HomeRecommModel> iterator = httpModel.getData() == null || httpModel.getData().getList() == null
                                ? Collections.<HomeRecommModel>emptyIterator() : httpModel.getData().getList().iterator();
                        // Filters the feed list in place, so it must be mutable. Rows whose show
                        // type HomeRecomTypeEnum does not know are removed, and in visitor mode
                        // LIVE rows are removed as well.
                        while (iterator.hasNext()) {
                            HomeRecommModel model = iterator.next();
                            if (!HomeRecomTypeEnum.haveType(model.getShowType())) {
                                iterator.remove();
                            }
                            //游客模式下需要过滤直播的item
                            if (AppConfig.isVisitorMode() && HomeRecomTypeEnum.LIVE.type.equals(model.getShowType())) {
                                iterator.remove();
                            }
                        }

                        // Page 1 is a refresh and gets a layout manager from createLayoutManager;
                        // later pages go to handleLoadMoreResult.
                        if (currentPage == 1) {
                            recyclerView.setLayoutManager(createLayoutManager());
                            handleRefreshResult(httpModel);
                        } else {
                            handleLoadMoreResult(httpModel);
                        }

                        //如果推荐列表数据为空, 那么就把关注列表的数据展示出来
                        if ((httpModel.getData() == null || ListUtils.isEmpty(httpModel.getData().getList()))
                                && followModel.getData() != null && !ListUtils.isEmpty(followModel.getData().getList())) {
                            // A failed feed keeps the rows of the last load, so its header is replaced, not added again.
                            if (!items.isEmpty() && items.get(0) instanceof FollowItemModel) {
                                items.remove(0);
                            }
                            // Built from the current follow result and user, so followed teachers
                            // stay visible at the top even when the feed has no rows.
                            items.add(0, new FollowItemModel(followModel, currentUser));
                            adapter.notifyDataSetChanged();
                            statusView.showContent();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Runs when the zipped stream fails, for example when loading the user
                        // fails, since that source has no fallback.
                        statusView.showError();
                    }
                });
    }

    /**
     * Registers one view binder per item model class; the adapter picks a binder by the class of
     * each entry in items.
     */
    @Override
    protected void bindAdapter(RAdapter adapter) {
        adapter.register(FollowItemModel.class, new FollowTeaViewBinderP(getHostActivity()));
        final BannerViewBinder bannerViewBinder = new BannerViewBinder(getHostActivity());
        bannerViewBinder.setOnBannerClick(() -> StatisticsHelper.onEvent("homepage_focus_banner", "首页_关注_banner"));
        adapter.register(RecommBannerModel.class, bannerViewBinder);
        // followTeacher is passed as the follow callback, so a follow made from a ranking row
        // relabels that row's button on success.
        adapter.register(PopularModel.class, new PopularViewBinder(getHostActivity(), this::followTeacher));
        adapter.register(EmptyContentModel.class, new EmptyViewBinder());
        adapter.register(SpaceModel.class, new EmptySpaceViewBinder());
        adapter.register(TitleModel.class, new TitleViewBinder(item -> null));
        adapter.register(CategoryInfoModel.class, new PrivateTalkViewBinder(getHostActivity(), getLifecycleOwner()));
        // One-to-many registration: the Linker's index picks a binder by its position in the
        // to(...) list. The order is 0 live, 1 activity, 2 FM, 3 topic, 4 chat, 5 dynamic, 6 alloy
        // plate, 7 error. The values returned by HomeRecomTypeEnum.getType must follow this order,
        // and reordering the binders changes which binder draws each show type.
        adapter.register(HomeRecommModel.class)
                .to(new LiveTypeViewBinder(getHostActivity(), this::reportLiveClick),
                        new ActivityViewBinder(getHostActivity()),
                        new FMViewBinder(getHostActivity(), this::reportRadioClick),
                        new TopicViewBinder(getHostActivity(), this::reportTopicClick),
                        new ChatTypeViewBinder(getHostActivity(), getLifecycleOwner()),
                        new DynamicViewBinder(getHostActivity()),
                        new AlloyPlateViewBinder(),
                        new ItemErrorViewBinder())
                .withLinker(new Linker<HomeRecommModel>() {
                    @Override
                    public int index(int position, @NonNull HomeRecommModel model) {
                        return HomeRecomTypeEnum.getType(model.getShowType());
                    }
                });
    }

    /**
     * Each click reporter here sends a general follow-tab event, then a HomePageTracker event
     * carrying the clicked item's IDs.
     */
    private void reportTopicClick(String topicId, String postId) {
        StatisticsHelper.onEvent("homepage_focus_topic", "首页_关注_话题");
        HomePageTracker.reportRecommTopicItemClick(topicId, postId);
    }

    /**
     * Receives the live ID, anchor ID and title from LiveTypeViewBinder for both events.
     */
    private void reportLiveClick(String liveId, String anchorId, String liveTitle) {
        StatisticsHelper.onEvent("homepage_focus_live", "首页_关注_直播间");
        HomePageTracker.reportFollowLiveItemClick(liveId, anchorId, liveTitle);
    }

    /**
     * Receives the radio and anchor IDs from FMViewBinder.
     */
    private void reportRadioClick(String radioId, String anchorId) {
        StatisticsHelper.onEvent("homepage_focus_radio", "首页_关注_电台fm");
        HomePageTracker.reportFollowFmItemClick(radioId, anchorId);
    }

    @Override
    protected boolean isImmediateBind() {
        return false;
    }

}
