/*
 * Subclasses supply the content through inflateContentView, which runs inside this constructor, so
 * subclass fields are not yet assigned when it, onPrepare and onBindView run. The dialog uses the
 * base_bottom_sheet_dialog style, and each time it starts its window is pinned to the bottom edge
 * at full width and content height.
 */
package com.talvavan.lingjidashi.base.lib.view;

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
 * 注明：从底部弹出的对话框。构造时装载内容视图并绑定（onPrepare、onBindView），
 * 所属 LifecycleOwner 销毁时自动关闭。
 */
public abstract class BaseBottomSheetDialog extends Dialog implements DefaultLifecycleObserver {
    protected final LifecycleOwner lifecycleOwner;
    protected View contentView;

    public BaseBottomSheetDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, R.style.base_bottom_sheet_dialog);
        this.lifecycleOwner = lifecycleOwner;
        // With a null owner no observer is added, so the dialog is never closed automatically.
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(this);
        }
        // The new FrameLayout is a detached parent the subclass may inflate against; whatever view
        // it returns becomes the dialog content.
        contentView = inflateContentView(LayoutInflater.from(context), new FrameLayout(context));
        setContentView(contentView);
        // onPrepare runs before onBindView, so preparation is in place when the views are bound.
        onPrepare();
        onBindView(contentView);
    }

    protected abstract View inflateContentView(LayoutInflater inflater, ViewGroup parent);

    protected void onPrepare() {
    }

    public void onBindView(View view) {
    }

    public View getContentView() {
        return contentView;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    protected void dismissDialog() {
        dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set in onStart so the placement is applied on every show; a null window is skipped.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // The observer is removed first so no further lifecycle callbacks reach this dialog;
        // dismiss runs only if it is still showing.
        owner.getLifecycle().removeObserver(this);
        if (isShowing()) {
            dismiss();
        }
    }
}
