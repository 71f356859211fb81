/*
 * Confirm dialog 75% of screen width. onBindView finds the title, content and left/right views and
 * shows the left one only if showCancel is set. Left does a plain dismiss. Right dismisses, runs
 * the constructor action, then passes the listener the button's current text. Text setters store
 * values and call refreshTexts, which writes them once binding has found the views, so setters
 * work before or after binding and return the dialog for chaining.
 */
package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A title, a message and a confirm button (and, when asked for, a cancel button beside it). A tap on
 * confirm closes the dialog, runs the action given at construction, then tells the confirm
 * listener the button's text.
 */
public class ConfirmDialog4 extends BaseDialog {

    public interface OnConfirmListener {
        void onConfirm(String confirmText);
    }

    /**
     * May be null; the confirm click then skips it.
     */
    private final Function0<Unit> confirmAction;
    private final boolean showCancel;
    private OnConfirmListener confirmListener;
    private CharSequence titleText;
    private CharSequence contentText;
    private CharSequence confirmText;
    private TextView titleView;
    private TextView contentView;
    private TextView cancelView;
    private TextView confirmView;

    public ConfirmDialog4(@NonNull Context context, LifecycleOwner lifecycleOwner, Function0<Unit> confirmAction,
                          boolean showCancel) {
        super(context, lifecycleOwner);
        this.confirmAction = confirmAction;
        this.showCancel = showCancel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_dialog_comfirm4;
    }

    @Override
    protected int[] computeSize(int screenWidth, int screenHeight) {
        // A 1080-pixel screen gives width 810 (1080 * 0.75, truncated); height follows the
        // content.
        return new int[]{(int) (screenWidth * 0.75), WindowManager.LayoutParams.WRAP_CONTENT};
    }

    @Override
    public void onBindView(View view) {
        titleView = view.findViewById(R.id.title);
        contentView = view.findViewById(R.id.content);
        cancelView = view.findViewById(R.id.left);
        confirmView = view.findViewById(R.id.right);
        // GONE rather than INVISIBLE, so the hidden cancel button takes no space.
        cancelView.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        cancelView.setOnClickListener(new SafeClick() {
            @Override
            public void doClick(View v) {
                dismiss();
            }
        });
        confirmView.setOnClickListener(new SafeClick() {
            @Override
            public void doClick(View v) {
                dismiss();
                if (confirmAction != null) {
                    confirmAction.invoke();
                }
                if (confirmListener != null) {
                    // Passes the text shown on the button: confirmText when one was set, otherwise
                    // the layout's own label.
                    confirmListener.onConfirm(confirmView.getText().toString());
                }
            }
        });
        // Applies any texts that were set before the views existed.
        refreshTexts();
    }

    public ConfirmDialog4 setTitle(String title) {
        this.titleText = title;
        refreshTexts();
        return this;
    }

    public ConfirmDialog4 setContent(String content) {
        this.contentText = content;
        refreshTexts();
        return this;
    }

    public ConfirmDialog4 setConfirmText(String text) {
        this.confirmText = text;
        refreshTexts();
        return this;
    }

    public ConfirmDialog4 setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    private void refreshTexts() {
        // Before onBindView the views are null, so stored texts wait for the refresh at the end of
        // binding.
        if (titleView == null) {
            return;
        }
        // Null texts are skipped and leave whatever the view already shows, so setting null later
        // does not clear an earlier text.
        if (titleText != null) {
            titleView.setText(titleText);
        }
        if (contentText != null) {
            contentView.setText(contentText);
        }
        if (confirmText != null) {
            confirmView.setText(confirmText);
        }
    }
}
