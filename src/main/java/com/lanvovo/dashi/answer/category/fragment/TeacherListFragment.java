/*
 * Shows a paged, sortable list of teachers for the category passed in as extData, inside a
 * pull-to-refresh list that can load more pages. onPrepare reads the arguments and looks up the
 * user-center and answer services. onBindView binds the views and wires the listeners, and
 * onLoadData creates the client and asks for page 1. Refresh, retry and sort changes reset
 * pageIndex to 1 before loading, while load-more increments it first. The client answers through
 * onServerCategoryTeachersLoaded or onError, which use pageIndex to tell a first-page reload from
 * an appended page, roll the counter back on failure, update the shared items list and close the
 * refresh or load-more state.
 */
package com.lanvovo.dashi.answer.category.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.AskTeacherClient;
import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.category.item.CateListViewBinder;
import com.lanvovo.dashi.answer.category.model.ServerCategoryTeacherListModel;
import com.lanvovo.dashi.answer.category.model.ServiceAreaTeacherModel;
import com.lanvovo.dashi.answer.widget.SortBarView;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.answer.enums.SortEnum;
import com.lanvovo.dashi.service.base.OrderEnum;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.WaitLoadingController;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import me.drakeet.multitype.Items;

public class TeacherListFragment extends BaseLingJiFragment implements AskTeacherClient.Listener {
    /**
     * Passed as the first argument of every teacher request made through the client.
     */
    private static final String TAG = TeacherListFragment.class.getSimpleName();

    private RecyclerView recyclerView;
    private RAdapter adapter;
    /**
     * Backing list shared with the adapter; it is changed in place and the adapter is told of each
     * change, so it must not be replaced after the adapter is built.
     */
    private Items items;
    private SortBarView sortBarView;

    private WaitLoadingController loadingController;

    private StatusView statusView;
    private SmartRefreshLayout refreshLayout;

    /**
     * Page currently requested or shown, starting at 1; the response handler reads it to decide
     * whether a result replaces the list or is appended.
     */
    private int pageIndex = 1;
    /**
     * Last page known from the server's pager; compared with pageIndex to decide whether more
     * pages can be loaded.
     */
    private int totalPage = 1;
    private SortEnum sortEnum = SortEnum.SYNTHESIZE;
    private OrderEnum orderEnum = OrderEnum.DESC;

    private AskTeacherClient askTeacherClient;
    private String extData;
    private AnswerService answerService;
    private UCenterService uCenterService;

    private void bindViews(View view) {
        statusView = view.findViewById(R.id.base_state_container);
        refreshLayout = view.findViewById(R.id.base_refresh_layout);
        recyclerView = view.findViewById(R.id.base_refresh_list);
        sortBarView = view.findViewById(R.id.sort_bar);
    }

    /**
     * Sends one request with the current sort and order; the result arrives later through the
     * Listener callbacks, not as a return value.
     */
    private void loadTeachers(int pageIndex) {
        askTeacherClient.loadServerCategoryTeachers(TAG, pageIndex, extData, sortEnum, orderEnum);
    }

    private void loadNextPage() {
        // Incremented before the request so the response handler sees a page above 1 and appends;
        // both failure paths undo this step.
        pageIndex++;
        loadTeachers(pageIndex);
    }

    public static TeacherListFragment newInstance(String extData) {
        TeacherListFragment fragment = new TeacherListFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read back in onPrepare.
        bundle.putString("ext_data", extData);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 处理老师列表项点击
     */
    private void handleTeacherItemClick(String teaHash, String sourceId) {
        // 统计：老师列表卡片点击
        ConsultAnalytics.trackConsultTeacherListCardClick(getHostActivity(), extData, teaHash);

        // The service comes from a router lookup in onPrepare, so the call is skipped if that
        // lookup gave null.
        if (uCenterService != null) {
            uCenterService.goTeaService(teaHash, sourceId, OrderSourceEnum.LJDS_TEA_SERVICE_LIST.getSource());
        }
    }

    private void reloadTeachers() {
        // Setting pageIndex before the request makes the response count as a first page, so it
        // clears items instead of appending.
        pageIndex = 1;
        loadTeachers(1);
    }

    private void initListeners() {
        statusView.setOnRetryClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the loading state again before retrying, so the error view does not stay
                // up while the request runs.
                statusView.showLoading();
                reloadTeachers();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadTeachers();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });

        // Created here, before onLoadData starts a request, because both response callbacks read
        // items and adapter.
        items = new Items();
        adapter = new RAdapter(items);
        adapter.register(ServerCategoryTeacherListModel.CategoryItem.class,
                new CateListViewBinder(this.getHostActivity(), new CateListViewBinder.OnTeacherActionListener() {
                    @Override
                    public void onTeacherItemClick(String teaHash, String sourceId) {
                        handleTeacherItemClick(teaHash, sourceId);
                    }

                    @Override
                    public void onConsultClick(String teaHash, String sourceId) {
                        if (null != answerService) {
                            answerService.routerFreeConsultingRoomAutoCreate(getLifecycleOwner(), teaHash, null);
                        }
                    }
                }));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        sortBarView.setOnSelectChangeCallback(new SortBarView.SortChangeListener() {
            @Override
            public void onSortChanged(SortEnum sort, OrderEnum order) {
                // The new sort and order are stored before reloading, so loadTeachers sends them
                // with the page-1 request.
                sortEnum = sort;
                orderEnum = order;
                // The overlay is dismissed by whichever callback, result or error, answers this
                // reload.
                loadingController.show();
                reloadTeachers();

                // 统计：排序切换
                if (SortEnum.SYNTHESIZE == sort) {
                    // 综合排序
                    ConsultAnalytics.trackTeacherListSynSortClick(getHostActivity());
                } else if (SortEnum.STAR == sort) {
                    // 口碑排序
                    ConsultAnalytics.trackTeacherListReputationSortClick(getHostActivity());
                } else if (SortEnum.ANSWERS == sort) {
                    // 已答排序
                    ConsultAnalytics.trackTeacherListAnsweredSortClick(getHostActivity());
                }
            }
        });
        // The list starts in its loading state until the first response switches it to content,
        // empty or error.
        statusView.showLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_category_teacher_list;
    }

    @Override
    public void onVisible() {
        super.onVisible();

        // Page start and end are reported with the same label, so the two strings must stay
        // identical.
        StatisticsHelper.onPageStart("问大师模块-老师列表页-uv");
    }

    @Override
    public void onInvisible() {
        super.onInvisible();

        StatisticsHelper.onPageEnd("问大师模块-老师列表页-uv");
    }

    @Override
    public void onLoadData() {
        // The client is only created here, so any load triggered before this point would fail on a
        // null client.
        askTeacherClient = new AskTeacherClient(this);
        askTeacherClient.setListener(this);
        reloadTeachers();
    }

    @Override
    public void onError(Throwable e) {
        loadingController.dismiss();
        // 请求错误只是自动回到之前页数即可
        if (pageIndex > 1) {
            pageIndex--;
        }
        // Existing rows stay visible on failure; the full error view only replaces an empty list.
        if (items.size() == 0) {
            statusView.showError();
        }
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onServerCategoryTeachersLoaded(HttpModel<ServerCategoryTeacherListModel> model) {
        loadingController.dismiss();
        // A null body or null data is treated as a failure, handled like onError.
        boolean isErr = (model == null || model.getData() == null);
        // Read before the pager can change pageIndex, so the choice between replace and append
        // follows the page that was requested.
        boolean isFirstPage = (pageIndex == 1);
        if (isErr) {
            if (isFirstPage) {
                if (items.size() == 0) {
                    statusView.showError();
                }
                refreshLayout.finishRefresh();
            } else {
                // 请求错误只是自动回到之前页数即可
                pageIndex--;
                refreshLayout.finishLoadMore(false);
            }
        } else {
            Pager pager = model.getData().getPager();
            // The server's pager wins when it reports pages, for example current 2 of 5 gives
            // pageIndex 2 and totalPage 5, so load-more stays open.
            if (null != pager && pager.getTotalPage() > 0) {
                pageIndex = pager.getCurrentPage();
                totalPage = pager.getTotalPage();
            } else {
                // Without a usable pager the current page is taken as the last one, which ends
                // load-more.
                totalPage = pageIndex;
            }

            List<ServerCategoryTeacherListModel.CategoryItem> teachers = model.getData().getList();
            if (null != teachers && !teachers.isEmpty()) {
                // Captured before any clear, so on later pages it is the start of the inserted
                // range: 20 rows plus 20 new ones gives notifyItemRangeInserted(20, 20).
                int originSize = items.size();
                if (isFirstPage) {
                    items.clear();
                }
                items.addAll(teachers);
                if (isFirstPage) {
                    adapter.notifyDataSetChanged();
                    // On page 3 of 3, totalPage equals pageIndex, so the footer is switched to
                    // no-more-data.
                    if (totalPage > pageIndex) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    adapter.notifyItemRangeInserted(originSize, teachers.size());
                    if (totalPage > pageIndex) {
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                statusView.showContent();
            } else {
                // 判空
                if (isFirstPage) {
                    items.clear();
                    adapter.notifyDataSetChanged();
                    statusView.showEmpty();
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        Bundle bundle = getArguments();
        if (bundle != null) {
            extData = bundle.getString("ext_data");
        }
        uCenterService = (UCenterService) NavigationHelper.navigation("/ucenters/main");
        answerService = (AnswerService) NavigationHelper.navigation("/answers/main");
    }

    @Override
    public void onBindView(View viewRoot) {
        loadingController = new WaitLoadingController(getHostActivity(), getLifecycleOwner());

        ConsultAnalytics.trackTeacherListPageOpen(getHostActivity(), extData);

        bindViews(viewRoot);
        initListeners();
    }

    @Override
    public void onServiceAreaTeachersLoaded(HttpModel<HttpListModel<ServiceAreaTeacherModel>> response) {
    }

}
