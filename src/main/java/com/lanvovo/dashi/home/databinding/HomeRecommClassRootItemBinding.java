/*
 * Binds home_recomm_class_root_item, a LinearLayout root containing a ConstraintLayout with id
 * big_course and the same eight child ids that HomeRecommClassItemBinding binds. inflate creates
 * the layout and passes its root to bind. bind checks the nine ids in order and either returns a
 * holder with all fields set or throws naming the first id not found. Because findViewById
 * searches the whole subtree, the eight inner views are found whether or not they sit inside
 * big_course.
 */
package com.lanvovo.dashi.home.databinding;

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
import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

public final class HomeRecommClassRootItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ConstraintLayout bigCourse;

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
     * Only bind calls this. Its nine view arguments follow the same order bind looks them up in,
     * and several share a type, so reordering parameters needs matching changes there.
     */
    private HomeRecommClassRootItemBinding(@NonNull LinearLayout root,
            @NonNull ConstraintLayout bigCourse, @NonNull RCImageView coupon,
            @NonNull RCImageView cover, @NonNull TextView more, @NonNull TextView remainCount,
            @NonNull RecyclerView recyclerView, @NonNull TextView startTime,
            @NonNull TagFlowLayout tagLayout, @NonNull TextView title) {
        this.root = root;
        this.bigCourse = bigCourse;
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
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeRecommClassRootItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeRecommClassRootItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach, so it returns the LinearLayout itself, which bind then
        // casts. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.home_recomm_class_root_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeRecommClassRootItemBinding bind(@NonNull View rootView) {
        // When a view is missing, id still holds the id that was looked up last.
        int id;
        // big_course is checked first, so a layout missing it fails before any inner view is
        // tried. For example, if only tag_layout were missing, the first six lookups would succeed
        // and id would hold R.id.tag_layout at the break.
        missingId: {
            id = R.id.big_course;
            ConstraintLayout bigCourse = rootView.findViewById(id);
            if (bigCourse == null) {
                break missingId;
            }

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

            // The RecyclerView's layout id is rv, not a name matching the recyclerView field.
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

            // The root must be a LinearLayout here, unlike the ConstraintLayout root of the plain
            // class item. Any other type throws ClassCastException.
            return new HomeRecommClassRootItemBinding((LinearLayout) rootView, bigCourse, coupon,
                    cover, more, remainCount, recyclerView, startTime, tagLayout, title);
        }
        // This is reached only through a break, so id always names a lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
