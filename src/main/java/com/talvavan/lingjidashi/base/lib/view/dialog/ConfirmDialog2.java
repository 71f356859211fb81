/*
 * Builds a two-button confirmation dialog with an optional title, message, title drawables and
 * close button. Setters store text, styles and drawables in fields, and most then call
 * refreshViews, which copies every field onto the views that onBindView looked up from
 * base_confirm_dialog_2. Each button click dismisses the dialog and then reports to the single
 * ConfirmCallback in confirmListener. showAsync and the OnDialogClickListener adapter both install
 * their own ConfirmCallback in that one slot, so the last listener set wins.
 */
package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

import io.reactivex.Observable;

public class ConfirmDialog2 extends BaseDialog {
    private ConfirmCallback confirmListener;
    /**
     * The left button defaults to the stroke style and the right to solid. A null style leaves
     * that button's background as the layout set it.
     */
    private ButtonStyle leftStyle = ButtonStyle.STROKE;
    private ButtonStyle rightStyle = ButtonStyle.SOLID;
    private TextView leftButton;
    private TextView rightButton;
    private TextView titleView;
    private TextView messageView;
    private CharSequence titleText;
    private CharSequence messageText;
    private CharSequence leftText;
    private CharSequence rightText;
    private Drawable startDrawable;
    private Drawable endDrawable;
    private Drawable topDrawable;
    private Drawable bottomDrawable;
    /**
     * Hidden unless setShowCloseButton(true) is called.
     */
    private boolean showCloseButton = false;
    private ImageView closeButton;

    public ConfirmDialog2(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
        // Tapping outside cancels by default, and setFinishOnCancel turns this off.
        setCanceledOnTouchOutside(true);
    }

    private void applyButtonStyles() {
        if (leftStyle == ButtonStyle.STROKE) {
            leftButton.setBackgroundResource(R.drawable.base_common_btn_stroke_bg);
        } else if (leftStyle == ButtonStyle.SOLID) {
            leftButton.setBackgroundResource(R.drawable.base_common_btn_bg6);
        }
        if (rightStyle == ButtonStyle.STROKE) {
            rightButton.setBackgroundResource(R.drawable.base_common_btn_stroke_bg);
        } else if (rightStyle == ButtonStyle.SOLID) {
            rightButton.setBackgroundResource(R.drawable.base_common_btn_bg6);
        }
    }

    /**
     * Copies all stored state onto the bound views without null checks, so it needs bindViews to
     * have run, and every setter that calls it has the same precondition. An empty or null title
     * hides the title view. Empty left or right text falls back to the base_cancel or base_confirm
     * string.
     */
    private void refreshViews() {
        if (showCloseButton) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
        // Title
        if (TextUtils.isEmpty(titleText)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
        }

        applyButtonStyles();
        // Title
        titleView.setText(titleText);
        messageView.setText(messageText);

        if (TextUtils.isEmpty(leftText)) {
            leftButton.setText(this.getContext().getResources().getString(R.string.base_cancel));
        } else {
            leftButton.setText(leftText);
        }
        if (TextUtils.isEmpty(rightText)) {
            rightButton.setText(this.getContext().getResources().getString(R.string.base_confirm));
        } else {
            rightButton.setText(rightText);
        }

        // This is the relative variant, so start and end follow layout direction, and in
        // right-to-left layouts startDrawable sits on the right. A null entry leaves that side
        // empty.
        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(startDrawable, topDrawable, endDrawable, bottomDrawable);
    }

    private void bindViews(View view) {
        titleView = view.findViewById(R.id.title);
        messageView = view.findViewById(R.id.content);
        leftButton = view.findViewById(R.id.left);
        rightButton = view.findViewById(R.id.right);
        closeButton = view.findViewById(R.id.close);
    }

    private void bindListeners() {
        // The right button dismisses first and then calls onConfirm. With no listener the click
        // only closes the dialog.
        rightButton.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });

        // The left button reports through onCancel2, the negative slot of ConfirmCallback.
        leftButton.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onCancel2();
                }
            }
        });
        // The close button only dismisses and notifies no callback.
        closeButton.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnConfirmListener(ConfirmCallback confirmListener) {
        this.confirmListener = confirmListener;
        // This also reapplies every field, so setting the listener needs the views bound too.
        refreshViews();
    }

    /**
     * 设置取消时销毁当前的activity，并禁止点击弹窗以外的空白区域取消。
     *
     * @param finishOnCancel 未使用
     * @return this
     */
    public ConfirmDialog2 setFinishOnCancel(boolean finishOnCancel) {
        // The cancel listener below still fires on back press unless setDismissible(false) blocks
        // it. Button clicks call dismiss, not cancel, so they never reach it and never finish the
        // activity.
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

    /**
     * 设置是否展示弹窗右上角的关闭按钮
     *
     * @param isShow true 展示，false 不展示
     * @return this
     */
    public ConfirmDialog2 setShowCloseButton(boolean isShow) {
        this.showCloseButton = isShow;
        refreshViews();
        return this;
    }

    /**
     * 设置弹窗是否可以取消。
     *
     * @param dismissibility
     * @return this
     */
    public ConfirmDialog2 setDismissible(boolean dismissibility) {
        setCancelable(dismissibility);
        return this;
    }

    /**
     * 设置内容的对齐方式
     */
    public ConfirmDialog2 setContentGravity(int gravity) {
        // Unlike most setters this checks for null, so calling it before binding does nothing.
        if (messageView != null) {
            messageView.setGravity(gravity);
        }
        return this;
    }

    public ConfirmDialog2 hideContent() {
        messageView.setVisibility(View.GONE);
        return this;
    }

    public ConfirmCallback getOnConfirmListener() {
        return confirmListener;
    }

    /**
     * Stores the title without refreshing, so it appears once a later setter calls refreshViews.
     */
    public ConfirmDialog2 setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        return this;
    }

    public ConfirmDialog2 setTitleRes(Context context, int res) {
        this.titleText = context.getResources().getString(res);
        return this;
    }

    public ConfirmDialog2 setRightText(CharSequence rightText) {
        this.rightText = rightText;
        refreshViews();
        return this;
    }

    public ConfirmDialog2 setRightTextRes(Context context, int res) {
        this.rightText = context.getString(res);
        refreshViews();
        return this;
    }

    public ConfirmDialog2 setRightStyle(ButtonStyle rightStyle) {
        this.rightStyle = rightStyle;
        refreshViews();
        return this;
    }

    public ConfirmDialog2 setLeftText(CharSequence leftText) {
        this.leftText = leftText;
        refreshViews();
        return this;
    }

    public ConfirmDialog2 setLeftTextRes(Context context, int res) {
        this.leftText = context.getResources().getString(res);
        refreshViews();
        return this;
    }

    public ConfirmDialog2 setLeftStyle(ButtonStyle leftStyle) {
        this.leftStyle = leftStyle;
        refreshViews();
        return this;
    }

    public ConfirmDialog2 setMessage(CharSequence messageText) {
        this.messageText = messageText;
        // A transparent highlight plus LinkMovementMethod make ClickableSpans in the message
        // tappable without a coloured flash. The text is only stored here and appears at the next
        // refreshViews.
        messageView.setHighlightColor(Color.TRANSPARENT);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    public ConfirmDialog2 setMessageText(CharSequence messageText) {
        this.messageText = messageText;
        refreshViews();
        return this;
    }

    public ConfirmDialog2 setMessageFormat(Context context, int res, Object... formatArgs) {
        // A call with no format arguments passes an empty array, not null, so it still takes the
        // formatting branch. Only an explicit null skips formatting.
        if (formatArgs == null) {
            this.messageText = context.getResources().getString(res);
        } else {
            this.messageText = context.getResources().getString(res, formatArgs);
        }
        refreshViews();
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_confirm_dialog_2;
    }

    @Override
    public void onBindView(View container) {
        bindViews(container);
        bindListeners();
    }

    @Override
    protected int[] computeSize(int screenWidth, int screenHeight) {
        // Width is 83% of the screen, truncated: a 1080 px screen gives 896 px, from 896.4 cut
        // down. Height wraps the content.
        return new int[]{(int) (screenWidth * 0.83), ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    public ConfirmDialog2 setCompoundDrawables(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        this.startDrawable = start;
        this.topDrawable = top;
        this.endDrawable = end;
        this.bottomDrawable = bottom;
        refreshViews();
        return this;
    }

    public Observable<ResultState> showAsync() {
        // The dialog shows at once, but the callback is installed only on subscription, since
        // Observable.create runs its lambda for each subscriber. Each new subscriber replaces the
        // previous listener.
        show();

        return Observable.create(emitter -> setOnConfirmListener(new ConfirmCallback() {
            @Override
            public void onCancel2() {
                ResultState resultState = new ResultState();
                resultState.confirmed = true;
                emitter.onNext(resultState);
            }

            @Override
            public void onConfirm() {
                ResultState resultState = new ResultState();
                resultState.cancelled = true;
                emitter.onNext(resultState);
            }
        }));
    }

    /**
     * applyButtonStyles maps STROKE to base_common_btn_stroke_bg and SOLID to base_common_btn_bg6.
     */
    public enum ButtonStyle {
        SOLID,
        STROKE
    }

    /**
     * onCancel2 is called for the left button and onConfirm for the right. The close button calls
     * neither.
     */
    public interface ConfirmCallback {
        void onCancel2();
        void onConfirm();
    }

    /**
     * Result of one showAsync click. isConfirmed returns the cancelled field and isCancelled
     * returns the confirmed field, matching how showAsync fills them.
     */
    public static class ResultState {
        private boolean confirmed;
        private boolean cancelled;

        public boolean isConfirmed() {
            return cancelled;
        }

        public boolean isCancelled() {
            return confirmed;
        }
    }

    public ConfirmDialog2 setContentText(CharSequence text) {
        // Alias for setMessage, so it also enables link clicks and leaves display to the next
        // refresh.
        return setMessage(text);
    }

    public void setCallback(ConfirmCallback callback) {
        setOnConfirmListener(callback);
    }

    /** Confirm / cancel clicks, under either pair of names. */
    public interface OnDialogClickListener {
        /**
         * The click methods delegate to onConfirm and onCancel by default, so an implementer may
         * override either pair. Overriding neither makes the clicks no-ops.
         */
        default void onPositiveClick() {
            onConfirm();
        }

        default void onNegativeClick() {
            onCancel();
        }

        default void onConfirm() {
        }

        default void onCancel() {
        }
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        // Maps the left button to onNegativeClick and the right to onPositiveClick. A null
        // listener clears the callback, after which clicks only dismiss.
        setOnConfirmListener(listener == null ? null : new ConfirmCallback() {
            @Override
            public void onCancel2() {
                listener.onNegativeClick();
            }

            @Override
            public void onConfirm() {
                listener.onPositiveClick();
            }
        });
    }

    public void setListener(OnDialogClickListener listener) {
        setOnDialogClickListener(listener);
    }
}
