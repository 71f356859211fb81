/*
 * Holds typed references to the views of the service_dialog_new_path layout: a close image, a
 * cover image, and description, receive-now and title texts under a ConstraintLayout root. Callers
 * either inflate the layout, which hands the new root to bind, or call bind on a view they already
 * have. bind looks up each required ID in a fixed order, then either builds the holder with its
 * final fields or throws, naming the first ID that was not found.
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

import com.lanvovo.dashi.service.R;

public final class ServiceDialogNewPathBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvReceiveNow;

    @NonNull
    public final TextView tvTitle;

    private ServiceDialogNewPathBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
                                        @NonNull ImageView ivCover,@NonNull TextView tvDesc, @NonNull TextView tvReceiveNow,
                                        @NonNull TextView tvTitle) {
        this.root = rootView;
        this.ivClose = ivClose;
        this.ivCover = ivCover;
        this.tvDesc = tvDesc;
        this.tvReceiveNow = tvReceiveNow;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ServiceDialogNewPathBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the new root gets no layout params from a container and is attached to
        // nothing.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ServiceDialogNewPathBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the inflater returns the layout's own root rather
        // than the parent, which is what bind needs. The parent still supplies layout params.
        // Attaching is done by hand below, so callers passing true must also pass a non-null
        // parent.
        View root = inflater.inflate(R.layout.service_dialog_new_path, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceDialogNewPathBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks straight out to the error path, and id always holds the ID last
        // tried, so the exception names the first missing view in the order below.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_receive_now;
            TextView tvReceiveNow = rootView.findViewById(id);
            if (tvReceiveNow == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root type fails here
            // with ClassCastException.
            return new ServiceDialogNewPathBinding((ConstraintLayout) rootView, ivClose, ivCover, tvDesc, tvReceiveNow, tvTitle);
        }
        // For example, if tv_desc is absent, id still holds R.id.tv_desc, and the message ends
        // with its full resource name in package:id/tv_desc form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
