/*
 * Binds one FastTestEvaluateModel to a review row showing the avatar, nickname, rating stars,
 * numeric score, date and optional text. The Activity passed to the constructor is the context for
 * every avatar image load. The row's views are looked up once per ViewHolder through field
 * initializers, and onBindViewHolder fills them again on each reuse. Because rows are recycled,
 * the content view's visibility is set on both branches of every bind.
 */
package com.lanvovo.dashi.answer.fortunetelling.item;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.fortunetelling.model.FastTestEvaluateModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.view.LingjiRatingBar;

import mmc.image.ImageLoader2;

public class FastTestEvaluateViewBinder extends ItemViewBinder<FastTestEvaluateModel, FastTestEvaluateViewBinder.ViewHolder> {

    /**
     * The Activity held here is handed to ImageLoader2 on every bind, so this binder should live
     * no longer than that Activity.
     */
    private Activity activity;

    protected static class ViewHolder extends RViewHolder {
        /**
         * 用户头像
         */
        private final ImageView userAvatar = findView(R.id.user_avatar);

        /**
         * 用户昵称
         */
        private final TextView userNickname = findView(R.id.user_nickname);

        /**
         * 评分
         */
        private final LingjiRatingBar ratingBar = findView(R.id.score_rating_bar);

        /**
         * 评分分数
         */
        private final TextView scoreText = findView(R.id.score);

        /**
         * 评价时间
         */
        private final TextView dateText = findView(R.id.date);

        /**
         * 评价内容
         */
        private final TextView contentText = findView(R.id.content);

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }

    public FastTestEvaluateViewBinder(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new ViewHolder(layoutInflater.getContext(), layoutInflater.inflate(R.layout.answer_ask_fast_test_evaluate_item, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull FastTestEvaluateModel evaluateModel) {
        // base_avatar_round is the fallback drawable passed to ImageLoader2 along with the avatar
        // URL.
        ImageLoader2.getInstance().display(activity, evaluateModel.getAvatar(), viewHolder.userAvatar, R.drawable.base_avatar_round);
        viewHolder.userNickname.setText(evaluateModel.getNickname());
        // The same getRank value drives both the star bar and the score text, so the two always
        // agree for a given item.
        viewHolder.ratingBar.setRating(evaluateModel.getRank());
        viewHolder.scoreText.setText(String.valueOf(evaluateModel.getRank()));
        viewHolder.dateText.setText(evaluateModel.getDate());
        // The view is set back to VISIBLE in the else branch because a recycled row that last held
        // an empty review would otherwise stay hidden.
        if (TextUtils.isEmpty(evaluateModel.getContent())) {
            viewHolder.contentText.setVisibility(View.GONE);
        } else {
            viewHolder.contentText.setVisibility(View.VISIBLE);
            viewHolder.contentText.setText(evaluateModel.getContent());
        }

    }

}
