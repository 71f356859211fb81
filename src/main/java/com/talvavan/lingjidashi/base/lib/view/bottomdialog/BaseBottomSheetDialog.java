/*
 * Bridges the parent bottom-sheet dialog to subclasses. The parent's inflateContentView is sealed
 * and forwards to createContentView. Every dismiss first lets the parent close the sheet, then
 * calls onReleaseContent so subclasses can drop what the content held.
 */
package com.talvavan.lingjidashi.base.lib.view.bottomdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

/**
 * 同 {@link com.talvavan.lingjidashi.base.lib.view.BaseBottomSheetDialog}；内容视图由 createContentView
 * 提供，关闭时回调 onReleaseContent。
 */
public abstract class BaseBottomSheetDialog extends com.talvavan.lingjidashi.base.lib.view.BaseBottomSheetDialog {

    public BaseBottomSheetDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container);

    @Override
    protected final View inflateContentView(LayoutInflater inflater, ViewGroup parent) {
        return createContentView(inflater, parent);
    }

    protected void onReleaseContent() {
    }

    @Override
    public void dismiss() {
        super.dismiss();
        onReleaseContent();
    }
}
