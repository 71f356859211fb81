/*
 * Shows a paged, sortable and filterable list of teachers in a RecyclerView inside a
 * pull-to-refresh layout. onBindView wires the views, adapter and listeners, then onLoadData
 * creates an AskTeacherClient, asks for page 1 and separately fetches service areas and teacher
 * attributes for the filter popup. Every list request goes through requestTeacherList, which sends
 * the sort, order, area ids, attribute id and page flags held in fields. Results return through
 * the AskTeacherClient.Listener callbacks onServiceAreaTeachersLoaded and onError. These update
 * page and totalPage, fill the shared items list and close the refresh or load-more state.
 */
package com.lanvovo.dashi.answer.category.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.AskTeacherClient;
import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.category.item.ServerAreaTeacherListViewBinder;
import com.lanvovo.dashi.answer.category.model.ServerCategoryTeacherListModel;
import com.lanvovo.dashi.answer.category.model.ServiceAreaModel;
import com.lanvovo.dashi.answer.category.model.ServiceAreaTeacherAttributeModel;
import com.lanvovo.dashi.answer.category.model.ServiceAreaTeacherModel;
import com.lanvovo.dashi.answer.widget.CategoryFilterPopupWindow;
import com.lanvovo.dashi.answer.widget.ServiceCategorySortBarView;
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
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.WaitLoadingController;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

/**
 * Implements AskTeacherClient.Listener so the client created in onLoadData can deliver list
 * responses and errors back to this fragment.
 */
public class CategoryListFragment extends BaseLingJiFragment implements AskTeacherClient.Listener {

    private static final String TAG = CategoryListFragment.class.getSimpleName();

    private StatusView statusView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private WaitLoadingController waitLoadingController;
    /**
     * 外部传入数据
     */
    private String extData;

    /**
     * Null until onLoadData runs; requestTeacherList uses it directly, so list requests can only
     * be made after that.
     */
    private AskTeacherClient askTeacherClient;

    /**
     * Backing list shared with the adapter; each change to it is followed by a notify call on the
     * adapter.
     */
    private Items items;
    private RAdapter adapter;
    /**
     * Kept as a field so onDestroy can reach its animator.
     */
    private ServerAreaTeacherListViewBinder teacherListBinder;
    /**
     * page is the 1-based page last requested; totalPage comes from the server pager and is
     * compared with page to decide whether more pages exist.
     */
    private int page = 1;
    private int totalPage = 1;

    private ServiceCategorySortBarView sortBarView;
    private SortEnum sortEnum = SortEnum.SYNTHESIZE;
    private OrderEnum orderEnum = OrderEnum.DESC;
    /**
     * Comma-joined ids of the selected areas, or null when no area filter applies.
     */
    private String areaIds;
    /**
     * "0" stands for no selected attribute; onFilterConfirmed falls back to it when the chosen
     * name is not found.
     */
    private String attributeId = "0";
    /**
     * Values passed through unchanged from the filter popup to each list request.
     */
    private int pageFlagA = 0;
    private int pageFlagB = 0;
    /**
     * Null until the attribute lookup returns; its order matches the names given to the popup,
     * which onFilterConfirmed relies on to map a name back to an id.
     */
    private List<ServiceAreaTeacherAttributeModel.TeacherAttributeBean> teacherAttrs;

    private List<ServiceAreaModel> serviceAreas;

    /**
     * Cached popup; set back to null whenever lookup data arrives so the next filter tap builds it
     * with fresh names.
     */
    private CategoryFilterPopupWindow filterPopupWindow;

    /**
     * Used for the empty view shown on an empty first page: full width and 480dp high, created in
     * onBindView.
     */
    private FrameLayout.LayoutParams layoutParams;

    /**
     * Looked up by route in onPrepare and may be null, so each use is guarded.
     */
    private UCenterService uCenterService;

    private AnswerService answerService;

    /**
     * @param extData extData
     * @return 实例
     */
    public static CategoryListFragment newInstance(String extData) {
        // The argument key "ext_data" must match the key onPrepare reads back.
        CategoryListFragment fragment = new CategoryListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ext_data", extData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_server_category_list_fragment;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        Bundle bundle = getArguments();
        // Without arguments extData stays null and is still passed along to requests and
        // analytics.
        if (null != bundle) {
            extData = bundle.getString("ext_data");
        }

        uCenterService = (UCenterService) NavigationHelper.getService("/ucenters/main");
        answerService = (AnswerService) NavigationHelper.getService("/answers/main");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same label is passed to onPageEnd in onPause, so start and end calls pair up for
        // each visible period.
        StatisticsHelper.onPageStart("\u95ee\u5927\u5e08\u6a21\u5757-\u8001\u5e08\u5217\u8868\u9875-uv");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsHelper.onPageEnd("\u95ee\u5927\u5e08\u6a21\u5757-\u8001\u5e08\u5217\u8868\u9875-uv");
    }

    @Override
    public void onLoadData() {
        askTeacherClient = new AskTeacherClient(this);
        // The client bound to this fragment reports list results through the Listener methods
        // below rather than through a returned stream.
        askTeacherClient.setListener(this);

        // 刷新老师列表
        refreshList();

        // 获取服务领域列表
        askTeacherClient.getServiceAreaList(getContext(), TAG, extData)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(this::onServiceAreasLoaded, RxClickUtils.errorConsumer());

        // 获取老师的服务领域属性列表
        askTeacherClient.getServiceAreaTeacherAttribute(getContext(), TAG)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(this::onTeacherAttributesLoaded, RxClickUtils.errorConsumer());
    }

    @Override
    public void onBindView(View view) {
        waitLoadingController = new WaitLoadingController(getHostActivity(), getLifecycleOwner());
        // extData is read in onPrepare; this tracking call uses whatever value it holds at bind
        // time.
        ConsultAnalytics.trackConsultTeacherListUv(getHostActivity(), extData);
        initViews(view);
        initListeners();

        // Built here because it needs the view context to convert 480dp to pixels.
        layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dip2px(view.getContext(), 480)
        );
    }

    /**
     * view 初始化
     *
     * @param rootView 跟布局
     */
    private void initViews(View rootView) {
        statusView = rootView.findViewById(R.id.base_state_container);
        refreshLayout = rootView.findViewById(R.id.base_refresh_layout);
        recyclerView = rootView.findViewById(R.id.base_refresh_list);
        sortBarView = rootView.findViewById(R.id.sort_bar);
    }

    /**
     * 初始化监听器
     */
    private void initListeners() {
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the loading state again and reloads from page 1 with the current
                // filters.
                statusView.showLoading();
                refreshList();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshList();
            }
        });

        // Load more asks for the page after the current one; onError or an empty response decides
        // whether that step is kept.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });

        // 初始化列表
        this.items = new Items();
        adapter = new RAdapter(items);
        // Consult requests open a free consulting room through AnswerService; chat requests go to
        // the teacher service page.
        teacherListBinder = new ServerAreaTeacherListViewBinder(getHostActivity(), true, new ServerAreaTeacherListViewBinder.TeacherClickListener() {
            @Override
            public void onConsultRequested(String teacherId, String serviceId) {
                // 咨询老师
                if (answerService != null) {
                    answerService.routerFreeConsultingRoomAutoCreate(getLifecycleOwner(), teacherId, null);
                }
            }

            @Override
            public void onChatRequested(String teacherId, String serviceId) {
                // 跳转到老师服务页
                goToTeacherService(teacherId, serviceId);
            }
        });
        // Only ServiceAreaTeacherModel entries are registered, so items is expected to hold just
        // that type.
        adapter.register(ServiceAreaTeacherModel.class, teacherListBinder);

        // 配置 RecyclerView
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // 配置排序 Bar
        sortBarView.setOnSelectChangeCallback((sort, order) -> {
            onSortChanged(sort, order);
        });

        // The loading state stays until the first list response or error replaces it.
        statusView.showLoading();
    }

    /**
     * 排序变化回调
     *
     * @param sort  排序方式
     * @param order 排序方向
     */
    private void onSortChanged(@NonNull SortEnum sort, @NonNull OrderEnum order) {
        // FILTER is not a sort order: it opens the popup and returns, leaving sortEnum, orderEnum
        // and the list unchanged.
        if (SortEnum.FILTER == sort) {
            StatisticsHelper.trackEvent("service_category_screening",
                    "\u670d\u52a1tab_\u670d\u52a1\u5206\u7c7b_\u7b5b\u9009");
            showFilterPopup();
            return;
        }
        this.sortEnum = sort;
        this.orderEnum = order;
        waitLoadingController.show();
        // way is only an analytics label built from the order code; it does not affect the
        // request.
        String way = "desc".equals(orderEnum.getCode()) ? "desc(降序)" : "asc(升序)";
        // A new sort restarts from page 1 so pages fetched under the old order are replaced, not
        // appended.
        refreshList();
        if (SortEnum.SYNTHESIZE == sort) {
            StatisticsHelper.trackEvent("service_category_all",
                    "\u670d\u52a1tab_\u670d\u52a1\u5206\u7c7b_\u7efc\u5408");
        } else if (SortEnum.STAR == sort) {
            ConsultAnalytics.trackCategoryGradeSort(getContext(), way);
        } else if (SortEnum.ANSWERS == sort) {
            ConsultAnalytics.trackCategoryAnsweredSort(getContext(), way);
        } else if (SortEnum.PRICE == sort) {
            ConsultAnalytics.trackCategoryPriceSort(getContext(), way);
        } else if (SortEnum.ACTIVE == sort) {
            ConsultAnalytics.trackCategoryActiveSort(getContext(), way);
        }
    }

    /**
     * 显示筛选窗口
     */
    private void showFilterPopup() {
        // Names are collected in list order so an index into these lists maps back to the same
        // model in onFilterConfirmed; a missing lookup list gives an empty name list.
        List<String> areaNames = new ArrayList<>();
        if (!ListUtils.isEmpty(serviceAreas)) {
            for (ServiceAreaModel model : serviceAreas) {
                areaNames.add(model.getName());
            }
        }
        List<String> attrNames = new ArrayList<>();
        if (!ListUtils.isEmpty(teacherAttrs)) {
            for (ServiceAreaTeacherAttributeModel.TeacherAttributeBean bean : teacherAttrs) {
                attrNames.add(bean.getName());
            }
        }

        // The popup is built with the names known at that moment and is built again after
        // lookup data arrives.
        if (filterPopupWindow == null) {
            // A cached popup keeps the names it was built with, even if this call collected a
            // newer list.
            filterPopupWindow = new CategoryFilterPopupWindow(getHostActivity(), areaNames, attrNames);
        }
        filterPopupWindow.showAtLocation(getHostActivity().getWindow().getDecorView(), Gravity.RIGHT, 0, 0);

        // The listener is set again on every show so the callback uses the attrNames collected in
        // this call.
        filterPopupWindow.setFilterListener((serverAreas, promotionKeyword, newPageFlagA, newPageFlagB) -> onFilterConfirmed(attrNames, serverAreas, promotionKeyword, newPageFlagA, newPageFlagB));
    }

    /**
     * 接收筛选数据
     *
     * @param attrNames        所有老师属性名称列表
     * @param areas            选中的服务领域
     * @param promotionKeyword 选中的老师属性
     * @param newPageFlagA     筛选参数
     * @param newPageFlagB     筛选参数
     */
    private void onFilterConfirmed(List attrNames, List areas, String promotionKeyword, int newPageFlagA, int newPageFlagB) {
        // 属性名称转成属性ID
        if (attrNames.contains(promotionKeyword)) {
            // Example: attrNames ["A","B"] and keyword "B" give index 1, so attributeId becomes
            // teacherAttrs.get(1).getId(); a keyword not in the list, including null, resets it to
            // "0".
            int index = attrNames.indexOf(promotionKeyword);
            this.attributeId = teacherAttrs.get(index).getId();
        } else {
            this.attributeId = "0";
        }

        this.pageFlagA = newPageFlagA;
        this.pageFlagB = newPageFlagB;

        // 筛选条件变化后从第一页重新加载
        page = 1;

        // 领域名称转成领域ID
        StringBuffer buffer = new StringBuffer();
        // Example: selected names {X, Z} against areas X(id 3), Y(5), Z(7) append "3,7," and send
        // one analytics event for X and one for Z.
        for (ServiceAreaModel model : ListUtils.isEmpty(serviceAreas) ? new ArrayList<ServiceAreaModel>() : serviceAreas) {
            if (areas.contains(model.getName())) {
                ConsultAnalytics.trackCategoryListUv(getHostActivity(), model.getName());
                buffer.append(model.getId());
                buffer.append(",");
            }
        }

        if (!TextUtils.isEmpty(buffer)) {
            // Drops the trailing comma, so "3,7," becomes "3,7"; an empty buffer means no area
            // matched and the filter is cleared to null.
            this.areaIds = buffer.substring(0, buffer.length() - 1);
            requestTeacherList(page, areaIds);
        } else {
            this.areaIds = null;
            requestTeacherList(page, null);
        }
    }

    /**
     * 请求老师列表
     *
     * @param newPage    请求页数
     * @param newAreaIds 请求老师服务领域ID列表
     */
    private void requestTeacherList(int newPage, String newAreaIds) {
        // Only page and area ids come in as arguments; attribute, page flags, sort and order are
        // read from fields at call time.
        askTeacherClient.loadServiceAreaTeachers(TAG, newPage, extData, newAreaIds, attributeId, pageFlagA, pageFlagB, sortEnum, orderEnum);
    }

    /**
     * 刷新老师列表
     */
    private void refreshList() {
        int newPage = 1;
        // page is reset before the request so the response is handled as a first page.
        page = newPage;
        requestTeacherList(newPage, areaIds);
    }

    /**
     * 加载下一页数据
     */
    private void loadNextPage() {
        // page is advanced before the response arrives. If that page fails,
        // it is stepped back by one.
        int newPage = page + 1;
        page = newPage;
        requestTeacherList(newPage, areaIds);
    }

    @Override
    public void onError(Throwable e) {
        waitLoadingController.dismiss();
        // The error view appears only when nothing is shown, so a failed refresh keeps the
        // existing list visible.
        if (items.size() == 0) {
            statusView.showError();
        }
        // Undoes the advance made in loadNextPage; the guard keeps page at 1 or above.
        if (page > 1) {
            page -= 1;
        }
        // Both finish calls run because the error callback does not say whether a refresh or a
        // load-more was active.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onServiceAreaTeachersLoaded(HttpModel<HttpListModel<ServiceAreaTeacherModel>> response) {
        waitLoadingController.dismiss();
        // isFirstPage is read before page is replaced from the pager, so it reflects the page that
        // was requested.
        boolean isErrorData = response == null || response.getData() == null;
        boolean isFirstPage = page == 1;
        if (isErrorData) {
            if (isFirstPage) {
                if (items.size() == 0) {
                    statusView.showError();
                }
                refreshLayout.finishRefresh(false);
            } else {
                // 加载失败，页码回退
                page -= 1;
                refreshLayout.finishLoadMore(false);
            }
            return;
        }

        Pager pager = response.getData().getPager();
        // Without a usable pager the current page is treated as the last one; otherwise the
        // server's page numbers win, e.g. current 2 of 5 leaves more pages, 5 of 5 does not.
        if (pager == null || pager.getTotalPage() <= 0) {
            totalPage = page;
        } else {
            page = pager.getCurrentPage();
            totalPage = pager.getTotalPage();
        }

        List<ServiceAreaTeacherModel> list = response.getData().getList();
        // An empty first page clears the list and shows the empty view; an empty later page only
        // marks that no more data exists.
        if (list == null || list.isEmpty()) {
            if (isFirstPage) {
                items.clear();
                adapter.notifyDataSetChanged();
                statusView.addEmptyView(R.layout.base_category_list_empty_view, layoutParams, getResources().getString(R.string.answer_service_area_teacher_empty_txt));
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            return;
        }

        // The size is captured before adding so the insert range starts at the old end, e.g. 20
        // items plus 10 new gives notifyItemRangeInserted(20, 10).
        int size = items.size();
        if (isFirstPage) {
            items.clear();
        }
        items.addAll(list);
        if (isFirstPage) {
            adapter.notifyDataSetChanged();
            if (totalPage > page) {
                refreshLayout.finishRefresh();
            } else {
                // On the last page the refresh finishes and load-more is disabled in the same
                // step.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            adapter.notifyItemRangeInserted(size, list.size());
            if (totalPage > page) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // Any non-empty response switches the status view back to the list.
        statusView.showContent();
    }

    /**
     * This listener method receives another response type; this screen takes no action on it.
     */
    @Override
    public void onServerCategoryTeachersLoaded(HttpModel<ServerCategoryTeacherListModel> response) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binder owns an animator that may still run when the fragment is destroyed, so a
        // running one is cancelled here.
        if (teacherListBinder != null) {
            ObjectAnimator animator = teacherListBinder.getAnimator();
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
        }
    }

    /**
     * 处理获取服务领域列表数据返回
     *
     * @param response 返回数据
     * @throws Exception 未被捕获的异常
     */
    private void onServiceAreasLoaded(HttpModel<List<ServiceAreaModel>> response) throws Exception {
        // Stores the areas and drops the cached popup so showFilterPopup builds a new one with
        // these names.
        this.serviceAreas = response.getData();
        this.filterPopupWindow = null;
    }

    /**
     * 处理获取老师属性列表数据返回
     *
     * @param response 返回数据
     */
    private void onTeacherAttributesLoaded(HttpModel<ServiceAreaTeacherAttributeModel> response) {
        // A null response or null data leaves the previous attributes and cached popup in place.
        if (response != null) {
            ServiceAreaTeacherAttributeModel data = response.getData();
            if (data != null) {
                this.teacherAttrs = data.getAttribute();
                this.filterPopupWindow = null;
            }
        }
    }

    /**
     * 跳转到老师服务页
     *
     * @param teacherId 老师id
     * @param serviceId 服务id
     */
    private void goToTeacherService(String teacherId, String serviceId) {
        // Both analytics events fire even when uCenterService is null and no navigation happens.
        ConsultAnalytics.trackConsultTeacherListCardClick(getHostActivity(), extData, teacherId);
        StatisticsHelper.trackEvent("service_category_teachers_card",
                "\u670d\u52a1tab_\u670d\u52a1\u5206\u7c7b_\u8001\u5e08\u540d\u7247");
        if (uCenterService != null) {
            uCenterService.goTeaService(teacherId, serviceId, OrderSourceEnum.LJDS_TEA_SERVICE_LIST.getSource());
        }
    }

    /**
     * Lets outside code read the cached popup; it may be null before the first filter tap or after
     * lookup data arrives.
     */
    public CategoryFilterPopupWindow getFilterPopupWindow() {
        return filterPopupWindow;
    }

    /**
     * Replaces the cached popup; passing null makes the next filter tap build a new one.
     */
    public void setFilterPopupWindow(CategoryFilterPopupWindow popupWindow) {
        this.filterPopupWindow = popupWindow;
    }
}
