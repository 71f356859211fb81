package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A one-button tip dialog ({@link ConfirmSingleDialog}): title, content and button text set in a
 * chain; onClose runs when it is closed without the button.
 */
public class TipDialog extends ConfirmSingleDialog {

    private int iconRes;

    public TipDialog(Context context, LifecycleOwner lifecycleOwner, Function0<Unit> onClose, boolean cancelable) {
        super(context, lifecycleOwner);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        setOnCancelListener(dialog -> {
            if (onClose != null) {
                onClose.invoke();
            }
        });
        if (closeView != null) {
            closeView.setVisibility(android.view.View.VISIBLE);
            closeView.setOnClickListener(v -> {
                dismiss();
                if (onClose != null) {
                    onClose.invoke();
                }
            });
        }
    }

    public TipDialog setIcon(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public int getIconRes() {
        return iconRes;
    }

    /** The dialog has one button only. */
    public TipDialog setSingleButton() {
        return this;
    }

    public TipDialog setTitle(String title) {
        setOfficialTitle(title);
        return this;
    }

    public TipDialog setContent(String content) {
        setTitleText(content);
        return this;
    }

    public TipDialog setButtonText(String text) {
        setConfirmText(text);
        return this;
    }

    /** Closable by back and outside touch, nothing runs on close. */
    public TipDialog(Context context, LifecycleOwner lifecycleOwner) {
        this(context, lifecycleOwner, null, true);
    }

    public void setContentGravity(int gravity) {
        setTitleGravity(gravity);
    }

    public void setTipTitle(String title) {
        setTitle(title);
    }

    public void setTipContent(String content) {
        setContent(content);
    }
}
