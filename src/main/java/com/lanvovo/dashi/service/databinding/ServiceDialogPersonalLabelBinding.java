/*
 * Holds typed references to the views of the service_dialog_personal_label layout: a divider, a
 * close image, a material TabLayout, a TagFlowLayout for selected labels, confirm, selected-label
 * and title texts, and a ViewPager2. inflate creates the tree and passes its root to bind. bind
 * can also wrap an already inflated root. bind checks all eight IDs in order and returns the
 * holder only if each is present; otherwise it throws with the name of the first missing ID. How
 * tabs and pages are linked is left to the holder's users.
 */
package com.lanvovo.dashi.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanvovo.dashi.service.R;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

public final class ServiceDialogPersonalLabelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Typed as plain View, so any view class at the divider ID satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivClose;

    /**
     * Material TabLayout found at the camel-case ID tabLayout, unlike the snake_case IDs used for
     * most other views.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TagFlowLayout tflSelectedLabel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvSelectedLabel;

    @NonNull
    public final TextView tvTitle;

    /**
     * ViewPager2 found at the camel-case ID viewPager. bind requires it, but nothing here connects
     * it to tabLayout.
     */
    @NonNull
    public final ViewPager2 viewPager;

    private ServiceDialogPersonalLabelBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
                                              @NonNull ImageView ivClose, @NonNull TabLayout tabLayout,
                                              @NonNull TagFlowLayout tflSelectedLabel, @NonNull TextView tvConfirm,
                                              @NonNull TextView tvSelectedLabel, @NonNull TextView tvTitle,
                                              @NonNull ViewPager2 viewPager) {
        this.root = rootView;
        this.divider = divider;
        this.ivClose = ivClose;
        this.tabLayout = tabLayout;
        this.tflSelectedLabel = tflSelectedLabel;
        this.tvConfirm = tvConfirm;
        this.tvSelectedLabel = tvSelectedLabel;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ServiceDialogPersonalLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout params apply and nothing is attached.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ServiceDialogPersonalLabelBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root itself, which bind expects.
        // The parent is consulted only for layout params, and the explicit addView below requires
        // a non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.service_dialog_personal_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceDialogPersonalLabelBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block collects all eight lookups, and any null breaks out to the throw.
        // Because id is reassigned before every lookup, it always identifies the lookup that
        // failed.
        missingId: {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tfl_selected_label;
            TagFlowLayout tflSelectedLabel = rootView.findViewById(id);
            if (tflSelectedLabel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_selected_label;
            TextView tvSelectedLabel = rootView.findViewById(id);
            if (tvSelectedLabel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only once all eight views are found. The cast then requires a
            // ConstraintLayout root, or a ClassCastException is thrown.
            return new ServiceDialogPersonalLabelBinding((ConstraintLayout) rootView, divider, ivClose,
                    tabLayout, tflSelectedLabel, tvConfirm, tvSelectedLabel, tvTitle, viewPager);
        }
        // For example, if every view but viewPager exists, the first seven checks pass, id stays
        // R.id.viewPager, and the message ends with package:id/viewPager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
