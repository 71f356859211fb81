/*
 * Shows a section heading row for recommended topics by copying the model's title into a single
 * TextView. That view is located once when the holder is created and reused on every bind.
 */
package com.lanvovo.dashi.topic.topicdetail.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.topicdetail.model.TopicRecommendModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;

public class RecommendTitleViewBinder extends ItemViewBinder<TopicRecommendModel, RecommendTitleViewBinder.RecommendTitleViewHolder> {

    @NonNull
    @Override
    protected RecommendTitleViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false, so the list adds the row to parent later, while the parent's
        // layout params still apply to the inflated root.
        View view = inflater.inflate(R.layout.topic_answer_list_topic_recommend_title_item, parent, false);
        return new RecommendTitleViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecommendTitleViewHolder holder, @NonNull TopicRecommendModel topicRecommendModel) {
        holder.titleView.setText(topicRecommendModel.getTitle());
    }

    static class RecommendTitleViewHolder extends RViewHolder {

        /**
         * Looked up once in the constructor so binds don't search the view tree again. It uses the
         * same topic_title id as the plain title layout.
         */
        private TextView titleView;

        RecommendTitleViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            this.titleView = (TextView) this.findViewById(R.id.topic_title);
        }
    }
}
