/*
 * Wraps the not-exist layout's root LinearLayout and its back TextView, retry ImageView and tip
 * TextView as typed fields. Both inflate overloads end in bind. bind looks up each child by id,
 * then either builds the wrapper through the private constructor or throws a NullPointerException
 * naming the first id it did not find.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class BaseNotExistViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView back;

    @NonNull
    public final ImageView errorRetryImg;

    @NonNull
    public final TextView tipText;

    private BaseNotExistViewBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
            @NonNull ImageView errorRetryImg, @NonNull TextView tipText) {
        this.rootView = rootView;
        this.back = back;
        this.errorRetryImg = errorRetryImg;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseNotExistViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params suited to it. Attach stays
        // false so the call returns the inflated root rather than the parent, and addView below
        // does the attaching when asked.
        View root = inflater.inflate(R.layout.base_not_exist_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseNotExistViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseNotExistViewBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in a fixed order, and the first null breaks out with id still set to
        // that lookup's id. For example, if back and error_retry_img resolve but tip_text does
        // not, the message names tip_text.
        missingId: {
            id = R.id.back;
            TextView back = (TextView) rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.error_retry_img;
            ImageView errorRetryImg = (ImageView) rootView.findViewById(id);
            if (errorRetryImg == null) {
                break missingId;
            }

            id = R.id.tip_text;
            TextView tipText = (TextView) rootView.findViewById(id);
            if (tipText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new BaseNotExistViewBinding((LinearLayout) rootView, back, errorRetryImg,
                    tipText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
