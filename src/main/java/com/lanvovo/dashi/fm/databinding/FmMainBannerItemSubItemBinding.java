/*
 * Wraps the fm_main_banner_item_sub_item layout, a FrameLayout root holding one RCImageView with
 * ID content. bind finds that child and fails with a named error if it is absent; the inflate
 * methods inflate the layout and then call bind.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.fm.R;

/**
 * fm_main_banner_item_sub_item.xml 的 ViewBinding
 */
public final class FmMainBannerItemSubItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final RCImageView content;

    private FmMainBannerItemSubItemBinding(@NonNull FrameLayout rootView, @NonNull RCImageView content) {
        this.root = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FmMainBannerItemSubItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FmMainBannerItemSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fm_main_banner_item_sub_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FmMainBannerItemSubItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup jump past the return to the shared error code
        // below, with id still holding the ID that was searched last.
        missingId: {
            id = R.id.content;
            RCImageView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            return new FmMainBannerItemSubItemBinding((FrameLayout) rootView, content);
        }
        // getResourceName turns the numeric ID into its resource name, such as one ending in
        // id/content, so the message names the missing view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
