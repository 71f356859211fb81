/*
 * Wraps a layout whose root is a FrameLayout and exposes that same FrameLayout as container, so
 * content can be placed straight into the root. No child lookup happens, so bind succeeds for any
 * non-null FrameLayout.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

import java.util.Objects;

public final class BaseContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout container;

    private BaseContainerBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.container = frameLayout2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BaseContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.base_container, viewGroup, false);
        // Adding by hand after inflating with attachToRoot false keeps the layout params from
        // viewGroup; z true needs a non-null viewGroup.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static BaseContainerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BaseContainerBinding bind(@NonNull View view) {
        // A null view fails here with a NullPointerException carrying the message rootView, before
        // the cast is reached.
        Objects.requireNonNull(view, "rootView");
        // The root view is itself the container.
        FrameLayout frameLayout = (FrameLayout) view;
        return new BaseContainerBinding(frameLayout, frameLayout);
    }
}
