/*
 * Wraps the fm_main_bottom_corner_item layout, whose ConstraintLayout root is the only view the
 * binding keeps. Inflation goes through bind, which checks for null and casts.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.R;

/**
 * fm_main_bottom_corner_item.xml 的 ViewBinding
 */
public final class FmMainBottomCornerItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    private FmMainBottomCornerItemBinding(@NonNull ConstraintLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FmMainBottomCornerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FmMainBottomCornerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root for bind; if attachToParent is
        // true the root is added to parent afterwards, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.fm_main_bottom_corner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FmMainBottomCornerItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
        return new FmMainBottomCornerItemBinding((ConstraintLayout) rootView);
    }
}
