/*
 * Binds a row with two buttons that report a choice through a StatusListener: the invite button
 * passes 1 and the answer button passes 0. The bound model supplies nothing that the row displays.
 * A null listener makes both clicks do nothing.
 */
package com.lanvovo.dashi.topic.topicdetail.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.topicdetail.model.TopicInviteModel;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.click.listener.StatusListener;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;

public class TopicAnswerInviteViewBinder extends ItemViewBinder<TopicInviteModel, TopicAnswerInviteViewBinder.ViewHolder> {

    private final StatusListener listener;

    public TopicAnswerInviteViewBinder(StatusListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
        View view = inflater.inflate(R.layout.topic_answer_list_detail_topic_invite, parent, Boolean.FALSE);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final TopicInviteModel model) {
        // The codes 1 and 0 are the only link between these buttons and the listener's handling,
        // so both sides must keep the same meaning for each.
        holder.inviteView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(final View v) {
                if (listener != null) {
                    listener.onStatusChanged(1);
                }
            }
        });
        holder.answerView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(final View v) {
                if (listener != null) {
                    listener.onStatusChanged(0);
                }
            }
        });
    }

    public class ViewHolder extends RViewHolder {

        private TextView inviteView;

        private TextView answerView;

        public ViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            inviteView = (TextView) findViewById(R.id.topic_invite);
            answerView = (TextView) findViewById(R.id.topic_answer);
        }
    }
}
