/*
 * A FrameLayout that cycles through a list of recent-purchase records, showing one at a time as
 * styled text that moves out and in on a timer. setData stores the list and click callback, then
 * calls start, which renders the current record and posts hideRunnable after displayInterval.
 * hideRunnable fades the text upward, advances currentIndex with wrap-around and posts
 * showRunnable after switchDelay; showRunnable renders the new record, slides it into place and
 * posts hideRunnable again, looping until stop removes the pending runnables. The isRunning and
 * isAnimating flags keep start from scheduling a second chain while an animation is in flight.
 * Attaching to a window starts the loop, detaching stops it, and a click reports the record
 * currently shown.
 */
package com.lanvovo.dashi.answer.main.item;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.main.model.ServerRecentBuyModel;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;
import mmc.image.ImageLoader2;

import java.util.List;

public class ServerRecentBuyView extends FrameLayout {
    private List<ServerRecentBuyModel.RecentBuyModel> models;
    private HttpSuccessCallback<ServerRecentBuyModel.RecentBuyModel> itemClickListener;
    private ImageView imageView;
    private TextView titleView;
    private TextView contentView;
    private View container;

    /**
     * Both values are in milliseconds: displayInterval is how long a record stays fully shown, and
     * switchDelay is the gap between the end of the hide and the start of the show.
     */
    private int displayInterval = 2500;
    private int switchDelay = 300;

    /**
     * Can point past the end if setData installs a shorter list, so every read goes through
     * resetIndex first.
     */
    private int currentIndex = 0;
    /**
     * Set in onAnimationStart and cleared in onAnimationEnd of both the hide and the show
     * animators.
     */
    private boolean isAnimating = false;
    private boolean isRunning = false;
    private boolean isFirstAttach = true;

    private ImageLoader2 imageLoader;

    public ServerRecentBuyView(Context context) {
        this(context, null);
    }

    public ServerRecentBuyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServerRecentBuyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.answer_server_recentbuy_view, this);

        initViews();
        imageLoader = ImageLoader2.getInstance();
    }

    private void initViews() {
        imageView = this.findViewById(R.id.img);
        titleView = this.findViewById(R.id.title);
        contentView = this.findViewById(R.id.content);
        container = this.findViewById(R.id.container);

        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == models || models.size() == 0) {
                    return;
                }
                // For example, if currentIndex is 4 and the list now has 3 items, it becomes 0
                // before the item is read.
                resetIndex();
                ServerRecentBuyModel.RecentBuyModel recentBuyModel = models.get(currentIndex);
                if (null != itemClickListener) {
                    itemClickListener.onSuccess(recentBuyModel);
                }
            }
        });
    }

    /**
     * Wraps to 0 rather than clamping to the last item: with size 3, index 5 becomes 0. This
     * expects models to be non-null, which callers check first.
     */
    private void resetIndex() {
        if (currentIndex > models.size() - 1) {
            currentIndex = 0;
        }
    }

    private void updateContent() {
        resetIndex();
        ServerRecentBuyModel.RecentBuyModel recentBuyModel = models.get(currentIndex);

        // If any lookup throws, for example because the user, teacher or service is null, the
        // exception is dropped and contentView keeps its previous text.
        try {
            User user = recentBuyModel.getUser();
            User tearch = recentBuyModel.getTeacher();
            IMServerCardModel serverCardModel = recentBuyModel.getService();

            SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
            // The text is built as: buyer nickname, a space, a string resource, the teacher
            // nickname in bold orange, a second string resource, the service name, then a third
            // string resource.
            spanTextBuilder.append(user.getNickname());
            spanTextBuilder.append(" ");
            spanTextBuilder.append(getContext().getString(R.string.answer_server_buy));
            int orangeColor = ContextCompat.getColor(getContext(), R.color.base_orange2);
            spanTextBuilder.appendSpanned(tearch.getNickname(), new ForegroundColorSpan(orangeColor), new StyleSpan(Typeface.BOLD));
            spanTextBuilder.append(getContext().getString(R.string.answer_server_buy_de));
            spanTextBuilder.append(serverCardModel.getName());
            spanTextBuilder.append(getContext().getString(R.string.answer_server_buy_name));
            contentView.setText(spanTextBuilder);

        } catch (Exception ignore) {

        }
    }

    public void toggle() {
        if (isRunning) {
            stop();
        } else {
            start();
        }
    }

    /**
     * A running animator is not cancelled. Its end listener sees isRunning as false and posts
     * nothing, so the loop ends after the current animation finishes.
     */
    public void stop() {
        removeCallbacks(hideRunnable);
        removeCallbacks(showRunnable);
        isRunning = false;
    }

    public void start() {
        if (null == models || models.size() == 0) {
            return;
        }

        // When the loop is already running, only the text is refreshed, so new data from setData
        // appears at once without posting a second hideRunnable. During an animation, the show
        // step will render the data itself.
        if (isRunning) {
            if (!isAnimating) {
                updateContent();
            }
            return;
        }

        isRunning = true;
        // Reached when the loop restarts while an animation is still playing. That animation's end
        // listener now sees isRunning as true and posts the next step, so posting here as well
        // would run two interleaved chains.
        if (isAnimating) {
            return;
        }

        postDelayed(hideRunnable, displayInterval);

        // Renders the current record at once; the first hide happens displayInterval later.
        updateContent();
    }

    public void setData(List<ServerRecentBuyModel.RecentBuyModel> models, HttpSuccessCallback<ServerRecentBuyModel.RecentBuyModel> itemClickListener) {
        this.models = models;
        this.itemClickListener = itemClickListener;

        start();
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Already started before the first attach: don't start a second time
        if (isRunning && isFirstAttach) {
            isFirstAttach = false;
            return;
        }

        // After a detach has called stop, this reattach restarts the loop from the record at
        // currentIndex.
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes queued runnables so nothing keeps firing on a view that is no longer attached.
        stop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Affects only later postings; a hideRunnable already queued keeps its old delay.
     */
    public void setInterval(int interval) {
        this.displayInterval = interval;
    }


    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0.f);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float p = (float) animation.getAnimatedValue();
                    // p goes from 1 to 0, so translationY is -20 * (1 - p). At p = 0.5 the alpha
                    // is 0.5 and the offset is -10; at the end the text is invisible and 20 pixels
                    // higher.
                    float moveOffset = -20;
                    moveOffset *= (1 - p);
                    contentView.setAlpha(p);
                    contentView.setTranslationY(moveOffset);
                }
            });

            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Wraps around the list: with 3 items, index 2 becomes 3 and then 0.
                    currentIndex++;
                    if (currentIndex > models.size() - 1) {
                        currentIndex = 0;
                    }
                    if (isRunning) {
                        // Skipped after stop, so the hidden text stays invisible until start
                        // renders it again.
                        postDelayed(showRunnable, switchDelay);
                    }
                    isAnimating = false;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    isAnimating = true;
                }
            });

            valueAnimator.setDuration(300)
                    .setInterpolator(new LinearInterpolator());
            valueAnimator.start();
        }
    };

    private Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            // The text is replaced while still transparent from the hide, so the new record is
            // what slides in.
            updateContent();
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.f, 1.0f);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float p = (float) animation.getAnimatedValue();
                    // Offset goes from +20 to 0, so at p = 0.25 the offset is 15. Alpha is set to
                    // 1 on every frame, so the text becomes opaque at once and only slides upward
                    // into place.
                    float moveOffset = 20;
                    moveOffset *= (1 - p);
                    contentView.setAlpha(1.0f);
                    contentView.setTranslationY(moveOffset);
                }
            });

            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Showing ends by scheduling the next hide while running, which closes the loop
                    // until stop().
                    if (isRunning) {
                        postDelayed(hideRunnable, displayInterval);
                    }
                    isAnimating = false;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    isAnimating = true;
                }
            });

            // The show step runs 500 ms, longer than the 300 ms hide.
            valueAnimator.setDuration(500)
                    .setInterpolator(new LinearInterpolator());
            valueAnimator.start();
        }
    };
}
