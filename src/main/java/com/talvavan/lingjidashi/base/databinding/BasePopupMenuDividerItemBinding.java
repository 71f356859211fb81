/*
 * Binds a popup-menu divider layout whose root view is itself the divider. Because bind does no
 * child lookup, it cannot fail on a missing id, and the only check it makes is for a null root.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

import java.util.Objects;

public final class BasePopupMenuDividerItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View dividerView;

    private BasePopupMenuDividerItemBinding(@NonNull View rootView, @NonNull View dividerView) {
        this.rootView = rootView;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BasePopupMenuDividerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_popup_menu_divider_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BasePopupMenuDividerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BasePopupMenuDividerItemBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message "rootView". Any non-null view
        // is accepted, whatever its type.
        Objects.requireNonNull(rootView, "rootView");

        // Both fields refer to the same view object, so getRoot() and dividerView are
        // interchangeable.
        return new BasePopupMenuDividerItemBinding(rootView, rootView);
    }
}
