/*
 * Binds the base_confirm_dialog_2 layout: a ConstraintLayout root holding an ImageView with id
 * close and TextViews with ids content, left, right and title. inflate turns the layout into views
 * and passes the root to bind, which resolves the five ids in the order close, content, left,
 * right, title. If any is missing, bind throws a NullPointerException naming the first absent id;
 * otherwise it returns a binding whose public fields give callers direct handles to those views.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class BaseConfirmDialog2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView left;

    @NonNull
    public final TextView right;

    @NonNull
    public final TextView title;

    private BaseConfirmDialog2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
            @NonNull TextView content, @NonNull TextView left, @NonNull TextView right,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.close = close;
        this.content = content;
        this.left = left;
        this.right = right;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseConfirmDialog2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseConfirmDialog2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_confirm_dialog_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseConfirmDialog2Binding bind(@NonNull View rootView) {
        // The labelled block lets each failed lookup jump past the constructor to the shared error
        // path while id still names that lookup; for example, if close and content are found but
        // left is absent, the message names left.
        int id;
        missingId: {
            id = R.id.close;
            ImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.left;
            TextView left = rootView.findViewById(id);
            if (left == null) {
                break missingId;
            }

            id = R.id.right;
            TextView right = rootView.findViewById(id);
            if (right == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a root that is not a
            // ConstraintLayout raises ClassCastException only when all five ids resolve.
            return new BaseConfirmDialog2Binding((ConstraintLayout) rootView, close, content, left, right, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
