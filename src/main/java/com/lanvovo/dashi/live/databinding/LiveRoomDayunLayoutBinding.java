/*
 * Binds the live_room_dayun_layout layout: a LinearLayout root and six more LinearLayouts found
 * inside it by ID. inflate creates the tree and passes its root to bind. bind treats the root
 * itself as dayunLayout, so the root is stored twice, and looks up the other six in order. The
 * constructor runs only when every lookup succeeds. A missing child raises a NullPointerException
 * that names it.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomDayunLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout dayunLayout;

    @NonNull
    public final LinearLayout dayunYearLayout;

    @NonNull
    public final LinearLayout liuNianDataLayout;

    @NonNull
    public final LinearLayout liuNianLayout;

    @NonNull
    public final LinearLayout liuYueDataLayout;

    @NonNull
    public final LinearLayout liuYueLayout;

    @NonNull
    public final LinearLayout tgdzLayout;

    private LiveRoomDayunLayoutBinding(@NonNull LinearLayout rootView,
                                       @NonNull LinearLayout dayunLayout, @NonNull LinearLayout dayunYearLayout,
                                       @NonNull LinearLayout liuNianDataLayout, @NonNull LinearLayout liuNianLayout,
                                       @NonNull LinearLayout liuYueDataLayout, @NonNull LinearLayout liuYueLayout,
                                       @NonNull LinearLayout tgdzLayout) {
        this.rootView = rootView;
        this.dayunLayout = dayunLayout;
        this.dayunYearLayout = dayunYearLayout;
        this.liuNianDataLayout = liuNianDataLayout;
        this.liuNianLayout = liuNianLayout;
        this.liuYueDataLayout = liuYueDataLayout;
        this.liuYueLayout = liuYueLayout;
        this.tgdzLayout = tgdzLayout;
    }

    @NonNull
    public static LiveRoomDayunLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only, since attachToRoot is false. Attachment is
        // handled by the conditional addView that follows.
        View root = inflater.inflate(R.layout.live_room_dayun_layout, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here, so callers passing true must
            // also pass a container.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveRoomDayunLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomDayunLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // The root needs no lookup and no null check, because bind receives it directly. A
            // root that is not a LinearLayout fails this cast with a ClassCastException.
            LinearLayout dayunLayout = (LinearLayout) rootView;

            // Six lookups follow, each ending the block on a miss. For example, if
            // dayun_year_layout and liuNian_data_layout exist but liuNian_layout does not, id
            // stays at R.id.liuNian_layout and that name appears in the error.
            id = R.id.dayun_year_layout;
            LinearLayout dayunYearLayout = rootView.findViewById(id);
            if (dayunYearLayout == null) {
                break missingId;
            }

            id = R.id.liuNian_data_layout;
            LinearLayout liuNianDataLayout = rootView.findViewById(id);
            if (liuNianDataLayout == null) {
                break missingId;
            }

            id = R.id.liuNian_layout;
            LinearLayout liuNianLayout = rootView.findViewById(id);
            if (liuNianLayout == null) {
                break missingId;
            }

            id = R.id.liuYue_data_layout;
            LinearLayout liuYueDataLayout = rootView.findViewById(id);
            if (liuYueDataLayout == null) {
                break missingId;
            }

            id = R.id.liuYue_layout;
            LinearLayout liuYueLayout = rootView.findViewById(id);
            if (liuYueLayout == null) {
                break missingId;
            }

            id = R.id.tgdz_layout;
            LinearLayout tgdzLayout = rootView.findViewById(id);
            if (tgdzLayout == null) {
                break missingId;
            }

            // Reached only with all six children found. dayunLayout and the rootView field both
            // hold the root.
            return new LiveRoomDayunLayoutBinding((LinearLayout) rootView, dayunLayout, dayunYearLayout,
                    liuNianDataLayout, liuNianLayout, liuYueDataLayout, liuYueLayout, tgdzLayout);
        }
        // Reached only after a break. The resource name lets the exception name the required view
        // the inflated layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
