/*
 * Holds the inflated root of the base_card_corner_bottoms_item layout behind the ViewBinding
 * interface; inflate builds the view tree and hands it to bind, which only checks it for null
 * before wrapping it.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class BaseCardCornerBottomsItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private BaseCardCornerBottomsItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static BaseCardCornerBottomsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_card_corner_bottoms_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseCardCornerBottomsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseCardCornerBottomsItemBinding bind(@NonNull View rootView) {
        // The explicit check makes a null argument fail at once with the message "rootView", so no
        // binding is built whose getRoot returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new BaseCardCornerBottomsItemBinding(rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
