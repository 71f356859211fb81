/*
 * Shows a paged list in a dialog window pinned to the bottom of the screen, sliding it up on every
 * start and down on animated dismissal. onViewCreated binds the refresh layout, list and status
 * view, then initRecyclerView builds the adapter and calls reloadData, which resets to page 1 and
 * calls the subclass's loadData. Subclasses pass results to handleListResponse or
 * loadListWithCache, which fill the shared items list, update currentPage and totalPages, and tell
 * the refresh layout whether more pages exist. Pull-to-refresh and load-more return through
 * onRefresh and onLoadMore, which adjust currentPage before calling loadData again.
 */
package com.talvavan.lingjidashi.base.lib.base.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import me.drakeet.multitype.Items;

/**
 * 基础弹窗列表（底部上滑弹出浮层）
 */
public abstract class BaseRvDialogFragment extends AppCompatDialogFragment implements OnRefreshListener,
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
    /**
     * Created in initRecyclerView and bound to items, so every change to items must be followed by
     * a notify call on this adapter.
     */
    protected RAdapter adapter;
    protected RecyclerView.LayoutManager layoutManager;
    protected StatusView statusView;
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;
    /**
     * The 1-based page most recently requested: reloadData resets it to 1, onLoadMore raises it,
     * and handleListResponse lowers it again when a later page fails.
     */
    protected int currentPage = 1;
    /**
     * Page count from the last pager, or equal to currentPage when no usable pager came back; it
     * starts at 1, so a load-more before any response is refused.
     */
    protected int totalPages = 1;
    /**
     * Backing list handed to the adapter; the methods here clear and append to it rather than
     * replace it, so the adapter keeps seeing the same list.
     */
    protected Items items = new Items();
    /**
     * Time in milliseconds of the last non-empty first page handled by handleListResponse;
     * onRefresh skips reloading within 5000 ms of it.
     */
    protected long lastRefreshTime = 0;
    /**
     * Duration in milliseconds of both the slide-in and the slide-out animation.
     */
    protected static final int ANIMATION_DURATION = 180;
    /**
     * Set after the first onStart so the window attributes are applied only once per instance.
     */
    private boolean windowConfigured = false;
    /**
     * True while the slide-out animation runs, so dismissWithAnimation ignores repeat calls.
     */
    protected boolean isAnimating = false;

    public int getLayoutId() {
        return R.layout.base_refresh_layout_466;
    }

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    /**
     * Subclasses register their item types on the new adapter here; it runs before the adapter is
     * attached to the list.
     */
    protected abstract void bindAdapter(@NonNull RAdapter adapter);

    /**
     * Subclasses request the page in currentPage and pass the result to handleListResponse or
     * loadListWithCache.
     */
    protected abstract void loadData();

    /**
     * Must run before initRecyclerView, which uses the views looked up here; onViewCreated keeps
     * that order.
     */
    public void onBindView(View view) {
        refreshLayout = view.findViewById(R.id.base_refresh_layout);
        // Registers this fragment as the listener for both refresh and load-more, which end up in
        // onRefresh and onLoadMore.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView = view.findViewById(R.id.base_refresh_list);
        statusView = view.findViewById(R.id.base_state_container);
        statusView.setOnRetryClickListener(retryClickListener);
    }

    /**
     * On a click of the status view's retry control, shows the loading state and starts again from
     * page 1.
     */
    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            statusView.showLoading();
            reloadData();
        }
    };

    /**
     * Every dismissal uses the variant that allows state loss, so closing after the host has saved
     * its state does not throw.
     */
    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog title while keeping the theme the fragment already reports.
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The attributes are applied only on the first start, while the enter animation below
        // plays on every start, including a restart after the host returns.
        if (!windowConfigured) {
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 设置背景颜色为透明
            window.getDecorView().setPadding(0, 0, 0, 0); // 设置内边距为0
            final WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM; // 窗口居中底部对齐显示
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 窗口高度随内容
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 窗口宽度充满父容器
            window.setAttributes(lp);

            windowConfigured = true;
        }
        // 在这里直接启动入场动画
        startEnterAnimation();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onBindView(view);
        // Clicks on the views with ids top_container and top_container2 call dismiss directly, so
        // they close without the slide-out animation.
        LoginGuardClickListener dismissListener = new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                BaseRvDialogFragment.this.dismiss();
            }
        };
        View vv1 = view.findViewById(R.id.top_container);
        View vv2 = view.findViewById(R.id.top_container2);
        vv1.setOnClickListener(dismissListener);
        vv2.setOnClickListener(dismissListener);
        // Runs last because it needs the views bound by onBindView; it also starts the first load.
        initRecyclerView();
    }

    /**
     * Slides the root view down by its own height, then dismisses the dialog once the animation
     * ends.
     */
    protected void dismissWithAnimation() {
        if (isAnimating) {
            return; // 防止重复执行动画
        }
        
        final View view = getView();
        // Y moves from 0 to 1.0 of the view's own height, so a 600 px tall view ends 600 px lower,
        // fully below its starting place.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(animation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(ANIMATION_DURATION);
        // Keeps the view at its end position so it does not jump back before the dialog closes.
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnimating = false;
                // 在动画结束后真正关闭Dialog
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        BaseRvDialogFragment.this.dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animationSet);
    }

    /**
     * Slides the root view up from one view height below to its laid-out position; onStart calls
     * it each time the dialog starts.
     */
    protected void startEnterAnimation() {
        final View view = getView();
        // 创建从底部滑入的动画
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        // Uses the same decelerating timing as the exit animation, so entry and exit each take
        // ANIMATION_DURATION.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(animation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(ANIMATION_DURATION);
        animationSet.setFillAfter(true);
        view.startAnimation(animationSet);
    }

    /**
     * Subclasses override this to use a different layout manager; the default is a vertical list.
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * bindAdapter runs before setAdapter so item types are registered before the list first asks
     * the adapter for views.
     */
    public void initRecyclerView() {
        statusView.showLoading();
        adapter = new RAdapter();
        bindAdapter(adapter);
        recyclerView.setAdapter(adapter);
        layoutManager = createLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        adapter.setItems(items);
        reloadData();
    }

    /**
     * Reads currentPage as it stood when the request was sent: page 1 replaces the items, and
     * later pages append to them.
     */
    public <T> void handleListResponse(HttpModel<HttpListModel<T>> response) {
        boolean isFirstPage = (currentPage == 1);
        boolean hasError = (response == null || !response.success() || response.getData() == null);
        refreshLayout.finishRefresh();
        // On a first-page failure the status view changes only if nothing is showing yet, so
        // earlier items stay visible after a failed refresh.
        if (hasError) {
            if (isFirstPage) {
                if (items.size() <= 0) {
                    showStatusState(statusView);
                }
            } else {
                // Undoes the increment made in onLoadMore, so the next load-more asks for the same
                // page again.
                currentPage--;
                refreshLayout.finishLoadMore(false);
            }
        } else {
            if (response.getData().getList() != null && !response.getData().getList().isEmpty()) {
                List<T> dataList = response.getData().getList();
                Pager pager = response.getData().getPager();
                // Example: a pager at page 2 of 5 sets currentPage 2 and totalPages 5, and 5 > 2
                // keeps load-more open; with no pager totalPages becomes currentPage, which closes
                // it.
                if (pager != null && pager.getTotalPage() > 0) {
                    currentPage = pager.getCurrentPage();
                    totalPages = pager.getTotalPage();
                } else {
                    totalPages = currentPage;
                }
                if (isFirstPage) {
                    items.clear();
                    items.addAll(dataList);
                    // Only a non-empty first page updates this timestamp, which onRefresh uses for
                    // its 5 second throttle.
                    lastRefreshTime = System.currentTimeMillis();
                    adapter.notifyDataSetChanged();
                    statusView.showContent();
                } else {
                    // Taken before addAll, so the inserted range starts at the old size: 20 items
                    // plus 10 new ones notifies positions 20 to 29.
                    int positionStart = items.size();
                    items.addAll(dataList);
                    adapter.notifyItemRangeInserted(positionStart, dataList.size());
                }
                // 检查是否还有更多数据 
                if (totalPages > currentPage) {
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // An empty first page shows the empty state only when no earlier items are on
                // screen; an empty later page closes load-more.
                if (isFirstPage) {
                    if (items.size() <= 0) {
                        statusView.showEmpty();
                    }
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    /**
     * Every full reload goes through here: retry, initRecyclerView, and a refresh outside the
     * throttle window.
     */
    protected void reloadData() {
        currentPage = 1;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // 检查距离上次刷新是否超过5秒
        long currentTime = System.currentTimeMillis();
        // Example: a refresh 3000 ms after the last first page is skipped and the spinner closes
        // after 1200 ms; at 6000 ms page 1 is requested again.
        if (currentTime - lastRefreshTime > 5000) {
            // 超过5秒，重新加载数据 
            reloadData();
        } else {
            // 5秒内，直接关闭刷新动画 
            refreshLayout.finishRefresh(1200);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // Example: with totalPages 3 and currentPage 3 this gives 4, which is past the end, so no
        // request is made.
        currentPage++;
        // 检查是否已经超过总页数
        if (currentPage > totalPages) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        loadData();
    }


    /**
     * For subclasses that merge cached and online data: page 1 puts the cached entries before the
     * online ones, and later pages append only the online list. onlineList is dereferenced and
     * must not be null, while cacheList is first checked through ListUtils.isEmpty.
     */
    protected void loadListWithCache(List onlineList, List cacheList) {
        if (currentPage == 1) {
            refreshLayout.finishRefresh();
            // An empty online first page shows the empty state even when cached entries exist, and
            // it leaves items unchanged.
            if (onlineList.isEmpty()) {
                statusView.showEmpty();
            } else {
                // 只在第一页时显示缓存数据
                items.clear();
                if (!ListUtils.isEmpty(cacheList)) {
                    items.addAll(cacheList);
                }
                items.addAll(onlineList);
                // Resets the footer first; the check below then closes it when this is already the
                // last page.
                refreshLayout.finishLoadMore(true);
                adapter.notifyDataSetChanged();
                statusView.showContent();
                if (totalPages <= currentPage) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            // 加载更多数据
            if (!onlineList.isEmpty()) {
                // Read before addAll, so it is the insertion start.
                int currentPosition = adapter.getItemCount();
                items.addAll(onlineList);
                adapter.notifyItemRangeInserted(currentPosition, onlineList.size());
                if (totalPages > currentPage) {
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Adds the fragment under its simple class name and commits while allowing state loss, so
     * showing it after the host has saved its state does not throw.
     */
    public void showDialog(FragmentManager fm) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(this, this.getClass().getSimpleName());
        ft.commitAllowingStateLoss();
    }

    /**
     * Shows the login error string when BaseLingJiFragment.isLogin() is false and the network
     * error state otherwise; a null view is ignored.
     */
    public void showStatusState(StatusView statusView) {
        if (statusView != null) {
            if (!BaseLingJiFragment.isLogin()) {
                statusView.showError(getString(R.string.base_tip_login_error));
            } else {
                statusView.showNetworkError();
            }
        }
    }
}
