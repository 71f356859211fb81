/*
 * A two-button confirm dialog whose title, content, button labels, button backgrounds, title icons
 * and close-button visibility are held in fields and pushed onto the views by refreshView. Every
 * text, style, icon and close setter stores its value and then calls refreshView. onBindView finds
 * the views and attaches the click handlers. Each button click dismisses the dialog and then
 * reports to whatever Callback is set at that moment, while the close button only dismisses.
 * Because refreshView writes to the views directly, those setters rely on onBindView having run
 * first. showForResult shows the dialog and turns Callback clicks into an Observable of Result.
 */
package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 通用确认框,通常有着左右两个按钮，标题，内容
 */
public class ConfirmDialog3 extends BaseDialog {

    /**
     * Confirm starts with the STROKE background and cancel with the SOLID one. applyButtonStyles
     * maps STROKE to base_common_btn_stroke_bg2 and SOLID to base_common_btn_bg6.
     */
    private ButtonStyle confirmStyle = ButtonStyle.STROKE;
    private ButtonStyle cancelStyle = ButtonStyle.SOLID;

    private boolean closeVisible = false;
    private TextView titleView;
    private TextView contentView9;
    private TextView confirmView;
    private TextView cancelView;
    private ImageView closeView;
    private Callback callback;

    private CharSequence cancelText;
    private CharSequence confirmText;
    private CharSequence titleText;
    private CharSequence contentText;
    private Drawable bottomIcon, leftIcon, topIcon, rightIcon;

    public ConfirmDialog3(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
        // Touching outside cancels by default. setFinishOnCancel turns this off again.
        setCanceledOnTouchOutside(true);
    }

    /**
     * 隐藏内容
     */
    public ConfirmDialog3 hideContent() {
        // refreshView sets the content text but never its visibility, so the content stays hidden
        // across later setter calls.
        contentView9.setVisibility(View.GONE);
        return this;
    }

    /**
     * 根据样式设置两个按钮的背景
     */
    private void applyButtonStyles() {
        // ButtonStyle has only two values, so each style picks one of the two drawables.
        if (confirmStyle == ButtonStyle.STROKE) {
            confirmView.setBackgroundResource(R.drawable.base_common_btn_stroke_bg2);
        } else if (confirmStyle == ButtonStyle.SOLID) {
            confirmView.setBackgroundResource(R.drawable.base_common_btn_bg6);
        }
        if (cancelStyle == ButtonStyle.STROKE) {
            cancelView.setBackgroundResource(R.drawable.base_common_btn_stroke_bg2);
        } else if (cancelStyle == ButtonStyle.SOLID) {
            cancelView.setBackgroundResource(R.drawable.base_common_btn_bg6);
        }
    }

    private void refreshView() {
        if (closeVisible) {
            closeView.setVisibility(View.VISIBLE);
        } else {
            closeView.setVisibility(View.GONE);
        }
        // A null or empty title hides the title view. Any non-empty title makes it visible again.
        if (TextUtils.isEmpty(titleText)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
        }
        applyButtonStyles();

        titleView.setText(titleText);
        contentView9.setText(contentText);
        // Null or empty cancel text falls back to the base_cancel string. For example,
        // setCancelText("") still shows the default label.
        if (TextUtils.isEmpty(cancelText)) {
            cancelView.setText(getContext().getResources().getString(R.string.base_cancel));
        } else {
            cancelView.setText(cancelText);
        }
        if (TextUtils.isEmpty(confirmText)) {
            confirmView.setText(getContext().getResources().getString(R.string.base_confirm));
        } else {
            confirmView.setText(confirmText);
        }
        // Icons go in relative order: start, top, end, bottom. A null entry leaves that side of
        // the title without a drawable.
        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(leftIcon, topIcon, rightIcon, bottomIcon);
    }

    /**
     * 回调接口
     */
    public interface Callback {
        /**
         * 当取消按钮被点击时被调用
         */
        void onCancel3();

        /**
         * 当确认按钮被点击时被调用
         */
        void onConfirm();
    }

    /**
     * 结果，由showForResult返回
     */
    public static class Result {
        /**
         * showForResult sets only one of these flags for each Result: cancelled for the cancel
         * button, confirmed for the confirm button.
         */
        private boolean confirmed;
        private boolean cancelled;

        public boolean isCancelled() {
            return cancelled;
        }

        public boolean isConfirmed() {
            return confirmed;
        }
    }

    /**
     * 按钮样式枚举
     */
    public enum ButtonStyle {
        SOLID, STROKE
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_confirm_dialog_3;
    }

    public ConfirmDialog3 hideTitle() {
        // refreshView resets title visibility from titleText, so any later setter call shows the
        // title again when titleText is non-empty.
        titleView.setVisibility(View.GONE);
        return this;
    }


    private void bindViews(View rootView) {
        titleView = rootView.findViewById(R.id.title);
        contentView9 = rootView.findViewById(R.id.content);
        // 左边为确认按钮，右边为取消按钮
        confirmView = rootView.findViewById(R.id.left);
        cancelView = rootView.findViewById(R.id.right);
        closeView = rootView.findViewById(R.id.close);
    }

    private void bindClickListeners() {
        cancelView.setOnClickListener(new SafeClick() {
            @Override
            public void doClick(View v) {
                // The dialog is dismissed before the callback runs. The null check lets the
                // buttons work with no callback set, and the field is read at click time, so a
                // callback replaced later is the one notified.
                dismiss();
                if (callback != null) {
                    callback.onCancel3();
                }
            }
        });
        confirmView.setOnClickListener(new SafeClick() {
            @Override
            public void doClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
        closeView.setOnClickListener(new SafeClick() {
            @Override
            public void doClick(View v) {
                // The close button reports to no callback, so showForResult emits nothing when it
                // is used.
                dismiss();
            }
        });
    }

    @Override
    public void onBindView(View view) {
        // The views must be found before listeners are attached, because bindClickListeners
        // dereferences each view.
        bindViews(view);
        bindClickListeners();
    }


    /**
     * 设置回调接口，允许用户根据按钮点击情况，进行不同的事件处理
     *
     * @param callbackListener 回调接口
     */
    public void setCallback(Callback callbackListener) {
        this.callback = callbackListener;
        // Setting the callback also runs refreshView, which applies any field values stored so
        // far.
        refreshView();
    }


    /**
     * 设置当Dialog被取消时结束对应的activity，并禁止点击外部区域取消Dialog
     *
     * @param finishOnCancel 未使用
     * @return 当前{@link ConfirmDialog3}
     */
    public ConfirmDialog3 setFinishOnCancel(boolean finishOnCancel) {
        // The cancel listener fires only on a cancel, such as the back key while cancelable. The
        // buttons call dismiss, which does not invoke it, so they never finish the activity.
        setCanceledOnTouchOutside(false);
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        return this;
    }

    @Override
    protected int[] computeSize(int screenWidth, int screenHeight) {
        // The width is 65% of the screen, for example 1080 * 0.65 = 702 px, and the height wraps
        // the content.
        return new int[]{(int) (screenWidth * 0.65), WindowManager.LayoutParams.WRAP_CONTENT};
    }

    /**
     * 是否显示关闭按钮
     *
     * @param v true for visible
     * @return 当前{@link ConfirmDialog3}
     */
    public ConfirmDialog3 setCloseVisible(boolean v) {
        closeVisible = v;
        refreshView();
        return this;
    }

    public ConfirmDialog3 setDismissable(boolean v) {
        // Passing false blocks both the back key and outside touches from cancelling the dialog.
        setCancelable(v);
        return this;
    }

    public void setContentGravity(int gravity) {
        // Before binding, the call is ignored and the gravity is not stored for later.
        if (contentView9 != null) {
            contentView9.setGravity(gravity);
        }
    }

    /**
     * 获取回调接口
     *
     * @return 回调接口
     */
    public Callback getCallback() {
        return callback;
    }

    /**
     * 显示Dialog并返回，结果通过{@link Result}
     *
     * @return 结果{@link Result}
     */
    public Observable<Result> showForResult() {
        // The dialog is shown when this method is called, not on subscription.
        show();
        return Observable.create(new ObservableOnSubscribe<Result>() {
            @Override
            public void subscribe(final ObservableEmitter<Result> emitter) throws Exception {
                // Each subscription replaces the dialog's callback, so only the latest subscriber
                // receives clicks. Each click emits one new Result.
                setCallback(new Callback() {
                    @Override
                    public void onCancel3() {
                        Result result = new Result();
                        result.cancelled = true;
                        emitter.onNext(result);
                    }

                    @Override
                    public void onConfirm() {
                        Result result = new Result();
                        result.confirmed = true;
                        emitter.onNext(result);
                    }
                });
            }
        });
    }

    /**
     * 设置图标
     *
     * @param leftIcon   左边图标
     * @param topIcon    上边图标
     * @param rightIcon  右边图标
     * @param bottomIcon 下边图标
     */
    public ConfirmDialog3 setIcons(Drawable leftIcon, Drawable topIcon, Drawable rightIcon, Drawable bottomIcon) {
        this.leftIcon = leftIcon;
        this.topIcon = topIcon;
        this.rightIcon = rightIcon;
        this.bottomIcon = bottomIcon;
        refreshView();
        return this;
    }


    /**
     * 设置标题
     *
     * @param title 标题内容
     * @return 当前{@link ConfirmDialog3}
     */
    public ConfirmDialog3 setTitleText(CharSequence title) {
        this.titleText = title;
        refreshView();
        return this;
    }

    public ConfirmDialog3 setTitleText(Context context, int resourceId) {
        // The string is resolved with the passed context, not the dialog's own context.
        this.titleText = context.getResources().getString(resourceId);
        refreshView();
        return this;
    }


    /**
     * 设置取消按钮的文本，若不设置，默认值为“取消”
     *
     * @param cancelText 取消按钮文本
     * @return 当前{@link ConfirmDialog3}
     */
    public ConfirmDialog3 setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        refreshView();
        return this;
    }

    /**
     * 设置取消按钮的文本，若不设置，默认值为“取消”
     *
     * @param resId 取消按钮文本resource id
     * @return 当前{@link ConfirmDialog3}
     */
    public ConfirmDialog3 setCancelText(Context context, int resId) {
        cancelText = context.getString(resId);
        refreshView();
        return this;
    }

    /**
     * 设置取消按钮的样式
     *
     * @param setCancelStyle 取消按钮的样式
     * @return 当前{@link ConfirmDialog3}
     */
    public ConfirmDialog3 setCancelStyle(ButtonStyle setCancelStyle) {
        this.cancelStyle = setCancelStyle;
        refreshView();
        return this;
    }

    /**
     * 设置确认按钮的文本，若不设置，默认值为“确认”
     *
     * @param confirmText 确认按钮的文本
     * @return 当前{@link ConfirmDialog3}
     */
    public ConfirmDialog3 setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        refreshView();
        return this;
    }

    /**
     * 设置确认按钮的文本，若不设置，默认值为“确认”
     *
     * @param resId 确认按钮的文本
     * @return 当前{@link ConfirmDialog3}
     */
    public ConfirmDialog3 setConfirmText(Context context, int resId) {
        this.confirmText = context.getResources().getString(resId);
        refreshView();
        return this;
    }

    /**
     * 设置确认按钮的样式
     *
     * @param setConfirmStyle 确认按钮的样式
     * @return 当前{@link ConfirmDialog3}
     */
    public ConfirmDialog3 setConfirmStyle(ButtonStyle setConfirmStyle) {
        this.confirmStyle = setConfirmStyle;
        refreshView();
        return this;
    }


    /**
     * 设置Dialog中内容
     *
     * @param text Dialog中内容文本
     * @return 当前{@link ConfirmDialog3}
     */
    public ConfirmDialog3 setContent(CharSequence text) {
        this.contentText = text;
        refreshView();
        return this;
    }

    /**
     * 设置Dialog中内容
     *
     * @param resId      Dialog中内容文本resource id
     * @param formatArgs 格式化参数
     * @return 当前{@link ConfirmDialog3}
     */
    public ConfirmDialog3 setContent(Context context, int resId, Object... formatArgs) {
        // Calling with no format arguments passes an empty array, not null, so the formatting
        // branch runs. Only an explicit null takes the plain lookup.
        if (formatArgs == null) {
            this.contentText = context.getResources().getString(resId);
        } else {
            this.contentText = context.getResources().getString(resId, formatArgs);
        }
        refreshView();
        return this;
    }

}
