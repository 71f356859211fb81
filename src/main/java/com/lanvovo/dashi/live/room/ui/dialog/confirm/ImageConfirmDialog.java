/*
 * Shows a confirmation dialog with an optional image, a title, content text and a single confirm
 * button. onBindView finds the views, and refreshViews fills them each time content or the
 * listener is set, so onBindView must run before any setter. A non-empty image URL decides whether
 * the image is shown and loaded through ImageLoader2; otherwise a resource id decides. Confirm
 * clicks are dropped while no listener is set, are bound to the lifecycle owner, and dismiss the
 * dialog before the listener runs. showAsync wraps this flow in an Observable of Result.
 */
package com.lanvovo.dashi.live.room.ui.dialog.confirm;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import mmc.image.ImageLoader2;

/**
 * desc : 确定对话框<br/>
 * 用来提示用户一些
 */

public class ImageConfirmDialog extends BaseDialog {

    /**
     * -1 means no resource image; the constructor sets it, and setContent(int, ...) overwrites it.
     */
    private int imageResId;
    /**
     * An empty string means no remote image; setContent(String, ...) replaces it.
     */
    private String imageUrl;
    private String confirmText;
    private ConfirmListener confirmListener;
    private ImageView imageView;
    private TextView titleView;
    private TextView contentView2;
    private TextView confirmView;
    private CharSequence titleText;
    private CharSequence contentText;


    public ImageConfirmDialog(@NonNull Context context, LifecycleOwner owner) {
        super(context, owner);
        this.imageResId = -1;
        this.imageUrl = "";
        setCanceledOnTouchOutside(true);
    }

    private void bindViews(View view) {
        imageView = view.findViewById(R.id.image);
        titleView = view.findViewById(R.id.title);
        contentView2 = view.findViewById(R.id.content);
        confirmView = view.findViewById(R.id.confirm);
    }


    /**
     * The image is hidden only when there is neither a URL nor a resource id. For example,
     * imageResId -1 with imageUrl "a" is hidden by the first block and then shown and loaded by
     * the second, while imageResId 5 with an empty URL is shown by the first block and left alone
     * by the second.
     */
    private void refreshViews() {
        if (TextUtils.isEmpty(titleText)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
        }


        if (imageResId != -1) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(imageResId);
        } else {
            imageView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(imageUrl)) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(imageResId);
            ImageLoader2.getInstance().load(getContext(), imageUrl, imageView, -1);
        } else if (imageResId == -1) {
            imageView.setVisibility(View.GONE);
        }

        titleView.setText(titleText);
        contentView2.setText(contentText);
        confirmView.setText(confirmText);

        // Clicks pass only while a listener is present, and the subscription follows the lifecycle
        // of the owner given to the constructor.
        RxClickUtils.clicks(confirmView)
                .filter(this::isConfirmEnabled)
                .compose(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(this::onConfirmClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_room_dialog_single_confirm;
    }

    /**
     * Click filter; the click event itself is unused.
     */
    private boolean isConfirmEnabled(Object ignored) throws Exception {
        return this.confirmListener != null;
    }

    /**
     * The filter guarantees the listener is non-null here, and the dialog is dismissed before the
     * listener runs.
     */
    private void onConfirmClick(Object ignored) throws Exception {
        dismiss();
        this.confirmListener.onConfirm();
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        refreshViews();
    }

    /**
     * Only sets the content text's gravity, and does nothing until onBindView has bound the views.
     */
    public void setTransparentBackground(int gravity) {
        if (contentView2 != null) contentView2.setGravity(gravity);
    }

    /**
     * The dialog is shown at once, but the listener is installed only when the Observable is
     * subscribed, and each confirm emits a Result with confirmed set to true.
     */
    public Observable<ImageConfirmDialog.Result> showAsync() {
        show();
        return Observable.create(new ObservableOnSubscribe<ImageConfirmDialog.Result>() {
            @Override
            public void subscribe(final ObservableEmitter<ImageConfirmDialog.Result> emitter) throws Exception {
                setConfirmListener(new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ImageConfirmDialog.Result result = new ImageConfirmDialog.Result();
                        result.confirmed = true;
                        emitter.onNext(result);
                    }
                });
            }
        });
    }

    public ImageConfirmDialog setContent(String imageUrl, CharSequence title, CharSequence content, String confirmText) {
        this.imageUrl = imageUrl;
        this.titleText = title;
        this.contentText = content;
        this.confirmText = confirmText;
        refreshViews();
        return this;
    }

    /**
     * Passes -1, so no resource image is used, while any imageUrl set earlier is kept.
     */
    public ImageConfirmDialog setContent(CharSequence title, CharSequence content, String confirmText) {
        return setContent(-1, title, content, confirmText);
    }

    /**
     * Uses a string resource from the given context as the confirm button text.
     */
    public ImageConfirmDialog setContent(Context context, CharSequence title, CharSequence content) {
        return setContent(title, content, context.getResources().getString(R.string.base_my_know_the));
    }

    public ImageConfirmDialog setContent(int res, CharSequence title, CharSequence content, String confirmText) {
        this.imageResId = res;
        this.titleText = title;
        this.contentText = content;
        this.confirmText = confirmText;
        refreshViews();
        return this;
    }

    @Override
    public void onBindView(View view) {
        bindViews(view);
    }

    /**
     * 计算弹窗大小
     */
    @Override
    protected int[] computeSize(int screenWidth, int screenHeight) {
        // Width is 83% of the screen, truncated; a 1080 px wide screen gives (int) 896.4 = 896.
        return new int[]{(int) (screenWidth * 0.83), -2};
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * confirmed is set to true only by showAsync's listener.
     */
    public static class Result {
        boolean confirmed;

        public boolean isConfirmed() {
            return confirmed;
        }
    }
}
