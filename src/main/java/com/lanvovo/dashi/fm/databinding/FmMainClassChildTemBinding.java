/*
 * Wraps the fm_main_class_child_tem layout: a ConstraintLayout root holding two RCImageViews, a
 * RecyclerView, a TagFlowLayout and four text views. bind looks up all eight children by ID in a
 * fixed order and builds the binding only when every one is found; the first one missing ends the
 * search with a NullPointerException that names its ID. Both inflate methods inflate without
 * attaching and then call bind on the layout root.
 */
package com.lanvovo.dashi.fm.databinding;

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
import com.lanvovo.dashi.fm.R;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

/**
 * fm_main_class_child_tem.xml 的 ViewBinding
 */
public final class FmMainClassChildTemBinding implements ViewBinding {
    /**
     * The root is kept private and exposed only through getRoot, while each child view is a public
     * final field set once by the constructor.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RCImageView couponImage;

    @NonNull
    public final RCImageView coverImage;

    @NonNull
    public final TextView moreText;

    @NonNull
    public final TextView remainCountText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView startTimeText;

    @NonNull
    public final TagFlowLayout tagFlowLayout;

    @NonNull
    public final TextView titleText;

    private FmMainClassChildTemBinding(@NonNull ConstraintLayout rootView, @NonNull RCImageView couponImage, @NonNull RCImageView coverImage, @NonNull TextView moreText, @NonNull TextView remainCountText, @NonNull RecyclerView recyclerView, @NonNull TextView startTimeText, @NonNull TagFlowLayout tagFlowLayout, @NonNull TextView titleText) {
        this.root = rootView;
        this.couponImage = couponImage;
        this.coverImage = coverImage;
        this.moreText = moreText;
        this.remainCountText = remainCountText;
        this.recyclerView = recyclerView;
        this.startTimeText = startTimeText;
        this.tagFlowLayout = tagFlowLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FmMainClassChildTemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FmMainClassChildTemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, not parent; attaching
        // happens on the next line and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fm_main_class_child_tem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FmMainClassChildTemBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before findViewById, so when a lookup returns null and breaks out,
        // id still holds that view's ID for the error message below.
        missingId: {
            // The order here fixes which ID is reported: with both coupon and rv absent, the
            // message names coupon because the search ends at the first miss.
            id = R.id.coupon;
            RCImageView couponImage = rootView.findViewById(id);
            if (couponImage == null) {
                break missingId;
            }

            id = R.id.cover;
            RCImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.more;
            TextView moreText = rootView.findViewById(id);
            if (moreText == null) {
                break missingId;
            }

            id = R.id.remain_count;
            TextView remainCountText = rootView.findViewById(id);
            if (remainCountText == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.start_time;
            TextView startTimeText = rootView.findViewById(id);
            if (startTimeText == null) {
                break missingId;
            }

            id = R.id.tag_layout;
            TagFlowLayout tagFlowLayout = rootView.findViewById(id);
            if (tagFlowLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout and throws ClassCastException
            // otherwise; it runs only after all eight children are found.
            return new FmMainClassChildTemBinding((ConstraintLayout) rootView, couponImage, coverImage,
                    moreText, remainCountText, recyclerView, startTimeText, tagFlowLayout, titleText);
        }
        // Converts the numeric ID into its resource name so the message reads as a view name, not
        // a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
