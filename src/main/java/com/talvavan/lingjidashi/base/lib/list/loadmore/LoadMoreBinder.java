/*
 * Draws the footer row of a paged list. onCreateViewHolder builds a full-width FooterView of fixed
 * height, and onBindViewHolder copies the row's state into it. A retry tap reaches the callback
 * given at construction.
 */
package com.talvavan.lingjidashi.base.lib.list.loadmore;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds the footer row of a paged list (a {@link FooterViewBinder} kept as its last item, holding
 * the load-more state) to a {@link FooterView}; a tap on retry calls the callback.
 */
public class LoadMoreBinder extends ItemViewBinder<FooterViewBinder, LoadMoreBinder.FooterHolder> {

    /**
     * May be null; taps are then ignored.
     */
    private final FooterViewBinder.RetryCallback retryCallback;

    public LoadMoreBinder(FooterViewBinder.RetryCallback retryCallback) {
        this.retryCallback = retryCallback;
    }

    @NonNull
    @Override
    protected FooterHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        FooterView footerView = new FooterView(parent.getContext());
        // The footer's height is the bottom tab bar's dimension.
        int height = parent.getResources().getDimensionPixelSize(R.dimen.base_bottom_tab_height);
        footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return new FooterHolder(footerView);
    }

    @Override
    protected void onBindViewHolder(@NonNull FooterHolder holder, @NonNull FooterViewBinder footer) {
        holder.footerView.setState(footer.getState());
        // The listener is replaced on each bind, and it checks for null only when tapped.
        holder.footerView.setRetryListener(() -> {
            if (retryCallback != null) {
                retryCallback.onRetry();
            }
        });
    }

    /**
     * Holds the FooterView so binding needs no lookup.
     */
    static class FooterHolder extends RViewHolder {
        private final FooterView footerView;

        FooterHolder(FooterView footerView) {
            super(footerView.getContext(), footerView);
            this.footerView = footerView;
        }
    }
}
