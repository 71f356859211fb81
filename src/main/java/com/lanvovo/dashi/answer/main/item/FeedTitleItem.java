/*
 * Binds a ServerFeedTitleModel to a row holding one TextView. createViewHolder inflates
 * answer_server_userfeed_title_item and the holder caches the title view. bindViewHolder then sets
 * the text and a top padding chosen from AppConfig.
 */
package com.lanvovo.dashi.answer.main.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.main.model.ServerFeedTitleModel;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

public class FeedTitleItem extends ItemViewBinder<ServerFeedTitleModel, FeedTitleItem.FeedTitleViewHolder> {
    @NonNull
    @Override
    protected FeedTitleViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new FeedTitleViewHolder(inflater.inflate(R.layout.answer_server_userfeed_title_item, parent, false));
    }

    @Override
    protected void bindViewHolder(@NonNull FeedTitleViewHolder holder, @NonNull ServerFeedTitleModel item) {
        holder.titleView.setText(item.getTitle());
        // Padding is set in both branches so a holder bound again never keeps the 20dp top gap
        // from an earlier item. dp2px converts 20dp for the view's context, so at density 3 the
        // gap is 60px.
        if (AppConfig.ConfigHolder.getInstance().shouldIndentTitle()) {
            holder.titleView.setPadding(0, DensityUtils.dp2px(holder.titleView.getContext(), 20), 0, 0);
        } else {
            holder.titleView.setPadding(0, 0, 0, 0);
        }
    }

    static class FeedTitleViewHolder extends RViewHolder {
        private TextView titleView;

        FeedTitleViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) findViewById(R.id.title);
        }
    }
}
