/*
 * Shows a paged list of teachers, filtered by category data from this fragment's arguments, with
 * sort and filter controls. onLoadData creates the AskTeacherClient, requests page 1, and fetches
 * the service-area list and the teacher attribute list. Those two lists supply the names in the
 * filter popup. Each page request carries the current page, sort, order, attribute id, price range
 * and selected area ids from fields, so a sort or filter change sets those fields and reloads from
 * page 1. Results come back through the Listener callbacks, which merge pages into items and
 * update the refresh layout, status view and loading dialog.
 */
package com.lanvovo.dashi.answer.main.dashi.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.AskTeacherClient;
import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.category.model.ServerCategoryTeacherListModel;
import com.lanvovo.dashi.answer.category.model.ServiceAreaModel;
import com.lanvovo.dashi.answer.category.model.ServiceAreaTeacherAttributeModel;
import com.lanvovo.dashi.answer.category.model.ServiceAreaTeacherModel;
import com.lanvovo.dashi.answer.main.dashi.item.DaShiCategoryTeacherListViewBinder;
import com.lanvovo.dashi.answer.widget.CategoryFilterPopupWindow;
import com.lanvovo.dashi.answer.widget.ServiceCategorySortBarView;
import com.lanvovo.dashi.service.answer.enums.SortEnum;
import com.lanvovo.dashi.service.base.OrderEnum;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.CollectionUtils;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.WaitLoadingController;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

public class DaShiCategoryTeacherListFragment extends BaseLingJiFragment implements AskTeacherClient.Listener {
    private static final String TAG = DaShiCategoryTeacherListFragment.class.getSimpleName();
    private static final String EXT_KEY = "ext_data";
    private StatusView statusView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ServiceCategorySortBarView sortBar;
    private AskTeacherClient client;
    private RAdapter adapter;
    /**
     * Page number of the last request sent. It is bumped before a load-more request and stepped
     * back when that request fails.
     */
    private int page = 1;
    /**
     * Total pages reported by the server. When this equals page, no more data can be loaded.
     */
    private int totalPages = 1;
    private Items items;
    private FrameLayout.LayoutParams layoutParams;
    private SortEnum sortType = SortEnum.SYNTHESIZE;
    private OrderEnum orderType = OrderEnum.DESC;
    private List<ServiceAreaModel> serviceAreas;
    private String extraData;
    /**
     * Sent as "0" whenever the filter's chosen tag does not match a known attribute.
     */
    private String attributeId = "0";
    private int minValue = 0;
    private int maxValue = 0;
    /**
     * Cached popup. It is set to null whenever lookup data arrives or the host activity switches
     * tabs, so the next open rebuilds it with current names.
     */
    private CategoryFilterPopupWindow filterPopup;
    /**
     * Kept in the same order as the attribute names in the popup, so an index into one list finds
     * the bean in the other.
     */
    private List<ServiceAreaTeacherAttributeModel.TeacherAttributeBean> attributeBeans;
    /**
     * Comma-joined area ids from the last confirmed filter; reused for every page request.
     */
    private String selectedIds;
    private WaitLoadingController loadingController;

    public static DaShiCategoryTeacherListFragment newInstance(String extra) {
        DaShiCategoryTeacherListFragment f = new DaShiCategoryTeacherListFragment();
        Bundle args = new Bundle();
        args.putString(EXT_KEY, extra);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        Bundle args = getArguments();
        if (args != null) {
            extraData = args.getString(EXT_KEY);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_server_category_list_fragment;
    }

    @Override
    public void onLoadData() {
        client = new AskTeacherClient(this);
        client.setListener(this);
        // The first page is requested at the same time as the two lookup lists, so the list can
        // show before the filter data arrives.
        loadFirstPage();
        client.getServiceAreaList(getContext(), TAG, extraData)
              .compose(ProviderFactory.create())
              .as(LifecycleTransformers.autoDispose(getLifecycleOwner()))
              .subscribe(this::onServiceAreasLoaded, RxClickUtils.errorConsumer());
        client.getServiceAreaTeacherAttribute(getContext(), TAG)
              .compose(ProviderFactory.create())
              .as(LifecycleTransformers.autoDispose(getLifecycleOwner()))
              .subscribe(this::onAttributesLoaded, RxClickUtils.errorConsumer());
    }

    @Override
    public void onBindView(View root) {
        loadingController = new WaitLoadingController(getHostActivity(), getLifecycleOwner());
        findViews(root);
        initList();
        // The layout params are full width and 480dp high, and they are used for the empty view
        // shown when the first page has no teachers.
        layoutParams = new FrameLayout.LayoutParams(-1, DensityUtils.dp2px(root.getContext(), 480.0F));
    }

    private void initList() {
        statusView.setOnRetryClickListener(this::onRetry);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        items = new Items();
        adapter = new RAdapter(items);
        adapter.register(ServiceAreaTeacherModel.class, new DaShiCategoryTeacherListViewBinder(getHostActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        sortBar.setOnSelectChangeCallback(this::onSortChanged);
        // The loading state stays up until the first page response or error swaps it out.
        statusView.showLoading();
    }

    private void onSortChanged(SortEnum type, OrderEnum order) {
        // The filter entry only opens the popup; the reload happens later in onFilterConfirmed.
        if (SortEnum.FILTER == type) {
            StatisticsHelper.onEvent("service_category_screening", "服务tab_服务分类_筛选");
            showFilterPopup();
        } else {
            this.orderType = order;
            this.sortType = type;
            // The blocking loader is released in onServiceAreaTeachersLoaded or onError.
            loadingController.show();
            boolean isDesc = "desc".equals(this.orderType.getCode());
            loadFirstPage();
        }
    }

    private void onRetry(View view) {
        statusView.showLoading();
        loadFirstPage();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPage();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadNextPage();
    }

    private void loadFirstPage() {
        this.page = 1;
        requestList(page, selectedIds);
    }

    private void loadNextPage() {
        // The pre-increment sends the next page number. For example, if page is 2, page 3 is
        // requested and page becomes 3 before any reply arrives.
        requestList(++this.page, selectedIds);
    }

    /**
     * pid carries the comma-joined area ids, or null when no area filter applies.
     */
    private void requestList(int page, String pid) {
        client.loadServiceAreaTeachers(TAG,
                                       page,
                                       this.extraData,
                                       pid,
                                       this.attributeId,
                                       this.minValue,
                                       this.maxValue,
                                       this.sortType,
                                       this.orderType);
    }

    private void findViews(View root) {
        statusView = root.findViewById(R.id.base_state_container);
        refreshLayout = root.findViewById(R.id.base_refresh_layout);
        recyclerView = root.findViewById(R.id.base_refresh_list);
        sortBar = root.findViewById(R.id.sort_bar);
    }

    @Override
    public void onError(Throwable e) {
        loadingController.release();
        // The error view is shown only when nothing is listed yet, so rows already loaded stay
        // visible after a failed load-more.
        if (this.items.size() == 0) {
            statusView.showError();
        }
        // Stepping back keeps the next load-more on the page that failed. For example, a failed
        // request for page 3 resets page to 2, so the next swipe asks for page 3 again.
        if (this.page > 1) {
            this.page--;
        }
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onServerCategoryTeachersLoaded(HttpModel<ServerCategoryTeacherListModel> bean) {
    }

    @Override
    public void onServiceAreaTeachersLoaded(HttpModel<HttpListModel<ServiceAreaTeacherModel>> listModelHttpModel) {
        loadingController.release();
        // A null response or null data counts as failure. Page 1 then shows the error view, while
        // later pages roll page back by one.
        boolean isFailed = listModelHttpModel == null || listModelHttpModel.getData() == null;
        // isFirstPage is read from the field at reply time. Refresh, sort and filter all set page
        // to 1, so their replies replace the list.
        boolean isFirstPage = page == 1;
        if (isFailed) {
            if (isFirstPage) {
                statusView.showError();
                refreshLayout.finishRefresh(false);
            } else {
                page--;
                refreshLayout.finishLoadMore(false);
            }
        } else {
            Pager pager = listModelHttpModel.getData().getPager();
            // The server's page numbers are used when it reports at least one page. Otherwise
            // totalPages is set to the current page, which ends paging.
            if (pager != null && pager.getTotalPage() > 0) {
                this.page = pager.getCurrentPage();
                totalPages = pager.getTotalPage();
            } else {
                totalPages = this.page;
            }
            List<ServiceAreaTeacherModel> list = listModelHttpModel.getData().getList();
            if (list != null && !list.isEmpty()) {
                // The size is taken before any clear so that, on later pages, the inserted range
                // starts right after the old rows. For example, 20 rows plus 10 new ones notify
                // positions 20 to 29.
                int lastSize = items.size();
                if(isFirstPage) {
                    items.clear();
                }
                items.addAll(list);
                if (isFirstPage) {
                    adapter.notifyDataSetChanged();
                    // Example: on page 1 of 3 the refresh ends normally, but on page 1 of 1
                    // load-more is also closed with no more data.
                    if (totalPages > page) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    adapter.notifyItemRangeInserted(lastSize, list.size());
                    if (totalPages > page) {
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                statusView.showContent();
            } else {
                // An empty first page clears old rows and shows the empty view, while an empty
                // later page just ends paging.
                if (isFirstPage) {
                    items.clear();
                    adapter.notifyDataSetChanged();
                    statusView.addEmptyView(R.layout.base_category_list_empty_view, layoutParams, getResources().getString(R.string.answer_service_area_teacher_empty_txt));
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    private void onServiceAreasLoaded(HttpModel<List<ServiceAreaModel>> listHttpModel) throws Exception {
        this.serviceAreas = listHttpModel.getData();
        // The popup is dropped so its area names are rebuilt from the new list.
        this.filterPopup = null;
    }

    private void onAttributesLoaded(HttpModel<ServiceAreaTeacherAttributeModel> httpModel) throws Exception {
        if (httpModel != null) {
            ServiceAreaTeacherAttributeModel model = httpModel.getData();
            if (model != null) {
                attributeBeans = model.getAttribute();
                filterPopup = null;
            }
        }
    }

    private void showFilterPopup() {
        List<String> allArea;
        // When either lookup list has not arrived yet, the popup gets an empty name list for that
        // part.
        if (CollectionUtils.isEmpty(this.serviceAreas)) {
            allArea = new ArrayList<>();
        } else {
            allArea = new ArrayList<>();
            for (ServiceAreaModel area : this.serviceAreas) {
                allArea.add(area.getName());
            }
        }
        List<String> allAttr;
        if (CollectionUtils.isEmpty(this.attributeBeans)) {
            allAttr = new ArrayList<>();
        } else {
            allAttr = new ArrayList<>();
            for (ServiceAreaTeacherAttributeModel.TeacherAttributeBean bean : this.attributeBeans) {
                allAttr.add(bean.getName());
            }
        }
        // The popup is built with the names known at that moment and is built again after
        // lookup data arrives.
        if (filterPopup == null) {
            filterPopup = new CategoryFilterPopupWindow(getHostActivity(), allArea, allAttr);
        }
        filterPopup.showAtLocation(getHostActivity().getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
        // The listener is set again on each open so it captures this call's allAttr, whose order
        // matches attributeBeans when the popup is built.
        filterPopup.setFilterListener((serviceAreaList, tags, minPrice, maxPrice) -> onFilterConfirmed(allAttr, serviceAreaList, tags, minPrice, maxPrice));
    }

    private void onFilterConfirmed(List<String> attributeList,
                                   List<String> selectedServiceAreaList,
                                   String selectedTag,
                                   int minPrice,
                                   int maxPrice) {
        // The tag is matched by name to an index in the attribute name list, and that index picks
        // the bean whose id is sent.
        int selectedAttrIndex = attributeList.indexOf(selectedTag);
        if (selectedAttrIndex != -1) {
            attributeId = attributeBeans.get(selectedAttrIndex).getId();
        } else {
            attributeId = "0";
        }
        this.minValue = minPrice;
        this.maxValue = maxPrice;
        StringBuffer sb = new StringBuffer();
        // the area list stays null until its request succeeds
        if (this.serviceAreas != null) {
            for (ServiceAreaModel area : this.serviceAreas) {
                // Areas are matched by name, and each matched area is both tracked and appended as
                // an id followed by a comma.
                if (selectedServiceAreaList.contains(area.getName())) {
                    ConsultAnalytics.trackCategoryListUv(getHostActivity(), area.getName());
                    sb.append(area.getId());
                    sb.append(",");
                }
            }
        }
        // When no area matches, the stored selectedIds is cleared so later loads carry no area.
        this.page = 1;
        // The trailing comma is cut off. For example, areas with ids 3 and 7 build "3,7," and
        // selectedIds becomes "3,7".
        if (!TextUtils.isEmpty(sb)) {
            this.selectedIds = sb.substring(0, sb.length() - 1);
            // Requests page 1, so the filtered result replaces the list.
            requestList(this.page, this.selectedIds);
        } else {
            this.selectedIds = null;
            requestList(this.page, null);
        }
    }

    /**
     * The host activity passes null here when the tab changes, which forces a rebuild on the next
     * filter tap.
     */
    public void setFilterPopup(CategoryFilterPopupWindow popup) {
        this.filterPopup = popup;
    }
}
