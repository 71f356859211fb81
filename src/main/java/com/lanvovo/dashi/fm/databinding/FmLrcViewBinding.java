/*
 * Wraps the fm_lrc_view layout, whose root is itself an FMLrcView, so one view serves as both root
 * and lrcView. Both inflate methods end in bind, which can also wrap a view that is already
 * inflated.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.R;
import com.lanvovo.dashi.fm.live.view.lrc.FMLrcView;

/**
 * fm_lrc_view.xml 的 ViewBinding
 */
public final class FmLrcViewBinding implements ViewBinding {
    @NonNull
    private final FMLrcView root;

    @NonNull
    public final FMLrcView lrcView;

    private FmLrcViewBinding(@NonNull FMLrcView rootView, @NonNull FMLrcView lrcView) {
        this.root = rootView;
        this.lrcView = lrcView;
    }

    @Override
    @NonNull
    public FMLrcView getRoot() {
        return root;
    }

    @NonNull
    public static FmLrcViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FmLrcViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout root, not the parent, for bind
        // to cast; attaching is done by hand on the next line, so a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fm_lrc_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FmLrcViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not an FMLrcView; no child lookup is needed
        // because the root is the wanted view.
        FMLrcView lrcView = (FMLrcView) rootView;

        return new FmLrcViewBinding((FMLrcView) rootView, lrcView);
    }
}
