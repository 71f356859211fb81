/*
 * Wraps the home_composition_love_found_textview layout, which is a single BLTextView, so the root
 * and tagName refer to the same view.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.noober.background.view.BLTextView;

public final class HomeCompositionLoveFoundTextviewBinding implements ViewBinding {
    @NonNull
    private final BLTextView root;

    @NonNull
    public final BLTextView tagName;

    private HomeCompositionLoveFoundTextviewBinding(@NonNull BLTextView root,
            @NonNull BLTextView tagName) {
        this.root = root;
        this.tagName = tagName;
    }

    @Override
    @NonNull
    public BLTextView getRoot() {
        return root;
    }

    @NonNull
    public static HomeCompositionLoveFoundTextviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeCompositionLoveFoundTextviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_composition_love_found_textview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeCompositionLoveFoundTextviewBinding bind(@NonNull View rootView) {
        // A null root is rejected with a NullPointerException naming the parameter, since no child
        // lookup exists that would fail first.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No id lookup happens: the root itself is the tag view, and a root of another class
        // throws ClassCastException here.
        BLTextView tagName = (BLTextView) rootView;

        return new HomeCompositionLoveFoundTextviewBinding((BLTextView) rootView, tagName);
    }
}
