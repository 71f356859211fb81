/*
 * onActivityCreated2 is replaced without calling super, so the parent's immediate binding never
 * runs and only onBindStack is called there. Each onStart2 call then runs onBindView and
 * onLoadData, so both must cope with being called more than once. popBack pops the host's back
 * stack or finishes the host.
 */
package com.talvavan.lingjidashi.base.lib.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 视图绑定与数据加载在onStart2中进行
 */
public abstract class BaseLingJiStackFragment extends BaseLingJiFragment {

    @Override
    public void onActivityCreated2(@Nullable Bundle savedInstanceState) {
        // super is not called, so neither BaseLingJiFragment's binding nor any superclass work in
        // onActivityCreated2 runs.
        this.onBindStack(savedInstanceState, getView());
    }

    @Override
    protected boolean isImmediateBind() {
        // Has no effect on onActivityCreated2 here, but keeps onViewCreated from binding as well.
        return true;
    }

    /**
     * 替代父类在onActivityCreated2中的默认绑定，由子类实现
     */
    protected void onBindStack(Bundle savedInstanceState, View rootView) {

    }

    @Override
    public void onStart2(Bundle savedInstanceState) {
        super.onStart2(savedInstanceState);
        // Runs on each onStart2 call after the superclass handling.
        onBindView(getView());
        onLoadData();
    }

    /** Back from this page: pops the host's fragment back stack, or closes the host when it is empty. */
    protected void popBack() {
        if (getActivity() == null) {
            return;
        }
        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getActivity().getSupportFragmentManager().popBackStack();
        } else {
            getActivity().finish();
        }
    }
}
