/*
 * Binds the photo view item layout, a FrameLayout root that holds a PhotoView and a ProgressBar.
 * inflate produces the root and passes it to bind. bind resolves photoview and then progress_bar
 * by id, and returns the wrapper or throws a NullPointerException naming whichever id was missing
 * first.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;
import com.luck.picture.lib.photoview.PhotoView;

public final class BasePhotoViewItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PhotoView photoview;

    @NonNull
    public final ProgressBar progressBar;

    private BasePhotoViewItemBinding(@NonNull FrameLayout rootView, @NonNull PhotoView photoview,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.photoview = photoview;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BasePhotoViewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given so the root gets matching layout params, and attach stays false so
        // the root, not the parent, comes back for bind.
        View root = inflater.inflate(R.layout.base_photo_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BasePhotoViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BasePhotoViewItemBinding bind(@NonNull View rootView) {
        int id;
        // If photoview is missing, progress_bar is never searched and the message names photoview.
        // The wrapper is built only when both views are found.
        missingId: {
            id = R.id.photoview;
            PhotoView photoview = (PhotoView) rootView.findViewById(id);
            if (photoview == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
            return new BasePhotoViewItemBinding((FrameLayout) rootView, photoview, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
