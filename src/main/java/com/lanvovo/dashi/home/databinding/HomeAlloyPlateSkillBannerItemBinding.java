/*
 * View binding for the banner item layout, whose root is a FrameLayout holding one ImageView with
 * id content. Both inflate overloads load the layout and pass the root to bind, which finds the
 * image and builds the binding around the root and the image.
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

public final class HomeAlloyPlateSkillBannerItemBinding implements ViewBinding {
    @NonNull
    public final ImageView content;

    @NonNull
    private final FrameLayout rootView;

    private HomeAlloyPlateSkillBannerItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomeAlloyPlateSkillBannerItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static HomeAlloyPlateSkillBannerItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attach false so that bind receives the layout root and not the parent,
        // then adds it to the parent by hand. Asking to attach with a null parent throws
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.home_alloy_plate_skill_banner_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static HomeAlloyPlateSkillBannerItemBinding bind(@NonNull View view) {
        ImageView imageView = (ImageView) view.findViewById(R.id.content);
        if (imageView != null) {
            // The root is cast to FrameLayout, so a layout with another root type fails with
            // ClassCastException.
            return new HomeAlloyPlateSkillBannerItemBinding((FrameLayout) view, imageView);
        }
        // Reached only when the content image is absent. The message carries the resource name of
        // that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.content)));
    }
}
