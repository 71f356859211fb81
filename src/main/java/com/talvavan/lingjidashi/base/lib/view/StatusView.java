/*
 * A FrameLayout that keeps the page content at child index 0 and overlays status views (loading,
 * empty, error, not-exist) added after it. Each status request records viewStatus, inflates its
 * view once, caches it, and then shows only that view among the children after index 0.
 * showContent uses addedViewIds to hide the status views again and show everything else. Text,
 * colour and listeners are mostly bound only when a status view is first inflated, so they must be
 * set before that first request. Detaching drops the cached views and listeners, so the next
 * request inflates them again.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.image.LingJiImageLoader;

import java.util.ArrayList;

/**
 * 显示内容，空，加载中，错误
 */

public class StatusView extends FrameLayout {

    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_NOT_EXIST = 4;
    /**
     * Both -1 values mean MATCH_PARENT; this shared instance is the default for status views and
     * re-inflated content.
     */
    protected static final FrameLayout.LayoutParams MATCH_PARENT_PARAMS = new FrameLayout.LayoutParams(-1, -1);
    /**
     * Sentinel in contentLayoutId meaning showContent keeps the existing content view instead of
     * inflating a new one.
     */
    private static final int NO_ID = -1;
    // 添加的状态视图的 id，显示内容时隐藏这些视图
    private final ArrayList<Integer> addedViewIds = new ArrayList<>();
    /**
     * Read only when the matching status view is first inflated; changing them later has no effect
     * until after a detach.
     */
    protected int emptyLayoutId;
    protected int errorLayoutId;
    protected int loadingLayoutId;
    /**
     * 空视图背景颜色
     */
    private int emptyViewColor;
    /**
     * Last requested state, one of the STATUS_ constants; it starts at 0, which is STATUS_CONTENT.
     */
    private int viewStatus;
    private final LayoutInflater inflater;
    private View.OnClickListener onRetryClickListener;
    private View.OnClickListener onRequestBackListener;
    private View contentView;
    private View emptyView;
    private View notExistView;
    private View loadingView;
    private View errorView;
    private int notExistLayoutId = R.layout.base_not_exist_view;
    // 要显示的布局
    private int contentLayoutId = NO_ID;
    private boolean loadingEnabled = true;

    public StatusView(Context context) {
        this(context, null);
    }

    public StatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        emptyLayoutId = R.layout.base_empty_view;
        errorLayoutId = R.layout.base_error_view;
        loadingLayoutId = R.layout.base_loading_view;
        inflater = LayoutInflater.from(getContext());
    }

    /**
     * Leaves index 0 (the content) untouched, so the chosen status view is drawn over it. For
     * example, with children [content, loading, error], passing the error id makes loading GONE
     * and error VISIBLE.
     */
    private void showChildById(int childId) {
        int childCount = getChildCount();
        if (childCount <= 1) {
            return;
        }
        for (int i = 1; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt.getId() == childId) {
                childAt.setVisibility(View.VISIBLE);
            } else {
                childAt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the content and any other non-status children, and hides every child whose id was
     * recorded when it was added as a status view.
     */
    private void updateChildVisibility() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int vis = addedViewIds.contains(child.getId()) ? View.GONE : View.VISIBLE;
            child.setVisibility(vis);
        }
    }

    /**
     * Inflates with a null parent, so the root's layout params from the XML are dropped and the
     * params given to addView apply instead.
     */
    private View inflateLayout(int layoutId) {
        return inflater.inflate(layoutId, null);
    }

    /**
     * Null entries are skipped; an exception is printed and swallowed, which also stops the
     * removal of the remaining views.
     */
    private void removeViews(View... views) {
        if (views == null) return;

        try {
            for (View view : views) {
                if (view != null) {
                    removeView(view);
                }
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Every code other than CONTENT, LOADING and ERROR falls through to the empty view, including
     * STATUS_NOT_EXIST.
     */
    public void setViewStatus(int status) {
        switch (status) {
            case STATUS_CONTENT:
                showContent();
                break;
            case STATUS_LOADING:
                showLoading();
                break;
            case STATUS_ERROR:
                showError();
                break;
            default:
                showEmpty();
                break;
        }
    }

    public void showNotExist(String text) {
        addNotExistView(notExistLayoutId, MATCH_PARENT_PARAMS, text);
    }

    /**
     * The tip and back listener are applied only on first inflation; a later call with a different
     * tip shows the old text.
     */
    public final void addNotExistView(int layoutId, ViewGroup.LayoutParams params, String tip) {
        viewStatus = STATUS_NOT_EXIST;
        if (notExistView == null) {
            notExistView = inflateLayout(layoutId);
            if (!TextUtils.isEmpty(tip)) {
                TextView textView = notExistView.<TextView>findViewById(R.id.tip_text);
                textView.setText(tip);
            }
            View back = notExistView.findViewById(R.id.back);
            // 如果没有添加该监听，就不会处理当前的点击
            if (onRequestBackListener != null && back != null) {
                back.setOnClickListener(onRequestBackListener);
            }
            addedViewIds.add(notExistView.getId());
            addView(notExistView, params);
        }
        showChildById(notExistView.getId());
    }

    public final void addLoadingView(int layoutId, ViewGroup.LayoutParams params) {
        viewStatus = STATUS_LOADING;
        if (loadingView == null) {
            loadingView = inflateLayout(layoutId);
            addedViewIds.add(loadingView.getId());
            addView(loadingView, params);
        }
        showChildById(loadingView.getId());
        ImageView loadingIcon = loadingView.findViewById(R.id.loading_progress);
        // Restarts the GIF load on every call, not only when the view is first created.
        LingJiImageLoader.getInstance().loadImageToGif(getContext(), R.drawable.base_loading, loadingIcon);
    }

    public void showLoading() {
        if (loadingEnabled) {
            addLoadingView(loadingLayoutId, MATCH_PARENT_PARAMS);
        }
    }

    public void showError(String errorMsg) {
        addErrorView(errorLayoutId, MATCH_PARENT_PARAMS, errorMsg);
    }

    /**
     * The message is set only on first inflation. For example, showNetworkError followed by
     * showError("x") still shows the network text.
     */
    public final void addErrorView(int layoutId, ViewGroup.LayoutParams params, String errorMsg) {
        viewStatus = STATUS_ERROR;
        if (errorView == null) {
            errorView = inflateLayout(layoutId);
            if (!TextUtils.isEmpty(errorMsg)) {
                TextView textView = errorView.<TextView>findViewById(R.id.error_retry_text);
                textView.setText(errorMsg);
            }
            View retry = errorView.findViewById(R.id.retry);
            // 如果没有添加该监听，就不会处理当前的点击
            if (onRetryClickListener != null && retry != null) {
                retry.setOnClickListener(onRetryClickListener);
            }
            addedViewIds.add(errorView.getId());
            addView(errorView, params);
        }
        showChildById(errorView.getId());
    }

    public void showError() {
        addErrorView(errorLayoutId, MATCH_PARENT_PARAMS, "");
    }

    public void showNetworkError() {
        showError(getContext().getString(R.string.base_net_error));
    }

    /**
     * Alias of showNetworkError.
     */
    public void showNetError() {
        showNetworkError();
    }

    public void showEmpty(String errorMsg) {
        addEmptyView(emptyLayoutId, MATCH_PARENT_PARAMS, errorMsg);
    }

    /**
     * Unlike the error view, its text is updated on every call with a non-empty message; an empty
     * message keeps the previous text.
     */
    public final void addEmptyView(int layoutId, ViewGroup.LayoutParams params, String errorMsg) {
        viewStatus = STATUS_EMPTY;
        if (emptyView == null) {
            emptyView = inflateLayout(layoutId);
            // 0 表示未设置颜色；不透明颜色的 int 值为负数
            if (emptyViewColor != 0) {
                emptyView.setBackgroundColor(emptyViewColor);
            }

            View retry = emptyView.findViewById(R.id.empty_retry_img);
            // 如果没有添加该监听，就不会处理当前的点击
            if (onRetryClickListener != null && retry != null) {
                retry.setOnClickListener(onRetryClickListener);
            }
            addedViewIds.add(emptyView.getId());
            addView(emptyView, params);
        }
        if (emptyView != null && !TextUtils.isEmpty(errorMsg)) {
            TextView textView = emptyView.<TextView>findViewById(R.id.empty_retry_text);
            textView.setText(errorMsg);
        }
        showChildById(emptyView.getId());
    }

    public void showEmpty() {
        addEmptyView(emptyLayoutId, MATCH_PARENT_PARAMS, "");
    }

    /**
     * With a content layout id set, this discards the old content and inflates a fresh one at
     * index 0; otherwise it keeps the view captured in onFinishInflate.
     */
    public final void showContent() {
        viewStatus = StatusView.STATUS_CONTENT;
        if (contentLayoutId != NO_ID) {
            if (contentView != null) {
                removeView(contentView);
            }
            contentView = inflater.inflate(contentLayoutId, null);
            addView(contentView, 0, MATCH_PARENT_PARAMS);
        }
        updateChildVisibility();
    }

    /**
     * Affects only an already-inflated view; after a detach, the re-inflated view gets its layout
     * background back.
     */
    public void clearLoadingBackground() {
        if (loadingView != null) {
            loadingView.setBackground(null);
        }
    }

    public void clearEmptyBackground() {
        if (emptyView != null) {
            emptyView.setBackground(null);
        }
    }

    public int getViewStatus() {
        return viewStatus;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Status views are removed and nulled so the next request re-inflates them with the
        // current ids, colour and listeners; the content view stays. The listeners are cleared, so
        // they must be set again after reattaching.
        super.onDetachedFromWindow();
        removeViews(emptyView, loadingView, errorView, notExistView);
        emptyView = loadingView = errorView = notExistView = null;
        addedViewIds.clear();
        if (onRetryClickListener != null) {
            onRetryClickListener = null;
        }
        if (onRequestBackListener != null) {
            onRequestBackListener = null;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first child declared in XML becomes the content; status views are added after it and
        // never replace index 0.
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    /**
     * Applied only when the empty view is inflated; 0 keeps the layout's own background.
     */
    public void setEmptyViewColor(int color) {
        emptyViewColor = color;
    }

    public void setOnRequestBackListener(View.OnClickListener onRequestBackListener) {
        this.onRequestBackListener = onRequestBackListener;
    }

    /**
     * Shared by the error view's retry button and the empty view's retry image, and bound only
     * when those views are inflated.
     */
    public void setOnRetryClickListener(View.OnClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }

    /**
     * Checked only by showLoading; direct addLoadingView calls and StatusBannerView ignore it.
     */
    public void setShowLoading(boolean showLoading) {
        this.loadingEnabled = showLoading;
    }

    /** Runs the retry action as a tap on the retry button would (nothing when none is set). */
    public void performRetry() {
        if (onRetryClickListener != null) {
            // Passes this StatusView as the clicked view rather than a retry button.
            onRetryClickListener.onClick(this);
        }
    }
}
