/*
 * Wraps the fm_lrc_waiting_view layout, whose root is a LinearLayout that doubles as
 * waitingLayout, so no child views are looked up. Inflating passes through bind, just as wrapping
 * an existing view does.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.R;

/**
 * fm_lrc_waiting_view.xml 的 ViewBinding
 */
public final class FmLrcWaitingViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout waitingLayout;

    private FmLrcWaitingViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fmLrcWaiting) {
        this.root = rootView;
        this.waitingLayout = fmLrcWaiting;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FmLrcWaitingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FmLrcWaitingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build layout params for it, while attachToRoot
        // false keeps the returned view the layout root that bind expects; a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fm_lrc_waiting_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FmLrcWaitingViewBinding bind(@NonNull View rootView) {
        // A null view fails here with the message rootView, before the cast below can run.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is some other view type.
        LinearLayout fmLrcWaiting = (LinearLayout) rootView;

        return new FmLrcWaitingViewBinding((LinearLayout) rootView, fmLrcWaiting);
    }
}
