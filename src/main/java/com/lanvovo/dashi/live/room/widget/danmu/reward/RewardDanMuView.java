/*
 * Displays one row with an avatar, user name, reward text, gift icon and a count badge, bound from
 * a model into views that every constructor inflates from a layout. setModel must be called before
 * setCount, because setCount writes into the model. getShowAnimator builds a new two-stage
 * animation on each call. First the icon slides in from one icon-width to the left while fading
 * in, then the badge springs from scale 0 to full size. The caller must start the returned
 * animator.
 */
package com.lanvovo.dashi.live.room.widget.danmu.reward;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvovo.dashi.live.LiveTextStyle;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.MarqueeTextView;

import mmc.image.ImageLoader2;

public class RewardDanMuView extends FrameLayout {
    private RewardDanMuModel model;

    private MarqueeTextView marqueeText;

    private ImageLoader2 imageLoader;

    private View contentLayout;
    private ViewStub annualViewStub;

    private ImageView avatarView;
    private TextView nameView;
    private TextView rewardContentView;
    private ImageView bagView;
    private RewardAmountView amountView;

    public RewardDanMuView(@NonNull Context context) {
        super(context);
        initView();
    }

    public RewardDanMuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RewardDanMuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void bindData() {
        // The context is cast to Activity for the image loader, so the view must be created with
        // an Activity context; any other context throws ClassCastException here. model must also
        // be set, which setModel does just before calling this.
        Activity activity = (Activity) getContext();
        // 头像加载
        imageLoader.loadCircleImage(activity, model.getAvatarUrl(), avatarView, R.drawable.base_avatar_round);
        // 打赏 Icon
        imageLoader.loadImage(activity, model.getIcon(), bagView, 0);
        // 用户名字
        nameView.setText(model.getUserName());

        // 打赏信息
        rewardContentView.setText(getContext().getString(R.string.live_room_reward_teacher_tip, model.getDescription()));

        // A count of 1 or less hides the badge: 3 shows it with 3, while 1 or 0 sets it GONE.
        if (model.getCount() > 1) {
            amountView.setVisibility(VISIBLE);
            amountView.setAmount(model.getCount(), false);
        } else {
            amountView.setVisibility(GONE);
        }
    }

    /**
     * Measures the icon with no size limit on either axis, so its natural width is known even
     * before layout; getBagAnimator uses that width as the slide distance.
     */
    private int measureBagWidth() {
        int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        bagView.measure(widthSpec, heightSpec);

        return bagView.getMeasuredWidth();
    }


    private void initView() {
        imageLoader = ImageLoader2.getInstance();
        // attachToRoot true adds the inflated layout as children of this FrameLayout, so findViews
        // can search this view directly.
        LayoutInflater.from(getContext()).inflate(R.layout.live_room_reward_dan_mu_view, this, true);
        findViews(this);
    }

    private void findViews(View container) {
        avatarView = container.findViewById(R.id.avatar);
        nameView = container.findViewById(R.id.name);
        rewardContentView = container.findViewById(R.id.reward_content);
        bagView = container.findViewById(R.id.bag);
        amountView = container.findViewById(R.id.amount_view);
        contentLayout = container.findViewById(R.id.content_layout);
        annualViewStub = container.findViewById(R.id.annual_view);
    }

    /**
     * Keeps the model and the badge in step with the same rule as bindData; without an earlier
     * setModel, model is null and this throws NullPointerException.
     */
    public void setCount(int count) {
        model.setCount(count);
        if (count > 1) {
            amountView.setVisibility(VISIBLE);
            amountView.setAmount(count, false);
        } else {
            amountView.setVisibility(GONE);
        }
    }

    private Animator getAmountAnimator() {
        // Scales the badge from 0 to 1 over 500 ms, writing scaleX and scaleY only in the update
        // callback.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1.0F);
        valueAnimator.setInterpolator(new LiveTextStyle.SpringInterpolator(0.65D));
        valueAnimator.setDuration(500);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Float scale = (Float) valueAnimator.getAnimatedValue();
                amountView.setScaleX(scale);
                amountView.setScaleY(scale);
            }
        });

        return valueAnimator;
    }

    private AnimatorSet getBagAnimator() {
        // Slides the icon from left of its place by its own width back to its laid-out position
        // while fading it in, both over 400 ms and started together. Example: a 48 px wide icon
        // runs translationX from -48 to 0 and alpha from 0 to 1.
        int width = measureBagWidth();

        AnimatorSet animatorSet = new AnimatorSet();

        ValueAnimator translationAnimator = ValueAnimator.ofFloat(-width, 0);
        translationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Float translationX = (Float) valueAnimator.getAnimatedValue();
                bagView.setTranslationX(translationX);
            }
        });
        translationAnimator.setDuration(400);
        translationAnimator.setInterpolator(new LiveTextStyle.SpringInterpolator());

        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0, 1);
        alphaAnimator.setDuration(400);
        alphaAnimator.setInterpolator(new LiveTextStyle.SpringInterpolator(0.65D));
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Float alpha = (Float) valueAnimator.getAnimatedValue();
                bagView.setAlpha(alpha);
            }
        });

        animatorSet.playTogether(translationAnimator, alphaAnimator);
        return animatorSet;
    }

    public void setModel(RewardDanMuModel model) {
        // The field is assigned first because bindData reads it.
        this.model = model;
        bindData();
    }

    public Animator getShowAnimator() {
        // A new set is built on each call, so no animator is shared between runs; the badge stage
        // starts only after the icon stage ends, 400 ms plus 500 ms in all.
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(getBagAnimator(), getAmountAnimator());
        return set;
    }
}
