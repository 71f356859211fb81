/*
 * Wraps the home_list_item_error row, whose root RCRelativeLayout is the only view it exposes;
 * inflate inflates the layout, attaches it only on request, then calls bind, which needs no child
 * lookups.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCRelativeLayout;
import com.lanvovo.dashi.home.R;

public final class HomeListItemErrorBinding implements ViewBinding {

    @NonNull
    private final RCRelativeLayout rootView;

    private HomeListItemErrorBinding(@NonNull RCRelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RCRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeListItemErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the row root rather than the parent; attaching
        // happens below only when asked.
        View root = inflater.inflate(R.layout.home_list_item_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeListItemErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeListItemErrorBinding bind(@NonNull View rootView) {
        // An explicit null check, because there is no findViewById call that would fail first; a
        // non-null view that is not an RCRelativeLayout fails on the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new HomeListItemErrorBinding((RCRelativeLayout) rootView);
    }
}
