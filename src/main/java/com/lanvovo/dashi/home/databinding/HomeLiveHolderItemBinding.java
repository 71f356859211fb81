/*
 * Binds home_live_holder_item: a ConstraintLayout root holding a title TextView, a RecyclerView
 * and a see-more row made of a BLConstraintLayout, an ImageView and a TextView. bind checks the
 * five children in field order and throws naming the first one that is missing. Both inflate
 * overloads end in bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.noober.background.view.BLConstraintLayout;

public final class HomeLiveHolderItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the container of the see-more row. ivSeeMore and tvSeeMore are looked up from the
     * root, not from this view, and findViewById searches the whole subtree, so they are found
     * wherever they sit.
     */
    @NonNull
    public final BLConstraintLayout clSeeMore;

    @NonNull
    public final ImageView ivSeeMore;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvSeeMore;

    @NonNull
    public final TextView tvTitle;

    private HomeLiveHolderItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull BLConstraintLayout clSeeMore, @NonNull ImageView ivSeeMore,
            @NonNull RecyclerView rv, @NonNull TextView tvSeeMore, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clSeeMore = clSeeMore;
        this.ivSeeMore = ivSeeMore;
        this.rv = rv;
        this.tvSeeMore = tvSeeMore;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeLiveHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeLiveHolderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation, and attaching happens
        // afterwards. With attachToParent true and a null parent, addView throws.
        View root = inflater.inflate(R.layout.home_live_holder_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeLiveHolderItemBinding bind(@NonNull View rootView) {
        // id holds the view id that was looked up last, so a missing view can be reported by name
        int id;
        // Each failed lookup jumps past this labeled block to the throw, carrying the id that was
        // just tried. cl_see_more is checked first, so it is the one named if it and any later
        // view are missing.
        missingId: {
            id = R.id.cl_see_more;
            BLConstraintLayout clSeeMore = rootView.findViewById(id);
            if (clSeeMore == null) {
                break missingId;
            }

            id = R.id.iv_see_more;
            ImageView ivSeeMore = rootView.findViewById(id);
            if (ivSeeMore == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_see_more;
            TextView tvSeeMore = rootView.findViewById(id);
            if (tvSeeMore == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new HomeLiveHolderItemBinding((ConstraintLayout) rootView, clSeeMore, ivSeeMore,
                    rv, tvSeeMore, tvTitle);
        }
        // getResourceName gives the full package:type/entry name of id. For example, a missing rv
        // yields a message ending in id/rv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
