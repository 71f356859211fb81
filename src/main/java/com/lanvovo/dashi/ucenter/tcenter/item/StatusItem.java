/*
 * Renders one list row that shows a loading, error or empty panel, chosen by the integer status in
 * the bound StatusModel. Taps on the error or empty panel are forwarded to a retry callback. The
 * view holder looks up the three panels once when it is created, and each bind then switches their
 * visibility and sets their click handlers again.
 */
package com.lanvovo.dashi.ucenter.tcenter.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.tcenter.model.StatusModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import me.drakeet.multitype.ItemViewBinder;

public class StatusItem extends ItemViewBinder<StatusModel, StatusItem.StatusViewHolder> {

    private int status;

    private OnRetryListener retryListener;

    /**
     * The listener may be null, in which case taps on the error and empty panels do nothing.
     */
    public StatusItem(OnRetryListener listener) {
        this.retryListener = listener;
    }

    public StatusItem(int status, OnRetryListener listener) {
        this.status = status;
        this.retryListener = listener;
    }

    /**
     * Handles a tap on the error panel by asking the listener to retry, and does nothing when no
     * listener was given.
     */
    private void onErrorClick(View view) {
        if (retryListener != null) {
            retryListener.onRetry();
        }
    }

    /**
     * Handles a tap on the empty panel the same way as the error panel, so both lead to one retry
     * call.
     */
    private void onEmptyClick(View view) {
        if (retryListener != null) {
            retryListener.onRetry();
        }
    }

    @NonNull
    @Override
    protected StatusViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.ucenter_status_item, parent, false);
        return new StatusViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull StatusViewHolder holder, @NonNull StatusModel model) {
        // The status value maps to a panel: 1 shows loading, 2 shows error, and any other value
        // (for example 0 or 5) shows the empty panel.
        int status = model.getStatus();
        // 加载
        if (status == 1) {
            holder.loadingView.setVisibility(View.VISIBLE);
            holder.emptyView.setVisibility(View.GONE);
            holder.errorView.setVisibility(View.GONE);
        }
        // 错误
        else if (status == 2) {
            holder.loadingView.setVisibility(View.GONE);
            holder.emptyView.setVisibility(View.GONE);
            holder.errorView.setVisibility(View.VISIBLE);
        }
        // 空
        else {
            holder.loadingView.setVisibility(View.GONE);
            holder.emptyView.setVisibility(View.VISIBLE);
            holder.errorView.setVisibility(View.GONE);
        }
        // Click handlers are set on every bind, even while the panel is hidden, so a recycled
        // holder always calls back into this binder.
        holder.errorView.setOnClickListener(this::onErrorClick);
        holder.emptyView.setOnClickListener(this::onEmptyClick);
    }

    /**
     * Keeps references to the three panels from ucenter_status_item so each bind does not have to
     * look them up again.
     */
    static class StatusViewHolder extends RViewHolder {
        private View loadingView;
        private View emptyView;
        private View errorView;

        StatusViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            loadingView = getView(R.id.loading_view);
            emptyView = getView(R.id.empty_view);
            errorView = getView(R.id.error_view);
        }
    }

    public interface OnRetryListener {
        /**
         * 重试
         */
        void onRetry();
    }
}
