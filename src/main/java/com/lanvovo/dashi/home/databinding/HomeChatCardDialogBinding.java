/*
 * View binding for the chat card dialog layout, a FrameLayout root with a bottom BLTextView,
 * content and title TextViews, and cover and img ImageViews. inflate loads the layout and
 * optionally adds it to a parent. bind then looks up each required child and returns a binding
 * whose final fields point at those views, or throws if any child is missing.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.noober.background.view.BLTextView;

public final class HomeChatCardDialogBinding implements ViewBinding {
    @NonNull
    public final BLTextView bottom;
    @NonNull
    public final TextView content;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final ImageView img;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView title;

    private HomeChatCardDialogBinding(@NonNull FrameLayout rootView, @NonNull BLTextView bottom, @NonNull TextView content, @NonNull ImageView cover, @NonNull ImageView img, @NonNull TextView title) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.content = content;
        this.cover = cover;
        this.img = img;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomeChatCardDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static HomeChatCardDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is not passed to the inflater, so the returned view is always the layout
        // root that bind expects. Attaching happens only afterwards, and it needs a non-null
        // parent.
        View inflate = layoutInflater.inflate(R.layout.home_chat_card_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static HomeChatCardDialogBinding bind(@NonNull View view) {
        // id is set before every lookup, and lookups run in the order bottom, content, cover, img,
        // title. For example, if bottom and content exist but cover does not, id still holds
        // R.id.cover when the code reaches the throw.
        int id = R.id.bottom;
        BLTextView bottom = (BLTextView) view.findViewById(id);
        if (bottom != null) {
            id = R.id.content;
            TextView content = (TextView) view.findViewById(id);
            if (content != null) {
                id = R.id.cover;
                ImageView cover = (ImageView) view.findViewById(id);
                if (cover != null) {
                    id = R.id.img;
                    ImageView img = (ImageView) view.findViewById(id);
                    if (img != null) {
                        id = R.id.title;
                        TextView title = (TextView) view.findViewById(id);
                        if (title != null) {
                            // The root view itself is cast to FrameLayout. A different root type
                            // gives ClassCastException rather than the missing-view error.
                            return new HomeChatCardDialogBinding((FrameLayout) view, bottom, content, cover, img, title);
                        }
                    }
                }
            }
        }
        // Only reached after a failed lookup. getResourceName turns the id left in the variable
        // into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
