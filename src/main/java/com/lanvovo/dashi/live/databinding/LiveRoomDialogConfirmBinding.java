/*
 * Binds the live_room_dialog_confirm layout, whose root is a ConstraintLayout, to an ImageView and
 * four TextViews. inflate creates the view tree and hands the root to bind. bind looks up each
 * child by ID in a fixed order and builds the binding only when all are present. Otherwise it
 * throws a NullPointerException with the missing view's resource name.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomDialogConfirmBinding implements ViewBinding {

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

    private LiveRoomDialogConfirmBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ImageView close, @NonNull TextView content, @NonNull TextView left,
                                         @NonNull TextView right, @NonNull TextView title) {
        this.rootView = rootView;
        this.close = close;
        this.content = content;
        this.left = left;
        this.right = right;
        this.title = title;
    }

    @NonNull
    public static LiveRoomDialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only to resolve layout params. Because attachToRoot is false, the
        // addView call below does the attaching and needs parent to be non-null.
        View root = inflater.inflate(R.layout.live_room_dialog_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveRoomDialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomDialogConfirmBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block turns any failed lookup into a jump to the error path. id carries the
        // ID that was being looked up when the jump happened.
        missingId:
        {
            // The checks stop at the first absent view. If close is found but content is missing,
            // the error names content, whether or not left, right or title exist.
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

            // Every child was found. The root must be a ConstraintLayout for this cast to succeed,
            // otherwise a ClassCastException is thrown.
            return new LiveRoomDialogConfirmBinding((ConstraintLayout) rootView, close, content, left,
                    right, title);
        }
        // getResourceName supplies the readable name of the failed ID for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
