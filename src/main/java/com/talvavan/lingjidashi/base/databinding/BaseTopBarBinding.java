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
 * A view binding class for the layout base_top_bar.xml
 */
public final class BaseTopBarBinding implements ViewBinding {
    @NonNull
    private final TopBar rootBar;

    /**
     * The topBar
     */
    @NonNull
    public final TopBar topBar;

    /**
     * Both arguments are the same TopBar, since the layout's root view is the bar itself.
     */
    private BaseTopBarBinding(@NonNull TopBar rootBar, @NonNull TopBar topBar) {
        this.rootBar = rootBar;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public TopBar getRoot() {
        return rootBar;
    }

    /**
     * Inflates a new instance of BaseTopBarBinding from the given LayoutInflater.
     *
     * @param inflater LayoutInflater
     * @return BaseTopBarBinding
     */
    @NonNull
    public static BaseTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of BaseTopBarBinding from the given LayoutInflater.
     *
     * @param inflater LayoutInflater
     * @param parent   ViewGroup
     * @return BaseTopBarBinding
     */
    @NonNull
    public static BaseTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached; parent is only for layout params unless attachToParent is
        // true.
        View root = inflater.inflate(R.layout.base_top_bar, parent, false);
        // attachToParent true with a null parent throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given View to a new instance of BaseTopBarBinding.
     *
     * @param rootView View
     * @return BaseTopBarBinding
     */
    @NonNull
    public static BaseTopBarBinding bind(@NonNull View rootView) {
        // No child lookup is needed, so a null root is the only failure checked; it throws with
        // the message rootView.
        Objects.requireNonNull(rootView, "rootView");

        // A root that is not a TopBar throws ClassCastException.
        return new BaseTopBarBinding((TopBar) rootView, (TopBar) rootView);
    }
}
