/*
 * Wraps the root view of the base_card_corner_bottom_item layout so callers can inflate it or
 * adopt an existing view, then reach it through getRoot; it looks up and holds no child views.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class BaseCardCornerBottomItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private BaseCardCornerBottomItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static BaseCardCornerBottomItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still lets a non-null parent supply layout params for root, but attaching
        // is left to the next step, so setting attachToParent to true needs a non-null parent.
        View root = inflater.inflate(R.layout.base_card_corner_bottom_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseCardCornerBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseCardCornerBottomItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new BaseCardCornerBottomItemBinding(rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
