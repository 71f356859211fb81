package com.lanvovo.dashi.home.recomm.item;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;

/**
 * A live card whose viewers' questions flip while the card is on screen: bindLive fills the
 * card, startQuestionFlip / stopQuestionFlip run as it enters and leaves the window.
 */
public abstract class LiveCardViewBinder<VH extends RecyclerView.ViewHolder> extends ItemViewBinder<LiveInfoModel, VH> {

    @Override
    protected void onBindViewHolder(@NonNull VH holder, @NonNull LiveInfoModel live) {
        bindLive(holder, live);
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        startQuestionFlip(holder);
    }

    @Override
    protected void onViewDetachedFromWindow(@NonNull VH holder) {
        super.onViewDetachedFromWindow(holder);
        stopQuestionFlip(holder);
    }

    protected abstract void bindLive(@NonNull VH holder, @NonNull LiveInfoModel live);

    protected void startQuestionFlip(@NonNull VH holder) {
    }

    protected void stopQuestionFlip(@NonNull VH holder) {
    }
}
