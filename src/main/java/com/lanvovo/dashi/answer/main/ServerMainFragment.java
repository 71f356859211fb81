/*
 * Builds the service home tab as one recycler list whose rows are model objects, each drawn by a
 * binder registered in bindAdapter. On the first page, loadData asks ServerMainHelper for six
 * responses, and applyHomeData turns them into ordered rows: a banner or spacer, categories,
 * promises, resources, recommended services, a top list and user feeds. It then replaces the list.
 * Later pages append only user feed rows, and both paths update the shared currentPage and
 * totalPages that decide whether load-more continues. Choosing categories in the service list row
 * fetches teachers for four categories in parallel into serverListModel, then redraws the list.
 */
package com.lanvovo.dashi.answer.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.AnswerModuleHelper;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.dialog.PlatformRecommendTimer;
import com.lanvovo.dashi.answer.main.item.ServerBannerAdapter;
import com.lanvovo.dashi.answer.main.item.ServerCategoryViewBinder;
import com.lanvovo.dashi.answer.main.item.FeedTitleItem;
import com.lanvovo.dashi.answer.main.item.ServerPromiseViewBinder;
import com.lanvovo.dashi.answer.main.item.ServerUserFeedItem;
import com.lanvovo.dashi.answer.main.item.ServerTopListAdapter;
import com.lanvovo.dashi.answer.main.item.ServerListAdapter;
import com.lanvovo.dashi.answer.main.item.ServerResourceAdapter;
import com.lanvovo.dashi.answer.main.model.ServerBannerModel;
import com.lanvovo.dashi.answer.main.model.ServerCategoryModel;
import com.lanvovo.dashi.answer.main.model.ServerFeedTitleModel;
import com.lanvovo.dashi.answer.main.model.ServerPromiseModel;
import com.lanvovo.dashi.answer.main.model.ServerRecentBuyModel;
import com.lanvovo.dashi.answer.main.model.ServerResourceModel;
import com.lanvovo.dashi.answer.main.model.ServerServerListModel;
import com.lanvovo.dashi.answer.main.model.ServerTopListAllModel;
import com.lanvovo.dashi.answer.main.model.ServerUserFeedModel;
import com.lanvovo.dashi.service.answer.enums.SortEnum;
import com.lanvovo.dashi.service.base.OrderEnum;
import com.lanvovo.dashi.service.recommend.RecommendService;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.bus.EventBus;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.empty.BaseEmptySpace;
import com.talvavan.lingjidashi.base.lib.list.empty.BaseEmptySpaceViewBinder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.DraggableView;

import io.reactivex.functions.Function4;
import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mmc.image.ImageLoader2;

import org.json.JSONObject;

public class ServerMainFragment extends BaseRvFragment {
    private static final String TAG = "ServerMainFragment";

    /**
     * Public and static, so every instance and other classes share it; it is true between
     * onVisible and the next onInvisible.
     */
    public static boolean isResumed = false;
    private ServerMainHelper serverMainHelper;
    private ImageView searchButton;
    private ImageView searchLogo;
    private LinearLayout searchBar;
    private RecommendService recommendService;
    /**
     * One instance serves as a list row and as the cache that cacheCategoryItems fills, so a
     * single adapter notify redraws it with the fetched teachers.
     */
    private ServerServerListModel serverListModel;
    private DraggableView<ImageView> callHelper;
    private ImageLoader2 imageLoader;
    private FrameLayout callContainer;
    private ImageView callImage;
    private FrameLayout baseContainer;
    /**
     * A new timer is created on each onVisible and cleared on onInvisible, so it is null while the
     * tab is hidden.
     */
    private PlatformRecommendTimer timer;

    @Override
    public void onPrepare() {
        super.onPrepare();
        // loadData calls this helper, so it has to exist before the first load; it is tied to the
        // lifecycle owner.
        serverMainHelper = new ServerMainHelper(getLifecycleOwner());
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_server_layout;
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        isResumed = false;
        StatisticsHelper.onPageEnd("问大师模块-uv");
        // The popup is dismissed and the timer cancelled before the field is cleared, so the next
        // onVisible starts a fresh one.
        if (timer != null) {
            timer.dismissPopupView();
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        isResumed = true;
        StatisticsHelper.onPageStart("问大师模块-uv");
        StatisticsHelper.onEvent("service_uv", "服务tab_uv");
        // The host activity is cast, so it must be a BaseLingJiActivity or this throws
        // ClassCastException.
        timer = new PlatformRecommendTimer(((BaseLingJiActivity) getHostActivity()), "service_tab");
        timer.start();
    }

    @Override
    public void onBindView(View rootView) {
        super.onBindView(rootView);
        // Without a host activity the method binds nothing, and every view field stays null.
        if (getHostActivity() == null) {
            return;
        }
        AnswerModuleHelper.init(getHostActivity());

        // The search click checks this service for null, so a failed route only makes the search
        // button do nothing.
        recommendService = (RecommendService) NavigationHelper.navigate("/recoms/main");
        searchBar = (LinearLayout) findView(R.id.search_bar);
        searchLogo = (ImageView) findView(R.id.search_logo);
        searchButton = (ImageView) findView(R.id.search);
        callHelper = new DraggableView<>(getHostActivity());
        imageLoader = ImageLoader2.getInstance();
        callContainer = rootView.findViewById(R.id.call_container);
        callImage = rootView.findViewById(R.id.call_image);
        baseContainer = rootView.findViewById(R.id.base_container);

        serverListModel = new ServerServerListModel();
        // The search bar shows once the first visible position is 1 or more, meaning the top row
        // has scrolled off; at position 0 it is gone. Only a LinearLayoutManager is checked.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    if (linearLayoutManager.findFirstVisibleItemPosition() >= 1) {
                        searchBar.setVisibility(View.VISIBLE);
                    } else {
                        searchBar.setVisibility(View.GONE);
                    }
                }
            }
        });
        searchButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // The click runs through LoginGuardClickListener, and routing happens only when
                // the recommend service was found.
                StatisticsHelper.onEvent("service_search", "服务tab_搜索");
                if (recommendService != null) {
                    recommendService.routerSearch();
                }
            }
        });

        // The logo and the search button both get a top margin equal to the status bar height, so
        // they sit below it; lite mode hides the logo and removes the container padding.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) searchLogo.getLayoutParams();
        int topMargin = StatusBarUtils.getStatusBarHeight(getHostActivity());
        layoutParams.topMargin = topMargin;
        searchLogo.setLayoutParams(layoutParams);
        if (ConfigHolder.getInstance().isLiteMode()) {
            searchLogo.setVisibility(View.GONE);
        }
        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) searchButton.getLayoutParams();
        layoutParams2.topMargin = topMargin;
        searchButton.setLayoutParams(layoutParams2);
        if (ConfigHolder.getInstance().isLiteMode()) {
            baseContainer.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    protected void loadData() {
        // A page above 1 means load-more, so only the next user feed page is fetched and appended;
        // page 1 rebuilds the whole list.
        if (currentPage > 1) {
            serverMainHelper.loadUserFeeds(currentPage, this::onFeedPageLoaded);
            return;
        }
        serverMainHelper.getHomeData(currentPage, this::onHomeDataLoaded);
    }

    private void onHomeDataLoaded(List<HttpModel<? extends Serializable>> list) {
        // The refresh indicator stops first, so it ends on every outcome, including the error
        // view.
        refreshLayout.finishRefresh();
        // applyHomeData reads the responses by index, so exactly six are required; a null list,
        // another size, or any exception while applying, such as a failed cast, shows the error
        // view.
        if (list != null && list.size() == 6) {
            try {
                applyHomeData(list);
            } catch (Exception e) {
                statusView.showError();
            }
        } else {
            statusView.showError();
        }
    }

    private void onServerItemsChanged(List<ServerCategoryModel.ItemModel> items) {
        refreshCategoryItems(items);
    }

    /**
     * The list must hold at least four entries or get throws; entries after the fourth are
     * ignored.
     */
    private void refreshCategoryItems(List<ServerCategoryModel.ItemModel> items) {
        ServerCategoryModel.ItemModel itemOne = items.get(0);
        ServerCategoryModel.ItemModel itemTwo = items.get(1);
        ServerCategoryModel.ItemModel itemThree = items.get(2);
        ServerCategoryModel.ItemModel itemFour = items.get(3);

        // zip waits for all four requests and combines their flags with OR. For example, false,
        // true, false, false gives true and one notifyDataSetChanged. An error in any request goes
        // to the error consumer, and nothing is redrawn.
        Observable.zip(
                loadCategoryItems(itemOne.getId()),
                loadCategoryItems(itemTwo.getId()),
                loadCategoryItems(itemThree.getId()),
                loadCategoryItems(itemFour.getId()),
                new Function4<Boolean, Boolean, Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean a, Boolean b, Boolean c, Boolean d) throws Exception {
                        return a || b || c || d;
                    }
                })
                .compose(ProviderFactory.ioToMain())
                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(this::notifyIfChanged, RxClickUtils.errorConsumer());
    }

    /**
     * The full list is redrawn only when at least one category stored new teachers.
     */
    private void notifyIfChanged(Boolean has) throws Exception {
        if (has) {
            adapter.notifyDataSetChanged();
        }
    }

    private Observable<Boolean> loadCategoryItems(final String categoryId) {
        // Each call fetches teachers for one category with SYNTHESIZE sort in DESC order, then
        // maps the response to whether it was cached.
        return AnswerApi.getServiceAreaTeachers(
                getHostActivity(),
                TAG,
                categoryId,
                null,
                1,
                3,
                null,
                0,
                0,
                SortEnum.SYNTHESIZE,
                OrderEnum.DESC)
                .flatMap(model -> cacheCategoryItems(categoryId, model));
    }

    private ObservableSource cacheCategoryItems(final String categoryId, HttpModel model) throws Exception {
        // Only a successful response with a non-empty list is stored under categoryId, replacing
        // that id's earlier entry. A failed or empty response returns false and leaves the cache
        // as it was.
        if (model.success() && model.getData() != null) {
            List teacherInfoList = ((HttpListModel) model.getData()).getList();
            if (teacherInfoList != null && !teacherInfoList.isEmpty()) {
                serverListModel.getNewItems().put(categoryId, teacherInfoList);
                return Observable.just(true);
            }
        }
        return Observable.just(false);
    }

    private void applyHomeData(List<HttpModel<? extends Serializable>> list) {
        // The index order is fixed: banner, category, repurchase, top list, extra top data, then
        // the first feed page.
        HttpModel<? extends Serializable> bannerHttpModel = list.get(0);
        HttpModel<? extends Serializable> cateHttpModel = list.get(1);
        HttpModel<? extends Serializable> repurchaseHttpModel = list.get(2);
        HttpModel<? extends Serializable> topHttpModel = list.get(3);
        HttpModel<? extends Serializable> topDataHttpModel = list.get(4);
        HttpModel<? extends Serializable> mFeedHttpModel = list.get(5);

        List<Object> items = new ArrayList<>();

        // The floating call banner is checked again on every full refresh.
        loadCallBanner();

        // The banner row is used only when topBanner has entries; otherwise a spacer of the top
        // space height takes the first slot. Either way the list is never empty after this block.
        if (bannerHttpModel.success() && bannerHttpModel.getData() != null) {
            ServerBannerModel model = (ServerBannerModel) bannerHttpModel.getData();
            if (model.getTopBanner() == null || model.getTopBanner().isEmpty()) {
                items.add(new BaseEmptySpace(DensityUtils.getTopSpaceHeight(getContext())));
            } else {
                // Recent purchases attach to the banner only when it is shown and the purchase
                // list is non-empty.
                if (repurchaseHttpModel.success() && repurchaseHttpModel.getData() != null) {
                    ServerRecentBuyModel recentlyModel = (ServerRecentBuyModel) repurchaseHttpModel.getData();
                    if (recentlyModel.getList() != null && recentlyModel.getList().size() > 0) {
                        model.setRecentBuyModel(recentlyModel);
                    }
                }
                items.add(model);
            }
        } else {
            items.add(new BaseEmptySpace(DensityUtils.getTopSpaceHeight(getContext())));
        }

        // The category row, with its promise and resource rows, is added only when both the top
        // and child category lists are non-empty.
        if (cateHttpModel.success() && cateHttpModel.getData() != null) {
            ServerCategoryModel categoryModel = (ServerCategoryModel) cateHttpModel.getData();
            if (categoryModel != null && categoryModel.getTop() != null &&
                    !categoryModel.getTop().isEmpty() && categoryModel.getChild() != null && !categoryModel.getChild().isEmpty()) {
                items.add(categoryModel);
                serverListModel.setCates(categoryModel.getTop());
                serverListModel.setOtherCates(categoryModel.getChild());
                //客服承诺
                List<ServerCategoryModel.ItemModel> serviceTips = categoryModel.getServiceTips();
                if (serviceTips != null && !serviceTips.isEmpty()) {
                    items.add(new ServerPromiseModel(serviceTips));
                }
                ServerCategoryModel.Resources resAd = categoryModel.getResAd();
                if (resAd != null && resAd.getOne() != null && resAd.getOne().getBackground() != null) {
                    items.add(new ServerResourceModel(resAd));
                }
            }
        }
        // getCates keeps its value from an earlier refresh, because serverListModel is reused; the
        // title and the service list row follow whenever it is set.
        if(items.size() > 0 && serverListModel.getCates() != null) {
            ServerFeedTitleModel serviceTitle = new ServerFeedTitleModel("recomm_ask");
            serviceTitle.setTitle(getString(R.string.answer_recommend_service_txt));
            items.add(serviceTitle);
            items.add(serverListModel);
        }

        if (topHttpModel.success() && topHttpModel.getData() != null) {
            ServerTopListAllModel topListModel = (ServerTopListAllModel) topHttpModel.getData();
            // The fifth response is only read for repurchases, which are copied onto the top list
            // when present.
            ServerTopListAllModel reTopListModel = (ServerTopListAllModel) topDataHttpModel.getData();
            if (reTopListModel != null && reTopListModel.getRepurchases() != null) {
                topListModel.setRepurchase(reTopListModel.getRepurchases());
            }
            if(topListModel != null) {
                ServerFeedTitleModel topTitle = new ServerFeedTitleModel("recomm_ask");
                topTitle.setTitle(getString(R.string.answer_server_bd_title));
                items.add(topTitle);
                items.add(topListModel);
            }
        }

        // Each feed item becomes its own row after the title, so later pages can be appended
        // directly.
        if (mFeedHttpModel.success() && mFeedHttpModel.getData() != null) {
            HttpListModel<ServerUserFeedModel> feedHttpListModel = (HttpListModel<ServerUserFeedModel>) mFeedHttpModel.getData();
            if (feedHttpListModel.getList() != null && !feedHttpListModel.getList().isEmpty()) {
                ServerFeedTitleModel title = new ServerFeedTitleModel("user_feed");
                title.setTitle(getString(R.string.answer_server_xs_title));
                items.add(title);
                items.addAll(feedHttpListModel.getList());
            }
            // A missing pager or a zero page total sets totalPages to currentPage, which ends
            // load-more below.
            Pager pager = feedHttpListModel.getPager();
            if (pager != null && pager.getTotalPage() > 0) {
                currentPage = pager.getCurrentPage();
                totalPages = pager.getTotalPage();
            } else {
                totalPages = currentPage;
            }
        }
        if (items.isEmpty()) {
            if (items.size() <= 0) {
                statusView.showEmpty();
            }
        } else {
            // The adapter's own list is cleared and refilled in place, then redrawn once, and the
            // refresh time is recorded.
            this.items.clear();
            this.items.addAll(items);
            statusView.showContent();
            adapter.notifyDataSetChanged();
            lastRefreshTime = System.currentTimeMillis();
            // For example, currentPage 1 with totalPages 5 keeps load-more on, while equal values
            // end it.
            if (totalPages > currentPage) {
                refreshLayout.finishLoadMore(true);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * This handles one load-more page. A missing response, data or list steps currentPage back by
     * one and reports a failed load. An empty list ends load-more without changing the page.
     */
    private void onFeedPageLoaded(HttpModel<HttpListModel<ServerUserFeedModel>> statistics) {
        if (statistics == null || statistics.getData() == null || statistics.getData().getList() == null) {
            currentPage--;
            refreshLayout.finishLoadMore(false);
        } else if (statistics.getData().getList().isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            HttpListModel<ServerUserFeedModel> listModel = statistics.getData();
            Pager pager = listModel.getPager();
            // The pager handling matches applyHomeData, so a missing pager or a zero total ends
            // load-more after this page.
            if (pager != null && pager.getTotalPage() > 0) {
                currentPage = pager.getCurrentPage();
                totalPages = pager.getTotalPage();
            } else {
                totalPages = currentPage;
            }
            List<ServerUserFeedModel> items = listModel.getList();
            // Read before addAll, so it is the insertion start.
            int startPos = adapter.getItemCount();
            this.items.addAll(items);
            // For example, with 12 rows and 10 new items, positions 12 to 21 are announced as
            // inserted, so rows already shown are not rebound.
            adapter.notifyItemRangeInserted(startPos, items.size());
            if (totalPages > currentPage) {
                refreshLayout.finishLoadMore(true);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    private void loadCallBanner() {
        // The config is a JSON string stored under "server_main_call", and an empty value leaves
        // the banner as it is. A parse error or a missing key is printed and skipped. When enable
        // is false, the container's visibility is not touched.
        String value = EventBus.getInstance().getString("server_main_call", "");
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(value);
            boolean show = json.getBoolean("enable");
            if (show) {
                callContainer.setVisibility(View.VISIBLE);
                // When enabled, the container is shown and made draggable, the image is loaded
                // from the config URL, and a click opens the recommend list behind the login
                // guard.
                callHelper.attach(callContainer, callImage);
                String imageUrl = json.getString("image");
                imageLoader.loadImage(getHostActivity(), imageUrl, callImage, 0);
                callImage.setOnClickListener(new LoginGuardClickListener() {
                    @Override
                    public void doClick(View v) {
                        NavigationHelper.navigate("/call/recommend_list");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each row class in items needs a binder registered here, or the adapter cannot show it.
     */
    @Override
    protected void bindAdapter(RAdapter adapter) {
        adapter.register(BaseEmptySpace.class, new BaseEmptySpaceViewBinder());
        adapter.register(ServerBannerModel.class, new ServerBannerAdapter(getHostActivity()));
        adapter.register(ServerCategoryModel.class, new ServerCategoryViewBinder(getHostActivity()));
        adapter.register(ServerPromiseModel.class, new ServerPromiseViewBinder(getHostActivity()));
        adapter.register(ServerResourceModel.class, new ServerResourceAdapter(getHostActivity()));
        adapter.register(ServerFeedTitleModel.class, new FeedTitleItem());
        // The service list binder gets a callback, so chosen categories reach onServerItemsChanged
        // and start the teacher requests.
        adapter.register(ServerServerListModel.class, new ServerListAdapter(getHostActivity(), items -> onServerItemsChanged(items)));
        adapter.register(ServerTopListAllModel.class, new ServerTopListAdapter(getHostActivity()));
        // Feed items are registered one by one because each appended page adds them as separate
        // rows.
        adapter.register(ServerUserFeedModel.class, new ServerUserFeedItem(getHostActivity()));
    }
}
