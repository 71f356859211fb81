/*
 * Binds the home_reward_receive_dialog layout, whose FrameLayout root holds one required
 * ImageView. With only one lookup, bind checks the image directly instead of using a labeled
 * block, and throws if it is missing.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;

public final class HomeRewardReceiveDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final ImageView coverImage;

    /**
     * Same object as the private root that getRoot returns, because bind passes the cast rootView
     * for both.
     */
    @NonNull
    public final FrameLayout rootView;

    private HomeRewardReceiveDialogBinding(@NonNull FrameLayout rootLayout,
            @NonNull ImageView coverImage, @NonNull FrameLayout rootView) {
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HomeRewardReceiveDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeRewardReceiveDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is turned off here so the parent only supplies layout params. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.home_reward_receive_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeRewardReceiveDialogBinding bind(@NonNull View rootView) {
        // Searches the tree under rootView. A null result means no view has cover_iv, and the
        // message gives its full resource name.
        int id = R.id.cover_iv;
        ImageView coverImage = rootView.findViewById(id);
        if (coverImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root is not a FrameLayout.
        FrameLayout rootView2 = (FrameLayout) rootView;

        return new HomeRewardReceiveDialogBinding((FrameLayout) rootView, coverImage, rootView2);
    }
}
