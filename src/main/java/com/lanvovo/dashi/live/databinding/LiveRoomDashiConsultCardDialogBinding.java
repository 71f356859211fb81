/*
 * Binds the live_room_dashi_consult_card_dialog layout, whose root is a ConstraintLayout, to six
 * required children: three TextViews, two ImageViews and a nested ConstraintLayout. inflate builds
 * the view tree and delegates to bind. bind resolves the children in a fixed order and only then
 * calls the constructor. A missing child ends with a NullPointerException that names it, so no
 * partly filled binding is ever returned.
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

public final class LiveRoomDashiConsultCardDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bottom;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView title;

    private LiveRoomDashiConsultCardDialogBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull TextView bottom, @NonNull ConstraintLayout clContent, @NonNull ImageView close,
                                                  @NonNull TextView content, @NonNull ImageView img, @NonNull TextView title) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.clContent = clContent;
        this.close = close;
        this.content = content;
        this.img = img;
        this.title = title;
    }

    @NonNull
    public static LiveRoomDashiConsultCardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflated root is returned unattached. Attaching happens in
        // the following step, and only when requested.
        View root = inflater.inflate(R.layout.live_room_dashi_consult_card_dialog, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveRoomDashiConsultCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomDashiConsultCardDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Breaking out of this block skips the return. id keeps the value of the lookup that
        // failed, so the exception after the block can name it.
        missingId:
        {
            // The checks run in the order the fields are declared. If bottom is found but
            // cl_content is not, the error names cl_content and the remaining lookups are never
            // tried.
            id = R.id.bottom;
            TextView bottom = rootView.findViewById(id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.cl_content;
            ConstraintLayout clContent = rootView.findViewById(id);
            if (clContent == null) {
                break missingId;
            }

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

            id = R.id.img;
            ImageView img = rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // All six children are non-null here. The cast requires the layout's root to be a
            // ConstraintLayout, otherwise a ClassCastException is thrown.
            return new LiveRoomDashiConsultCardDialogBinding((ConstraintLayout) rootView, bottom, clContent,
                    close, content, img, title);
        }
        // Converts the failed numeric ID into its resource name, so the message identifies the
        // absent view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
