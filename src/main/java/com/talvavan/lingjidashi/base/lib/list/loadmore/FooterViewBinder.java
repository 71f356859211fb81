/*
 * Renders a LoadMoreState item as a FooterView in a multitype RecyclerView list and routes the
 * footer's taps back to the code that owns the list. A tap on the waiting view passes from
 * FooterView to BinderLoadMoreCallback to loadMore, which calls onSearchFailed on the listener set
 * through setLoadMoreListener. A tap on the failure view calls the RetryCallback given to a
 * constructor. Either callback is skipped while it is null.
 */
package com.talvavan.lingjidashi.base.lib.list.loadmore;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import me.drakeet.multitype.ItemViewBinder;

public class FooterViewBinder extends ItemViewBinder<LoadMoreState, FooterViewBinder.FooterViewHolder> {

    private OnLoadMoreListener.LoadMoreCallback loadMoreListener;

    private RetryCallback retryListener;

    /** As the footer item of a list bound by {@link LoadMoreBinder}: the load-more state. */
    private int state = LoadMoreState.STATE_LOADING;

    public FooterViewBinder() {
    }

    public void setState(@LoadMoreState.StateDef int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public FooterViewBinder(RetryCallback retryListener) {
        this.retryListener = retryListener;
    }

    /** A list whose footer's retry loads the next page again. */
    public FooterViewBinder(LoadMoreCallback loadMoreCallback) {
        // The callback's onLoadMore becomes the retry action, and no load-more listener is set
        // here. The cast picks the RetryCallback constructor, since the bare method reference
        // would fit both one-method interfaces.
        this((RetryCallback) loadMoreCallback::onLoadMore);
    }


    private void notifyRetry() {
        if (retryListener != null) {
            retryListener.onRetry();
        }
    }


    private void notifyLoadMore() {
        if (loadMoreListener != null) {
            loadMoreListener.onSearchFailed();
        }
    }

    public void setLoadMoreListener(OnLoadMoreListener.LoadMoreCallback loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @NonNull
    @Override
    protected FooterViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Each holder gets a new FooterView that spans the full width and is as tall as the
        // base_bottom_tab_height dimension.
        FooterView footerView = new FooterView(viewGroup.getContext());
        int dimensionPixelSize = viewGroup.getResources().getDimensionPixelSize(R.dimen.base_bottom_tab_height);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dimensionPixelSize);
        footerView.setLayoutParams(lp);
        return new FooterViewHolder(footerView);
    }

    @Override
    protected void onBindViewHolder(@NonNull FooterViewHolder holder, @NonNull LoadMoreState loadMoreState) {
        // The shown state comes from the bound item, not the binder's state field. Both listeners
        // are set again on every bind, so a recycled holder always reports to this binder.
        holder.footerView.setState(loadMoreState.getState());
        holder.footerView.setLoadMoreListener(new BinderLoadMoreCallback(this));
        holder.footerView.setRetryListener(() -> notifyRetry());
    }

    public void loadMore() {
        notifyLoadMore();
    }

    static class FooterViewHolder extends RViewHolder {
        private FooterView footerView;

        FooterViewHolder(FooterView footerView) {
            super(footerView.getContext(), footerView);
            this.footerView = footerView;
        }

    }

    public interface RetryCallback {
        void onRetry();
    }

    public interface LoadMoreCallback {
        void onLoadMore();
    }

    /** Retry under the name the master's home page implements. */
    public interface OnRetryListener extends RetryCallback {
    }
}
