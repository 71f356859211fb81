/*
 * Binds each activity item to an empty, full-width FrameLayout whose only behaviour is a click.
 * The click goes through LoginGuardClickListener, whose doClick passes the item to the callback
 * given at construction.
 */
package com.lanvovo.dashi.live.room.ui.fragment.recommend.item;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.livestream.model.IMActivityModel;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 推荐列表里的活动卡片：点击时把该活动交给页面（RoomRecommendServerFragment 以它结束页面并返回所选活动）。
 * The activity model carries no fields of its own, so the card is a plain clickable row.
 */
public class RecommendActivityViewBinder extends ItemViewBinder<IMActivityModel, RViewHolder> {

    private final Function1<IMActivityModel, Unit> onActivityClick;

    public RecommendActivityViewBinder(Function1<IMActivityModel, Unit> onActivityClick) {
        this.onActivityClick = onActivityClick;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        FrameLayout card = new FrameLayout(parent.getContext());
        card.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TypedValue rowHeight = new TypedValue();
        // The minimum height comes from the theme's listPreferredItemHeight. If the theme does not
        // resolve it, the empty card has no minimum and can collapse to zero height.
        if (parent.getContext().getTheme().resolveAttribute(android.R.attr.listPreferredItemHeight, rowHeight, true)) {
            // getDimension converts the attribute's unit to pixels with the display metrics, and
            // the cast truncates: for example, 64 dp at density 2.625 gives 168 px.
            card.setMinimumHeight((int) rowHeight.getDimension(parent.getResources().getDisplayMetrics()));
        }
        return new RViewHolder(card);
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull final IMActivityModel item) {
        holder.itemView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (onActivityClick != null) {
                    onActivityClick.invoke(item);
                }
            }
        });
    }
}
