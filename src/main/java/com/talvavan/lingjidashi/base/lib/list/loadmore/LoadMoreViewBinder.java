/*
 * Binds a LoadMoreState list item to a FooterView whose height matches the bottom tab. Each bind
 * pushes the item's state into the view and gives the view two hooks. One is a retry hook that
 * reaches the RetryListener passed at construction. The other is a LoadMoreAction that wraps this
 * binder. loadMore() forwards to the callback set through setLoadMoreListener by calling its
 * onSearchFailed. Two more constructors turn other retry interfaces into a RetryListener.
 */
package com.talvavan.lingjidashi.base.lib.list.loadmore;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import me.drakeet.multitype.ItemViewBinder;

public class LoadMoreViewBinder extends ItemViewBinder<LoadMoreState, LoadMoreViewBinder.FooterViewHolder> {

    /**
     * Set once by a constructor and may be null; notifyRetry then does nothing.
     */
    private RetryListener retryListener;

    /**
     * Stays null until setLoadMoreListener is called, so loadMore() before that is a silent no-op.
     */
    private OnLoadMoreListener.LoadMoreCallback loadMoreListener;


    public LoadMoreViewBinder(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    private void notifyRetry() {
        if (retryListener != null) {
            retryListener.onRetry();
        }
    }

    /**
     * Reaches the callback through onSearchFailed, the only callback method this binder invokes.
     */
    private void notifyLoadMore() {
        if (loadMoreListener != null) {
            loadMoreListener.onSearchFailed();
        }
    }

    public void setLoadMoreListener(OnLoadMoreListener.LoadMoreCallback loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }


    @Override
    @NonNull
    protected FooterViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        FooterView view = new FooterView(parent.getContext());
        // The footer height comes from the bottom tab dimension resource, so the last rows can
        // scroll clear of an overlaying tab bar of that height.
        int bottomHeight = parent.getResources().getDimensionPixelSize(R.dimen.base_bottom_tab_height);
        // RecyclerView.LayoutParams are used because the view is attached directly as a
        // RecyclerView child.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bottomHeight));
        return new FooterViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull FooterViewHolder holder, @NonNull LoadMoreState item) {
        holder.footerView.setState(item.getState());
        // Every bind creates a fresh LoadMoreAction holding this binder, so a recycled footer view
        // never keeps a hook from an earlier bind.
        holder.footerView.setLoadMoreListener(new LoadMoreAction(this));
        // Goes through notifyRetry rather than retryListener directly, so a binder built with a
        // null listener still binds without failing.
        holder.footerView.setRetryListener(() -> notifyRetry());
    }

    public void loadMore() {
        notifyLoadMore();
    }

    /**
     * Keeps a typed FooterView reference so binding can call setState and the listener setters
     * without casting itemView.
     */
    static class FooterViewHolder extends RViewHolder {

        private FooterView footerView;

        FooterViewHolder(FooterView itemView) {
            super(itemView.getContext(), itemView);
            footerView = itemView;
        }
    }

    public interface RetryListener {
        void onRetry();
    }


    public LoadMoreViewBinder(OnReloadListener listener) {
        // The cast picks the RetryListener constructor. All three constructors take a no-argument
        // void interface, so without the cast the method reference would be ambiguous and would
        // not compile.
        this((RetryListener) listener::onDataReload);
    }

    public LoadMoreViewBinder(RetryCallback callback) {
        // Same cast as above, adapting onLoadMoreRetry into onRetry.
        this((RetryListener) callback::onLoadMoreRetry);
    }

    /** Retry under the name the master's centre implements. */
    public interface OnReloadListener {
        void onDataReload();
    }

    /** Retry under the name the master's home page implements. */
    public interface RetryCallback {
        void onLoadMoreRetry();
    }
}
