/*
 * Displays a plain String as the topic title row. Unlike the other binders here, the item type is
 * the string itself, so no model wrapper is involved.
 */
package com.lanvovo.dashi.topic.topicdetail.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.topic.R;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;

public class TopicTitleViewBinder extends ItemViewBinder<String, TopicTitleViewBinder.TitleViewHolder> {

    @NonNull
    @Override
    protected TitleViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.topic_answer_list_topic_title_item, parent, false);
        return new TitleViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull TitleViewHolder holder, @NonNull String title) {
        // The whole item value is the text. Because this runs each time a holder is reused, it
        // overwrites whatever title the holder showed before.
        holder.titleView.setText(title);
    }

    static class TitleViewHolder extends RViewHolder {

        private TextView titleView;

        TitleViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            this.titleView = (TextView) this.findViewById(R.id.topic_title);
        }
    }
}
