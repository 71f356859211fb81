/*
 * Builds an avatar dialog on top of BaseDialog. The BaseDialog constructor inflates the frame
 * layout from getLayoutId and passes it to onBindView. onBindView finds the background, avatar,
 * head wear, close button and content placeholder, then lets the subclass fill the placeholder
 * through inflateContent and bindContent. The close button, and the outside area once
 * setCanceledOnTouchOutside(true) is called, dismiss the dialog through click streams bound to the
 * lifecycle owner. loadAvatar shows a default or loaded image and then calls onHeadWearLoaded.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.functions.Consumer;

/**
 * 头像的基础弹框封装（可以换头饰等）
 */
public abstract class AvatarDialog extends BaseDialog {
    /**
     * None of these fields has an initializer because they are set from onBindView while the
     * BaseDialog constructor is still running; an initializer here would run afterwards and reset
     * them.
     */
    private ViewGroup bgView;
    private ImageView avatar;
    protected ImageView headWear;
    private FrameLayout contentPlaceholder;
    protected ImageView closeButton;
    protected mmc.image.ImageLoader2 imageLoader;
    private ConstraintLayout closeLayout;  //点击视图之外消失布局

    /**
     * The two-argument BaseDialog constructor stores lifecycleOwner before it builds the view, and
     * bindCloseClick needs that value when it runs inside onBindView.
     */
    public AvatarDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    private void bindViews(View view) {
        bgView = (ViewGroup)view.findViewById(R.id.bg_view);
        avatar = (ImageView)view.findViewById(R.id.avatar);
        headWear = (ImageView)view.findViewById(R.id.head_wear);
        contentPlaceholder = (FrameLayout)view.findViewById(R.id.dialog_content_placeholder);
        closeButton = (ImageView)view.findViewById(R.id.close);
        closeLayout = view.findViewById(R.id.bg_close);
    }

    private void bindContentViews() {
        bindCloseClick(closeButton);
        // Both abstract hooks run inside the BaseDialog constructor, before the subclass's own
        // field initializers and constructor body have run.
        inflateContent(getLayoutInflater(), contentPlaceholder);
        bindContent(contentPlaceholder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_dialog_head_wear_base_frame;
    }

    protected void bindCloseClick(ImageView closeButton) {
        RxClickUtils.clicks(closeButton)
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        AvatarDialog.this.dismiss();
                    }
                });
    }

    protected void loadAvatar(String url) {
        // 头像
        if (TextUtils.isEmpty(url)) {
            avatar.setImageResource(R.drawable.base_avatar_round);
        } else {
            imageLoader.loadImage(getActivity(), url, avatar, R.drawable.base_avatar_round);
        }
        // Runs in both branches, directly after the avatar call returns, and always with the same
        // head wear view.
        onHeadWearLoaded(headWear); // 可以在这里加载头饰
    }

    public ImageView getHeadWear() {
        return headWear;
    }

    public ViewGroup getBgView() {
        return bgView;
    }

    protected abstract void inflateContent(LayoutInflater inflater, FrameLayout placeholder);

    protected abstract void bindContent(View contentView);

    protected void onHeadWearLoaded(ImageView headWear) {
        //NOP
    }

    @Override
    public void onBindView(View contentView) {
        this.imageLoader = mmc.image.ImageLoader2.getInstance();
        bindViews(contentView);
        bindContentViews();
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // BaseDialog calls this with false before onBindView, while closeLayout is still null.
        // Each later call with true subscribes one more click listener to closeLayout.
        if (cancel && closeLayout != null) {
            RxClickUtils.clicks(closeLayout)
                    .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            AvatarDialog.this.dismiss();
                        }
                    });
        }
    }

    @Override
    protected int[] computeSize(int widthPixels, int heightPixels) {
        // The width is 83% of the screen width, truncated, so 1080 pixels gives 896. The height
        // wraps the content.
        return new int[] {(int)(widthPixels * 0.83), ViewGroup.LayoutParams.WRAP_CONTENT};
    }
}
