/*
 * Shows one question at a time from a list, as an avatar and a single line of text, and cycles
 * through them by fading a layout out and back in. Two runnables form a loop: fadeOutTask fades
 * alpha from 1 to 0 over 500 ms, advances the index and after switchInterval posts fadeInTask.
 * fadeInTask then shows the new question, fades back to 1 and after displayInterval posts
 * fadeOutTask. The running flag decides whether each finished fade posts the next step, and
 * animating lets startMarquee avoid posting a second loop mid-fade. setMarqueeData and the window
 * attach and detach callbacks start and stop the loop.
 */
package com.lanvovo.dashi.home.recomm.item;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.service.live.LiveInfoModel;

import java.util.List;
import java.util.Random;

import mmc.image.ImageLoader2;

public class LiveItemQuestionView extends FrameLayout {

    /**
     * Holds the avatar and text; its alpha is what both fades animate.
     */
    private LinearLayout questionLayout;

    private ImageView questionPicture;

    private TextView questionText;

    private List<LiveInfoModel.QuestionModel> questions;

    /**
     * Delay between a finished fade-in and the next fade-out. The 2500 and 1000 starting values
     * are always replaced in the constructor, and setInterval can override this one later.
     */
    private int displayInterval = 2500;

    private int switchInterval = 1000;

    /**
     * The constructor picks one entry of each array with nextInt(4), so any index 0 to 3 can be
     * chosen, and the display and switch choices are independent.
     */
    private int[] displayIntervalOptions = new int[]{1500, 1800, 2000, 2200};

    private int[] switchIntervalOptions = new int[]{1600, 1400, 1200, 1000};

    /**
     * Index of the question on screen; it is only incremented and wrapped back to 0, never reset
     * by new data.
     */
    private int currentIndex = 0;

    /**
     * True from the start to the end of either fade, so startMarquee can tell a fade is in
     * progress.
     */
    private boolean animating = false;

    private boolean running = false;

    /**
     * Lets the first attach skip restarting a loop that setMarqueeData already started before the
     * view was attached.
     */
    private boolean firstAttach = true;

    private ImageLoader2 imageLoader;

    public LiveItemQuestionView(Context context) {
        this(context, null);
    }

    public LiveItemQuestionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveItemQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.home_recomm_live_question_view, this);
        questionLayout = (LinearLayout) findViewById(R.id.ques_layout);
        questionPicture = (ImageView) findViewById(R.id.ques_picture);
        questionText = (TextView) findViewById(R.id.ques_text);
        imageLoader = ImageLoader2.getInstance();

        displayInterval = displayIntervalOptions[new Random().nextInt(4)];
        switchInterval = switchIntervalOptions[new Random().nextInt(4)];
    }

    /**
     * 滚动动画
     */
    private Runnable fadeOutTask = new Runnable() {
        @Override
        public void run() {
            ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    questionLayout.setAlpha(value);
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Advancing here, between the fades, makes the fade-in show the next question;
                    // with 3 questions, index 2 becomes 3 and wraps to 0.
                    ++currentIndex;
                    clampIndex();
                    // If stopMarquee ran during this fade, the loop ends here.
                    if (running) {
                        postDelayed(fadeInTask, switchInterval);
                    }
                    animating = false;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    animating = true;
                }
            });
            animator.setDuration(500).setInterpolator(new LinearInterpolator());
            animator.start();
        }
    };

    private Runnable fadeInTask = new Runnable() {
        @Override
        public void run() {
            // The text and avatar change while alpha is 0, before fading back in.
            showCurrentQuestion();
            ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    questionLayout.setAlpha(value);
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (running) {
                        postDelayed(fadeOutTask, displayInterval);
                    }
                    animating = false;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    animating = true;
                }
            });
            animator.setDuration(500).setInterpolator(new LinearInterpolator());
            animator.start();
        }
    };

    /**
     * Wraps only past the end, which also covers a shorter replacement list: index 4 with a new
     * list of 2 becomes 0.
     */
    private void clampIndex() {
        if (currentIndex > questions.size() - 1) {
            currentIndex = 0;
        }
    }

    private void showCurrentQuestion() {
        clampIndex();
        LiveInfoModel.QuestionModel questionModel = questions.get(currentIndex);
        // The image loader needs the Activity, so a non-Activity context or an empty avatar string
        // falls back to the default round avatar.
        if (getContext() instanceof Activity && !TextUtils.isEmpty(questionModel.getAvatar())) {
            imageLoader.display((Activity) getContext(), questionModel.getAvatar(), questionPicture, R.drawable.base_avatar_round);
        } else {
            questionPicture.setImageResource(R.drawable.base_avatar_round);
        }
        questionText.setSingleLine();
        questionText.setEllipsize(TextUtils.TruncateAt.END);
        questionText.setText(questionModel.getQuestion());
    }

    public void toggleMarquee() {
        if (running) {
            stopMarquee();
        } else {
            startMarquee();
        }
    }

    public void stopMarquee() {
        removeCallbacks(fadeOutTask);
        removeCallbacks(fadeInTask);
        running = false;
    }

    public void startMarquee() {
        // With no data there is nothing to show, so nothing is posted.
        if (questions == null || questions.size() == 0) {
            return;
        }
        // running is set before the animating check so that a fade already in progress sees it
        // when it ends and carries the loop on, instead of a second loop being posted.
        running = true;
        if (animating) {
            return;
        }
        // The current question appears at once and stays for displayInterval before the first
        // fade-out.
        postDelayed(fadeOutTask, displayInterval);
        showCurrentQuestion();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // When setMarqueeData started the loop before the first attach, restarting here would post
        // a second fadeOutTask; later attaches restart what detaching stopped.
        if (running && firstAttach) {
            firstAttach = false;
            return;
        }
        startMarquee();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending tasks so nothing runs while detached. An animator already running
        // still finishes, and posts its next task only if the marquee is running again by then.
        stopMarquee();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Read when each fade-in ends and by startMarquee, so a change applies from the next display
     * phase; an already posted fade-out keeps its old delay.
     */
    public void setInterval(int duration) {
        displayInterval = duration;
    }

    public void setMarqueeData(List<LiveInfoModel.QuestionModel> list) {
        // The list is kept by reference. Calling this again while running first removes the
        // pending tasks, so only one chain continues.
        this.questions = list;
        // currentIndex is not reset, so a new list continues from the old position, wrapped by
        // clampIndex if it is past the end; a null or empty list leaves the marquee stopped.
        stopMarquee();
        startMarquee();
    }
}
