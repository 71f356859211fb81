/*
 * Base for dialogs that build their content inside the constructor and animate in and out. Every
 * constructor runs initWindow, which calls onPreInit, inflates getLayoutId at full width and
 * wrapped height, then calls onViewCreated and initData. These hooks run before any subclass
 * constructor body or field initializer, so subclass fields are still at their defaults there.
 * show plays showAnimation after showing, while dismiss only plays dismissAnimation; the window
 * goes away only when a subclass calls dismissDialog.
 */
package com.talvavan.lingjidashi.base.lib.utils.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

public abstract class BaseDialog extends Dialog {

    /**
     * Holds the view actually shown; every setContentView override keeps it in step.
     */
    protected View contentView;

    public BaseDialog(@NonNull Context context) {
        super(context);
        initWindow(context);
    }

    @Override
    public void show() {
        // A second show while the dialog is visible is ignored, so the entrance animation is not
        // replayed.
        if (isShowing()) {
            return;
        }
        super.show();
        showAnimation();
    }

    protected abstract void showAnimation();

    protected abstract void dismissAnimation();

    protected void dismissDialog() {
        // The only path here to Dialog's own dismiss; the overridden dismiss below never removes
        // the window itself.
        super.dismiss();
    }

    @Override
    public void dismiss() {
        dismissAnimation();
    }

    public abstract void setupWindow();

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initWindow(context);
    }

    protected BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initWindow(context);
    }

    /**
     * 清除对话框的背后效果
     */
    public void clearDimBehind() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    protected void initWindow(Context context) {
        onPreInit();
        // Inflating with a null parent drops the layout root's own size attributes, so these
        // explicit params decide width and height. The call goes through the two-argument
        // override, which records contentView before onViewCreated reads it.
        setContentView(LayoutInflater.from(context).inflate(getLayoutId(), null), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        onViewCreated(contentView);
        initData();
    }

    protected abstract void onPreInit();

    protected abstract int getLayoutId();

    protected abstract void onViewCreated(View contentView);

    protected abstract void initData();

    /**
     * 获取contentView
     */
    public View getContentView() {
        return contentView;
    }

    @Override
    public void setContentView(@NonNull View view) {
        this.contentView = view;
        super.setContentView(view);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Passing this view to super replaces the one set from the id, so contentView is the view
        // on screen.
        contentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(contentView);
    }

    @Override
    public void setContentView(@NonNull View view, @Nullable ViewGroup.LayoutParams params) {
        contentView = view;
        super.setContentView(contentView, params);
    }
}
