/*
 * Binds the home_tag_dialog layout: a ConstraintLayout root holding a confirm TextView, a
 * TagFlowLayout and a title TextView. inflate builds the tree and passes it to bind. bind resolves
 * the three children in the order confirm, tag_layout, title and throws on the first that is
 * missing, so callers can use every field without null checks. The root stays private and is
 * reached through getRoot.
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
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

public final class HomeTagDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TagFlowLayout tagLayout;

    @NonNull
    public final TextView titleText;

    private HomeTagDialogBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView confirmButton, @NonNull TagFlowLayout tagLayout,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.tagLayout = tagLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HomeTagDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeTagDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is turned off here so the parent only supplies layout params; the manual
        // addView requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.home_tag_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeTagDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, so a break leaves the failing ID behind. For
        // example, a missing tag_layout leaves R.id.tag_layout in id, and title is not searched.
        missingId: {
            id = R.id.confirm;
            TextView confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.tag_layout;
            TagFlowLayout tagLayout = rootView.findViewById(id);
            if (tagLayout == null) {
                break missingId;
            }

            // The lookup searches the whole tree under rootView, so whichever view carries
            // R.id.title is bound here.
            id = R.id.title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new HomeTagDialogBinding((ConstraintLayout) rootView, confirmButton, tagLayout,
                    titleText);
        }
        // Runs only after a break and reports the missing view by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
