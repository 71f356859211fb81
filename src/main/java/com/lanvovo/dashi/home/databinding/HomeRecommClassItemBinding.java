/*
 * Binds the eight children of home_recomm_class_item, laid out under a ConstraintLayout root.
 * There are two RCImageViews, four TextViews, a RecyclerView and a TagFlowLayout. inflate builds
 * the layout and hands its root to bind, and callers holding an inflated view can call bind
 * directly. bind looks up each child by id in a fixed order, builds the holder only when all eight
 * are present, and otherwise throws naming the first missing id. Every public field is therefore
 * non-null once an instance exists.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

public final class HomeRecommClassItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RCImageView coupon;

    @NonNull
    public final RCImageView cover;

    @NonNull
    public final TextView more;

    @NonNull
    public final TextView remainCount;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView startTime;

    @NonNull
    public final TagFlowLayout tagLayout;

    @NonNull
    public final TextView title;

    /**
     * The argument order here must match the order bind passes the views in. Since several
     * parameters share a type, a swap would compile but wire the wrong view.
     */
    private HomeRecommClassItemBinding(@NonNull ConstraintLayout root, @NonNull RCImageView coupon, @NonNull RCImageView cover, @NonNull TextView more, @NonNull TextView remainCount, @NonNull RecyclerView recyclerView, @NonNull TextView startTime, @NonNull TagFlowLayout tagLayout, @NonNull TextView title) {
        this.root = root;
        this.coupon = coupon;
        this.cover = cover;
        this.more = more;
        this.remainCount = remainCount;
        this.recyclerView = recyclerView;
        this.startTime = startTime;
        this.tagLayout = tagLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeRecommClassItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeRecommClassItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflate keeps the returned view the item root rather than the
        // parent. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.home_recomm_class_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeRecommClassItemBinding bind(@NonNull View rootView) {
        // When a view is missing, id still holds the id that was looked up last.
        int id;
        // Lookups run in the order coupon, cover, more, remain_count, rv, start_time, tag_layout,
        // title. If both cover and title were missing, id would hold R.id.cover after the break,
        // because that lookup fails first. Only cover is reported.
        missingId: {
            id = R.id.coupon;
            RCImageView coupon = rootView.findViewById(id);
            if (coupon == null) {
                break missingId;
            }

            id = R.id.cover;
            RCImageView cover = rootView.findViewById(id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.more;
            TextView more = rootView.findViewById(id);
            if (more == null) {
                break missingId;
            }

            id = R.id.remain_count;
            TextView remainCount = rootView.findViewById(id);
            if (remainCount == null) {
                break missingId;
            }

            // The RecyclerView is found under the layout id rv, even though the field is called
            // recyclerView.
            id = R.id.rv;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.start_time;
            TextView startTime = rootView.findViewById(id);
            if (startTime == null) {
                break missingId;
            }

            id = R.id.tag_layout;
            TagFlowLayout tagLayout = rootView.findViewById(id);
            if (tagLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new HomeRecommClassItemBinding((ConstraintLayout) rootView, coupon, cover, more,
                    remainCount, recyclerView, startTime, tagLayout, title);
        }
        // The thrown exception is a NullPointerException whose message names the missing view's
        // resource, so a layout that lost an id fails at bind time rather than later at first use.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
