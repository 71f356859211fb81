/*
 * Base dialog whose content animates in and out. Every constructor calls init, which runs
 * initParams, inflates getLayoutId() as a full-width, wrap-content content view, then passes it to
 * bindView and finally calls initListeners. The setContentView overloads record the root view in
 * contentView so subclasses can animate it. show plays animateShow after the window appears, and
 * dismiss only calls animateDismiss, leaving subclasses to close the window through dismissDialog.
 */
package com.talvavan.lingjidashi.base.lib.utils.dialog.sheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

public abstract class BaseBottomSheetDialog extends Dialog {

    protected View contentView;

    protected BaseBottomSheetDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    public BaseBottomSheetDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BaseBottomSheetDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public abstract void setupWindow();

    protected abstract int getLayoutId();

    protected abstract void initParams();

    protected abstract void initListeners();

    protected abstract void bindView(View contentView);

    protected abstract void animateShow();

    protected abstract void animateDismiss();

    protected void dismissDialog() {
        super.dismiss();
    }

    public void clearDimFlag() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * init runs inside the superclass constructor, so subclass field initializers have not run yet
     * when these hooks are called.
     */
    protected void init(Context context) {
        initParams();
        setContentView(LayoutInflater.from(context).inflate(getLayoutId(), null),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bindView(contentView);
        initListeners();
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void setContentView(@NonNull View view) {
        contentView = view;
        super.setContentView(view);
    }

    @Override
    public void dismiss() {
        animateDismiss();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // The view handed to the window is a second inflation of the layout, stored in contentView
        // so animations target what is on screen.
        contentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(contentView);

    }

    @Override
    public void setContentView(@NonNull View view, @Nullable ViewGroup.LayoutParams params) {
        contentView = view;
        super.setContentView(view, params);
    }

    @Override
    public void show() {
        // Returning early when the dialog is already showing keeps a second show from replaying
        // the entry animation.
        if (isShowing()) {
            return;
        }
        super.show();
        animateShow();
    }
}
