/*
 * Shows a teacher's FM audio titles as a fading vertical marquee and opens FM playback for the
 * shown title when tapped. loadData fetches the teacher's album, onAlbumLoaded puts a listen-FM
 * entry first, and setMarqueeData starts the loop. fadeOutRunnable and fadeInRunnable post each
 * other through the view and share currentIndex, animating and running, while attaching and
 * detaching from the window restart and stop the loop.
 */
package com.lanvovo.dashi.service.fm;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.service.R;
import com.lanvovo.dashi.service.ServiceApi;
import com.lanvovo.dashi.service.fm.model.AlbumInfoModel;
import com.lanvovo.dashi.service.fm.model.AudioListItemModel;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import java.util.List;

/**
 * 老师fm View
 */
public class TeacherFMView extends FrameLayout {

    private static final String FRAGMENT_TAG = "UCenterFragment";

    private FMService fmService;



    private TextView titleView;
    /**
     * Milliseconds a title stays fully shown before the next fade-out runs.
     */
    private int interval = 2500;
    /**
     * Milliseconds between the end of a fade-out and the next fade-in, while the title sits at
     * alpha 0.
     */
    private int transitionDelay = 300;
    /**
     * Index in marqueeData of the shown title; it advances after each fade-out and wraps to 0 past
     * the end.
     */
    private int currentIndex = 0;
    /**
     * True from the start to the end of either animation; startMarquee does nothing while it is
     * set.
     */
    private boolean animating = false;
    private boolean running = false;
    // 首次加载标记，因为 onAttachedToWindow 会在第一次不应该开启
    private boolean firstAttach = true;

    private List<AudioListItemModel> marqueeData;

    /**
     * Fades the title out over 300 ms while sliding it up. At value 0.5 the alpha is 0.5 and the
     * offset is -20 × 0.5 = -10 px.
     */
    private Runnable fadeOutRunnable = new Runnable() {
        @Override
        public void run() {

            ValueAnimator fadeOutAnim = ValueAnimator.ofFloat(1, 0);
            fadeOutAnim.addUpdateListener(valueAnimator -> {
                float value = (float) valueAnimator.getAnimatedValue();
                titleView.setAlpha(value);
                titleView.setTranslationY(-20 * (1 - value));
            });
            fadeOutAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Wraps after the last entry, so with 3 entries the order is 0, 1, 2, 0.
                    currentIndex++;
                    if (currentIndex > marqueeData.size() - 1) {
                        currentIndex = 0;
                    }
                    postDelayed(fadeInRunnable, transitionDelay);
                    animating = false;
                }
            });
            fadeOutAnim.setDuration(300).setInterpolator(new LinearInterpolator());
            fadeOutAnim.start();
        }
    };

    /**
     * Sets the text for the new index, slides it up from 20 px below over 500 ms, then queues the
     * next fade-out. One title therefore lasts about 2500 + 300 + 300 + 500 = 3600 ms.
     */
    private Runnable fadeInRunnable = new Runnable() {
        @Override
        public void run() {

            updateTitle();
            ValueAnimator fadeInAnim = ValueAnimator.ofFloat(0, 1);
            fadeInAnim.addUpdateListener(valueAnimator -> {
                float value = (float) valueAnimator.getAnimatedValue();

                titleView.setAlpha(1f);
                titleView.setTranslationY(20 * (1 - value));
            });
            fadeInAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    postDelayed(fadeOutRunnable, interval);
                    animating = false;
                }
            });
            fadeInAnim.setDuration(500).setInterpolator(new LinearInterpolator());
            fadeInAnim.start();
        }
    };

    public TeacherFMView(Context context) {
        this(context, null);
    }

    public TeacherFMView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeacherFMView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.service_teacher_fm_view, this);
        initView();
        fmService = (FMService) NavigationHelper.navigation("/fms/main");

    }

    /**
     * Only a successful response with data changes the marquee. A non-empty list gets an entry at
     * index 0 that carries just the teacher id and the listen-FM text, so two audios become three
     * titles with that entry first. An empty or null list is still passed on, and startMarquee
     * then returns early.
     */
    private void onAlbumLoaded(String teacherId, HttpModel<AlbumInfoModel> model) throws Exception {
        if (model.success()) {
            AlbumInfoModel info = model.getData();
            if (info != null) {
                List<AudioListItemModel> list = info.getAudio().getList();
                if (list != null && list.size() > 0) {
                    AudioListItemModel more = new AudioListItemModel();
                    more.setTeacherUid(teacherId);
                    more.setName(getContext().getString(R.string.base_listen_fm));
                    list.add(0, more);
                }
                setMarqueeData(list);
            }
        }
    }

    private void initView() {
        titleView = findViewById(R.id.teacher_fm_view_title);
        // Opens FM playback for the entry at currentIndex, passing the teacher type code, the
        // entry's teacher id and its id.
        findViewById(R.id.container).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (marqueeData == null || marqueeData.isEmpty()) {
                    return;
                }
                // Clamps the index again because marqueeData may have been replaced by a shorter
                // list since it last advanced.
                wrapIndex();
                AudioListItemModel model = marqueeData.get(currentIndex);
                if (fmService != null && model != null) {
                    fmService.goFMLive(FMTypeEnum.TEACHER.getType(), model.getTeacherUid(), model.getId());
                }


            }
        });
    }

    /**
     * Resets currentIndex to 0 when it points past the end; marqueeData must not be null here.
     */
    private void wrapIndex() {
        if (currentIndex > marqueeData.size() - 1) {
            currentIndex = 0;
        }
    }

    private void updateTitle() {
        wrapIndex();
        AudioListItemModel model = marqueeData.get(currentIndex);
        if (model != null) {
            titleView.setText(model.getName());
        }
    }

    public void toggleMarquee() {
        if (running) {
            stopMarquee();
        } else {
            startMarquee();
        }
    }

    /**
     * Removes both queued fade steps and clears running; an animation already playing is not
     * cancelled.
     */
    public void stopMarquee() {
        removeCallbacks(fadeOutRunnable);
        removeCallbacks(fadeInRunnable);
        running = false;
    }

    /**
     * Shows the current title at once and queues the first fade-out after interval. It returns for
     * empty data or while an animation plays.
     */
    public void startMarquee() {
        if (marqueeData == null || marqueeData.size() == 0) {
            return;
        }
        if (animating) {
            return;
        }
        running = true;
        postDelayed(fadeOutRunnable, interval);
        updateTitle();
    }

    /**
     * Requests the teacher's album info and ties the subscription to owner's lifecycle. Errors go
     * to the shared error consumer.
     */
    public void loadData(Context context, LifecycleOwner owner, String teacherId) {
        ServiceApi.getAlbumInfo(context, FRAGMENT_TAG, FMTypeEnum.TEACHER.getType(), teacherId)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(owner))
                .subscribe(model -> onAlbumLoaded(teacherId, model), RxClickUtils.errorConsumer());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // If the marquee started before the first attach, its fade-out is already queued, so the
        // first attach only clears the flag rather than posting a second one.
        if (running && firstAttach) {
            firstAttach = false;
            return;
        }
        startMarquee();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopMarquee();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置切换时长
     *
     * @param interval 间隔
     */
    public void setInterval(int interval) {
        // Takes effect from the next queued fade-out; a step already posted keeps its old delay.
        this.interval = interval;
    }

    /**
     * 设置数据
     *
     * @param data 数据
     */
    public void setMarqueeData(List<AudioListItemModel> data) {
        // Replaces the list without resetting currentIndex; wrapIndex clamps it on next use.
        this.marqueeData = data;
        startMarquee();
    }
}
