/*
 * Binds a ServiceIntroModel to the consultservice_intro_item row, and only decides whether the
 * intro TextView shows its compound drawables. The ViewHolder takes a snapshot of the drawables
 * the layout gave it at creation. Each bind then either clears them through BadgeUtils or
 * reapplies that snapshot.
 */
package com.lanvovo.dashi.consultservice.viewbinder;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.consultservice.R;
import com.lanvovo.dashi.consultservice.model.ServiceIntroModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.BadgeUtils;

public class ServiceIntroViewBinder extends ItemViewBinder<ServiceIntroModel, ServiceIntroViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.consultservice_intro_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final ServiceIntroModel model) {

        // Strips the compound drawables from the intro when no explanation is offered, and puts
        // back the ones from the layout when showExplain is true, since a recycled holder keeps
        // whatever an earlier bind left.
        if (!model.isShowExplain()) {
            BadgeUtils.clearDrawables(holder.introView);
        } else {
            restoreIntroDrawables(holder);
        }
    }

    private static void restoreIntroDrawables(final ViewHolder holder) {
        // Reapplies the absolute left, top, right and bottom drawables first. The relative set is
        // applied afterwards only when a start or end drawable was captured, so a layout with
        // neither keeps the absolute ones just set.
        final Drawable[] d = holder.introDrawables;
        holder.introView.setCompoundDrawables(d[0], d[1], d[2], d[3]);
        final Drawable[] r = holder.introDrawablesRelative;
        if (r[0] != null || r[2] != null) {
            holder.introView.setCompoundDrawablesRelative(r[0], r[1], r[2], r[3]);
        }
    }

    public static class ViewHolder extends RViewHolder {

        public ViewHolder(final View itemView) {
            super(itemView);
        }

        /**
         * Field initializers run after super(itemView), so findViewById can already reach the
         * inflated row. introView must stay declared before the two snapshot fields that read it.
         */
        public TextView introView = (TextView) findViewById(R.id.intro);
        /**
         * Captured once per holder, before any bind can clear the view; restoreIntroDrawables
         * depends on this.
         */
        final Drawable[] introDrawables = introView.getCompoundDrawables();
        final Drawable[] introDrawablesRelative = introView.getCompoundDrawablesRelative();
        public TextView content1View = (TextView) findViewById(R.id.tv_content1);
        public TextView content2View = (TextView) findViewById(R.id.tv_content2);
        public TextView content3View = (TextView) findViewById(R.id.tv_content3);
        public TextView content4View = (TextView) findViewById(R.id.tv_content4);
    }
}
