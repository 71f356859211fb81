/*
 * Shows a circular icon inside a FrameLayout and styles it from a ButtonConfig with a picture, a
 * border and an optional continuous spin. Every constructor inflates the layout and looks up the
 * icon. bindConfig then stores the activity and config and calls updateView, and a later
 * bindConfig with a new config restyles the view. The rotation animator is created lazily in
 * updateView, kept while the view is detached, and restarted on attach when the config still asks
 * for rotation.
 */
package com.lanvovo.dashi.home.main.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvovo.dashi.home.R;

import de.hdodenhof.circleimageview.CircleImageView;

import mmc.image.ImageLoader2;

public class ProtrudeButton extends FrameLayout {

    private CircleImageView icon;
    private Activity activity;
    private ButtonConfig config;
    private ValueAnimator rotationAnimator;

    public ProtrudeButton(@NonNull Context context) {
        super(context);
        initView();
    }

    public ProtrudeButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ProtrudeButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void updateView() {
        if (null == config) {
            return;
        }
        // A local resource id wins over a URL; with neither, the icon keeps whatever image it
        // already had.
        if (config.getImageResId() != 0) {
            icon.setImageResource(config.getImageResId());
        } else if (!TextUtils.isEmpty(config.getImageUrl())) {
            // Passes the activity stored by bindConfig to the loader together with a default
            // drawable.
            ImageLoader2.getInstance().displayImage(activity, config.getImageUrl(), icon, R.drawable.base_def_img_min_button);
        }
        if (config.isBorderVisible()) {
            int borderWidth = config.getBorderWidth();
            int borderColor = config.getBorderColor();
            icon.setBorderWidth(borderWidth);
            // borderColor is a resource id and is resolved to a color value here.
            icon.setBorderColor(getResources().getColor(borderColor));
        } else {
            // Hiding the border resets both width and color so that a previous config's border
            // does not linger.
            icon.setBorderWidth(0);
            icon.setBorderColor(getResources().getColor(R.color.oms_mmc_transparent));
        }

        if (config.isRotating()) {
            if (null == rotationAnimator) {
                // One turn from 0 to 360 degrees every 8000 ms, linear and repeating forever,
                // which spins the icon at a steady 45 degrees per second.
                rotationAnimator = ValueAnimator.ofFloat(0F, 360F);
                rotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Float degree = (Float) animation.getAnimatedValue();
                        icon.setRotation(degree);
                    }
                });
                // On cancel the icon snaps back upright instead of stopping at its last angle.
                rotationAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        icon.setRotation(0F);
                    }
                });
                rotationAnimator.setDuration(8000);
                rotationAnimator.setInterpolator(new LinearInterpolator());
                rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
                rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
                rotationAnimator.start();
            } else if (!rotationAnimator.isRunning()) {
                rotationAnimator.start();
            }
        } else if (null != rotationAnimator && rotationAnimator.isRunning()) {
            // Dropped after cancelling so that a later rotating config builds a fresh animator; an
            // animator that is not running is kept as it is.
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
    }

    private void initView() {
        // attachToRoot true makes the inflated views children of this FrameLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.home_protrude_btn_view, this, true);
        bindIcon(this);
    }

    private void bindIcon(View contentView) {
        // The inflated layout must contain a CircleImageView with id icon; otherwise icon is null
        // and updateView throws once a config is bound.
        icon = contentView.findViewById(R.id.icon);
    }

    public void bindConfig(Activity activity, ButtonConfig config) {
        this.activity = activity;
        this.config = config;
        updateView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the spin that onDetachedFromWindow cancelled, but only if the current config
        // still asks for rotation.
        if (null != rotationAnimator && null != config && config.isRotating() && !rotationAnimator.isRunning()) {
            rotationAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless animation while the view is off screen, and cancel also resets the
        // rotation to 0 through the listener.
        if (null != rotationAnimator && rotationAnimator.isRunning()) {
            rotationAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
