/*
 * Renders a teacher's evaluation as a list row. The holder caches the title, rating bar, content
 * and reply views. Each bind copies the model's rank and content into them and shows the reply
 * line only when there is reply text.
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
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * <p>Description:老师点评</p>
 */
public class TeacherCommendOverItem extends ItemViewBinder<EvaluateInfoModel, TeacherCommendOverItem.TeacherCommendOverHolder> {

    @NonNull
    @Override
    protected TeacherCommendOverHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.answer_quesdetail_teacher_commend_over_item, parent, false);
        return new TeacherCommendOverHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull TeacherCommendOverHolder holder, @NonNull EvaluateInfoModel model) {
        holder.ratingBar.setRating(model.getRank());
        holder.contentView.setText(model.getContent());
        String replyContent = model.getReplyContent();
        // A null or empty reply hides the view with GONE so it takes no space. The else branch
        // must set VISIBLE again, because an earlier bind may have hidden this recycled holder.
        if (TextUtils.isEmpty(replyContent)) {
            holder.replyView.setVisibility(View.GONE);
        } else {
            // The label string and the reply are joined by one space; for example, a reply of
            // "Well done" shows as the label, a space, then Well done.
            holder.replyView.setText(holder.getString(R.string.answer_quest_detail_teacher_reply) + " " + replyContent);
            holder.replyView.setVisibility(View.VISIBLE);
        }

    }

    static class TeacherCommendOverHolder extends RViewHolder {
        private TextView titleView;
        private LingjiRatingBar ratingBar;
        private TextView contentView;
        private TextView replyView;

        /**
         * Views are looked up through root once per holder, so each bind only sets values.
         */
        TeacherCommendOverHolder(View root) {
            super(root);
            this.titleView = root.findViewById(R.id.title);
            this.ratingBar = root.findViewById(R.id.ratingbar);
            this.contentView = root.findViewById(R.id.content);
            this.replyView = root.findViewById(R.id.reply);
        }

    }
}
