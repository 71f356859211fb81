/*
 * Renders one BannerModel as a row of quick-entry items. Each fixation is inflated into an
 * icon-and-text view and added to the holder's LinearLayout with zero width and weight 1, so the
 * items share the row width equally. The row is cleared on every bind, and tapping an item shows
 * its name as a long toast.
 */
package com.lanvovo.dashi.recommend.recomm.item;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.recommend.R;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

import java.util.List;

import mmc.image.ImageLoader2;

/**
 * Des：快捷入口
 * <p>
 */
public class BannerFixBinder extends ItemViewBinder<BannerModel, BannerFixBinder.FixViewHolder> {
    /**
     * Passed to the image loader for every icon this binder loads.
     */
    private Activity activity;

    public BannerFixBinder(Activity activity) {
        this.activity = activity;
    }

    static class FixViewHolder extends RViewHolder {

        /**
         * Horizontal row with one child per fixation, rebuilt from scratch on each bind.
         */
        private LinearLayout container;

        FixViewHolder(View root) {
            super(root.getContext(), root);
            initViews(root);
        }

        private void initViews(View root) {
            container = (LinearLayout) root.findViewById(R.id.re_fix_item_container);

        }
    }

    @NonNull
    @Override
    protected FixViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View banner = inflater.inflate(R.layout.recommend_fix_item_container, parent, false);
        return new FixViewHolder(banner);
    }

    @Override
    protected void onBindViewHolder(@NonNull FixViewHolder holder, @NonNull BannerModel model) {
        final Context context = holder.itemView.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        List<BannerModel.Fixation> fixations = model.getFixation();
        // Without this, a recycled holder would add the new items after those left from its
        // previous model.
        holder.container.removeAllViews();
        for (int i = 0; i < fixations.size(); i++) {
            final BannerModel.Fixation fixation = model.getFixation().get(i);
            View fixItem = inflater.inflate(R.layout.recommend_fix_item, holder.container, false);
            ImageView icon = fixItem.findViewById(R.id.re_fix_item_icon);
            TextView text = fixItem.findViewById(R.id.re_fix_item_text);
            ImageLoader2.getInstance().load(activity, fixation.getIcon(), icon, -1);
            text.setText(fixation.getName());
            // The lambda captures this iteration's fixation, so each item shows its own name when
            // tapped.
            fixItem.setOnClickListener(view -> {
                ToastUtils2.showLongToast(context, fixation.getName());
            });

            // Zero width with weight 1 splits the row evenly: with three fixations, each item
            // takes a third of the width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            holder.container.addView(fixItem, params);
        }
    }
}
