/*
 * Base for bottom-anchored dialogs tied to a LifecycleOwner. The constructor registers the dialog
 * as the owner's observer, builds the content through onCreateView and binds it through
 * onBindView. onStart pins the window to the bottom at full width, and the owner's destruction
 * dismisses a showing dialog.
 */
package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;

/**
 * 注明：底部对话框基类。构造时由 onCreateView 创建内容视图并调用 onBindView；
 * 关闭后回调 onDismissed；所属 LifecycleOwner 销毁时自动关闭。
 */
public abstract class BaseDialog extends Dialog implements DefaultLifecycleObserver {
    protected final LifecycleOwner lifecycleOwner;
    private final View contentView;

    public BaseDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, R.style.base_bottom_sheet_dialog);
        this.lifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            // A null owner is allowed; the dialog then gets no automatic close on destroy.
            lifecycleOwner.getLifecycle().addObserver(this);
        }
        // This runs inside the constructor, so fields declared in a subclass are not yet assigned
        // while onCreateView and onBindView run. The new FrameLayout serves only as the container
        // for inflation.
        contentView = onCreateView(LayoutInflater.from(context), new FrameLayout(context));
        setContentView(contentView);
        onBindView(contentView);
    }

    protected abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    public void onBindView(View view) {
    }

    public void onDismissed() {
    }

    public View getContentView() {
        return contentView;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Applied on each start: bottom gravity, full width, and the content's height.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The hook runs after the platform dismiss, on every dismiss call, including the one from
        // onDestroy.
        onDismissed();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Removes the observer first, so the destroyed owner keeps no reference to the dialog.
        owner.getLifecycle().removeObserver(this);
        if (isShowing()) {
            dismiss();
        }
    }

    /** The activity the dialog shows in (through one theme wrapper), or null. */
    public android.app.Activity getActivity() {
        android.content.Context context = getContext();
        if (context instanceof android.app.Activity) {
            return (android.app.Activity) context;
        } else if (context instanceof android.view.ContextThemeWrapper) {
            android.content.Context baseContext = ((android.view.ContextThemeWrapper) context).getBaseContext();
            if (baseContext instanceof android.app.Activity) {
                return (android.app.Activity) baseContext;
            }
        }
        return null;
    }
}
