/*
 * Builds the main consult screen as one recycler list of mixed blocks. A refresh asks
 * ServerMainHelper for four responses at once. onDataLoaded hands them to bindServerData, which
 * turns those that succeeded into promise, banner, tools, hot-consult, title and teacher-list
 * items and swaps them into the shared item list. The teacher-list item is a single
 * ServerServerListModel kept in a field; when its binder calls loadTopCategories, teachers for
 * four categories are fetched in parallel, each non-empty result is stored in that model, and the
 * list is redrawn.
 */
package com.lanvovo.dashi.answer.main.baidu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.main.ServerMainHelper;
import com.lanvovo.dashi.answer.main.baidu.item.BannerItem;
import com.lanvovo.dashi.answer.main.baidu.item.HotConsultItem;
import com.lanvovo.dashi.answer.main.baidu.item.IndexToolsViewBinder;
import com.lanvovo.dashi.answer.main.baidu.model.HotConsultModel;
import com.lanvovo.dashi.answer.main.baidu.model.IndexToolsListModel;
import com.lanvovo.dashi.answer.main.item.FeedTitleItem;
import com.lanvovo.dashi.answer.main.item.ServerPromiseViewBinder;
import com.lanvovo.dashi.answer.main.item.ServerListAdapter;
import com.lanvovo.dashi.answer.main.model.ServerBannerModel;
import com.lanvovo.dashi.answer.main.model.ServerCategoryModel;
import com.lanvovo.dashi.answer.main.model.ServerFeedTitleModel;
import com.lanvovo.dashi.answer.main.model.ServerPromiseModel;
import com.lanvovo.dashi.answer.main.model.ServerServerListModel;
import com.lanvovo.dashi.answer.main.model.ServerUserFeedModel;
import com.lanvovo.dashi.service.answer.enums.SortEnum;
import com.lanvovo.dashi.service.base.OrderEnum;
import com.lanvovo.dashi.service.home.HomeRecommModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.persistence.LoginUserRepository;
import com.talvavan.lingjidashi.base.lib.AppConfig.LoginStore;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.DebugLog;

public class BaiduServerMainFragment extends BaseRvFragment {

    /**
     * Tag passed with each teacher request made in loadCategory.
     */
    private static final String TAG = "ServerMainFragment";

    private TextView titleView;//标题
    private ImageView micFreeIcon;//免费语音
    private HomeRecommModel recommModel;
    /**
     * One instance serves both as an item in the list and as the store that category and teacher
     * results are written into, so changes to it show only after the adapter is notified.
     */
    private ServerServerListModel serverListModel;
    /**
     * Created in onPrepare from the lifecycle owner; loadData relies on it already existing.
     */
    private ServerMainHelper helper3;


    @Override
    public void onPrepare() {
        super.onPrepare();
        helper3 = new ServerMainHelper(getLifecycleOwner());
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_server_baidu_layout;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Start and end are sent with the same page name, so each visible period is measured as
        // one span.
        StatisticsHelper.onPageStart("问大师模块-uv");
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        StatisticsHelper.onPageEnd("问大师模块-uv");
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        // Without a host activity nothing below runs, so the views and serverListModel stay unset,
        // yet bindServerData and handleCategoryPage both write into serverListModel.
        if (getHostActivity() == null) {
            return;
        }
        ConsultAnalytics.trackServerMain(getHostActivity());
        titleView = view.findViewById(R.id.title);
        micFreeIcon = view.findViewById(R.id.ivMicFree);
        serverListModel = new ServerServerListModel();
        StatusBarUtils.setTitlePadding(getHostActivity(), titleView);
        StatusBarUtils.setLightMode(getHostActivity());
    }

    @Override
    protected void loadData() {
        // The helper's callback delivers the four responses in the order bindServerData reads
        // them: tips, score, category, hot.
        helper3.getStatistics(currentPage, this::onDataLoaded);
    }

    @Override
    protected void bindAdapter(RAdapter adapter) {
        adapter.register(ServerBannerModel.class, new BannerItem(getHostActivity()));
        adapter.register(IndexToolsListModel.class, new IndexToolsViewBinder(getHostActivity()));
        adapter.register(HotConsultModel.class, new HotConsultItem());
        adapter.register(ServerPromiseModel.class, new ServerPromiseViewBinder(getHostActivity()));
        adapter.register(ServerFeedTitleModel.class, new FeedTitleItem());
        // The teacher-list binder calls back into loadTopCategories with the category items it
        // works from.
        adapter.register(ServerServerListModel.class, new ServerListAdapter(getHostActivity(), this::loadTopCategories));
    }

    private void handleFeedPage(HttpModel<HttpListModel<ServerUserFeedModel>> model) {
        if (model != null && model.getData() != null && model.getData().getList() != null) {
            if (model.getData().getList().isEmpty()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                HttpListModel<ServerUserFeedModel> listModel = model.getData();
                Pager pager = listModel.getPager();
                if (pager == null || pager.getTotalPage() <= 0) {
                    totalPages = currentPage;
                } else {
                    currentPage = pager.getCurrentPage();
                    totalPages = pager.getTotalPage();
                }
                List<ServerUserFeedModel> server = listModel.getList();
                // Read before addAll, so it is the insertion start.
                int position = adapter.getItemCount();
                items.addAll(server);
                adapter.notifyItemRangeInserted(position, server.size());
                if (totalPages > currentPage) {
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } else {//错误处理
            currentPage--;
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * 加载顶级tab
     */
    private void loadTopCategories(List<ServerCategoryModel.ItemModel> items) {
        // Only the first four category items are fetched, so the list passed in must hold at least
        // four.
        ServerCategoryModel.ItemModel level1 = items.get(0);
        ServerCategoryModel.ItemModel level2 = items.get(1);
        ServerCategoryModel.ItemModel level3 = items.get(2);
        ServerCategoryModel.ItemModel level4 = items.get(3);

        // zip emits once all four requests have answered, and the combiner ORs their flags; for
        // example, no teachers in the first three categories and some in the fourth still gives
        // true and one full redraw.
        Observable.zip(loadCategory(level1.getId())
                , loadCategory(level2.getId())
                , loadCategory(level3.getId())
                , loadCategory(level4.getId())
                , (first, second, third, fourth) -> first || second || third || fourth
        ).compose(ProviderFactory.applySchedulers())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(this::onRefreshDone, RxClickUtils.errorConsumer());
    }

    /**
     * 页面刷新完处理
     */
    private void onRefreshDone(Boolean isFetch) throws Exception {
        // A full redraw is used because the teacher lists are stored inside the serverListModel
        // item rather than as separate list positions.
        if (isFetch) {
            adapter.notifyDataSetChanged();
        }
    }

    private Observable<Boolean> loadCategory(String categoryId) {
        // Requests teachers for one category with SYNTHESIZE sorting in DESC order;
        // handleCategoryPage turns each response into a single Boolean.
        return AnswerApi.getServiceAreaTeachers(getHostActivity(), TAG, categoryId, null, 1, 20, null, 0, 0, SortEnum.SYNTHESIZE, OrderEnum.DESC)
                .flatMap(model -> handleCategoryPage(categoryId, model));
    }

    private ObservableSource handleCategoryPage(String categoryId, HttpModel model) throws Exception {
        // Emits FALSE only when a successful response carries a null or empty list; a non-empty
        // list is put into serverListModel's new items under categoryId before TRUE is emitted.
        if (model.success()) {
            HttpListModel listModel = (HttpListModel) model.getData();
            if (listModel != null) {
                List data = listModel.getList();
                if (data == null || data.isEmpty()) {
                    return Observable.just(Boolean.FALSE);
                }
                serverListModel.getNewItems().put(categoryId, data);
            }
        }
        return Observable.just(Boolean.TRUE);
    }

    private void showFirstRecomm(List<HomeRecommModel> items) {
        LoginUserRepository mLoginUserRepo = new LoginUserRepository();
        User userModel = mLoginUserRepo.findUserById(LoginStore.getUid());
        if (userModel == null || userModel.isUserIsFirstConsume()) {
            micFreeIcon.setVisibility(View.GONE); //隐藏icon
            return;
        } else {
            for (HomeRecommModel item : items) {
                if (RecomTypeEnum.getType(item.getShowType()) == 0) {
                    recommModel = item; //更新缓存的数据
                    micFreeIcon.setVisibility(View.VISIBLE); //显示icon
                    ConsultAnalytics.trackMicFreeShow(); //icon曝光统计
                    return;
                }
            }
        }
    }

    private void onDataLoaded(List<HttpModel<? extends Serializable>> models) {
        // The refresh indicator is stopped before the responses are checked, so it ends on error
        // as well as on success.
        refreshLayout.finishRefresh();
        // Anything other than exactly four responses counts as a failed load, because
        // bindServerData reads positions 0 to 3.
        if (models == null || models.size() != 4) {
            statusView.showError();
            return;
        }

        // Any exception while binding, such as a failed cast of response data, is logged and
        // turned into the error view.
        try {
            titleView.setVisibility(View.VISIBLE);
            bindServerData(models);
        } catch (Exception e) {
            DebugLog.warn("ServerCategoryModel", e.getMessage());
            statusView.showError();
        }
    }

    private void bindServerData(List<HttpModel<? extends Serializable>> models) {
        HttpModel<? extends Serializable> tipsModel = models.get(0);
        HttpModel<? extends Serializable> scoreModel = models.get(1);
        HttpModel<? extends Serializable> categoryModel = models.get(2);
        HttpModel<? extends Serializable> hotModel = models.get(3);
        // Blocks are gathered in a separate list first, so the visible list is replaced only when
        // at least one block was built.
        List<Object> feedItems = new ArrayList<>();

        // The promise and banner blocks are built only inside this check, so a failed category
        // response also drops the banner even when the tips response succeeded.
        if (categoryModel.success() && categoryModel.getData() != null) {
            ServerCategoryModel categories = (ServerCategoryModel) categoryModel.getData();
            if (categories != null) {
                List<ServerCategoryModel.ItemModel> promises = categories.getServiceTips();
                if (promises != null && !promises.isEmpty()) {
                    ServerPromiseModel promiseModel = new ServerPromiseModel(promises);
                    feedItems.add(promiseModel);
                }

                if (tipsModel.success() && tipsModel.getData() != null) {
                    ArrayList data = (ArrayList) tipsModel.getData();
                    ServerBannerModel bannerModel = new ServerBannerModel();
                    bannerModel.setTopBanner(data);
                    if (bannerModel.getTopBanner() != null && !bannerModel.getTopBanner().isEmpty()) {
                        feedItems.add(bannerModel);
                    }
                }

                // The child list is emptied in place before it is passed on, so otherCates
                // receives an empty list.
                categories.getChild().clear();
                serverListModel.setCates(categories.getTop());
                serverListModel.setOtherCates(categories.getChild());
            }
        }

        // The tools block depends only on the score response, not on the category response.
        if (scoreModel.success() && scoreModel.getData() != null) {
            ArrayList data = (ArrayList) scoreModel.getData();
            if (data != null && !data.isEmpty()) {
                IndexToolsListModel toolsListModel = new IndexToolsListModel(data);
                feedItems.add(toolsListModel);
            }
        }

        if (hotModel.success() && hotModel.getData() != null) {
            HttpListModel hotList = (HttpListModel) hotModel.getData();
            if (hotList.getList() != null && !hotList.getList().isEmpty()) {
                List<HomeRecommModel> data = hotList.getList();
                HotConsultModel consultModel = new HotConsultModel(data);
                feedItems.add(consultModel);
            }
        }

        // The title and teacher list go last, and only when another block was built and
        // serverListModel has categories; those may remain from an earlier refresh if this one's
        // category response failed.
        if (feedItems.size() > 0 && serverListModel.getCates() != null) {
            ServerFeedTitleModel feedTitleModel = new ServerFeedTitleModel("recomm_ask");
            feedTitleModel.setTitle(getString(R.string.answer_server_teacher_title));
            feedItems.add(feedTitleModel);
            feedItems.add(serverListModel);
        }

        // With nothing built, the existing items are kept, and the empty view shows only when the
        // list was already empty.
        if (feedItems.isEmpty()) {
            if (items.size() <= 0) {
                statusView.showEmpty();
            }
        } else {
            items.clear();
            items.addAll(feedItems);
            statusView.showContent();
            adapter.notifyDataSetChanged();
            // Records when the list content was last replaced.
            lastRefreshTime = System.currentTimeMillis();
            // Load-more stays enabled only while totalPages exceeds currentPage; this method
            // changes neither value.
            if (totalPages > currentPage) {
                refreshLayout.finishLoadMore(true);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
