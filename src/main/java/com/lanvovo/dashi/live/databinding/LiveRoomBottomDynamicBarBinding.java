/*
 * Wraps the live_room_bottom_dynamic_bar layout, whose root is itself the DynamicBar, so no child
 * lookups are needed. inflate builds the view and hands it to bind, which null-checks the root and
 * casts it before storing it as the only field.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.DynamicBar;

import java.util.Objects;

public final class LiveRoomBottomDynamicBarBinding implements ViewBinding {

    @NonNull
    private final DynamicBar rootView;

    private LiveRoomBottomDynamicBarBinding(@NonNull DynamicBar rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static LiveRoomBottomDynamicBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here still lets parent supply layout params; attaching is done separately
        // below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.live_room_bottom_dynamic_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveRoomBottomDynamicBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomBottomDynamicBarBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        // A root that is not a DynamicBar fails with a ClassCastException instead of producing a
        // binding.
        return new LiveRoomBottomDynamicBarBinding((DynamicBar) rootView);
    }

    @Override
    @NonNull
    public DynamicBar getRoot() {
        return rootView;
    }
}
