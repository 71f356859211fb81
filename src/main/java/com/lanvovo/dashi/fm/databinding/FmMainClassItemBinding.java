/*
 * Wraps the fm_main_class_item layout: a LinearLayout root containing a ConstraintLayout with ID
 * big_course plus image, list, tag and text views. bind searches the whole tree for eight required
 * IDs in a fixed order and returns a binding only when all are present, otherwise throwing
 * NullPointerException with the first missing ID's resource name. The inflate methods inflate the
 * layout unattached and pass its root to bind.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * fm_main_class_item.xml 的 ViewBinding
 */
public final class FmMainClassItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * bigCourseLayout is a ConstraintLayout found by ID below the root, distinct from the root
     * LinearLayout returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout bigCourseLayout;

    @NonNull
    public final RCImageView couponImage;

    @NonNull
    public final RCImageView coverImage;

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

    private FmMainClassItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout bigCourseLayout, @NonNull RCImageView couponImage, @NonNull RCImageView coverImage, @NonNull TextView remainCountText, @NonNull RecyclerView recyclerView, @NonNull TextView startTimeText, @NonNull TagFlowLayout tagFlowLayout, @NonNull TextView titleText) {
        this.root = rootView;
        this.bigCourseLayout = bigCourseLayout;
        this.couponImage = couponImage;
        this.coverImage = coverImage;
        this.remainCountText = remainCountText;
        this.recyclerView = recyclerView;
        this.startTimeText = startTimeText;
        this.tagFlowLayout = tagFlowLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FmMainClassItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FmMainClassItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root instead of parent, which bind
        // needs; when attachToParent is true the root is added on the next line, so parent must
        // not be null.
        View root = inflater.inflate(R.layout.fm_main_class_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FmMainClassItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so breaking out of the labeled block leaves id on the view
        // that was not found; findViewById checks the root and all of its descendants.
        missingId: {
            // big_course is checked first, so if it and title were both absent, the message would
            // name big_course.
            id = R.id.big_course;
            ConstraintLayout bigCourseLayout = rootView.findViewById(id);
            if (bigCourseLayout == null) {
                break missingId;
            }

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

            // Reached only when all eight lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new FmMainClassItemBinding((LinearLayout) rootView, bigCourseLayout, couponImage,
                    coverImage, remainCountText, recyclerView, startTimeText, tagFlowLayout, titleText);
        }
        // Turns the failed numeric ID into its resource name so the thrown message identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
