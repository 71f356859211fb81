/*
 * Binds a topic answer's like, unlike and suggest row. onBindViewHolder draws the row from a
 * TopicAnswerState, and its click handlers change that same state object in place, report the
 * change to LikeListener, and update the views directly. The view holder then animates between the
 * two buttons and the liked badge. The like count is kept as a String in the model and is parsed
 * on each use.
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
import com.lanvovo.dashi.topic.TopicAnalytics;
import com.lanvovo.dashi.topic.topicdetail.model.TopicAnswerState;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;

/**
 * <p>
 * 描述： 专家咨询 点赞 and 建议 item 布局的 ViewBinder
 */
public class TopicLikeViewBinder extends ItemViewBinder<TopicAnswerState, TopicLikeViewBinder.LikeSuggestionViewHolder> {
    /**
     * Receives like and unlike events. When it is null, toggleLike and applyUnlike leave both the
     * model and the views unchanged, but the click handlers still run the switch animation.
     */
    private final LikeListener listener;

    public TopicLikeViewBinder(LikeListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected LikeSuggestionViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View view = inflater.inflate(R.layout.topic_answer_list_topic_like_and_suggestion_item, parent, false);
        return new LikeSuggestionViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull LikeSuggestionViewHolder holder, @NonNull TopicAnswerState m) {
        final Context context = holder.getContext();
        if (m.isLiked()) {
            // 已赞
            holder.likedIcon.setImageResource(R.drawable.topic_answer_list_topic_liked);
            holder.likedCountText.setTextColor(holder.getColor(R.color.base_color_d10f0f));
            holder.likedCountText.setVisibility(View.VISIBLE);
            holder.likedLayout.setVisibility(View.VISIBLE);
            holder.likeText.setVisibility(View.GONE);
            holder.unlikeText.setVisibility(View.GONE);
        } else if (m.isUnliked()) {
            // 已踩过
            holder.likedIcon.setImageResource(R.drawable.topic_answer_list_topic_unlike);
            holder.likedCountText.setVisibility(View.GONE);
            holder.likedLayout.setVisibility(View.VISIBLE);
            holder.likeText.setVisibility(View.GONE);
            holder.unlikeText.setVisibility(View.GONE);
        } else {
            // 未赞
            holder.likedLayout.setVisibility(View.INVISIBLE);
            // A recycled holder can keep the offsets left by an earlier slide-out animation, so
            // both buttons are moved back to their resting places before they are shown.
            holder.likeText.setTranslationX(0);
            holder.unlikeText.setTranslationX(0);
            holder.likeText.setVisibility(View.VISIBLE);
            holder.unlikeText.setVisibility(View.VISIBLE);
        }
        // An empty count is written back to the model as "0" so that the parseInt calls below and
        // in toggleLike can read it. A value that is not numeric would still make Integer.parseInt
        // throw.
        if (TextUtils.isEmpty(m.getLikeCount())) {
            m.setLikeCount("0");
        }
        // A count of zero always hides the number. Otherwise the number is shown unless the answer
        // is unliked, which keeps the number hidden after an unlike.
        if (Integer.parseInt(m.getLikeCount()) == 0) {
            holder.likedCountText.setVisibility(View.GONE);
        } else if (!m.isUnliked()) {
            holder.likedCountText.setVisibility(View.VISIBLE);
        }
        // The like button shows the count when it is positive and the like label otherwise. For
        // example, "0" shows the label and "5" shows "5".
        holder.likeText.setText(Integer.parseInt(m.getLikeCount()) > 0 ? m.getLikeCount() : context.getResources().getString(R.string.topic_answer_like));
        holder.likedCountText.setText(m.getLikeCount());

        // 已赞或已踩，点击进行取消操作
        holder.likedLayout.setOnClickListener(new SafeClick.ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                // The liked badge works as a cancel control. A liked answer is toggled back to not
                // liked, and an unliked answer has its unlike flag cleared. The row then slides
                // back to the two-button layout.
                if (m.isLiked()) {
                    toggleLike(m, holder);
                }
                if (m.isUnliked()) {
                    applyUnlike(m, holder);
                }
                holder.animateLayoutSwitch(false);
            }
        });
        // 点击赞，执行点赞操作
        holder.likeText.setOnClickListener(new SafeClick.ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                // The same toggle that cancels a like is used here, so this click turns a
                // not-liked answer into a liked one and raises the count by one.
                toggleLike(m, holder);
                holder.animateLayoutSwitch(true);
            }
        });
        // 点击踩，执行踩操作
        holder.unlikeText.setOnClickListener(new SafeClick.ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                applyUnlike(m, holder);
                holder.animateLayoutSwitch(true);
            }
        });
        // 点击建议，执行建议操作
        holder.suggestLayout.setOnClickListener(new SafeClick.ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                // 建议咨询专家
                TopicAnalytics.reportReleaseSuccessConsult(holder.getContext());
                // Suggest only reports an analytics event and shows a toast; it does not change
                // the model.
                ToastUtils2.showToast(holder.getContext(), holder.getResources().getString(R.string.topic_answer_suggest_tips));
            }
        });
        if (m.isShowSuggest()) {
            holder.suggestLayout.setVisibility(View.VISIBLE);
        } else {
            holder.suggestLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 切换喜欢的状态
     */
    private void toggleLike(@NonNull TopicAnswerState m, @NonNull LikeSuggestionViewHolder holder) {
        // The listener is told about every toggle through onLike, both when liking and when
        // unliking, before the model changes. The model's liked flag is flipped, and the count
        // moves by one against the old flag.
        if (listener != null) {
            listener.onLike(m.getId());
            final boolean like = m.isLiked();
            int likeCount = Integer.parseInt(m.getLikeCount());
            // For example, a liked answer with count "3" becomes not liked with "2". A not-liked
            // answer with "0" becomes liked with "1".
            likeCount += like ? -1 : 1;
            String likeCountStr = String.valueOf(likeCount);
            m.setLiked(!like);
            m.setLikeCount(likeCountStr);
            holder.likeText.setText(Integer.parseInt(m.getLikeCount()) > 0 ? m.getLikeCount() : holder.getContext().getResources().getString(R.string.topic_answer_like));
            holder.likedCountText.setText(likeCountStr);
            holder.likedCountText.setVisibility(View.VISIBLE);
            // The color and icon follow the new state: grey and the plain icon after an unlike,
            // red and the filled icon after a like.
            holder.likedCountText.setTextColor(like ?
                    holder.getColor(R.color.base_txt_color_normal_second) :
                    holder.getColor(R.color.base_color_d10f0f));

            holder.likedIcon.setImageResource(like ? R.drawable.topic_answer_list_topic_like : R.drawable.topic_answer_list_topic_liked);
        }
    }

    /**
     * 执行踩的操作
     */
    private void applyUnlike(@NonNull TopicAnswerState m, @NonNull LikeSuggestionViewHolder holder) {
        if (listener != null) {
            listener.onUnlike(m.getId());
            // The unlike flag is flipped, so the same call both sets and clears it. In both cases
            // the count is hidden and the unlike icon is shown.
            m.setUnliked(!m.isUnliked());
            holder.likedCountText.setVisibility(View.GONE);
            holder.likedIcon.setImageResource(R.drawable.topic_answer_list_topic_unlike);
        }
    }

    /**
     * Finds the row's views once and owns the animations that swap between the buttons and the
     * badge.
     */
    static class LikeSuggestionViewHolder extends RViewHolder {
        private final ImageView likedIcon;
        private final TextView likeText;
        private final TextView unlikeText;
        private final TextView likedCountText;
        private final View suggestLayout;
        private final View likedLayout;

        LikeSuggestionViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            likedIcon = (ImageView) findViewById(R.id.iv_liked);
            likeText = (TextView) findViewById(R.id.like);
            unlikeText = (TextView) findViewById(R.id.unlike);
            likedCountText = (TextView) findViewById(R.id.tv_liked);
            suggestLayout = findViewById(R.id.suggest_layout);
            likedLayout = findViewById(R.id.liked_layout);
        }

        /**
         * Pushes the two buttons apart by the same distance in opposite directions: like moves
         * right and unlike moves left.
         */
        private void updateTranslation(ValueAnimator animator) {
            int value = (Integer) animator.getAnimatedValue();
            likeText.setTranslationX(value);
            unlikeText.setTranslationX(-value);
        }

        private void updateScale(ValueAnimator animator) {
            float value = (Float)animator.getAnimatedValue();
            likedIcon.setScaleY(value);
            likedIcon.setScaleX(value);
        }


        private void updateRotation(ValueAnimator animator) {
            float value = (Float)animator.getAnimatedValue();
            likedIcon.setRotation(value);
        }

        /**
         * 切换赞按钮和建议按钮
         */
        private void animateLayoutSwitch(boolean isLiked) {
            // The distance of the slide is the like button's current width. For example, a width
            // of 120 moves like from 0 to 120 and unlike from 0 to -120 when liking, and the
            // reverse when returning.
            int width = likeText.getWidth();
            ValueAnimator rotationAnimator = ValueAnimator.ofFloat(0f, -15f, 0f, 15f);
            rotationAnimator.setDuration(300);
            rotationAnimator.setRepeatCount(ValueAnimator.INFINITE); // 重复
            rotationAnimator.setRepeatMode(ValueAnimator.REVERSE);
            // 重新从左负向至右正
            rotationAnimator.setRepeatMode(ValueAnimator.RESTART); // 重启
            rotationAnimator.addUpdateListener(this::updateRotation);
            // The icon pops from 1.5 times its size down to normal over 500 ms. When that ends,
            // the endless wobble is cancelled and the rotation reset to 0, so the wobble lasts
            // only as long as the pop.
            ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1.5f, 1f);
            scaleAnimator.setDuration(500);
            scaleAnimator.addUpdateListener(this::updateScale);
            scaleAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    rotationAnimator.cancel();
                    likedIcon.setRotation(0);
                }
            });
            int start = 0;
            int end = 0;
            // When returning, the buttons are made visible and the badge is hidden before the
            // slide starts, so the buttons can be seen moving from their pushed-apart offset back
            // to 0.
            if (!isLiked) {
                likeText.setVisibility(View.VISIBLE);
                unlikeText.setVisibility(View.VISIBLE);
                likedLayout.setVisibility(View.INVISIBLE);
                start = width;
            } else {
                end = width;
            }

            ValueAnimator animator = ValueAnimator.ofInt(start, end);
            animator.setDuration(300);
            animator.addUpdateListener(this::updateTranslation);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // When liking, the badge replaces the buttons only after the slide-out ends,
                    // and then the pop and wobble start together.
                    if (isLiked) {
                        likedLayout.setVisibility(View.VISIBLE);
                        likeText.setVisibility(View.GONE);
                        unlikeText.setVisibility(View.GONE);
                        scaleAnimator.start();
                        rotationAnimator.start();
                    }
                }
            });
            animator.start();
        }
    }

    /**
     * Both methods receive the answer id from TopicAnswerState.getId. Each is called for a change
     * in either direction, so the receiver gets no separate cancel event.
     */
    public interface LikeListener {
        /**
         * 不喜欢
         * @param id 话题答案 ID
         */
        void onUnlike(String id);

        /**
         * 喜欢
         * @param id 话题答案 ID
         */
        void onLike(String id);
    }
}
