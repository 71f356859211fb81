/*
 * Binds the single-button confirm dialog layout, exposing its root LinearLayout, a confirm
 * TextView, a close ImageView and two title TextViews. inflate builds the view tree and hands it
 * to bind, which resolves all four children by ID and throws if any is absent, so a returned
 * binding has every field non-null.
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

public final class BaseConfirmSingleDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView confirm;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView officalTitle;
    @NonNull
    public final TextView title;

    private BaseConfirmSingleDialogBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = linearLayout;
        this.confirm = textView;
        this.ivClose = imageView;
        this.officalTitle = textView2;
        this.title = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BaseConfirmSingleDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.base_confirm_single_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static BaseConfirmSingleDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BaseConfirmSingleDialogBinding bind(@NonNull View view) {
        // Children are checked in the order confirm, iv_close, offical_title, title, with i
        // updated before each lookup; if iv_close is missing the chain stops with i equal to
        // R.id.iv_close and the exception reports that resource name.
        int i = R.id.confirm;
        TextView textView = (TextView) view.findViewById(i);
        if (textView != null) {
            i = R.id.iv_close;
            ImageView imageView = (ImageView) view.findViewById(i);
            if (imageView != null) {
                i = R.id.offical_title;
                TextView textView2 = (TextView) view.findViewById(i);
                if (textView2 != null) {
                    i = R.id.title;
                    TextView textView3 = (TextView) view.findViewById(i);
                    if (textView3 != null) {
                        // The root is cast to LinearLayout, so the layout's root element must be
                        // one or a ClassCastException is thrown here.
                        return new BaseConfirmSingleDialogBinding((LinearLayout) view, textView, imageView, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
