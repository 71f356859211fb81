/*
 * Binds an EvaluateInfoModel into a list row showing a star rating, the review text and an
 * optional reply line. The holder looks up its child views once, when the row is inflated. Each
 * bind writes the model's rank and content into those views, then either hides the reply view or
 * fills it with a localized label followed by the reply text.
 */
package com.lanvovo.dashi.answer.quesdetail.item;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.quesdetail.model.EvaluateInfoModel;
import com.talvavan.lingjidashi.base.lib.view.LingjiRatingBar;
import com.talvavan.lingjidashi.base.lib.list.BaseItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * 老师点评 Adapter
 */
public class TeacherReviewAdapter extends BaseItemViewBinder<EvaluateInfoModel, TeacherReviewAdapter.TeacherReviewViewHolder> {
    @Override
    protected void onBindViewHolder(@NonNull TeacherReviewViewHolder holder, @NonNull EvaluateInfoModel evaluate) {
        holder.ratingBar.setRating(evaluate.getRank());
        holder.content.setText(evaluate.getContent());
        // Rows are reused, so both branches set visibility; otherwise a row hidden earlier would
        // stay gone. A null or empty reply hides the view.
        if (TextUtils.isEmpty(evaluate.getReplyContent())) {
            holder.reply.setVisibility(View.GONE);
        } else {
            // For the reply "Thanks", the text becomes the label string, a space, then "Thanks".
            holder.reply.setText(holder.getString(R.string.answer_quest_detail_teacher_reply) +
                    " " + evaluate.getReplyContent());
            holder.reply.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    protected TeacherReviewViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.answer_quesdetail_teacher_commend_over_item, parent, false);
        return new TeacherReviewViewHolder(view);
    }

    static class TeacherReviewViewHolder extends RViewHolder {
        private TextView title;
        private LingjiRatingBar ratingBar;
        private TextView content;
        private TextView reply;

        TeacherReviewViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            ratingBar = itemView.findViewById(R.id.ratingbar);
            content = itemView.findViewById(R.id.content);
            reply = itemView.findViewById(R.id.reply);
        }
    }

}
