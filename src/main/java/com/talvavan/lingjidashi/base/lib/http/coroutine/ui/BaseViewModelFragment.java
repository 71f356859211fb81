package com.talvavan.lingjidashi.base.lib.http.coroutine.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.http.coroutine.BaseViewModel;

/**
 * Fragment over a coroutine view model: the subclass creates the model (createViewModel, once,
 * in onCreate), observes it (observeData, when the view exists) and loads (loadData, with the
 * first load of the page).
 */
public abstract class BaseViewModelFragment<VM extends BaseViewModel> extends BaseLingJiFragment {
    protected VM viewModel;

    public abstract VM createViewModel();

    public VM getViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createViewModel();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeData();
    }

    protected void observeData() {
    }

    @Override
    public void onBindView(View view) {
    }

    @Override
    public void onLoadData() {
        loadData();
    }

    protected void loadData() {
    }
}
