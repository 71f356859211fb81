/*
 * Provides typed references into the home_composition_love_founding_page layout: an avatar image,
 * title and description texts, and a Lottie animation inside a ConstraintLayout root. bind checks
 * the four id-based children in order and builds the binding. The fragment binding calls this bind
 * on its founding_page view, so a failure here also aborts the fragment's bind.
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

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;

public final class HomeCompositionLoveFoundingPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final LImageView ivAvatar;

    @NonNull
    public final TextView ivDesc;

    @NonNull
    public final TextView ivTitle;

    /**
     * Same object as root; bind assigns it from rootView instead of looking it up by id.
     */
    @NonNull
    public final ConstraintLayout loadingPage;

    /**
     * View from the Lottie library; this class only holds the reference and starts no animation.
     */
    @NonNull
    public final LottieAnimationView lottieView;

    private HomeCompositionLoveFoundingPageBinding(@NonNull ConstraintLayout root,
            @NonNull LImageView ivAvatar, @NonNull TextView ivDesc, @NonNull TextView ivTitle,
            @NonNull ConstraintLayout loadingPage, @NonNull LottieAnimationView lottieView) {
        this.root = root;
        this.ivAvatar = ivAvatar;
        this.ivDesc = ivDesc;
        this.ivTitle = ivTitle;
        this.loadingPage = loadingPage;
        this.lottieView = lottieView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeCompositionLoveFoundingPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeCompositionLoveFoundingPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_composition_love_founding_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeCompositionLoveFoundingPageBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.iv_avatar;
            LImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_desc;
            TextView ivDesc = rootView.findViewById(id);
            if (ivDesc == null) {
                break missingId;
            }

            id = R.id.iv_title;
            TextView ivTitle = rootView.findViewById(id);
            if (ivTitle == null) {
                break missingId;
            }

            // Taken from the root between the title and Lottie lookups, so a root that is not a
            // ConstraintLayout throws ClassCastException here, before lottie_view is checked.
            ConstraintLayout loadingPage = (ConstraintLayout) rootView;

            id = R.id.lottie_view;
            LottieAnimationView lottieView = rootView.findViewById(id);
            if (lottieView == null) {
                break missingId;
            }

            return new HomeCompositionLoveFoundingPageBinding((ConstraintLayout) rootView, ivAvatar,
                    ivDesc, ivTitle, loadingPage, lottieView);
        }
        // Reports the last assigned id; for example, when only the animation view is absent, the
        // three earlier lookups succeed and R.id.lottie_view is the name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
