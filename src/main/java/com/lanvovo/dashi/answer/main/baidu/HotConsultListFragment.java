/*
 * Shows hot-consult recommendations in a two-column grid with paged loading. loadData requests
 * page currentPage and drops live-type entries for verified users. It then sends page 1 to
 * onFirstPageLoaded, which replaces the list, and later pages to onNextPageLoaded, which appends;
 * request errors take the same paths with null. Each entry is drawn by the live or chat binder
 * chosen from its show type.
 */
package com.lanvovo.dashi.answer.main.baidu;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.main.baidu.item.ChatTypeViewBinder;
import com.lanvovo.dashi.answer.main.baidu.item.LiveTypeViewBinder;
import com.lanvovo.dashi.service.home.HomeRecommModel;
import com.talvavan.lingjidashi.base.lib.AppConfig.LoginStore;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import java.util.Iterator;
import java.util.List;

import me.drakeet.multitype.Linker;

public class HotConsultListFragment extends BaseRvFragment {

    /**
     * Tag passed with each recommendation request.
     */
    public static String TAG = HotConsultListFragment.class.getName();

    @Override
    public int getLayoutId() {
        return R.layout.answer_fragment_consult_list;
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public void onHide() {
        super.onHide();
        if (null == recyclerView) {
            return;
        }
        // When hidden while still on the first page, the list is reloaded; once later pages are
        // loaded it is left as is.
        if (isFirstPage()) {
            reloadData();
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Two entries per row.
        return new GridLayoutManager(getHostActivity(), 2);
    }

    @Override
    protected void loadData() {
        AnswerApi.getHomeRecommByState(getContext(), TAG, currentPage)
                .compose(ProviderFactory.applySchedulers())
                .as(LifecycleTransformers.bindLifecycle(this))
                .subscribe(new ToastErrorObserver<HttpModel<HttpListModel<HomeRecommModel>>>() {
                    @Override
                    public void onNext(@NonNull HttpModel<HttpListModel<HomeRecommModel>> model) {
                        // For verified users, every entry whose show type equals the live type is
                        // removed from the response list in place, before either page handler sees
                        // it, so fewer entries than the server sent can reach the list.
                        boolean isVip = LoginStore.getVerified();
                        if (isVip && model.getData() != null && model.getData().getList() != null) {
                            Iterator<HomeRecommModel> iterator = model.getData().getList().iterator();
                            while (iterator.hasNext()) {
                                HomeRecommModel recommModel = iterator.next();
                                if (RecomTypeEnum.LIVE.type.equals(recommModel.getShowType())) {
                                    iterator.remove();
                                }
                            }
                        }

                        // currentPage chooses the handler: page 1 replaces the items, and any
                        // other page appends to them.
                        if (currentPage == 1) {
                            onFirstPageLoaded(model);
                        } else {
                            onNextPageLoaded(model);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // A request error on page 1 goes through first-page handling with null,
                        // which keeps the current items and only shows empty when nothing is
                        // listed; on a later page it goes through next-page handling.
                        if (currentPage == 1) {
                            onFirstPageLoaded(null);
                        } else {
                            onNextPageLoaded(null);
                        }
                    }
                });
    }

    @Override
    protected void bindAdapter(RAdapter adapter) {
        // Both binders are registered for HomeRecommModel, and the linker's index picks among them
        // in the order given to to(): 0 is the live binder and 1 the chat binder.
        adapter.register(HomeRecommModel.class)
                .to(new LiveTypeViewBinder(getHostActivity(), this::onLiveClick)
                        , new ChatTypeViewBinder(getHostActivity(), getLifecycleOwner()))
                .withLinker(new Linker<HomeRecommModel>() {
                    @Override
                    public int index(int position, @NonNull HomeRecommModel model) {
                        // RecomTypeEnum.getType must return 0 or 1 here, as only two binders are
                        // registered.
                        return RecomTypeEnum.getType(model.getShowType());
                    }
                });
    }

    protected void onFirstPageLoaded(HttpModel<HttpListModel<HomeRecommModel>> model) {
        // Stops the pull-to-refresh indicator whatever the outcome.
        refreshLayout.finishRefresh();
        // A missing response or list keeps whatever is already shown, and shows the empty view
        // only if nothing is listed.
        if (model == null || model.getData() == null || model.getData().getList() == null) {
            if (items.size() == 0) {
                statusView.showEmpty();
            }
        } else if (model.getData().getList().isEmpty()) {
            // A successful but empty first page clears old entries and shows the empty view.
            items.clear();
            adapter.notifyDataSetChanged();
            statusView.showEmpty();
        } else {
            HttpListModel<HomeRecommModel> listModel = model.getData();
            List data = listModel.getList();
            Pager pager = listModel.getPager();
            // Without a pager, totalPages is set to currentPage, so load-more ends after this
            // page; a pager reporting 3 pages while on page 1 leaves load-more enabled.
            if (pager == null) {
                totalPages = currentPage;
            } else {
                // Load-more continues only while the pager's total page count exceeds
                // currentPage.
                totalPages = pager.getTotalPage();
            }
            // Page 1 replaces the items rather than appending to them.
            items.clear();
            items.addAll(data);
            adapter.notifyDataSetChanged();
            if (totalPages > currentPage) {
                refreshLayout.finishLoadMore(true);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            statusView.showContent();
            lastRefreshTime = System.currentTimeMillis();
        }
    }

    protected void onNextPageLoaded(HttpModel<HttpListModel<HomeRecommModel>> model) {
        // On failure, currentPage is stepped back by one and the load-more reports failure.
        if (model == null || model.getData() == null || model.getData().getList() == null) {//错误处理
            currentPage--;
            refreshLayout.finishLoadMore(false);
        } else if (model.getData().getList().isEmpty()) {
            // An empty later page ends paging without adding items.
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            HttpListModel<HomeRecommModel> listModel = model.getData();
            Pager pager = listModel.getPager();
            if (pager == null) {
                totalPages = currentPage;
            } else {
                totalPages = pager.getTotalPage();
            }
            List<HomeRecommModel> data = listModel.getList();
            // Read before addAll, so it equals the insertion start.
            int position = adapter.getItemCount();
            items.addAll(data);
            // Only the new range is announced; for example, with 20 items shown and 20 received,
            // positions 20 to 39 are inserted.
            adapter.notifyItemRangeInserted(position, data.size());
            // Same rule as on the first page: load-more stays on while totalPages exceeds
            // currentPage.
            if (totalPages > currentPage) {
                refreshLayout.finishLoadMore(true);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    private void onLiveClick(String popWord, String referPageName, String chatId) {
    }
}
