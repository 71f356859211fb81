/*
 * Tip dialog base on the view-package BaseDialog. onBindView wires the layout's R.id.confirm, if
 * it exists, to onConfirm. onConfirm dismisses, then runs the construction-time action followed by
 * the listener. The window is 80% of screen width and wraps its content.
 */
package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A tip dialog with one confirm button (the view R.id.confirm of the subclass's layout): a press
 * closes the dialog, then runs the confirm action and the confirm listener.
 */
public abstract class BaseTipDialog extends BaseDialog {

    /**
     * Set only by the four-argument constructor; null otherwise.
     */
    private Function0<Unit> onConfirmClick;

    private OnConfirmListener confirmListener;

    public BaseTipDialog(@NonNull Context context, LifecycleOwner owner) {
        super(context, owner);
    }

    public BaseTipDialog(@NonNull Context context, LifecycleOwner owner, Function0<Unit> onConfirmClick, boolean isCancelable) {
        super(context, owner);
        this.onConfirmClick = onConfirmClick;
        setCancelable(isCancelable);
    }

    /**
     * Both setters write the same field, so whichever is called last wins.
     */
    public void setConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    @Override
    public void onBindView(View view) {
        View confirm = view.findViewById(R.id.confirm);
        if (confirm != null) {
            // A layout without R.id.confirm gets no confirm handling.
            confirm.setOnClickListener(v -> onConfirm());
        }
    }

    /**
     * Order is dismiss, then action, then listener; either callback may be null and is then
     * skipped.
     */
    protected void onConfirm() {
        dismiss();
        if (onConfirmClick != null) {
            onConfirmClick.invoke();
        }
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    @Override
    protected int[] computeSize(int screenWidth, int screenHeight) {
        // E.g. a 1080-pixel screen gives width 864 (1080 * 0.8, cast down).
        return new int[]{(int) (screenWidth * 0.8), WindowManager.LayoutParams.WRAP_CONTENT};
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
