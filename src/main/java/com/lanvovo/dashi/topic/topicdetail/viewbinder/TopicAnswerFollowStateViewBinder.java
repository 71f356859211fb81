/*
 * Binds a TopicFollowStateModel into a row showing follow and answer counts and a follow button.
 * onBindViewHolder builds the count text, styles the button from the model's follow flag through
 * updateFollowButton, and attaches a click handler. The click asks TopicClient to act on the topic
 * id; its callback sends a sticky broadcast carrying the id and the flipped follow flag. The
 * button's look changes only when the row is bound again with a new model.
 */
package com.lanvovo.dashi.topic.topicdetail.viewbinder;

import android.content.Context;
import android.content.Intent;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.TopicClient;
import com.lanvovo.dashi.topic.topicdetail.model.TopicFollowStateModel;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;

public class TopicAnswerFollowStateViewBinder extends ItemViewBinder<TopicFollowStateModel, TopicAnswerFollowStateViewBinder.ViewHolder> {

    private TopicClient topicClient;

    public TopicAnswerFollowStateViewBinder(TopicClient topicClient) {
        this.topicClient = topicClient;
    }

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
        View view = inflater.inflate(R.layout.topic_answer_list_detail_topic_follow, parent, Boolean.FALSE);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final TopicFollowStateModel model) {
        Context context = holder.getContext();
        SpanTextBuilder builder = new SpanTextBuilder();
        int highlightColor = holder.getColor(R.color.base_common_btn_color_second);
        // Each count is highlighted in the second button colour and followed by its label, with
        // four spaces between the two groups; e.g. a follow count of 12 becomes a highlighted "12"
        // followed by the follow label.
        builder.append(String.valueOf(model.getFollowCount()), new ForegroundColorSpan(highlightColor));
        builder.append(holder.getString(R.string.topic_follow_count));
        builder.append("    ");
        builder.append(String.valueOf(model.getAnswerCount()), new ForegroundColorSpan(highlightColor));
        builder.append(holder.getString(R.string.topic_answer_count));
        holder.countView.setText(builder);
        updateFollowButton(context, holder, model.getFollow());
        // A new listener is set on each bind so the click acts on this row's model rather than one
        // left from an earlier bind of a recycled holder.
        holder.followView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(final View v) {
                topicClient.loadTopicDetail("followTopic", model.getId(), result -> {
                    //发送广播(topic id , follow status)
                    Intent intent = new Intent();
                    intent.putExtra("extra_topic_id", model.getId());
                    // The flag is inverted from the model's value at bind time, so the broadcast
                    // carries the state after the toggle.
                    intent.putExtra("extra_topic_is_follow", !model.getFollow());
                    BroadcastUtils.sendStickyBroadcast3("action_topic_follow_success", intent);
                });
            }
        });
        // The button is hidden whenever the model's getMePublish is true and shown otherwise, so a
        // recycled holder always gets reset.
        holder.followView.setVisibility(model.getMePublish() ? View.GONE : View.VISIBLE);
    }

    /**
     * Text, text appearance and background all switch on the same flag, so a followed topic shows
     * the cancel label on the pressed-style button.
     */
    private void updateFollowButton(Context context, ViewHolder holder, boolean follow) {
        holder.followView.setText(follow ? R.string.topic_menu_topic_care_cancel : R.string.topic_menu_topic_care);
        int style = follow ? R.style.base_button_solid_press : R.style.base_button_solid;
        holder.followView.setTextAppearance(context, style);
        int background = follow ? R.drawable.base_common_btn_press : R.drawable.base_common_btn_bg6;
        holder.followView.setBackgroundResource(background);
    }

    public class ViewHolder extends RViewHolder {

        TextView countView;

        TextView followView;

        public ViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            countView = (TextView) findViewById(R.id.topic_follow_answer_count);
            followView = (TextView) findViewById(R.id.follow_topic);
        }
    }
}
