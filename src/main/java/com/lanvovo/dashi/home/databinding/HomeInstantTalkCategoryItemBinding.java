/*
 * Binds home_instant_talk_category_item, whose whole layout is a single TextView, so getRoot and
 * tvCategory return the same view; both inflate overloads end in bind.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;

public final class HomeInstantTalkCategoryItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvCategory;

    private HomeInstantTalkCategoryItemBinding(@NonNull TextView rootView,
            @NonNull TextView tvCategory) {
        this.rootView = rootView;
        this.tvCategory = tvCategory;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeInstantTalkCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeInstantTalkCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_instant_talk_category_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeInstantTalkCategoryItemBinding bind(@NonNull View rootView) {
        // With no children to look up there is no missing-id path. The only check is for a null
        // root, which is reported as a NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is cast rather than searched for by id, so a root that is not a TextView throws
        // ClassCastException here.
        TextView tvCategory = (TextView) rootView;

        return new HomeInstantTalkCategoryItemBinding((TextView) rootView, tvCategory);
    }
}
