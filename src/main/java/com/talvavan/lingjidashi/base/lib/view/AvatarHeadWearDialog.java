/*
 * Base dialog frame that shows an avatar with a head-wear image, a close button and a content area
 * filled by subclasses. onBindView gets the image loader, looks up the frame views, wires the
 * close button, then lets the subclass inflate into the placeholder and set it up. Subclasses call
 * loadAvatar, which falls back to a round default drawable for an empty URL and then passes the
 * head-wear view to onHeadWearReady. The window is 83% of the screen wide.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxTimingUtils;

import io.reactivex.functions.Consumer;
import mmc.image.ImageLoader;

public abstract class AvatarHeadWearDialog extends BaseLifecycleDialog {
    /**
     * Assigned in onBindView and null before it, so loadAvatar must run after binding.
     */
    protected ImageLoader imageLoader;

    protected ImageView closeView;
    private ViewGroup bgView;
    private FrameLayout contentPlaceholder;

    protected ImageView headWearView;
    private ImageView avatarView;
    private ConstraintLayout closeArea;
    protected TextView reportView;

    public AvatarHeadWearDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    private void bindViews(View view) {
        bgView = view.findViewById(R.id.bg_view);
        avatarView = view.findViewById(R.id.avatar);
        headWearView = view.findViewById(R.id.head_wear);
        contentPlaceholder = view.findViewById(R.id.dialog_content_placeholder);
        closeView = view.findViewById(R.id.close);
        closeArea = view.findViewById(R.id.bg_close);
        reportView = view.findViewById(R.id.reportTv);
    }

    private void setupViews() {
        bindCloseButton(closeView);
        // Inflation must come first; setupContent then gets the placeholder itself, not the
        // inflated child.
        inflateContent(getLayoutInflater(), contentPlaceholder);
        setupContent(contentPlaceholder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_dialog_head_wear_base_frame;
    }

    protected void bindCloseButton(ImageView ivClose) {
        // The click stream is bound to the lifecycle owner, so the subscription ends with it; each
        // click dismisses.
        RxClickUtils.clicks(ivClose)
                .as(RxTimingUtils.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });
    }

    protected void loadAvatar(String avatarUrl) {
        // A null or empty URL sets the default avatar directly; the same drawable is the loader's
        // placeholder otherwise.
        if (TextUtils.isEmpty(avatarUrl)) {
            avatarView.setImageResource(R.drawable.base_avatar_round);
        } else {
            imageLoader.loadImage(getActivity(),
                    avatarUrl,
                    avatarView,
                    R.drawable.base_avatar_round);
        }
        // Runs right after the image request is issued, not after the image finishes loading.
        onHeadWearReady(headWearView);
    }

    /**
     * Empty hook; override to decorate the head-wear image.
     */
    protected void onHeadWearReady(ImageView wearView) {
    }

    protected abstract void inflateContent(LayoutInflater inflater, FrameLayout contentPlaceholder);

    protected abstract void setupContent(View contentView);

    @Override
    protected int[] getWindowSize(int screenWidth, int screenHeight) {
        // On a 1080-pixel screen the width is (int)(1080 * 0.83) = 896; -2 is the value of
        // ViewGroup.LayoutParams.WRAP_CONTENT, used here as height.
        return new int[]{
                (int) (screenWidth * 0.83),
                -2
        };
    }

    public ImageView getHeadWearView() {
        return headWearView;
    }

    public ViewGroup getBgView() {
        return bgView;
    }

    @Override
    public void onBindView(View view) {
        // Set before setupViews so subclass hooks can already use the loader.
        imageLoader = ImageLoader.getInstance();
        bindViews(view);
        setupViews();
    }

    @Override
    public void setCanceledOnTouchOutside(boolean canceled) {
        super.setCanceledOnTouchOutside(canceled);
        // Before the views are bound closeArea is null and only the base flag changes; once bound,
        // tapping that area dismisses.
        if (canceled && closeArea != null) {
            RxClickUtils.clicks(closeArea)
                    .as(RxTimingUtils.bindLifecycle(getLifecycleOwner()))
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            dismiss();
                        }
                    });
        }
    }
}
