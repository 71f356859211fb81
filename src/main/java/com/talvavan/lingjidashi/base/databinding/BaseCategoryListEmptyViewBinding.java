/*
 * Binds the base_category_list_empty_view layout, whose root must be a RelativeLayout containing
 * an ImageView with id empty_retry_img and a TextView with id empty_retry_text. inflate creates
 * the tree and delegates to bind, which finds each child by id, stops at the first one absent, and
 * throws naming it. The root is exposed twice, through getRoot and the rootLayout field, and both
 * refer to the same object.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class BaseCategoryListEmptyViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView emptyRetryImg;

    @NonNull
    public final TextView emptyRetryText;

    @NonNull
    public final RelativeLayout rootLayout;

    private BaseCategoryListEmptyViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView emptyRetryImg, @NonNull TextView emptyRetryText,
            @NonNull RelativeLayout rootLayout) {
        this.rootView = rootView;
        this.emptyRetryImg = emptyRetryImg;
        this.emptyRetryText = emptyRetryText;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseCategoryListEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseCategoryListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_category_list_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseCategoryListEmptyViewBinding bind(@NonNull View rootView) {
        // id holds the most recently looked-up id, so after a break it names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.empty_retry_img;
            ImageView emptyRetryImg = rootView.findViewById(id);
            if (emptyRetryImg == null) {
                break missingId;
            }

            id = R.id.empty_retry_text;
            TextView emptyRetryText = rootView.findViewById(id);
            if (emptyRetryText == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the supplied root is not a RelativeLayout;
            // the same reference is cast again for rootView on the next statement.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            return new BaseCategoryListEmptyViewBinding((RelativeLayout) rootView, emptyRetryImg,
                    emptyRetryText, rootLayout);
        }
        // getResourceName yields the full package:type/entry form of the id, which goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
