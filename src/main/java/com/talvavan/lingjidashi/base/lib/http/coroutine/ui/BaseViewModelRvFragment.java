package com.talvavan.lingjidashi.base.lib.http.coroutine.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwww;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.http.coroutine.BaseViewModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;

/**
 * Refreshable list fragment over a coroutine view model: the subclass creates the model
 * (createViewModel, in onCreate), observes it (observeData), registers its binders
 * (registerBinder) and loads a page (loadData; page counts from 1, pageIndex is the first
 * load's index). Pull-to-refresh and load-more reach onRefresh/onLoadMore.
 */
public abstract class BaseViewModelRvFragment<VM extends BaseViewModel> extends BaseRvFragment {
    protected VM viewModel;
    protected int page = 1;
    protected int pageIndex = 1;
    protected RecyclerView vRecyclerView;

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
        super.onBindView(view);
        vRecyclerView = recyclerView;
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        if (enableAutoRefresh()) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Whether the page also pulls the refresh header when it opens (a refresh through onRefresh
     * after the first load).
     */
    protected boolean enableAutoRefresh() {
        return false;
    }

    @Override
    protected void onPreLoad() {
        initRecyclerView();
    }

    /**
     * Runs once the adapter and layout manager are set, before the first load.
     */
    protected void initRecyclerView() {
    }

    @Override
    protected void bindAdapter(@NonNull RAdapter adapter) {
        registerBinder(adapter);
    }

    protected void registerBinder(@NonNull RAdapter adapter) {
    }

    @Override
    protected void loadData() {
    }

    protected void refreshData() {
        reloadData();
    }

    @Override
    public void Sss(@NonNull Wwwwwwwwwwwwwwwwwwwwwwwww layout) {
        onRefresh(layout);
    }

    public void onRefresh(@NonNull RefreshLayout layout) {
        super.Sss((Wwwwwwwwwwwwwwwwwwwwwwwww) layout);
    }

    @Override
    public void O000000000(@NonNull Wwwwwwwwwwwwwwwwwwwwwwwww layout) {
        onLoadMore(layout);
    }

    public void onLoadMore(@NonNull RefreshLayout layout) {
        super.O000000000((Wwwwwwwwwwwwwwwwwwwwwwwww) layout);
    }
}
