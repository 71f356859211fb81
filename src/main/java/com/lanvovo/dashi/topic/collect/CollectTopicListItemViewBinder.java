/*
 * Collected-topic list rows reuse the parent topic list binding, then hide each row's join text.
 */
package com.lanvovo.dashi.topic.collect;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.topic.topiclist.SortTypeEnum;
import com.lanvovo.dashi.topic.topiclist.TopicListItemViewBinder;

public class CollectTopicListItemViewBinder extends TopicListItemViewBinder {


    public CollectTopicListItemViewBinder(Activity activity, SortTypeEnum sortTypeEnum, OnItemClickListener
            onItemClickListener) {
        super(activity, sortTypeEnum, onItemClickListener);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TopicAllItemModel item) {
        super.onBindViewHolder(holder, item);
        // Runs after the parent's binding so that any visibility the parent sets for the join text
        // is overridden on every bind.
        holder.joinText.setVisibility(View.GONE);
    }
}
