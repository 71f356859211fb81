/*
 * Gives typed access to the root view of the base_card_corner_tops_item layout, the only view
 * held; both inflate overloads end in bind, and bind may also be called directly on a view
 * inflated elsewhere.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class BaseCardCornerTopsItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private BaseCardCornerTopsItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static BaseCardCornerTopsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_card_corner_tops_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseCardCornerTopsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent: the returned root is detached and carries no
        // parent-derived layout params until a caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseCardCornerTopsItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new BaseCardCornerTopsItemBinding(rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
