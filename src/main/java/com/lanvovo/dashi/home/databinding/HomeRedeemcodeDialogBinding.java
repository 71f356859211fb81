/*
 * Gives typed access to the views of the home_redeemcode_dialog layout: a ConstraintLayout root
 * holding one ImageView and five TextViews. inflate builds the view tree and hands it to bind.
 * bind resolves each child by ID in a fixed order and throws on the first one that is absent, so
 * any binding it returns has all six child fields non-null. The fields are final and set only
 * once, in the private constructor.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;

public final class HomeRedeemcodeDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView getButton;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView titleText;

    private HomeRedeemcodeDialogBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView closeIcon, @NonNull TextView codeText, @NonNull TextView contentText,
            @NonNull TextView getButton, @NonNull TextView tipText, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.closeIcon = closeIcon;
        this.codeText = codeText;
        this.contentText = contentText;
        this.getButton = getButton;
        this.tipText = tipText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HomeRedeemcodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeRedeemcodeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is turned off here so that the parent only supplies layout params. When
        // attachToParent is true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.home_redeemcode_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeRedeemcodeDialogBinding bind(@NonNull View rootView) {
        int id;
        // Order of lookups: close, code, content, get, tip, title. id always holds the last ID
        // tried, so a missing tip view produces a message naming R.id.tip, and title is never
        // looked up.
        missingId: {
            id = R.id.close;
            ImageView closeIcon = rootView.findViewById(id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.code;
            TextView codeText = rootView.findViewById(id);
            if (codeText == null) {
                break missingId;
            }

            id = R.id.content;
            TextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.get;
            TextView getButton = rootView.findViewById(id);
            if (getButton == null) {
                break missingId;
            }

            id = R.id.tip;
            TextView tipText = rootView.findViewById(id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new HomeRedeemcodeDialogBinding((ConstraintLayout) rootView, closeIcon, codeText,
                    contentText, getButton, tipText, titleText);
        }
        // Runs only after a break; the message gives the full resource name of the first missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
