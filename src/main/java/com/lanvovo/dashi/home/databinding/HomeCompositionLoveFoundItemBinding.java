/*
 * Gives typed access to the views of one home_composition_love_found_item layout: a
 * ConstraintLayout root holding a cover image, name, location, sex icon, love and delete icons, a
 * tag flow and a no-tag text. The inflate overloads create the layout and pass its root to bind.
 * bind looks up the eight children by id in a fixed order and either returns a complete binding or
 * throws NullPointerException for the first absent one.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

/**
 * Fields are final and point into the hierarchy of one inflated item, so each inflated copy needs
 * its own binding.
 */
public final class HomeCompositionLoveFoundItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LImageView cover;

    @NonNull
    public final ImageView ivDel;

    @NonNull
    public final ImageView ivLove;

    @NonNull
    public final TextView location;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView noTag;

    @NonNull
    public final ImageView sex;

    @NonNull
    public final TagFlowLayout tagLayout;

    private HomeCompositionLoveFoundItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull LImageView cover, @NonNull ImageView ivDel, @NonNull ImageView ivLove,
            @NonNull TextView location, @NonNull TextView name, @NonNull TextView noTag,
            @NonNull ImageView sex, @NonNull TagFlowLayout tagLayout) {
        this.rootView = rootView;
        this.cover = cover;
        this.ivDel = ivDel;
        this.ivLove = ivLove;
        this.location = location;
        this.name = name;
        this.noTag = noTag;
        this.sex = sex;
        this.tagLayout = tagLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeCompositionLoveFoundItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeCompositionLoveFoundItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only shapes the inflated root's layout params here; attaching is left to
        // the addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.home_composition_love_found_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeCompositionLoveFoundItemBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.cover;
            // findViewById is generic, so the result is cast to the declared type on assignment; a
            // view with the right id but another class throws ClassCastException rather than
            // taking the missing-id path.
            LImageView cover = rootView.findViewById(id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.iv_del;
            ImageView ivDel = rootView.findViewById(id);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.iv_love;
            ImageView ivLove = rootView.findViewById(id);
            if (ivLove == null) {
                break missingId;
            }

            id = R.id.location;
            TextView location = rootView.findViewById(id);
            if (location == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.no_tag;
            TextView noTag = rootView.findViewById(id);
            if (noTag == null) {
                break missingId;
            }

            id = R.id.sex;
            ImageView sex = rootView.findViewById(id);
            if (sex == null) {
                break missingId;
            }

            id = R.id.tag_layout;
            TagFlowLayout tagLayout = rootView.findViewById(id);
            if (tagLayout == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all children are found, so a wrong
            // root class shows up only after the child checks pass.
            return new HomeCompositionLoveFoundItemBinding((ConstraintLayout) rootView, cover, ivDel,
                    ivLove, location, name, noTag, sex, tagLayout);
        }
        // Because id is reassigned just before each lookup, it names the failing one; a layout
        // without R.id.no_tag, for instance, reports that name even though cover through name were
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
