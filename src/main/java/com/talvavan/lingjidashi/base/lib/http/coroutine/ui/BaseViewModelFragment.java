package com.talvavan.lingjidashi.base.lib.http.coroutine.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.view.StatusView;

/**
 * A page over one view model: the model is made (createViewModel) when the fragment is created; when
 * the page loads its data is observed (observeViewModel) and requested (loadData).
 */
public abstract class BaseViewModelFragment<VM extends ViewModel> extends BaseLingJiFragment {

    protected VM viewModel;

    /** The page's status view, when its layout has one (base_state_container). */
    protected StatusView statusView;

    public abstract VM createViewModel();

    public abstract void loadData();

    public void observeViewModel() {
    }

    /** Reloads the page shown inside this one (pages with child pages override it). */
    public void reloadCurrentFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createViewModel();
    }

    @Override
    public void onBindView(View view) {
        statusView = view == null ? null : view.findViewById(R.id.base_state_container);
    }

    @Override
    public void onLoadData() {
        observeViewModel();
        loadData();
    }

    public LifecycleOwner lifecycleOwner() {
        return getLifecycleOwner();
    }

    public FragmentActivity hostActivity() {
        return getActivity();
    }
}
