/*
 * Binds the home_composition_message_top_layout layout: a ConstraintLayout root with two
 * LImageViews, five BLTextViews and three plain TextViews. The inflate overloads produce the root
 * and pass it to bind, which checks the ten id-based children in declaration order and then reuses
 * the root as topLayoutRoot. The first child not found ends bind with a NullPointerException
 * carrying its resource name; otherwise every field is set and the binding is returned.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.noober.background.view.BLTextView;

/**
 * Fields are final and fixed by the constructor; topLayoutRoot and the private rootView field name
 * the same view.
 */
public final class HomeCompositionMessageTopLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BLTextView capable;

    @NonNull
    public final BLTextView circle1;

    @NonNull
    public final BLTextView circle2;

    @NonNull
    public final BLTextView circle3;

    @NonNull
    public final BLTextView compositionDetail;

    @NonNull
    public final TextView important;

    @NonNull
    public final LImageView ivLeft;

    @NonNull
    public final LImageView ivRight;

    @NonNull
    public final TextView like;

    @NonNull
    public final TextView other;

    /**
     * Alias for the root view, set in bind without an id lookup.
     */
    @NonNull
    public final ConstraintLayout topLayoutRoot;

    private HomeCompositionMessageTopLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull BLTextView capable, @NonNull BLTextView circle1, @NonNull BLTextView circle2,
            @NonNull BLTextView circle3, @NonNull BLTextView compositionDetail,
            @NonNull TextView important, @NonNull LImageView ivLeft, @NonNull LImageView ivRight,
            @NonNull TextView like, @NonNull TextView other,
            @NonNull ConstraintLayout topLayoutRoot) {
        this.rootView = rootView;
        this.capable = capable;
        this.circle1 = circle1;
        this.circle2 = circle2;
        this.circle3 = circle3;
        this.compositionDetail = compositionDetail;
        this.important = important;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.like = like;
        this.other = other;
        this.topLayoutRoot = topLayoutRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeCompositionMessageTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root carries no parent-derived layout params and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeCompositionMessageTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params during inflation; the root is added to it by
        // addView only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.home_composition_message_top_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeCompositionMessageTopLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.capable;
            BLTextView capable = rootView.findViewById(id);
            if (capable == null) {
                break missingId;
            }

            id = R.id.circle1;
            BLTextView circle1 = rootView.findViewById(id);
            if (circle1 == null) {
                break missingId;
            }

            id = R.id.circle2;
            BLTextView circle2 = rootView.findViewById(id);
            if (circle2 == null) {
                break missingId;
            }

            id = R.id.circle3;
            BLTextView circle3 = rootView.findViewById(id);
            if (circle3 == null) {
                break missingId;
            }

            id = R.id.composition_detail;
            BLTextView compositionDetail = rootView.findViewById(id);
            if (compositionDetail == null) {
                break missingId;
            }

            id = R.id.important;
            TextView important = rootView.findViewById(id);
            if (important == null) {
                break missingId;
            }

            id = R.id.iv_left;
            LImageView ivLeft = rootView.findViewById(id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_right;
            LImageView ivRight = rootView.findViewById(id);
            if (ivRight == null) {
                break missingId;
            }

            // R.id.like is also looked up by the fragment binding, but each bind searches only its
            // own rootView, so here it resolves within this layout's hierarchy.
            id = R.id.like;
            TextView like = rootView.findViewById(id);
            if (like == null) {
                break missingId;
            }

            id = R.id.other;
            TextView other = rootView.findViewById(id);
            if (other == null) {
                break missingId;
            }

            // Cast after all lookups, so a wrong root class shows up as ClassCastException only
            // when every child was found.
            ConstraintLayout topLayoutRoot = (ConstraintLayout) rootView;

            return new HomeCompositionMessageTopLayoutBinding((ConstraintLayout) rootView, capable,
                    circle1, circle2, circle3, compositionDetail, important, ivLeft, ivRight, like,
                    other, topLayoutRoot);
        }
        // For example, a layout that has circle1 and circle2 but not circle3 breaks with id set to
        // R.id.circle3, and that name is the one reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
