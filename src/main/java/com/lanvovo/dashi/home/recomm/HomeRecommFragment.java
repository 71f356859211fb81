/*
 * Builds the home page's recommendation tab as one RecyclerView feed and manages the pull-down
 * "second floor" above it. On the first page, loadData runs eight requests in order, and
 * bindHomeData turns their results into a flat items list of section titles, cards and content.
 * Each item type is drawn by the binder that bindAdapter registers for it. Later pages append one
 * recommendation page at a time. Scrolling, header drag and refresh-state changes go out through
 * SecondFloorListener and RxBus, while secondFloorOpen and the scroll-to-top fields keep the state
 * those callbacks share.
 */
package com.lanvovo.dashi.home.recomm;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.home.HomeRecomTypeEnum;
import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.HomeStorage;
import com.lanvovo.dashi.home.HomePageTracker;
import com.lanvovo.dashi.home.core.HomeApiClient;
import com.lanvovo.dashi.home.core.HomeClient;
import com.lanvovo.dashi.home.dialog.model.NewComerModel;
import com.lanvovo.dashi.home.recomm.item.ActivityViewBinder;
import com.lanvovo.dashi.home.recomm.item.BSViewBinder;
import com.lanvovo.dashi.home.recomm.item.BannerViewBinder;
import com.lanvovo.dashi.home.recomm.item.CategoryViewBinder;
import com.lanvovo.dashi.home.recomm.item.CourseViewBinder;
import com.lanvovo.dashi.home.recomm.item.FMViewBinder;
import com.lanvovo.dashi.home.recomm.item.HomeRecommendArticleViewBinder;
import com.lanvovo.dashi.home.recomm.item.HomeRecommendDynamicViewBinder;
import com.lanvovo.dashi.home.recomm.item.ItemErrorViewBinder;
import com.lanvovo.dashi.home.recomm.item.LiveHolderViewBinder;
import com.lanvovo.dashi.home.recomm.item.LiveTypeViewBinder;
import com.lanvovo.dashi.home.recomm.item.NewComerViewBinder;
import com.lanvovo.dashi.home.recomm.item.RecommFmViewBinder;
import com.lanvovo.dashi.home.recomm.item.TeacherServerViewBinder;
import com.lanvovo.dashi.home.recomm.item.TitleViewBinder;
import com.lanvovo.dashi.home.recomm.item.TopSpaceViewBinder;
import com.lanvovo.dashi.home.recomm.item.TopicViewBinder;
import com.lanvovo.dashi.home.recomm.model.AudioModel;
import com.lanvovo.dashi.home.recomm.model.CategoryInfoModel;
import com.lanvovo.dashi.home.recomm.model.CategoryTitleTagModel;
import com.lanvovo.dashi.home.recomm.model.FMInfoModel;
import com.lanvovo.dashi.home.recomm.model.HomeRecommendModel;
import com.lanvovo.dashi.home.recomm.model.LiveHolderModel;
import com.lanvovo.dashi.home.recomm.model.RecommBannerModel;
import com.lanvovo.dashi.home.recomm.model.RecommLiveInfoModel;
import com.lanvovo.dashi.home.recomm.model.TeacherServerModel;
import com.lanvovo.dashi.home.recomm.model.TitleModel;
import com.lanvovo.dashi.home.recomm.model.TopSpaceModel;
import com.lanvovo.dashi.home.recomm.model.TopicsModel;
import com.lanvovo.dashi.home.recomm.tab.CategoryTitleNavigator;
import com.lanvovo.dashi.home.recomm.view.MyConstraintLayout;
import com.lanvovo.dashi.home.recomm.view.MyTwoLevelHeader;
import com.lanvovo.dashi.service.base.AdSourceEnum;
import com.lanvovo.dashi.service.fm.model.CommonClassModel;
import com.lanvovo.dashi.service.fm.model.RecommendBsModelWraper;
import com.lanvovo.dashi.service.home.HomeRecommModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.talvavan.lingjidashi.base.lib.event.RxBus;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.ClickableLayoutBinder2;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.CornerTopsBinder;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseCardBottomModel;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseCardTopModel;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import me.drakeet.multitype.Linker;

/**
 * 主页-推荐tab
 */
public class HomeRecommFragment extends BaseHomeTabSubFragment<HomeRecommModel> {
    /**
     * Passed as the tag argument of every HomeApiClient call made here.
     */
    public static String fragmentTag = HomeRecommFragment.class.getName();
    /**
     * Static, so it is shared by every instance; it is true between onVisible and onInvisible.
     */
    public static boolean resumed = false;
    /**
     * Filled in by ARouter injection from the given route path.
     */
    @Autowired(name = "/homes/main")
    HomeService homeService;
    /**
     * Marks the first row of the consult card in items; loadCategoryTopics finds its index there
     * to know where to insert a new consult list.
     */
    private BaseCardTopModel cardTopModel;
    private DaySignUIHelper daySignHelper;
    private LinearLayoutManager layoutManager2;
    /**
     * Holds the consult rows shown right now, so loadCategoryTopics can remove exactly those rows
     * before it inserts the next category's rows.
     */
    private List<HomeRecommModel> consultList;
    private HomeClient homeClient;
    /**
     * Set only when the category response has tags. It feeds the tag strip, the category clicks
     * and the bundle sent by the consult title action, and it keeps its last value otherwise.
     */
    private CategoryTitleTagModel categoryTagModel;
    /**
     * Cached from the NEW_COMER_GIFT_DATA bus event; bindHomeData uses it as the fallback when the
     * matching new-comer request gives no data.
     */
    private NewComerModel newComerModel;
    private SecondFloorListener secondFloorListener;
    private MyTwoLevelHeader twoLevelHeader;
    private MyConstraintLayout secondFloorLayout;
    /**
     * True from onTwoLevel until the refresh state returns to None. It is set only while a
     * listener is attached, so onBackPressed intercepts back only in that case.
     */
    private boolean secondFloorOpen;
    /**
     * First-visible position above which the listener is told the list is scrolled deep. Twice
     * this value is how far above the current position scrollToTop stops its smooth scroll.
     */
    private int scrollThreshold = 15;
    /**
     * Position where a two-step scrollToTop ends its smooth phase; it is reset to 0 after the
     * jump.
     */
    private int anchorPosition;
    /**
     * Set by scrollToTop and cleared by the scroll listener once the first visible item reaches
     * anchorPosition.
     */
    private boolean scrollToTopPending;
    /**
     * Set by the first touch after an app restart, so later first-page results may close the
     * refresh header again.
     */
    private boolean forceRefresh;

    @Override
    public int getLayoutId() {
        return R.layout.home_recommend_layout;
    }

    /**
     * Starts the tab's page timing and marks it visible through the static resumed flag;
     * onInvisible reverses both.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        StatisticsHelper.onPageStart("首页-推荐tab-uv");
        resumed = true;
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        StatisticsHelper.onPageEnd("首页-推荐tab-uv");
        resumed = false;
    }

    /**
     * While the second floor is open, back closes it and the event is consumed; otherwise the
     * parent decides.
     */
    @Override
    public boolean onBackPressed() {
        if (secondFloorOpen) {
            twoLevelHeader.finishTwoLevel();
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * Wires views, the refresh header, touch and scroll listeners and two bus subscriptions.
     * twoLevelHeader, secondFloorLayout and daySignHelper have to exist before initRefresh,
     * because its callbacks use all three.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onBindView(View contentView) {
        super.onBindView(contentView);
        twoLevelHeader = findView2(R.id.header);
        secondFloorLayout = findView2(R.id.second_floor);
        View classics = findView2(R.id.classics);
        daySignHelper = new DaySignUIHelper(contentView, getHostActivity(), twoLevelHeader);

        initRefresh();

        HomePageTracker.reportRecommendTabUv();
        StatisticsHelper.onEvent("melterio_recommended_tab", "推荐tab");
        // Pushes the list below a 50dp bar plus the status bar. Example: a status bar of 24px on a
        // 3x screen gives 150 + 24 = 174px of top margin.
        SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) recyclerView.getLayoutParams();
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(getContext());
        layoutParams.topMargin = DensityUtils.dp2px(getContext(), 50) + statusBarHeight;
        classics.setVisibility(View.GONE);
        // Caps header drag at rate 1, the same limit the alpha in onHeaderMoving uses when it
        // clamps percent at 1.
        refreshLayout.setHeaderMaxDragRate(1);
        // After an app restart the header refreshes on its own; bindHomeData then leaves it open
        // until onViewTouch sets forceRefresh.
        if (HomeStorage.isRestartApp()) {
            refreshLayout.autoRefresh();
        }
        // The lambda returns onViewTouch's false, so touches still reach child views.
        contentView.setOnTouchListener((v, event) -> onViewTouch(v, event));
        initScrollListener();

        // A reload event re-enters loadData, which fetches either the full first page or the next
        // page, depending on currentPage.
        RxBus.getDefault().toObservable("reloadBroadCastStationData", String.class)
                .compose(ProviderFactory.create()).as(LifecycleTransformers.bindToLifecycle(this))
                .subscribe(this::onBroadcastReload, RxClickUtils.getErrorConsumer());

        // Only caches the model; it shows up on the next bindHomeData whose new-comer request
        // fails.
        RxBus.getDefault().toObservable("NEW_COMER_GIFT_DATA", NewComerModel.class)
                .compose(ProviderFactory.create()).as(LifecycleTransformers.bindToLifecycle(this))
                .subscribe(this::setNewComerData, RxClickUtils.getErrorConsumer());
    }

    /**
     * Keeps its own reference to the manager because the scroll listener and scrollToTop need
     * findFirstVisibleItemPosition.
     */
    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        layoutManager2 = new LinearLayoutManager(getContext());
        return layoutManager2;
    }

    private void onBroadcastReload(String reload) throws Exception {
        loadData();
    }

    private void setNewComerData(NewComerModel newComerModel) throws Exception {
        this.newComerModel = newComerModel;
    }

    /**
     * 设置二楼监听
     *
     * @param secondFloorListener secondFloorListener 接口
     */
    public void setOnSecondFloorEvent(SecondFloorListener secondFloorListener) {
        this.secondFloorListener = secondFloorListener;
    }

    @Override
    protected void loadData() {
        // concatArray subscribes to each source only after the one before it completes, so the
        // eight requests run one after another and toList keeps their order. bindHomeData relies
        // on that order, reading index 0 as banners through index 7 as the recommendation page.
        if (currentPage == 1) {

            // 八个请求各自失败时回退为空的 HttpModel，结果按顺序收集成列表
            Observable.concatArray(
                    HomeApiClient.getBannerList(getContext(), fragmentTag, AdSourceEnum.FM_BANNER)
                            .subscribeOn(Schedulers.io()).onErrorResumeNext(Observable.just(new HttpModel<>())),
                    HomeApiClient.getNewComer(getContext(), fragmentTag)
                            .subscribeOn(Schedulers.io()).onErrorResumeNext(Observable.just(new HttpModel<>())),
                    HomeApiClient.getNewComerInfo(getContext(), fragmentTag)
                            .subscribeOn(Schedulers.io()).onErrorResumeNext(Observable.just(new HttpModel<>())),
                    HomeApiClient.getLiveRecommend(getContext(), fragmentTag)
                            .subscribeOn(Schedulers.io()).onErrorResumeNext(Observable.just(new HttpModel<>())),
                    HomeApiClient.getCategoryInfo(getContext(), fragmentTag, "0", 1, 3)
                            .subscribeOn(Schedulers.io()).onErrorResumeNext(Observable.just(new HttpModel<>())),
                    HomeApiClient.getFmInfo(getContext(), fragmentTag)
                            .subscribeOn(Schedulers.io()).onErrorResumeNext(Observable.just(new HttpModel<>())),
                    HomeApiClient.getCommonClasses(getContext(), fragmentTag)
                            .subscribeOn(Schedulers.io()).onErrorResumeNext(Observable.just(new HttpModel<>())),
                    HomeApiClient.getHomeRecommendPage(getContext(), fragmentTag, 1)
                            .subscribeOn(Schedulers.io()).onErrorResumeNext(Observable.just(new HttpModel<>()))
            ).toList().toObservable()
                    .observeOn(AndroidSchedulers.mainThread()).as(LifecycleTransformers.bindToLifecycle(this))
                    .subscribe(this::bindHomeData, this::onLoadError);
        } else {
            // The counter is advanced before the request, so the page asked for is the incremented
            // value. handleListResponse receives the result, and errors go to the shared error
            // consumer.
            currentPage += 1;
            HomeApiClient.getHomeRecommendPage(getContext(), fragmentTag, currentPage).compose(ProviderFactory.create()).as(LifecycleTransformers.bindToLifecycle(this))
                    .subscribe(this::handleListResponse, RxClickUtils.getErrorConsumer());
        }
    }

    /**
     * Turns the eight ordered responses into the item list. Index 0 is banners, 1 and 2 are the
     * two new-comer blocks, 3 is live, 4 is consult categories, 5 is FM, 6 is classes and 7 is the
     * first recommendation page. A list of any other size changes nothing. Sections are appended
     * in that order, and each is skipped when its response is unsuccessful or empty.
     */
    private void bindHomeData(List<HttpModel<?>> objects) {

        if (objects.size() == 8) {
            int errorCount = 0;
            for (HttpModel<?> object : objects) {
                if (!object.success()) {
                    errorCount++;
                }
            }
            // The error screen appears only when all eight responses report failure; with even one
            // success the feed is rebuilt from whatever succeeded.
            if (errorCount == 8) {
                statusView.showNetError();
                return;
            }

            // Leaves the auto-refresh header open after an app restart until a touch sets
            // forceRefresh.
            if (!HomeStorage.isRestartApp() || forceRefresh) {
                refreshLayout.finishRefresh();
            }
            // The whole list is rebuilt each time, so earlier sections, including category rows
            // swapped in by loadCategoryTopics, are discarded.
            items.clear();
            statusView.showContent();
            HttpModel<?> banner = objects.get(0);
            // isNonEmptyList counts non-list data as non-empty, so the extra check inside is what
            // decides for list data.
            if (isSuccessWithData(banner) && isNonEmptyList(banner.getData())) {
                RecommBannerModel homeRecomm = new RecommBannerModel();
                homeRecomm.setTopBanner((List) banner.getData());
                if (!((List) banner.getData()).isEmpty()) {
                    items.add(homeRecomm);
                }
            }
            // The two new-comer slots differ only in the setActivity2 flag, false here and true
            // for slot 2. When a slot has no data, the cached bus model is added if the user is
            // logged out; if both slots fall back, it is added by each.
            if (isSuccessWithData(objects.get(1))) {
                NewComerModel newComerModel1 = (NewComerModel) objects.get(1).getData();
                if (newComerModel1 != null) {
                    newComerModel1.setActivity2(false);
                    items.add(newComerModel1);
                }
            } else {
                if (newComerModel != null && !ListUtils.isEmpty(newComerModel.getDataList())) {
                    if (!BaseLingJiFragment.isLogin()) {
                        items.add(newComerModel);
                    } else {
                        items.remove(newComerModel);
                    }
                }
            }
            if (isSuccessWithData(objects.get(2))) {
                NewComerModel newComerModel2 = (NewComerModel) objects.get(2).getData();
                if (newComerModel2 != null) {
                    newComerModel2.setActivity2(true);
                    items.add(newComerModel2);
                }
            } else {
                if (newComerModel != null && !ListUtils.isEmpty(newComerModel.getDataList())) {
                    if (!BaseLingJiFragment.isLogin()) {
                        items.add(newComerModel);
                    } else {
                        items.remove(newComerModel);
                    }
                }
            }

            // A non-empty live list adds a title, whose subtitle carries getLiveCount, followed by
            // one LiveHolderModel that holds the whole list.
            if (isSuccessWithData(objects.get(3))) {
                HttpModel<RecommLiveInfoModel> model = (HttpModel<RecommLiveInfoModel>) objects.get(3);
                if (!model.getData().getList().isEmpty()) {
                    LiveHolderModel liveModel = new LiveHolderModel(model.getData().getList());
                    items.add(new TitleModel(getString(R.string.home_recomm__living), ItemTypeEnum.LIVE, getString(R.string.home_recomm__teacher_living, model.getData().getLiveCount())));
                    items.add(liveModel);
                }
            }
            // A successful category response always adds the consult title, even when both tags
            // and rows turn out empty. Tags become a tag strip, and rows sit between a card top
            // and a card bottom.
            if (isSuccessWithData(objects.get(4))) {
                CategoryInfoModel categoryModel = (CategoryInfoModel) objects.get(4).getData();
                List<CategoryTitleTagModel.Category> tags = categoryModel.getCategory();
                consultList = categoryModel.getData().getList();
                items.add(new TitleModel(getString(R.string.home_recomm__consult), ItemTypeEnum.CONSULT, getString(R.string.base_more)));
                if (tags != null && !tags.isEmpty()) {
                    categoryTagModel = new CategoryTitleTagModel();
                    categoryTagModel.setCategories(tags);
                    items.add(categoryTagModel);
                }
                if (consultList != null && !consultList.isEmpty()) {
                    cardTopModel = new BaseCardTopModel();
                    items.add(cardTopModel);
                    items.addAll(consultList);
                    items.add(new BaseCardBottomModel());
                }
            }

            // Albums become one wrapper row. Audio rows are framed as a card, and only the first
            // audio gets half padding.
            if (isSuccessWithData(objects.get(5))) {
                FMInfoModel fmInfoModel = (FMInfoModel) objects.get(5).getData();
                if (fmInfoModel.getAlbum() != null && !fmInfoModel.getAlbum().isEmpty()) {
                    RecommendBsModelWraper bsHeader = new RecommendBsModelWraper(fmInfoModel.getAlbum());
                    items.add(bsHeader);
                }
                if (fmInfoModel.getAudio() != null && !fmInfoModel.getAudio().isEmpty()) {

                    List<AudioModel> audios = fmInfoModel.getAudio();
                    items.add(new BaseCardTopModel());
                    audios.get(0).setHalfPadding(true);
                    items.addAll(audios);
                    items.add(new BaseCardBottomModel());
                }
            }

            // The first class row holds the layout. With an even count above one, it carries the
            // whole list and every row is vertical. With a single row, that row is added plainly.
            // With an odd count above one, it carries the rest and is itself set back to
            // horizontal: for [a, b, c], a is horizontal and holds [b, c].
            if (isSuccessWithData(objects.get(6))) {
                HttpModel<HttpListModel<CommonClassModel>> model = (HttpModel<HttpListModel<CommonClassModel>>) objects.get(6);
                if (!model.getData().getList().isEmpty()) {
                    CommonClassModel o = model.getData().getList().get(0);
                    items.add(new TitleModel(activity.getString(R.string.home_recomm__class_title), ItemTypeEnum.COURSE, false));
                    List<CommonClassModel> list = model.getData().getList();
                    // Example: four rows [a, b, c, d] become one item a that holds all four,
                    // including itself, each marked vertical.
                    if (list.size() % 2 == 0 && list.size() > 1) {
                        o.setCommonClassModels(list);
                        for (CommonClassModel commonClassModel : list) {
                            commonClassModel.setVerticalLayout(true);
                        }
                        items.add(o);
                    } else if (list.size() == 1) {
                        items.addAll(model.getData().getList());
                    } else {
                        o.setCommonClassModels(list.subList(1, list.size()));
                        for (CommonClassModel commonClassModel : list) {
                            commonClassModel.setVerticalLayout(true);
                        }
                        o.setVerticalLayout(false);
                        items.add(o);
                    }
                }
            }

            // totalPages comes from the pager only when the first page has rows. Entries whose
            // data has no user are dropped from the response list itself before it is appended.
            if (isSuccessWithData(objects.get(7))) {
                HttpModel<HttpListModel<HomeRecommendModel>> model = (HttpModel<HttpListModel<HomeRecommendModel>>) objects.get(7);
                if (!model.getData().getList().isEmpty()) {
                    totalPages = model.getData().getPager().getTotalPage();
                    List<HomeRecommendModel> models = model.getData().getList();
                    TitleModel titleModel = new TitleModel(getString(R.string.home_recommend_for_you), ItemTypeEnum.DYNAMIC, false);
                    items.add(titleModel);
                    // The i-- after a removal re-checks the index that the next entry slid into.
                    // Example: for [A without user, B], A is removed, i goes from 0 back to -1 and
                    // then to 0, and B is checked.
                    for (int i = 0; i < models.size(); i++) {
                        HomeRecommendModel homeRecommendModel = models.get(i);
                        if (homeRecommendModel.getData().getUser() == null) {
                            models.remove(i);
                            i--;
                        }
                    }
                    items.addAll(models);
                }
            }
            // One full refresh after all sections are appended, since the list was cleared and
            // rebuilt.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles the action on a section title. Consult opens the list route with the current tag
     * model, which may be null when the category response had no tags. Live tells the listener to
     * leave the second floor. Other types do nothing. The null return satisfies the Kotlin Unit
     * callback type.
     */
    private Unit onTitleAction(ItemTypeEnum itemTypeEnum) {
        if (itemTypeEnum == ItemTypeEnum.CONSULT) {
            HomePageTracker.reportInstantListConsultingRoom();
            Bundle bundle = new Bundle();
            bundle.putSerializable("CATEGORY_INFO", categoryTagModel);
            NavigationHelper.navigateWithBundle("/home/list", bundle);
        } else if (itemTypeEnum == ItemTypeEnum.LIVE) {
            HomePageTracker.reportRecommendLiveMore();
            if (secondFloorListener != null) {
                secondFloorListener.onSecondFloorExit();
            }
        }
        return null;
    }

    /**
     * Listens for scroll-state changes only, not every scrolled frame.
     */
    private void initScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Without a listener nothing is reported, and a pending scrollToTop jump is not
                // carried out either.
                if (layoutManager2 == null || secondFloorListener == null) {
                    return;
                }
                int firstVisibleItem = layoutManager2.findFirstVisibleItemPosition();
                // Example: with threshold 15, a first visible item at 16 reports true and one at
                // 15 reports false.
                if (firstVisibleItem > scrollThreshold) {
                    secondFloorListener.onSecondFloorState(true);
                } else {
                    secondFloorListener.onSecondFloorState(false);
                }
                // Second step of scrollToTop: once the smooth scroll reaches the anchor, the list
                // jumps straight to 0. This check runs only when the scroll state changes, so the
                // first visible position must equal the anchor at one of those moments.
                if (scrollToTopPending && firstVisibleItem == anchorPosition) {
                    scrollToTopPending = false;
                    anchorPosition = 0;
                    secondFloorListener.onSecondFloorState(false);
                    HomeRecommFragment.this.recyclerView.scrollToPosition(0);
                }
                // Broadcasts every state change as idle or scroll, for other screens subscribed on
                // the bus.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RxBus.getDefault().post("rv_scroll_state", "idle");
                } else {
                    RxBus.getDefault().post("rv_scroll_state", "scroll");
                }
            }
        });
    }

    /**
     * Only reports the click; the uid, room and URL arguments are not used here.
     */
    private void onLiveItemClick(String uid, String roomNumber, String liveVideoUrl) {
        HomePageTracker.reportRecommendLive();
    }

    private void onTopicClick(String id, String name) {
        HomePageTracker.reportRecommTopicItemClick(id, name);
    }

    /**
     * The position indexes categoryTagModel's list, so it must match the tags bound into the
     * strip. Clicking a tag reports its name and swaps the consult rows for that category's id.
     */
    private void onCategoryClick(Integer position) {
        HomePageTracker.reportInstantClassification(categoryTagModel.getCategories().get(position).getName());
        loadCategoryTopics(categoryTagModel.getCategories().get(position).getId());
    }


    private void onFmClick(String id, String name) {
        HomePageTracker.reportRecommFmItemClick(id, name);
    }

    /**
     * Creates the client on first use and follows the topic's author. On success the local model
     * is marked as followed and a toast is shown.
     */
    private void followUser(TopicsModel topicsModel) {
        if (homeClient == null) {
            homeClient = new HomeClient(this);
        }
        homeClient.followTea(topicsModel.getUser().getId(), s -> onFollowSuccess(topicsModel, s));
    }

    /**
     * Applies a follow change broadcast from elsewhere. Each top-level LiveInfoModel whose uid
     * matches gets the new flag and a fan count moved by one, and only those rows are redrawn. The
     * count is not checked against the previous flag, so a repeated broadcast shifts it again.
     */
    private void updateFollowState(String uid, boolean follow) {
        List<Integer> integers = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            Object o = items.get(i);
            if (o instanceof LiveInfoModel) {
                LiveInfoModel liveModel = (LiveInfoModel) o;
                if (liveModel.getUid().equals(uid)) {
                    //修改状态
                    liveModel.setFollow(follow);
                    int fansCount = liveModel.getFansCount();
                    if (follow) {
                        fansCount++;
                    } else {
                        fansCount--;
                    }
                    liveModel.setFansCount(fansCount);
                    integers.add(i);
                }
            }
        }
        for (int i = 0; i < integers.size(); i++) {
            adapter.notifyItemChanged(integers.get(i));
        }


    }

    private void onFollowSuccess(TopicsModel topicsModel, String s) {
        ToastUtils2.showToast(getContext(), getString(R.string.base_follow_success));
        topicsModel.getUser().setFollow(true);
    }

    /**
     * Swaps the consult card's rows in place, and only when the new category response has rows, so
     * a failed or empty response keeps the old ones.
     */
    private void loadCategoryTopics(String id) {
        HomeApiClient.getCategoryInfo(getContext(), fragmentTag, id, 1, 3).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastErrorObserver<HttpModel<CategoryInfoModel>>() {
                    @Override
                    public void onNext(HttpModel<CategoryInfoModel> httpModel) {
                        CategoryInfoModel categoryInfoModel = httpModel.getData();
                        if (isSuccessWithData(httpModel) && !categoryInfoModel.getData().getList().isEmpty()) {
                            // Removes the previous rows by equality. consultList keeps the full
                            // new list, even though at most three rows are inserted.
                            items.removeAll(consultList);
                            consultList = categoryInfoModel.getData().getList();
                            // Inserts right after the card top. If cardTopModel is not in items,
                            // indexOf gives -1 and the rows go to position 0.
                            int position = items.indexOf(cardTopModel) + 1;
                            if (consultList.size() > 3) {
                                items.addAll(position, consultList.subList(0, 3));
                            } else {
                                items.addAll(position, consultList);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });

    }

    /**
     * Maps each item class to its binder, and registers the receiver for follow-state broadcasts.
     */
    @Override
    protected void bindAdapter(RAdapter adapter) {
        // HomeRecommModel rows share one class. The linker turns getShowType into an index into
        // these six binders, in the order listed.
        adapter.register(HomeRecommModel.class)
                .to(new LiveTypeViewBinder(getHostActivity(), this::onLiveItemClick),
                        new ActivityViewBinder(getHostActivity()),
                        new FMViewBinder(getHostActivity(), this::onFmClick),
                        new TopicViewBinder(getHostActivity(), this::onTopicClick),
                        new TeacherServerViewBinder(),
                        new ItemErrorViewBinder())
                .withLinker(new Linker<HomeRecommModel>() {
                    @Override
                    public int index(int position, @NonNull HomeRecommModel homeRecommModel) {
                        return HomeRecomTypeEnum.getType(homeRecommModel.getShowType());
                    }
                });
        adapter.register(BaseCardTopModel.class, new CornerTopsBinder());
        adapter.register(BaseCardBottomModel.class, new ClickableLayoutBinder2());
        adapter.register(TopSpaceModel.class, new TopSpaceViewBinder());
        adapter.register(RecommBannerModel.class, new BannerViewBinder(getHostActivity()));
        adapter.register(NewComerModel.class, new NewComerViewBinder());
        adapter.register(TitleModel.class, new TitleViewBinder(this::onTitleAction));
        adapter.register(LiveHolderModel.class, new LiveHolderViewBinder(this::onLiveItemClick));
        adapter.register(CategoryTitleTagModel.class, new CategoryViewBinder(new CategoryTitleNavigator(getContext()), this::onCategoryClick));
        adapter.register(TeacherServerModel.class, new TeacherServerViewBinder());
        adapter.register(CommonClassModel.class, new CourseViewBinder());
        adapter.register(RecommendBsModelWraper.class, new BSViewBinder(getHostActivity()));
        adapter.register(AudioModel.class, new RecommFmViewBinder(getHostActivity()));
        // Article content uses the first binder and dynamic content the second; any other or null
        // type falls back to the article binder. Calling equals on the literal avoids calling it
        // on a null type.
        adapter.register(HomeRecommendModel.class).to(new HomeRecommendArticleViewBinder(), new HomeRecommendDynamicViewBinder())
                .withLinker((i, item) -> {
                    String type1 = "article";
                    if (type1.equals(item.getContentType())) {
                        return 0;
                    }
                    String type2 = "dynamic";
                    if (type2.equals(item.getContentType())) {
                        return 1;
                    }
                    return 0;
                });
        // A broadcast without extras is ignored, and a missing follow flag counts as unfollow.
        new BroadcastRegistry(getSelf3()).register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    String uid = extras.getString("extra_user_id");
                    boolean follow = extras.getBoolean("extra_user_is_follow", false);
                    updateFollowState(uid, follow);
                }
            }
        }, "action_modify_follow_user_state");
    }

    @Override
    protected void onListCleared() {

    }

    /**
     * Any error in the combined first-page chain shows the network error state. Single request
     * failures never reach this method, because each one already resumes with an empty model.
     */
    private void onLoadError(Throwable e) throws Exception {
        statusView.showNetError();
    }

    /**
     * Success alone is not enough: callers read getData without a null check after this returns
     * true.
     */
    private boolean isSuccessWithData(HttpModel<?> model) {
        return model.success() && model.getData() != null;
    }

    /**
     * Pages 2 to 4 smooth-scroll straight to the top. Otherwise the list smooth-scrolls to an
     * anchor 30 rows above the current position, and the scroll listener then jumps to 0. Example:
     * first visible 100 gives anchor 70, while first visible 20 gives -10, clamped to 0. Without a
     * layout manager the previous anchorPosition is used.
     */
    public void scrollToTop() {
        if (recyclerView == null) {
            return;
        }
        if (currentPage > 1 && currentPage < 5) {
            recyclerView.smoothScrollToPosition(0);
        } else {
            if (layoutManager2 != null) {
                scrollToTopPending = true;
                anchorPosition = layoutManager2.findFirstVisibleItemPosition() - scrollThreshold * 2;
                if (anchorPosition < 0) {
                    anchorPosition = 0;
                }
            }
            recyclerView.smoothScrollToPosition(anchorPosition);
        }
    }

    /**
     * Callbacks for the screen that hosts the second floor above this list. They fire from scroll
     * state, header drag, the two-level listener, refresh-state reset and the live title action.
     */
    public interface SecondFloorListener {
        /**
         * 列表滚动状态变化
         *
         * @param enter 首个可见项是否超过阈值
         */
        void onSecondFloorState(boolean enter);

        /**
         * 下拉时二楼区域的变化
         *
         * @param rate   透明度比例
         * @param offset 二楼区域位移
         */
        void onSecondFloorScroll(float rate, int offset);

        /**
         * 进入二楼
         */
        void onSecondFloorEnter();

        /**
         * Called from onTitleAction when the live section's title action is tapped.
         */
        void onSecondFloorExit();

        /**
         * 重置二楼
         */
        void onSecondFloorReset();
    }

    /**
     * A reload happens only while the fragment is on its first page and its views have been bound.
     */
    @Override
    public void onHide() {
        super.onHide();
        if (recyclerView == null) {
            return;
        }
        if (isFirstPage()) {
            reloadData();
        }
    }

    /**
     * 打开二楼
     */
    public void expandTwoLevel() {
        // Does nothing until onBindView has found the header.
        if (twoLevelHeader != null) {
            twoLevelHeader.openTwoLevel(true);
        }
    }

    /**
     * Connects the two-level header and the refresh layout's drag and state callbacks to the
     * second-floor view, the day-sign helper and the listener.
     */
    private void initRefresh() {

        twoLevelHeader.setOnTwoLevelListener(this::onTwoLevel);
        refreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderMoving(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                int layoutHeight = secondFloorLayout.getHeight();
                int titleBar = DensityUtils.dp2px(HomeRecommFragment.this.getContext(), 50);
                int statusBarHeight = StatusBarUtils.getStatusBarHeight(getContext());
                // The floor's offset follows the header offset minus its own height plus the bar
                // height, capped so its bottom never passes the refresh layout's bottom. Example:
                // height 600, bars 150 + 24 and offset 0 give -426, and a layout height of 2000
                // caps it at 1400.
                int translationY = Math.min(offset - layoutHeight + titleBar + statusBarHeight, refreshLayout.getLayout().getHeight() - layoutHeight);
                // Fades out as the drag grows: percent 0.4 gives 0.6, and 1 or more gives 0. The
                // floor view stays fully opaque; only the listener gets this value.
                float alpha = 1 - Math.min(percent, 1);
                secondFloorLayout.setTranslationY(translationY);
                secondFloorLayout.setAlpha(1);
                if (secondFloorListener != null) {
                    secondFloorListener.onSecondFloorScroll(alpha, translationY);
                }
            }

            @Override
            public void onStateChanged(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

                daySignHelper.onRefreshStateChanged(newState);
                String s = "newState = " + newState;
                // Any state other than None posts open on the day-sign channel, and None posts
                // close.
                RxBus.getDefault().post("action_open_day_sign", newState == RefreshState.None ? "close" : "open");
                // The floor counts as closed once the header settles back to None after onTwoLevel
                // opened it.
                if (secondFloorListener != null && newState == RefreshState.None && secondFloorOpen) {
                    secondFloorListener.onSecondFloorReset();
                    secondFloorOpen = false;
                }
            }
        });
    }

    /**
     * Only acts after an app restart: the first touch closes the auto-refresh header and lets
     * later loads close it as well.
     */
    private boolean onViewTouch(View v, MotionEvent event) {
        if (HomeStorage.isRestartApp()) {
            forceRefresh = true;
            refreshLayout.finishRefresh();
        }
        return false;
    }

    /**
     * Marks the floor open, but only when a listener can be told. The guide-shown flag is cleared,
     * a daily-sign view is reported and the helper is moved to the two-level state. Returning true
     * lets the header go on into the second floor.
     */
    private boolean onTwoLevel(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        if (secondFloorListener != null) {

            secondFloorOpen = true;
            secondFloorListener.onSecondFloorEnter();
        }
        HomeStorage.setContentRecommendGuideShown(false);
        HomePageTracker.reportDailySignUv();
        daySignHelper.onRefreshStateChanged(RefreshState.TwoLevel);
        return true;
    }

    /**
     * Anything that is not a List, including null, counts as non-empty, so only an empty list
     * returns false.
     */
    private boolean isNonEmptyList(Object data) {
        if (data instanceof List) {
            return !((List) data).isEmpty();
        } else {
            return true;
        }
    }
}
