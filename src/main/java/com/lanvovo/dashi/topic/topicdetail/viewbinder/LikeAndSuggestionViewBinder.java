/*
 * Renders the like/dislike row of a topic detail list, plus an optional suggestion button.
 * onBindViewHolder picks one of three displays from the item's liked and disliked flags: the
 * result layout with the liked icon, the result layout with the disliked icon, or the two vote
 * buttons. Click handlers call like or unlike, which report the topic id to the LikeCallback and
 * change the item's flags and count in place. The holder then plays an animation that slides the
 * buttons and, after a vote, swaps in the result layout with a scale and wiggle. The bound
 * TopicDetailInfo is the shared state: binding reads it and the click handlers write it.
 */
package com.lanvovo.dashi.topic.topicdetail.viewbinder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.TopicHelper;
import com.lanvovo.dashi.topic.topicdetail.model.TopicDetailInfo;
import com.talvavan.lingjidashi.base.lib.listener.DelayedClickListener;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils;

public class LikeAndSuggestionViewBinder extends ItemViewBinder<TopicDetailInfo, LikeAndSuggestionViewBinder.LikeViewHolder> {
    /**
     * May be null; like and unlike then change nothing, but the click handlers still run the
     * animation.
     */
    private final LikeCallback listener;

    public LikeAndSuggestionViewBinder(LikeCallback onClickAction) {
        this.listener = onClickAction;
    }

    /**
     * Caches the row's views once per inflation and owns the animations that run on them.
     */
    static class LikeViewHolder extends RViewHolder {
        private final ImageView ivLiked;
        private final TextView likeCount;
        private final TextView unlikeCount;
        private final TextView tvLiked;
        private final View suggestLayout;
        private final View likedLayout;

        LikeViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            this.ivLiked = (ImageView) findViewById(R.id.iv_liked);
            this.likeCount = (TextView) findViewById(R.id.like);
            this.unlikeCount = (TextView) findViewById(R.id.unlike);
            this.tvLiked = (TextView) findViewById(R.id.tv_liked);
            this.suggestLayout = findViewById(R.id.suggest_layout);
            this.likedLayout = findViewById(R.id.liked_layout);
        }

        /**
         * 更新位置的方法
         *
         * @param valueAnimator 属性动画
         */
        private void updateTranslation(ValueAnimator valueAnimator) {
            // The translation animator is built with ofInt, so the value arrives as an Integer;
            // the two buttons move by the same amount in opposite directions.
            int value = (int) valueAnimator.getAnimatedValue();
            likeCount.setTranslationX(value);
            unlikeCount.setTranslationX(-value);
        }

        /**
         * 更新缩放倍数
         *
         * @param valueAnimator 属性动画
         */
        private void updateScale(ValueAnimator valueAnimator) {
            // Applies one factor to both axes so the icon keeps its shape while shrinking from
            // 1.5x to normal size.
            float value = (float) valueAnimator.getAnimatedValue();
            ivLiked.setScaleY(value);
            ivLiked.setScaleX(value);
        }

        /**
         * 更新角度的方法
         *
         * @param valueAnimator 属性动画
         */
        private void updateRotation(ValueAnimator valueAnimator) {
            float value = (float) valueAnimator.getAnimatedValue();
            ivLiked.setRotation(value);
        }

        /**
         * 点赞动画
         */
        private void animateLike(boolean isLike) {

            // The width is read at click time, after layout. With a width of 120, a vote slides
            // the buttons from 0 to ±120 apart, and cancelling slides them from ±120 back to 0.
            int likeWidth = likeCount.getWidth();
            int start;
            int stop;
            if (!isLike) {// 取消点赞
                start = likeWidth;
                stop = 0;
            } else {
                start = 0;
                stop = likeWidth;
            }

            // Swings between -15 and 15 degrees in 300 ms steps and repeats in reverse with no
            // end; only the scale animation's end listener stops it.
            ValueAnimator wiggleAnim = ValueAnimator.ofFloat(0f, -15f, 0f, 15f);
            wiggleAnim.setDuration(300);
            wiggleAnim.setRepeatCount(ValueAnimator.INFINITE);
            wiggleAnim.setRepeatMode(ValueAnimator.REVERSE);
            wiggleAnim.addUpdateListener(animation -> updateRotation(animation));

            ValueAnimator scaleAnimation = ValueAnimator.ofFloat(1.5f, 1);
            scaleAnimation.setDuration(500);
            scaleAnimation.addUpdateListener(animation -> updateScale(animation));
            // Stops the wiggle when the 500 ms scale ends and resets the rotation, so the icon is
            // not left tilted at whatever angle the wiggle reached.
            scaleAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    wiggleAnim.cancel();
                    ivLiked.setRotation(0f);
                }
            });

            // On cancel the buttons must be visible before they slide back, or the slide would not
            // be seen; INVISIBLE keeps the result area's space in the layout.
            if (!isLike) {
                likeCount.setVisibility(View.VISIBLE);
                unlikeCount.setVisibility(View.VISIBLE);
                likedLayout.setVisibility(View.INVISIBLE);
            }
            ValueAnimator translationAnimation = ValueAnimator.ofInt(start, stop);
            translationAnimation.setDuration(300);
            translationAnimation.addUpdateListener(animation -> updateTranslation(animation));
            translationAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    // After a vote, the result area replaces the buttons only once they have slid
                    // apart; the scale and wiggle then start together on the icon.
                    if (isLike) {
                        likedLayout.setVisibility(View.VISIBLE);
                        likeCount.setVisibility(View.GONE);
                        unlikeCount.setVisibility(View.GONE);
                        scaleAnimation.start();
                        wiggleAnim.start();
                    }

                }
            });
            translationAnimation.start();
        }
    }

    @Override
    @NonNull
    protected LikeAndSuggestionViewBinder.LikeViewHolder onCreateViewHolder(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        View view = inflater.inflate(R.layout.topic_answer_list_topic_like_and_suggestion_item, parent, false);
        return new LikeAndSuggestionViewBinder.LikeViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(
            @NonNull LikeAndSuggestionViewBinder.LikeViewHolder holder,
            @NonNull TopicDetailInfo item
    ) {

        Context context = holder.getContext();

        // Liked is checked first, so an item with both flags set shows as liked.
        if (item.isLiked()) {
            holder.ivLiked.setImageResource(R.drawable.topic_answer_list_topic_liked);
            holder.tvLiked.setVisibility(View.VISIBLE);
            holder.likedLayout.setVisibility(View.VISIBLE);
            holder.likeCount.setVisibility(View.GONE);
            holder.unlikeCount.setVisibility(View.GONE);
        } else if (item.isDisliked()) {
            holder.ivLiked.setImageResource(R.drawable.topic_answer_list_topic_unlike);
            holder.tvLiked.setVisibility(View.GONE);
            holder.likedLayout.setVisibility(View.VISIBLE);
            holder.likeCount.setVisibility(View.GONE);
            holder.unlikeCount.setVisibility(View.GONE);
        } else {
            holder.likedLayout.setVisibility(View.INVISIBLE);
            holder.likeCount.setVisibility(View.VISIBLE);
            holder.unlikeCount.setVisibility(View.VISIBLE);
        }

        // 处理点赞数
        if (TextUtils.isEmpty(item.getLikeCount())) {
            item.setLikeCount("0");
        }

        // 处理是否隐藏点赞数
        if (Integer.parseInt(item.getLikeCount()) == 0) {
            holder.tvLiked.setVisibility(View.GONE);
        } else if (!item.isDisliked()) {
            holder.tvLiked.setVisibility(View.VISIBLE);
        }

        // The like button shows the count only when it is positive; otherwise it shows the
        // topic_answer_like label.
        holder.likeCount.setText(Integer.parseInt(item.getLikeCount()) > 0 ? item.getLikeCount() : context.getResources().getString(R.string.topic_answer_like));
        holder.tvLiked.setText(item.getLikeCount());


        // 点赞结果区域
        holder.likedLayout.setOnClickListener(
                new DelayedClickListener() {
                    @Override
                    public void onDelayedClick(View v) {
                        if (item.isLiked()) {
                            like(item, holder);
                        }

                        if (item.isDisliked()) {
                            unlike(item, holder);
                        }

                        holder.animateLike(false);
                    }
                });

        // 赞
        holder.likeCount.setOnClickListener(new DelayedClickListener() {
            @Override
            public void onDelayedClick(View v) {
                // From the neutral state liked is false, so like() raises the count by one and
                // sets the flag.
                like(item, holder);

                holder.animateLike(true);
            }
        });

        // 不赞
        holder.unlikeCount.setOnClickListener(new DelayedClickListener() {
            @Override
            public void onDelayedClick(View v) {
                // Only flips the dislike flag and swaps the icon; the like count is not changed.
                unlike(item, holder);

                holder.animateLike(true);
            }
        });

        // 更多建议
        holder.suggestLayout.setOnClickListener(new DelayedClickListener() {
            @Override
            public void onDelayedClick(View v) {
                // Has no effect on the item; it only records the click and shows a tip.
                TopicHelper.recordSuggestClick();
                ToastUtils.show(holder.getContext(), holder.getResources().getString(R.string.topic_answer_suggest_tips));
            }
        });

        // Visibility is set on every bind because holders are reused for other items.
        if (item.isShowSuggestion()) {
            holder.suggestLayout.setVisibility(View.VISIBLE);
        } else {
            holder.suggestLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Notifies the callback first, then flips the disliked flag and shows the dislike icon with
     * the count hidden.
     */
    private void unlike(@NonNull TopicDetailInfo item, @NonNull LikeViewHolder holder) {
        if (listener != null) {
            listener.onUnlike(item.getTopicId());
            item.setDisliked(!item.isDisliked());
            holder.tvLiked.setVisibility(View.GONE);
            holder.ivLiked.setImageResource(R.drawable.topic_answer_list_topic_unlike);
        }
    }

    private void like(@NonNull TopicDetailInfo item, @NonNull LikeViewHolder holder) {
        if (listener != null) {

            listener.onLike(item.getTopicId());
            boolean liked = item.isLiked();
            // Assumes the count is numeric, which onBindViewHolder ensures by replacing an empty
            // value with "0".
            int likeNum = Integer.parseInt(item.getLikeCount());


            //++ 维护UI
            if (liked) {
                // Example: a count of "5" becomes "4" when a like is removed, and "6" when one is
                // added.
                likeNum = likeNum -1;
            } else {
                likeNum = likeNum + 1;
            }

            String likeCount = String.valueOf(likeNum);
            item.setLiked(!liked);
            item.setLikeCount(likeCount);


            // Uses the same label rule as binding, so a count that drops to 0 shows the text label
            // again.
            holder.likeCount.setText(Integer.parseInt(item.getLikeCount()) > 0 ? item.getLikeCount() : holder.getContext().getResources().getString(R.string.topic_answer_like));

            holder.tvLiked.setText(likeCount);
            holder.tvLiked.setVisibility(View.VISIBLE);
            // Colour and icon are chosen from the state before the toggle: a removed like gets the
            // normal text colour and the like icon, and a new like gets base_color_d10f0f and the
            // liked icon.
            holder.tvLiked.setTextColor(liked ? holder.getColor(R.color.base_txt_color_normal_second) : holder.getColor(R.color.base_color_d10f0f));
            holder.ivLiked.setImageResource(liked ? R.drawable.topic_answer_list_topic_like : R.drawable.topic_answer_list_topic_liked);
        }
    }

    /**
     * Implemented by the host; it receives only the topic id, before the item's local state is
     * changed.
     */
    public interface LikeCallback {

        /**
         * 点赞 回调
         *
         * @param topicId 话题id
         */
        void onLike(String topicId);

        /**
         * 不赞 回调
         *
         * @param topicId 话题id
         */
        void onUnlike(String topicId);
    }
}
