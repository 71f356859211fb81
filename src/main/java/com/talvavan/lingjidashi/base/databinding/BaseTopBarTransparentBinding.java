package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import java.util.Objects;

/**
 * A view binding class for the layout base_top_bar_transparent.xml
 */
public final class BaseTopBarTransparentBinding implements ViewBinding {
    @NonNull
    private final TopBar rootBar;

    /**
     * The topBar
     */
    @NonNull
    public final TopBar topBar;

    /**
     * rootBar and topBar always hold the same view, because bind passes the root for both.
     */
    private BaseTopBarTransparentBinding(@NonNull TopBar rootBar, @NonNull TopBar topBar) {
        this.rootBar = rootBar;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public TopBar getRoot() {
        return rootBar;
    }

    /**
     * Inflates a new instance of BaseTopBarTransparentBinding from the given LayoutInflater.
     *
     * @param inflater LayoutInflater
     * @return BaseTopBarTransparentBinding
     */
    @NonNull
    public static BaseTopBarTransparentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of BaseTopBarTransparentBinding from the given LayoutInflater.
     *
     * @param inflater LayoutInflater
     * @param parent   ViewGroup
     * @return BaseTopBarTransparentBinding
     */
    @NonNull
    public static BaseTopBarTransparentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the call returns the root; parent only supplies layout params
        // unless it is attached below.
        View root = inflater.inflate(R.layout.base_top_bar_transparent, parent, false);
        // A null parent with attachToParent true throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given View to a new instance of BaseTopBarTransparentBinding.
     *
     * @param rootView View
     * @return BaseTopBarTransparentBinding
     */
    @NonNull
    public static BaseTopBarTransparentBinding bind(@NonNull View rootView) {
        // The only check is for null; the exception message is rootView.
        Objects.requireNonNull(rootView, "rootView");

        // The root view must itself be a TopBar, otherwise a ClassCastException is thrown.
        return new BaseTopBarTransparentBinding((TopBar) rootView, (TopBar) rootView);
    }
}
