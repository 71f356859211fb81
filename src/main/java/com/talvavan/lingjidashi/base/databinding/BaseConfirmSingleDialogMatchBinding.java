/*
 * Binds the match variant of the single confirm dialog, holding its root LinearLayout and the
 * confirm, offical_title and title TextViews, with no close ImageView. The inflate overloads build
 * the view and delegate to bind, which returns a holder only when all three children exist.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class BaseConfirmSingleDialogMatchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView confirm;
    @NonNull
    public final TextView officalTitle;
    @NonNull
    public final TextView title;

    private BaseConfirmSingleDialogMatchBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = linearLayout;
        this.confirm = textView;
        this.officalTitle = textView2;
        this.title = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BaseConfirmSingleDialogMatchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.base_confirm_single_dialog_match, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static BaseConfirmSingleDialogMatchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BaseConfirmSingleDialogMatchBinding bind(@NonNull View view) {
        // Each lookup first stores its ID in i; a missing title, for instance, leaves i as
        // R.id.title, and getResourceName turns it into the readable name used in the
        // NullPointerException.
        int i = R.id.confirm;
        TextView textView = (TextView) view.findViewById(i);
        if (textView != null) {
            i = R.id.offical_title;
            TextView textView2 = (TextView) view.findViewById(i);
            if (textView2 != null) {
                i = R.id.title;
                TextView textView3 = (TextView) view.findViewById(i);
                if (textView3 != null) {
                    // Nothing is constructed until every lookup has succeeded.
                    return new BaseConfirmSingleDialogMatchBinding((LinearLayout) view, textView, textView2, textView3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
