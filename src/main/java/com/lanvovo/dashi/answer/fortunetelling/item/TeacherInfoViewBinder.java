/*
 * Fills one list row with a teacher's profile taken from a FastTestDetailModel. The list framework
 * calls createViewHolder to inflate the row and look up its child views once, then calls bindData
 * each time the row shows a model. Every displayed value is read from data.getUser(), so a model
 * whose user is null fails with a NullPointerException at the first line of bindData. The Activity
 * given to the constructor is the context handed to the image loader.
 */
package com.lanvovo.dashi.answer.fortunetelling.item;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.fortunetelling.model.FastTestDetailModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.view.LingjiRatingBar;

import mmc.image.ImageLoader2;

public class TeacherInfoViewBinder extends ItemViewBinder<FastTestDetailModel, TeacherInfoViewBinder.ViewHolder> {

    private Activity activity;

    public TeacherInfoViewBinder(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates with attachToRoot false so that the list adds the row to parent itself; the
        // inflater's context is handed on to the holder.
        return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.answer_ask_teacher_info_item, parent, false));
    }

    @Override
    protected void bindData(@NonNull ViewHolder holder, @NonNull FastTestDetailModel data) {
        ImageLoader2.getInstance().displayImage(activity, data.getUser().getBackgroundAvatar(), holder.avatarView, -1);
        holder.nameView.setText(data.getUser().getNickname());
        // Both branches set the visibility so the badge never keeps the state left by a previous
        // bind of the same holder.
        if (data.getUser().isMonthly()) {
            holder.monthSymbolView.setVisibility(View.VISIBLE);
        } else {
            holder.monthSymbolView.setVisibility(View.GONE);
        }
        holder.jobTitleView.setText(data.getUser().getJobTitle());
        int answerCount = data.getUser().getAnswerCount();
        // The count fills the placeholder in the string resource as a format argument, so a count
        // of 12 appears as 12 inside that resource's text.
        String answerText = holder.getString(R.string.answer_ask_teacher_answer_count2, answerCount);
        holder.answerCountView.setText(answerText);
        // The same score drives both the stars and the text label.
        holder.ratingBar.setRating(data.getUser().getScore());
        // String.valueOf on a float always keeps a decimal part, so a score of 4 is shown as
        // "4.0".
        holder.scoreView.setText(String.valueOf(data.getUser().getScore()));
    }

    /**
     * Looks up each child view once at construction so that bindData only has to set values.
     */
    protected static class ViewHolder extends RViewHolder {
        private final ImageView avatarView;
        private final TextView nameView;
        private final ImageView monthSymbolView;
        private final TextView jobTitleView;
        private final TextView answerCountView;
        private final LingjiRatingBar ratingBar;
        private final TextView scoreView;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            avatarView = (ImageView) findViewById(R.id.teacher_avatar);
            nameView = (TextView) findViewById(R.id.teacher_name);
            monthSymbolView = (ImageView) findViewById(R.id.teacher_month_symbol);
            jobTitleView = (TextView) findViewById(R.id.teacher_job_title);
            answerCountView = (TextView) findViewById(R.id.teacher_answer_count);
            ratingBar = (LingjiRatingBar) findViewById(R.id.score_rating_bar);
            scoreView = (TextView) findViewById(R.id.score);
        }
    }


}
