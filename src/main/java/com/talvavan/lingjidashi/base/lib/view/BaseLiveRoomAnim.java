/*
 * A status badge: a FrameLayout with a fixed background that can play an eight-frame looping
 * animation in a centred square icon. The first startAnimation call builds the ImageView and
 * AnimationDrawable and adds them as a child. Later calls reuse that drawable, stopping it and
 * starting again. setSize only affects the icon if it is called before the first start.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

public class BaseLiveRoomAnim extends FrameLayout {
    /**
     * With 8 frames at 100 ms each, one full cycle lasts 800 ms.
     */
    private static final int FRAME_DURATION = 100;
    private static final int FRAME_COUNT = 8;
    /**
     * Icon edge length in dp, converted to pixels when the ImageView is built.
     */
    private float iconSize = 10f;


    private AnimationDrawable animation;

    public BaseLiveRoomAnim(Context context) {
        this(context, null);
    }

    public BaseLiveRoomAnim(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseLiveRoomAnim(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBackground();
    }

    private void initBackground() {
        int background = R.drawable.base_live_room_status_bg;
        this.setBackgroundResource(background);
    }

    public void stopAnimation() {
        if (animation != null)
            animation.stop();
    }

    public void startAnimation() {
        // Only the first call builds the child view, so repeated starts never add a second
        // ImageView.
        if (animation == null) {
            Context context = this.getContext();
            int dpWidth = DensityUtils.dipToPx(context, iconSize);
            ImageView imageView = new ImageView(context);
            LayoutParams layoutParams = new LayoutParams(dpWidth, dpWidth);
            layoutParams.gravity = Gravity.CENTER;
            imageView.setLayoutParams(layoutParams);
            this.animation = new AnimationDrawable();

            for (int i = 0; i < FRAME_COUNT; ++i) {
                // Frames are found by name, numbered base_live_room_status_anim0 through
                // base_live_room_status_anim7. A missing name makes getIdentifier return 0, which
                // getDrawable rejects with an exception.
                String R_id = "base_live_room_status_anim" + i;
                int id = getResources().getIdentifier(R_id, "drawable", context.getPackageName());
                Drawable bitmap = getResources().getDrawable(id);
                animation.addFrame(bitmap, FRAME_DURATION);
            }
            imageView.setImageDrawable(animation);
            this.addView(imageView);
        } else {
            // Stopping before start makes a running animation begin again from its first frame.
            animation.stop();
        }
        this.animation.start();
    }

    public void setSize(float iconSize) {
        this.iconSize = iconSize;
    }

    public void startAnim() {
        startAnimation();
    }
}
