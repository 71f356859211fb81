/*
 * View binding for a layout whose root is a single TextView, so the binding holds that same view
 * both as its root and as tvChoose. The inflate overloads load the layout and pass the root to
 * bind.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;

import java.util.Objects;

public final class HomeCompositionChooseTextviewBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView tvChoose;

    private HomeCompositionChooseTextviewBinding(@NonNull TextView rootView, @NonNull TextView tvChoose) {
        this.rootView = rootView;
        this.tvChoose = tvChoose;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomeCompositionChooseTextviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static HomeCompositionChooseTextviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated without attaching, so bind gets the TextView itself. Attaching is
        // done separately when asked and needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.home_composition_choose_textview, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static HomeCompositionChooseTextviewBinding bind(@NonNull View view) {
        // No id lookup is made because the root is the only view. A null view fails here with the
        // message rootView, and a root that is not a TextView fails the cast below with
        // ClassCastException.
        Objects.requireNonNull(view, "rootView");
        TextView textView = (TextView) view;
        return new HomeCompositionChooseTextviewBinding(textView, textView);
    }
}
