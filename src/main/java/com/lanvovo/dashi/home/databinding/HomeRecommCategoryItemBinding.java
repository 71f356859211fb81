/*
 * Wraps the home_recomm_category_item layout, whose root view is itself a ControllerTab, so root
 * and tab refer to the same object. inflate creates the view and passes it to bind. bind does no
 * child lookups: it only rejects null and casts the root.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;

public final class HomeRecommCategoryItemBinding implements ViewBinding {
    @NonNull
    private final ControllerTab root;

    @NonNull
    public final ControllerTab tab;

    private HomeRecommCategoryItemBinding(@NonNull ControllerTab root, @NonNull ControllerTab tab) {
        this.root = root;
        this.tab = tab;
    }

    @Override
    @NonNull
    public ControllerTab getRoot() {
        return root;
    }

    @NonNull
    public static HomeRecommCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeRecommCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, inflate returns the ControllerTab itself, which is what bind
        // must receive. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.home_recomm_category_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeRecommCategoryItemBinding bind(@NonNull View rootView) {
        // This guards callers that pass null despite the annotation, failing with the message
        // rootView before the cast runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type throws ClassCastException here.
        ControllerTab tab = (ControllerTab) rootView;

        return new HomeRecommCategoryItemBinding((ControllerTab) rootView, tab);
    }
}
