/*
 * Renders a list row that shows a count from an IntValueHolder. The count is formatted into a
 * localized string resource and shown in a single label. The layout is inflated without attaching
 * it to the parent, so the list decides when the row is added.
 */
package com.lanvovo.dashi.answer.fortunetelling.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.fortunetelling.model.IntValueHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class CommentFeedbackLabelViewBinder extends ItemViewBinder<IntValueHolder, CommentFeedbackLabelViewBinder.ViewHolder> {

    protected static class ViewHolder extends RViewHolder {
        /**
         * Java runs field initializers after the super constructor returns, so findView already
         * has the itemView passed to RViewHolder.
         */
        private final TextView countTip = findView(R.id.count_tip);

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new ViewHolder(layoutInflater.getContext(), layoutInflater.inflate(R.layout.answer_ask_comment_feedback_label_item, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull IntValueHolder item) {
        Context context = viewHolder.getContext();
        int count = item.getNumber();
        // The integer fills the format argument of answer_ask_comment_feedback_count_tip, so a
        // count of 3 is inserted where that resource places its placeholder.
        viewHolder.countTip.setText(context.getResources().getString(R.string.answer_ask_comment_feedback_count_tip, count));
    }

}
