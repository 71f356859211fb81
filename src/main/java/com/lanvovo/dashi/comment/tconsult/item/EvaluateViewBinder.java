/*
 * Fills a review row with the reviewer's avatar, nickname and level icon, star rating, date, text,
 * teacher reply and numeric rank. An optional colour resource tints the row and removes its side
 * margins. The app-wide custom style switch drops the level icon and swaps in different star
 * bitmaps. After each bind a posted task adds the row's laid-out height to a running total that
 * getTotalItemHeight exposes.
 */
package com.lanvovo.dashi.comment.tconsult.item;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.comment.R;
import com.lanvovo.dashi.comment.tconsult.model.TeacherEvaluateModel;
import com.talvavan.lingjidashi.base.lib.AppConfig.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.utils.ViewDrawableUtils;
import com.talvavan.lingjidashi.base.lib.view.LingjiRatingBar;

import mmc.image.ImageLoader2;

/**
 * Description: 评价信息
 */
public class EvaluateViewBinder extends ItemViewBinder<TeacherEvaluateModel.EvaluateItem, EvaluateViewBinder.ViewHolder> {

    private Activity activity;
    // 颜色背景
    private int itemColor;

    /**
     * Sum of row heights, added to after each bind. It starts at zero and is never reset, so
     * rebinding a recycled row adds its height again.
     */
    private int totalItemHeight;

    public EvaluateViewBinder(Activity activity) {
        this.activity = activity;
        this.totalItemHeight = 0;
    }

    private void recordItemHeight(final ViewHolder holder) {
        this.totalItemHeight += holder.itemView.getHeight();
        String log = "itemViewHeight = " + totalItemHeight;
    }


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.comment_evaluate_content_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final TeacherEvaluateModel.EvaluateItem item) {
        final Context context = holder.itemView.getContext();
        // Zero means no colour was given, as with the Activity-only constructor; otherwise it is a
        // colour resource id resolved through getColor.
        if (itemColor != 0) {
            int itemId = R.id.comment_item;
            holder.setBackgroundColor(itemId, context.getResources().getColor(itemColor));
            View dividerView = holder.findViewById(itemId);
            // The cast requires comment_item to be laid out directly by the RecyclerView, that is
            // the row root, or it throws ClassCastException.
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) dividerView.getLayoutParams();
            params.setMarginStart(0);
            params.setMarginEnd(0);
            dividerView.setLayoutParams(params);
        }

        ImageLoader2.getInstance().display(activity, item.getAvatar(), holder.avatarView, R.drawable.base_avatar_round);

        holder.nicknameView.setText(item.getNickname());
        ViewDrawableUtils.loadLargeIconInto(activity, holder.nicknameView,
                ConfigHolder.getInstance().isCustomStyle() ? "" : item.getLevelImage());
        holder.ratingBar.setRating(item.getRank());

        // In custom style the star bitmaps are decoded from resources again on every bind.
        if (ConfigHolder.getInstance().isCustomStyle()) {
            Bitmap starEmpty = BitmapFactory.decodeResource(activity.getResources(), R.drawable.base_dashi_rate_star_gray);
            Bitmap starFill = BitmapFactory.decodeResource(activity.getResources(), R.drawable.base_dashi_rate_star_light);
            holder.ratingBar.setBitmaps(starEmpty, starFill);
        }
        holder.dateView.setText(item.getCreateAt());
        holder.contentView.setText(item.getContent());
        holder.replyView.setText(context.getResources().getString(R.string.comment_teacher_replay, item.getReplyContent()));

        // Visibility is set in both branches because a recycled holder may still carry the state
        // of its previous item.
        if (TextUtils.isEmpty(item.getReplyContent())) {
            holder.replyView.setVisibility(View.GONE);
        } else {
            holder.replyView.setVisibility(View.VISIBLE);
        }

        // 计算评论的高度
        holder.itemView.post(new Runnable() {
            @Override
            public void run() {
                recordItemHeight(holder);
            }
        });

        // Looked up on each bind because the holder keeps no field for it; shows the rating bar's
        // value as text.
        TextView rankText = holder.findViewById(R.id.rank);
        rankText.setText(String.valueOf(item.getRank()));
    }

    public int getTotalItemHeight() {
        return totalItemHeight;
    }

    public EvaluateViewBinder(int itemColor, Activity activity) {
        this.itemColor = itemColor;
        this.activity = activity;
        this.totalItemHeight = 0;
    }

    protected static class ViewHolder extends RViewHolder {

        private final ImageView avatarView = this.findViewById(R.id.user_avatar);
        private final TextView nicknameView = this.findViewById(R.id.user_nickname);
        private final LingjiRatingBar ratingBar = this.findViewById(R.id.score_rating_bar);
        private final TextView dateView = this.findViewById(R.id.date);
        private final TextView contentView = this.findViewById(R.id.content);
        private final TextView replyView = this.findViewById(R.id.reply);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
