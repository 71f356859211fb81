/*
 * Shows one live-room question card at a time: it slides the card up into place, swaps it for the
 * next card with a combined slide and fade, and slides it out to clear it. showQuestion picks
 * between the first slide-in and switchQuestion by whether the layout already holds a child. Once
 * each entry animation ends, bindTimeViews sets up the connect timer and the add-time button. The
 * card layout, avatar and secret rules depend on isVideoLive, and all taps go to one
 * QuestionActionCallback. The activity, the timer subscription and itemHeight are stored in fields
 * and shared by every animation and binding step.
 */
package com.lanvovo.dashi.live.room.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.model.RoomQuestionModel;
import com.lanvovo.dashi.livestream.model.IMOutSitModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.talvavan.lingjidashi.base.lib.utils.UuidUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import mmc.image.ImageLoader2;

import oms.mmc.util.AppHelper;

public class RoomQuestionLayout extends FrameLayout {
    public RoomQuestionLayout(@NonNull Context context) {
        super(context);
    }

    public RoomQuestionLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomQuestionLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Slide distance in pixels: set to 146dp on the first show, then replaced by this view's
     * measured height whenever onSizeChanged runs.
     */
    private int itemHeight;
    /**
     * Read at inflate time in addQuestionView, so setVideoLive must be called before showQuestion
     * for the right card layout and binder to be used.
     */
    private boolean isVideoLive;


    public void setSoundLevels(float leftSoundLevel, float rightSoundLevel) {
        // Video cards have no sound-level meters, so audio levels are ignored.
        if (isVideoLive) {
            return;
        }
        SoundLevelView sl_left = findViewById(R.id.sl_left);
        SoundLevelView sl_right = findViewById(R.id.sl_right);
        // The meters only exist once a card is inflated; before that the lookup returns null and
        // the call does nothing.
        if (sl_left == null) {
            return;
        }
        sl_left.setLevel(leftSoundLevel);
        sl_right.setLevel(rightSoundLevel);

        sl_right.refresh();
    }

    /**
     * Chooses in bindTimeViews between running the connect timer (teacher) and hiding the timer
     * once the live has started (viewer).
     */
    private boolean isTeacherSide;

    /**
     * Stores the activity and flags for later binding, then slides in a first card or switches to
     * the new one when a card is already shown.
     */
    public void showQuestion(final FragmentActivity activity, final RoomQuestionModel model, boolean showAddTime, boolean isTeacherSide, IMSendUserModel teacherInfo) {
        this.activity = activity;
        this.isTeacherSide = isTeacherSide;
        this.showAddTime = showAddTime;

        int childCount = getChildCount();
        // After clearQuestions finishes, the layout is empty again and the next call takes this
        // branch; a call made while the clear animation is still running finds the child and
        // switches instead.
        if (childCount == 0) {
            itemHeight = AppHelper.dp2px(activity, 146);

            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            // Re-applying the params requests a new layout pass before the card is added.
            setLayoutParams(layoutParams);
            final View item = addQuestionView(model);

            // The card starts at +itemHeight (one card height below) and eases up to 0.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(itemHeight, 0);
            valueAnimator.setInterpolator(getInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float value = (Float) animation.getAnimatedValue();
                    item.setTranslationY(value);
                }
            });
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Timer and add-time views are bound only after the card has settled.
                    bindTimeViews(model);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            valueAnimator.setDuration(ANIMATION_DURATION);
            valueAnimator.start();
        } else {
            switchQuestion(model, teacherInfo);
        }
    }

    private Interpolator getInterpolator() {
        return new AccelerateDecelerateInterpolator();
    }

    /**
     * Looks views up across the whole layout rather than on one card. Returns early when the card
     * has no connect-time view.
     */
    private void bindTimeViews(RoomQuestionModel model) {
        TextView connectTimeView = findViewById(R.id.connect_time);
        TextView addTimeView = findViewById(R.id.add_time);
        if (connectTimeView == null) {
            return;
        }
        connectTimeView.setVisibility(VISIBLE);
        // Shown here first, but the showAddTime and isPaidCall checks below make the final choice.
        if (addTimeView != null) {
            addTimeView.setOnClickListener(new SafeClick.LoginGuardClickListener() {
                @Override
                public void doClick(View v) {
                    if (null != actionCallback) {
                        actionCallback.onAddTimeClick();
                    }
                }
            });
            addTimeView.setVisibility(VISIBLE);
        }

        // Only the teacher side counts call time; the viewer side keeps the label until the live
        // is reported as started.
        if (isTeacherSide) {
            startConnectTimer(connectTimeView, model);
        } else {
            if (LiveRoomManager.getInstance().isLiveStarted()) {
                connectTimeView.setVisibility(GONE);
            }
        }

        if (addTimeView == null) {
            return;
        }
        // The button stays visible only when add-time is allowed and the call is not already paid.
        // For example, showAddTime true with a paid call hides it.
        if (showAddTime) {
            if (!model.isPaidCall()) {
                addTimeView.setVisibility(VISIBLE);
            } else {
                addTimeView.setVisibility(GONE);
            }
        } else {
            addTimeView.setVisibility(GONE);
        }

    }

    /**
     * 开始接通计时
     *
     * @param model
     */
    private void startConnectTimer(final TextView timeView, final RoomQuestionModel model) {
        if (timeView == null) {
            return;
        }
        // Elapsed time is counted in whole seconds from the question's sitting timestamp.
        long currentTime = System.currentTimeMillis() / 1000;

        long sittingAt = model.getQuestionInfo().getSittingAt();
        timeView.setVisibility(VISIBLE);

        // Seconds already connected when the timer starts; each tick adds its count. For example,
        // sitting 100 s ago with tick 5 shows formatClock(105).
        long seconds = currentTime - sittingAt;
        // Only one timer may update the label, so any earlier subscription is disposed before a
        // new one starts.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        // Tied to the activity lifecycle so ticks stop with the screen; also disposed on detach
        // and when questions are cleared.
        timerDisposable = RxClickUtils.interval(1, 1, TimeUnit.SECONDS)
                .compose(ProviderFactory.create())
                .compose(LifecycleTransformers.bindLifecycle(this.activity))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long time) throws Exception {
                        String clock = TimeFormatter.formatClock(seconds + time);
                        String string = getContext().getString(R.string.live_room_connect_time, clock);
                        // The first two characters of the formatted resource string are dropped
                        // before display.
                        timeView.setText(string.substring(2));
                    }
                }, RxClickUtils.errorConsumer());
    }

    /**
     * Set on each showQuestion and used for image loading, string lookup and lifecycle binding, so
     * showQuestion must run before any binding.
     */
    private FragmentActivity activity;

    /**
     * Video card binder: records the asker's id for getQuestionUserId and sets the avatar and
     * name.
     */
    private void bindVideoUser(View item, final RoomQuestionModel model) {
        questionUserId = model.getQuestionInfo().getUid();
        ImageView avatar = item.findViewById(R.id.iv_avatar);
        TextView nameView = item.findViewById(R.id.name);

        ImageLoader2.getInstance().displayImage(activity, model.getQuestionInfo().getAvatar(), avatar, -1);
        nameView.setText(model.getQuestionInfo().getNickname());
        avatar.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // On video cards, secret askers cannot be opened from the avatar.
                if (actionCallback != null && !model.getQuestionInfo().isSecret()) {
                    actionCallback.onQuestionClick(model);
                }
            }
        });

    }

    /**
     * 问题用户id
     */
    private String questionUserId;

    /**
     * Audio card binder: fills name, avatar and question text and wires the three click targets.
     */
    private void bindQuestionItem(View item, final RoomQuestionModel model) {
        View bg = item.findViewById(R.id.bg);
        RCImageView userAvatarView = item.findViewById(R.id.user_avatar);
        ImageView userAvatarWearView = item.findViewById(R.id.user_avatar_wear);
        TextView nameView = item.findViewById(R.id.name);
        TextView questionView = item.findViewById(R.id.question);

        // ll_question is looked up on this card only, so it belongs to the new card during a switch.
        LinearLayout questionLayout = item.findViewById(R.id.ll_question);

        ImageLoader2 imageLoader2 = ImageLoader2.getInstance();

        IMOutSitModel questionInfo = model.getQuestionInfo();

        UuidUtils.setViewSize(userAvatarWearView, item.getResources().getDimensionPixelSize(R.dimen.base_dimen_56));

        nameView.setText(questionInfo.getNickname());
        imageLoader2.displayAvatar(activity, questionInfo.getAvatar(), userAvatarView, R.drawable.base_avatar_round);
        questionView.setText(activity.getResources().getString(R.string.live_room_question_text, questionInfo.getQuestion()));

        // An empty question hides the text line instead of showing the bare template.
        if (TextUtils.isEmpty(questionInfo.getQuestion())) {
            questionView.setVisibility(GONE);
        } else {
            questionView.setVisibility(VISIBLE);
        }
        // An avatar frame is drawn only for non-secret askers; in that case the bottom padding and
        // the avatar stroke drop to 0. Otherwise the frame is hidden, the padding is 5dp and the
        // stroke is 1.7dp.
        if (!TextUtils.isEmpty(questionInfo.getFrameImage()) && !questionInfo.isSecret()) {
            bg.setPadding(bg.getPaddingLeft(), bg.getPaddingTop(), bg.getPaddingRight(), DensityUtils.dp2px(getContext(), 0));
            userAvatarWearView.setVisibility(VISIBLE);
            imageLoader2.displayImage(activity, questionInfo.getFrameImage(), userAvatarWearView, 0);
            userAvatarView.setStrokeWidth(0);
        } else {
            bg.setPadding(bg.getPaddingLeft(), bg.getPaddingTop(), bg.getPaddingRight(), DensityUtils.dp2px(getContext(), 5));
            userAvatarWearView.setVisibility(GONE);
            userAvatarView.setStrokeWidth(DensityUtils.dp2px(getContext(), 1.7f));
        }


        // Unlike the video card, this avatar forwards the click even for secret askers.
        userAvatarView.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (null != actionCallback) {
                    actionCallback.onQuestionClick(model);
                }
            }
        });
        questionLayout.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (null != actionCallback) {
                    actionCallback.onQuestionTextClick(model);
                }
            }
        });
    }

    /**
     * Inflates without attaching, then adds the card at full width and wrap-content height as a
     * new last child.
     */
    private View addQuestionView(final RoomQuestionModel model) {
        View item = LayoutInflater.from(getContext()).inflate(isVideoLive ? R.layout.live_room_video_question_item : R.layout.live_room_question_item, this, false);
        addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (isVideoLive) {
            bindVideoUser(item, model);
        } else {
            bindQuestionItem(item, model);
        }
        // Parks the card one height above until its animator takes over and moves it to start at
        // +itemHeight.
        item.setTranslationY(-itemHeight);
        return item;
    }

    /**
     * Milliseconds, shared by the entry, switch and clear animations so that cards move in step.
     */
    public static final int ANIMATION_DURATION = 400;

    /**
     * Connect-timer subscription; null until a teacher-side card finishes entering.
     */
    private Disposable timerDisposable;

    /**
     * Saved from showQuestion and read later in bindTimeViews.
     */
    private boolean showAddTime;


    /**
     * Does nothing until a card holding the teacher views exists, or when teacherInfo is null.
     */
    public void bindTeacher(IMSendUserModel teacherInfo) {

        ImageView teacherAvatarView = findViewById(R.id.teacher_avatar);
        TextView teacherNameView = findViewById(R.id.teacher_name);
        if (teacherAvatarView == null || teacherNameView == null) {
            return;
        }
        if (teacherInfo == null) {
            return;
        }

        ImageLoader2.getInstance().displayImage(activity, teacherInfo.getAvatar(), teacherAvatarView, R.drawable.base_avatar_round);
        teacherNameView.setText(teacherInfo.getNickname());
        teacherAvatarView.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (null != actionCallback) {
                    actionCallback.onTeacherClick();
                }
            }
        });
    }

    public void switchQuestion(final RoomQuestionModel model, IMSendUserModel teacherInfo) {
        // Captured before the new card is added, so child 0 is the outgoing card.
        final View questionView = getChildAt(0);
        final View newQuestionView = addQuestionView(model);
        final float destinationY = -itemHeight;

        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator switchAnimator = ValueAnimator.ofFloat(0, destinationY);

        switchAnimator.setDuration(ANIMATION_DURATION);
        switchAnimator.setInterpolator(getInterpolator());
        switchAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                Float value = (Float) animator.getAnimatedValue();
                questionView.setTranslationY(value);

                // Fades linearly with the distance moved. For example, itemHeight 400 and value
                // -100 give alpha 1 - 100/400 = 0.75.
                float alpha = 1 - Math.abs(value) / Math.abs(destinationY) * 1.0f;
                questionView.setAlpha(alpha);
            }
        });
        switchAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Removing the old card leaves only the new one as a child.
                removeView(questionView);
            }
        });

        // The incoming card rises from one height below while the old one leaves upward, both over
        // the same duration.
        ValueAnimator intoAnimator = ValueAnimator.ofFloat(itemHeight, 0);
        intoAnimator.setInterpolator(getInterpolator());
        intoAnimator.setDuration(ANIMATION_DURATION);
        intoAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                Float value = (Float) animator.getAnimatedValue();
                newQuestionView.setTranslationY(value);
            }
        });
        animatorSet.playTogether(switchAnimator, intoAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Runs once both animators have ended, so it binds the new card's timer and
                // button.
                bindTimeViews(model);
            }
        });
        animatorSet.start();
    }

    /**
     * Takes effect for cards inflated after this call.
     */
    public void setVideoLive(boolean videoLive) {
        isVideoLive = videoLive;
    }

    /**
     * Slides and fades the card out, then empties the layout. Without a card it returns at once.
     */
    public void clearQuestions() {
        if (getChildCount() < 1) {
            return;
        }
        final View questionView = getChildAt(0);

        final float destinationY = -itemHeight;
        ValueAnimator switchAnimator = ValueAnimator.ofFloat(0, destinationY);
        switchAnimator.setInterpolator(getInterpolator());
        switchAnimator.setDuration(ANIMATION_DURATION);
        switchAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                Float value = (Float) animator.getAnimatedValue();
                questionView.setTranslationY(value);

                float alpha = 1 - Math.abs(value) / Math.abs(destinationY) * 1.0f;
                questionView.setAlpha(alpha);

            }
        });
        switchAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Removes every card, stops the connect timer and returns the height to
                // wrap-content, so showQuestion slides in fresh next time.
                removeAllViews();
                if (timerDisposable != null && !timerDisposable.isDisposed()) {
                    timerDisposable.dispose();
                }
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.height = LayoutParams.WRAP_CONTENT;
                setLayoutParams(layoutParams);
            }
        });
        switchAnimator.start();
    }

    /**
     * Set only by the video binder; it stays null when only audio cards have been shown.
     */
    public String getQuestionUserId() {
        return questionUserId;
    }

    /**
     * Returns null when no shown card contains a view with that id.
     */
    public TextureView getSurfaceView() {
        return findViewById(R.id.surfaceView);
    }

    public void setQuestionUserId(String questionUserId) {
        this.questionUserId = null;
    }

    /**
     * Stops the connect timer so no ticks reach the label after the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    /**
     * Keeps the slide distance equal to the real height, so the switch and clear slides move a
     * full card height.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.itemHeight = h;
    }

    /**
     * Optional; each click handler checks it for null before calling.
     */
    private QuestionActionCallback actionCallback;

    public void setOnActionCallback(QuestionActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    /**
     * Taps from the card: the asker avatar, the add-time button, the teacher avatar and the
     * question text area.
     */
    public interface QuestionActionCallback {
        void onQuestionClick(RoomQuestionModel roomQuestionModel);

        void onAddTimeClick();

        void onTeacherClick();

        void onQuestionTextClick(RoomQuestionModel model);
    }
}
