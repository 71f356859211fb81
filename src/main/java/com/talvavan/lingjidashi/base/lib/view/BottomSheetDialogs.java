/*
 * Holds only a nested BaseBottomSheetDialog that renames the outer base's hooks:
 * inflateContentView and onPrepare are final here and forward to onCreateContentView and
 * initDialog, so subclasses override those two instead. The outer constructor drives both, so
 * initDialog runs during construction, before onBindView.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

/**
 * 底部弹出对话框
 */
public class BottomSheetDialogs {

    /**
     * 同 {@link com.talvavan.lingjidashi.base.lib.view.BaseBottomSheetDialog}；内容视图由
     * onCreateContentView 提供，initDialog 在绑定前调用。
     */
    public abstract static class BaseBottomSheetDialog extends com.talvavan.lingjidashi.base.lib.view.BaseBottomSheetDialog {

        public BaseBottomSheetDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
            super(context, lifecycleOwner);
        }

        /**
         * layoutHost is the detached FrameLayout the outer constructor creates.
         */
        protected abstract View onCreateContentView(LayoutInflater inflater, ViewGroup layoutHost);

        @Override
        protected final View inflateContentView(LayoutInflater inflater, ViewGroup parent) {
            return onCreateContentView(inflater, parent);
        }

        protected void initDialog() {
        }

        @Override
        protected final void onPrepare() {
            initDialog();
        }
    }
}
