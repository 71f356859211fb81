/*
 * Base for full-screen dialogs: subclasses supply a layout id and fill the inflated view in
 * onBindView, and onStart makes the window transparent and full-size.
 */
package com.talvavan.lingjidashi.base.lib.base.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * 基础弹窗：布局 getLayoutId，视图建好后 onBindView；窗口铺满屏幕、背景透明（布局自带遮罩区域）
 */
public abstract class BaseDialogFragment extends AppCompatDialogFragment {

    protected abstract int getLayoutId();

    protected void onBindView(View view) {
    }

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing getTheme() keeps whatever theme a subclass returns and only drops the title bar.
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog attaches the returned view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onBindView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() can be null, for example when showsDialog is off, so the dialog and its
        // window are both checked.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Clearing the decor padding and matching the parent lets the layout reach every
            // screen edge.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void dismiss() {
        // This avoids the IllegalStateException that plain dismiss throws after state is saved,
        // but the dismissal can then be lost on restore.
        dismissAllowingStateLoss();
    }
}
