/*
 * Builds the consultation service tab as one recycler list of mixed item models. When currentPage
 * is one or less, ServerMainHelper.getCompactHomeData returns five HTTP results. buildHomeList
 * turns them into banner, guarantees, category, service list, top list and user feed items, and
 * these replace the list. Higher pages fetch only user feeds and append them. The shared
 * serverList model is filled here and also by per-category teacher queries, which start when
 * ConsultServiceBinder reports its items and redraw the list if any category returned content. A
 * recommendation timer starts when the view is bound and is cancelled on the next onVisible call.
 */
package com.lanvovo.dashi.answer.main.dashi.fragment;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.AnswerRouter;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.dialog.PlatformRecommendTimer;
import com.lanvovo.dashi.answer.main.ServerMainHelper;
import com.lanvovo.dashi.answer.main.dashi.item.ConsultServiceBinder;
import com.lanvovo.dashi.answer.main.item.ServerTopListAdapter;
import com.lanvovo.dashi.answer.main.dashi.item.ServerBannerBinder;
import com.lanvovo.dashi.answer.main.item.FeedTitleItem;
import com.lanvovo.dashi.answer.main.item.ServerCategoryViewBinder;
import com.lanvovo.dashi.answer.main.item.ServerUserFeedItem;
import com.lanvovo.dashi.answer.main.item.ServerPromiseViewBinder;
import com.lanvovo.dashi.answer.main.model.ServerBannerModel;
import com.lanvovo.dashi.answer.main.model.ServerCategoryModel;
import com.lanvovo.dashi.answer.main.model.ServerFeedTitleModel;
import com.lanvovo.dashi.answer.main.model.ServerPromiseModel;
import com.lanvovo.dashi.answer.main.model.ServerServerListModel;
import com.lanvovo.dashi.answer.main.model.ServerTopListAllModel;
import com.lanvovo.dashi.answer.main.model.ServerTopListModel;
import com.lanvovo.dashi.answer.main.model.ServerUserFeedModel;
import com.lanvovo.dashi.service.answer.enums.SortEnum;
import com.lanvovo.dashi.service.base.OrderEnum;
import com.talvavan.lingjidashi.base.lib.AppConfig.LoginStore;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.empty.BaseEmptySpace;
import com.talvavan.lingjidashi.base.lib.list.empty.BaseEmptySpaceViewBinder;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DaShiServerMainFragment extends BaseRvFragment {

    /**
     * Passed as the request tag to AnswerApi in every category query.
     */
    private static final String TAG = "ServerMainFragment";
    /**
     * One instance is reused across refreshes. buildHomeList writes its category lists, and
     * queryCategoryHasContent writes its newItems map.
     */
    private ServerServerListModel serverList;
    private List<ServerTopListModel> topLists = new ArrayList<>();
    private ServerMainHelper mainHelper;
    private PlatformRecommendTimer platformTimer;

    @Override
    public void onPrepare() {
        super.onPrepare();
        // Created here with the lifecycle owner, so loadData relies on onPrepare having run first.
        mainHelper = new ServerMainHelper(getLifecycleOwner());
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_dashi_server_main_fragment;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Cancels and drops the timer started in onBindView, so becoming visible ends the
        // countdown. The null check makes repeated calls harmless.
        if (platformTimer != null) {
            platformTimer.cancel();
            platformTimer = null;
        }
    }

    @Override
    public void onBindView(View self) {
        super.onBindView(self);
        // Without a host activity none of the views are styled, and serverList and the timer stay
        // unset.
        if (getHostActivity() == null) {
            return;
        }
        View fakeStatusBar = self.findViewById(R.id.fake_status_bar);
        TopBar topBar = self.findViewById(R.id.top_bar);
        StatusBarUtils.setStatusBarPadding(getHostActivity(), fakeStatusBar);
        fakeStatusBar.setBackgroundColor(ContextCompat.getColor(getHostActivity(), R.color.base_color_f9f9f8));
        TextView textView = new TextView(getHostActivity());
        textView.setText(R.string.answer_ask_fast_test_consult_teacher);
        textView.setTextSize(20);
        textView.setTextColor(getColorRes(R.color.base_text_color_black));
        textView.setBackgroundColor(getColorRes(R.color.base_color_f9f9f8));
        textView.setTypeface(null, Typeface.BOLD);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        topBar.addCenterView(textView, View.generateViewId());
        // The cast assumes addCenterView has given the text view RelativeLayout parameters. Height
        // becomes 44dp and left margin 15dp, converted to pixels for the current density.
        RelativeLayout.LayoutParams textViewLayoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        textViewLayoutParams.height = DensityUtils.dp2px(getHostActivity(), 44);
        textViewLayoutParams.leftMargin = DensityUtils.dp2px(getHostActivity(), 15);

        StatusBarUtils.setLightStatusBar(getHostActivity());
        // Created before any load, since buildHomeList and the category queries use it without a
        // null check.
        serverList = new ServerServerListModel();
        //开始进行平台推荐倒计时。
        platformTimer = new PlatformRecommendTimer((BaseLingJiActivity) getHostActivity(), "service_tab");
        // The timer is tied to the host activity and the "service_tab" key, and onVisible is the
        // only place here that stops it.
        platformTimer.start();
    }


    @Override
    protected void loadData() {
        // The first page rebuilds the whole list from the combined home request. Any higher page
        // only asks for more user feeds and appends them.
        if (currentPage > 1) {
            mainHelper.loadUserFeeds(currentPage, this::onUserFeedLoaded);
        } else {
            mainHelper.getCompactHomeData(currentPage, this::onHomeDataResult);
        }
    }

    private void onHomeDataResult(List result) {
        // The pull-to-refresh spinner is closed whatever the outcome.
        refreshLayout.finishRefresh();
        // buildHomeList reads fixed positions 0 to 4, so any other result count is treated as a
        // failed load rather than risking an index error.
        if (result == null || result.size() != 5) {
            statusView.showError();
        } else {
            try {
                buildHomeList(result);
            } catch (Exception e) {
                statusView.showError();
            }
        }
    }

    /**
     * Results are read by position: banners, service categories, top list, repurchases, user
     * feeds. Sections are appended in that display order, and each is skipped when its call failed
     * or returned nothing.
     */
    private void buildHomeList(List<HttpModel<? extends Serializable>> result) {
        HttpModel<? extends Serializable> bannerApiResult = result.get(0);
        HttpModel<? extends Serializable> serviceApiResult = result.get(1);
        HttpModel<? extends Serializable> topListApiResult = result.get(2);
        HttpModel<? extends Serializable> repurchaseApiResult = result.get(3);
        HttpModel<? extends Serializable> userFeelListApiResult = result.get(4);
        List mList = new ArrayList<>();
        if (bannerApiResult.success() && bannerApiResult.getData() != null) {
            ArrayList banner = (ArrayList) bannerApiResult.getData();
            ServerBannerModel model = new ServerBannerModel();
            model.setTopBanner(banner);
            if (model.getTopBanner() != null && !model.getTopBanner().isEmpty()) {
                mList.add(model);
            }
        }
        if (serviceApiResult.success() && serviceApiResult.getData() != null) {
            ServerCategoryModel category = (ServerCategoryModel) serviceApiResult.getData();
            // A category counts only when both its top and child lists are non-empty. Otherwise
            // the guarantees row, the category row and the fresh category lists are all left out.
            if (category != null && category.getTop() != null && !category.getTop().isEmpty()
                    && category.getChild() != null && !category.getChild().isEmpty()) {
                //处理特色保障数据
                List<ServerCategoryModel.ItemModel> serviceTips = category.getServiceTips();
                if (serviceTips != null && !serviceTips.isEmpty()) {
                    ServerPromiseModel promiseModel = new ServerPromiseModel(serviceTips);
                    mList.add(promiseModel);
                    // A 25-unit spacer follows the guarantees row, so both are added together or
                    // not at all.
                    BaseEmptySpace baseEmptySpace = new BaseEmptySpace(25);
                    mList.add(baseEmptySpace);

                }
                mList.add(category);
                serverList.setCates(category.getTop());
                serverList.setOtherCates(category.getChild());
            }
        }
        // serverList keeps cates from an earlier load, so it can still be shown when this load's
        // category data is missing, provided something else was added before it.
        if (mList.size() > 0 && serverList.getCates() != null) {
            mList.add(serverList);
        }

        // The top list is shown only when the LoginStore verified flag is false. Repurchase
        // entries from result 3 are merged into that model when present.
        if (topListApiResult.success() && topListApiResult.getData() != null && !LoginStore.getVerified()) {
            ServerTopListAllModel top = (ServerTopListAllModel) topListApiResult.getData();
            ServerTopListAllModel repurchase = (ServerTopListAllModel) repurchaseApiResult.getData();
            if (repurchase != null && repurchase.getRepurchases() != null) {
                top.setRepurchase(repurchase.getRepurchases());
            }
            if (top != null) {
                mList.add(top);
            }
        }

        // Feeds get a title row only when the list has entries, but the pager is read either way.
        if (userFeelListApiResult.success() && userFeelListApiResult.getData() != null) {
            HttpListModel<ServerUserFeedModel> feedModel = (HttpListModel<ServerUserFeedModel>) userFeelListApiResult.getData();
            if (feedModel.getList() != null && !feedModel.getList().isEmpty()) {
                ServerFeedTitleModel titleModel = new ServerFeedTitleModel("user_feed");
                titleModel.setTitle(getString(R.string.answer_server_xs_title));
                mList.add(titleModel);
                mList.addAll(feedModel.getList());
            }
            Pager pager = feedModel.getPager();
            // A pager with at least one page sets the paging state. Otherwise totalPages equals
            // currentPage, which the check below turns into "no more data". Example: a pager at
            // page 1 of 4 gives 4 > 1, so load-more stays enabled.
            if (pager != null && pager.getTotalPage() > 0) {
                currentPage = pager.getCurrentPage();
                totalPages = pager.getTotalPage();
            } else {
                totalPages = currentPage;
            }

        }


        if (mList.isEmpty()) {
            // An empty result keeps any list already on screen. The empty view appears only when
            // nothing was shown before.
            if (items.size() <= 0) {
                statusView.showEmpty();
            }
        } else {
            // The previous items are replaced wholesale, so feed pages appended by earlier
            // scrolling are dropped.
            items.clear();
            items.addAll(mList);
            statusView.showContent();
            adapter.notifyDataSetChanged();
            lastRefreshTime = System.currentTimeMillis();
            if (totalPages > currentPage) {
                refreshLayout.finishLoadMore(true);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }


    }

    /**
     * 在适配器注册之后的回调接口，做链式匹配。
     */
    @Override
    protected void bindAdapter(RAdapter adapter) {
        // Each model class that buildHomeList or onUserFeedLoaded adds needs a binder here for the
        // adapter to draw it.
        adapter.register(BaseEmptySpace.class, new BaseEmptySpaceViewBinder());
        adapter.register(ServerBannerModel.class, new ServerBannerBinder(getHostActivity()));
        adapter.register(ServerCategoryModel.class, new ServerCategoryViewBinder(getHostActivity()));
        adapter.register(BaseEmptySpace.class, new BaseEmptySpaceViewBinder());
        adapter.register(ServerPromiseModel.class, new ServerPromiseViewBinder(getHostActivity()));
        adapter.register(ServerFeedTitleModel.class, new FeedTitleItem());
        // ConsultServiceBinder calls back with its category items, which starts the per-category
        // content checks.
        adapter.register(ServerServerListModel.class, new ConsultServiceBinder(getHostActivity(), this::onServerItemsReady));
        adapter.register(ServerTopListAllModel.class, new ServerTopListAdapter(getHostActivity()));
        adapter.register(ServerUserFeedModel.class, new ServerUserFeedItem(getHostActivity()));
    }


    private void onServerItemsReady(List<ServerCategoryModel.ItemModel> list) {
        refreshCategoryFlags(list);
    }

    private void refreshCategoryFlags(List<ServerCategoryModel.ItemModel> list) {
        // Only the first four items are queried, so the list must hold at least four or this
        // throws an index error.
        ServerCategoryModel.ItemModel top0 = list.get(0);
        ServerCategoryModel.ItemModel top1 = list.get(1);
        ServerCategoryModel.ItemModel top2 = list.get(2);
        ServerCategoryModel.ItemModel top3 = list.get(3);
        // zip waits for all four queries and emits true if any one stored content. An error from
        // any request skips the redraw and goes to the shared error consumer. The subscription is
        // bound to the lifecycle owner.
        Observable.zip(queryCategoryHasContent(top0.getId()), queryCategoryHasContent(top1.getId()),
                        queryCategoryHasContent(top2.getId()), queryCategoryHasContent(top3.getId()), (topZeroHas, tiopOneHas, topTwoHas, topThreeHas) -> topZeroHas || tiopOneHas || topTwoHas || topThreeHas)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(this::notifyIfChanged, RxClickUtils.errorConsumer());
    }

    private void notifyIfChanged(Boolean hasNew) throws Exception {
        // A full redraw lets the service list binder pick up entries stored in serverList's
        // newItems.
        if (hasNew) {
            adapter.notifyDataSetChanged();
        }
    }

    // 查询该分类是否有数据，有则缓存起来
    private Observable<Boolean> queryCategoryHasContent(String id) {
        // Each call asks for the category's teachers with the SYNTHESIZE sort in DESC order. The
        // other arguments are passed as given.
        Observable<Boolean> observable = AnswerApi.getServiceAreaTeachers(getHostActivity(), TAG, id, null, 1, 3, null, 0, 0, SortEnum.SYNTHESIZE, OrderEnum.DESC)
                .flatMap(httpModel -> {
                    // Failed calls and empty lists map to false and leave the cache untouched, so
                    // an earlier entry for the same id stays.
                    if (!httpModel.success()
                            || null == httpModel.getData()) {
                        return Observable.just(false);
                    }
                    HttpListModel hasNewItems = (HttpListModel) httpModel.getData();
                    List newItems = hasNewItems.getList();
                    if (null == newItems || newItems.isEmpty()) {
                        return Observable.just(false);
                    }
                    // Stores the list under the category id, replacing any earlier one for that
                    // id.
                    serverList.getNewItems().put(id, newItems);
                    return Observable.just(true);
                });
        return observable;
    }

    /**
     * 用户点评列表加载
     */
    private void onUserFeedLoaded(HttpModel<HttpListModel<ServerUserFeedModel>> userFeelListApiResult) {
        // A null response, data or list is treated as a failed page.
        if (userFeelListApiResult != null && userFeelListApiResult.getData() != null && userFeelListApiResult.getData().getList() != null) {
            if (userFeelListApiResult.getData().getList().isEmpty()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                HttpListModel<ServerUserFeedModel> feedModels = userFeelListApiResult.getData();
                Pager pager = feedModels.getPager();
                if (pager != null && pager.getTotalPage() > 0) {
                    currentPage = pager.getCurrentPage();
                    totalPages = pager.getTotalPage();
                } else {
                    totalPages = currentPage;
                }
                List<ServerUserFeedModel> services = feedModels.getList();
                // The count is taken before appending, so it is the insert position. Example: 12
                // items plus 10 new feeds inserts rows 12 through 21.
                int startPos = adapter.getItemCount();
                items.addAll(services);
                adapter.notifyItemRangeInserted(startPos, services.size());
                if (totalPages > currentPage) {
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            // Steps currentPage back by one so the failed page is not counted as loaded, and ends
            // load-more with a failure.
            currentPage--;
            refreshLayout.finishLoadMore(false);
        }

    }
}
