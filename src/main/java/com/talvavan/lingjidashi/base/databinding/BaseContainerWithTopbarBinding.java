/*
 * Binds a layout whose root LinearLayout holds a FrameLayout with ID base_container, exposing
 * both. layoutRoot and the private rootView are the same object, so getRoot and layoutRoot are
 * interchangeable. bind needs only base_container to exist; inflate delegates to it after
 * optionally attaching the root.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class BaseContainerWithTopbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout baseContainer;
    @NonNull
    public final LinearLayout layoutRoot;

    private BaseContainerWithTopbarBinding(@NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.baseContainer = frameLayout;
        this.layoutRoot = linearLayout2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BaseContainerWithTopbarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.base_container_with_topbar, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static BaseContainerWithTopbarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BaseContainerWithTopbarBinding bind(@NonNull View view) {
        // Only one child is looked up, so i never changes; if base_container is absent the
        // exception names it.
        int i = R.id.base_container;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(i);
        if (frameLayout != null) {
            // The root view is cast and passed twice, filling both rootView and layoutRoot; a root
            // that is not a LinearLayout fails with a ClassCastException.
            return new BaseContainerWithTopbarBinding((LinearLayout) view, frameLayout, (LinearLayout) view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
