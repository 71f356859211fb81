/*
 * Activity base that builds its screen from a generated ViewBinding instead of a layout resource.
 * During initContentView the parent setup runs first, then the subclass inflates the binding
 * through createBinding, and the binding's root becomes the content view. It returns 0 as the
 * layout id and true from isBindingEnabled for the parent base class to read.
 */
package com.talvavan.lingjidashi.base.lib.base;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding Activity基类
 *
 * @param <VB> ViewBinding类型
 */
public abstract class BaseBindingActivity<VB extends ViewBinding> extends BaseLingJiActivity {

    /**
     * Set only in initContentView, and stays null until that has run.
     */
    private VB binding;

    @Override
    protected void initContentView() {
        super.initContentView();
        binding = createBinding(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public int getLayoutResId() {
        return 0; // ViewBinding模式不需要layout resource id
    }

    @Override
    protected boolean isBindingEnabled() {
        return true; // ViewBinding模式启用绑定
    }

    @Override
    public void onBindView(View view) {
        // ViewBinding模式中不需要额外的视图绑定逻辑
    }

    /**
     * 创建ViewBinding实例
     * 子类需要实现此方法
     */
    protected abstract VB createBinding(@NonNull LayoutInflater layoutInflater);

    /**
     * 获取ViewBinding实例
     */
    public VB getBinding() {
        // Returns null if called before initContentView has created the binding.
        return binding;
    }
}
