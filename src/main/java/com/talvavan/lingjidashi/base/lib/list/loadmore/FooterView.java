/*
 * Builds the list footer from an inflated layout with four child views, one for each load-more
 * state, and setState shows exactly one of them. A tap on the waiting view goes to the load-more
 * callback, and a tap on the failure view goes to the retry listener. Either tap does nothing
 * while its listener is unset. Every constructor calls initView, so the child views exist before
 * any state change.
 */
package com.talvavan.lingjidashi.base.lib.list.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.AppConfig;

public class FooterView extends FrameLayout {

    private ViewGroup loadWaitView;
    private ViewGroup loadingView;
    private ViewGroup loadFailView;
    private ViewGroup loadEndView;
    private OnLoadMoreListener.LoadMoreCallback loadMoreListener;
    private RetryListener retryListener;

    public FooterView(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        setBackgroundColor(getResources().getColor(R.color.base_list_divider));
        LayoutInflater.from(getContext()).inflate(R.layout.base_footer_view_layout, this);
        loadWaitView = findViewById(R.id.footer_load_more_load_wait_view);
        loadingView = findViewById(R.id.footer_load_more_loading_view);
        loadFailView = findViewById(R.id.footer_load_more_load_fail_view);
        loadEndView = findViewById(R.id.footer_load_more_load_end_view);
        // The two tap paths use separate listeners: the wait view asks for the next page and the
        // fail view asks for a retry.
        loadWaitView.setOnClickListener(this::onLoadMoreClick);
        loadFailView.setOnClickListener(this::onRetryClick);
        // The logo view is hidden when either config flag is set; otherwise it stays as the layout
        // defines it.
        if (AppConfig.ConfigHolder.getInstance().isHideLogo() || AppConfig.ConfigHolder.getInstance().isHideAdLogo()) {
            findViewById(R.id.iv_footer_logo).setVisibility(View.GONE);
        }
    }

    private void onRetryClick(View view) {
        if (retryListener != null) {
            retryListener.onRetry();
        }
    }

    private void onLoadMoreClick(View view) {
        if (loadMoreListener != null) {
            loadMoreListener.onSearchFailed();
        }
    }

    public void showEnd() {
        setState(LoadMoreState.STATE_END);
    }


    public void showLoading() {
        setState(LoadMoreState.STATE_LOADING);
    }

    public void showLoadFail() {
        setState(LoadMoreState.STATE_FAIL);
    }

    public void setState(@LoadMoreState.StateDef int state) {
        // The footer itself is made visible first, so a footer hidden elsewhere reappears on any
        // state change.
        this.setVisibility(VISIBLE);
        // Each child is compared with the state on its own. For example, STATE_FAIL (3) leaves
        // only loadFailView visible, and a value outside 1 to 4 hides all four.
        loadWaitView.setVisibility(state == LoadMoreState.STATE_WAIT ? VISIBLE : GONE);
        loadingView.setVisibility(state == LoadMoreState.STATE_LOADING ? VISIBLE : GONE);
        loadFailView.setVisibility(state == LoadMoreState.STATE_FAIL ? VISIBLE : GONE);
        loadEndView.setVisibility(state == LoadMoreState.STATE_END ? VISIBLE : GONE);
    }


    public void setLoadMoreListener(OnLoadMoreListener.LoadMoreCallback loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public interface RetryListener {
        void onRetry();
    }

    public FooterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FooterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
