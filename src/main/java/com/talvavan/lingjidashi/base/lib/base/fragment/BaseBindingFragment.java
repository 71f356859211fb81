/*
 * Fragment base that builds its content from a ViewBinding. onCreateContentView asks the subclass
 * for the binding through createBinding, keeps it, and returns its root as the view. It returns 0
 * as the layout id and true from isBindingEnabled, and leaves onBindView empty.
 */
package com.talvavan.lingjidashi.base.lib.base.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;

/**
 * 基于 ViewBinding 的 Fragment 基类
 */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends BaseLingJiFragment {

    private VB binding;

    @Override
    protected View onCreateContentView(LayoutInflater inflater) {
        binding = createBinding(inflater);
        return binding.getRoot();
    }

    public VB getBinding() {
        // Returns null until onCreateContentView has run.
        return binding;
    }

    @Override
    public void onBindView(View view) {

    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    protected boolean isBindingEnabled() {
        return true;
    }

    protected abstract VB createBinding(@NonNull LayoutInflater inflater);
}
