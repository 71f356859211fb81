/*
 * Binds a TopicErrorTipModel into a one-line tip. The ViewHolder finds its TextView once at
 * creation, and onBindViewHolder fills it with a close-reason text on each bind.
 */
package com.lanvovo.dashi.topic.topicdetail.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.topicdetail.model.TopicErrorTipModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;

public class TopicAnswerErrorTipViewBinder extends ItemViewBinder<TopicErrorTipModel, TopicAnswerErrorTipViewBinder.ViewHolder> {

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
        View view = inflater.inflate(R.layout.topic_answer_list_detail_topic_tips, parent, Boolean.FALSE);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final TopicErrorTipModel item) {
        // A null or empty description shows the placeholder reason string; otherwise the
        // description is formatted into the reason string.
        holder.tipView.setText(TextUtils.isEmpty(item.getDisableDescription()) ? holder.itemView.getContext().getString(R.string.topic_answer_detail_close_reason_holder) :
                holder.itemView.getContext().getString(R.string.topic_answer_detail_close_reason, item.getDisableDescription()));
    }


    public class ViewHolder extends RViewHolder {

        TextView tipView;

        public ViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            tipView = (TextView) findViewById(R.id.follow_topic);
        }
    }
}
