/*
 * Renders the placeholder row shown when a topic has no answers. It inflates the empty layout,
 * fills its text from a fixed string resource, and makes the whole row clickable so that a tap is
 * passed to the OnRetryListener given at construction. The bound TopicNoAnswerModel supplies no
 * data and only selects this binder.
 */
package com.lanvovo.dashi.topic.topicdetail.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.topicdetail.model.TopicNoAnswerModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.lanvovo.dashi.topic.topicdetail.viewbinder.ViewClickListener;

public class NoAnswerViewBinder extends ItemViewBinder<TopicNoAnswerModel, NoAnswerViewBinder.EmptyViewHolder> {

    /**
     * May be null, in which case taps on the empty row are ignored rather than failing.
     */
    private OnRetryListener retryListener;

    public NoAnswerViewBinder(OnRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    @NonNull
    @Override
    protected EmptyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.topic_answer_list_detail_view_empty, parent, false);
        return new EmptyViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull EmptyViewHolder holder, @NonNull TopicNoAnswerModel topicNoAnswerModel) {
        holder.retryText.setText(R.string.topic_answer_empty);
        // The listener is set on itemView, so a tap anywhere on the row triggers a retry, not only
        // a tap on the text.
        holder.itemView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                if (retryListener != null) {
                    retryListener.onRetry();
                }
            }
        });
    }

    static class EmptyViewHolder extends RViewHolder {

        private TextView retryText;

        EmptyViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            this.retryText = (TextView) this.findViewById(R.id.empty_retry_text);
        }
    }

    /**
     * Implemented by whoever builds the binder and called once for each tap on the empty row.
     */
    public interface OnRetryListener {
        void onRetry();
    }
}
