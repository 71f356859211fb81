/*
 * Binds the live_room_im_item_follow_tea layout, whose root is a FrameLayout holding a single text
 * view, user_content. Either inflate overload passes the new tree to bind, which returns a binding
 * when user_content is found and otherwise throws, naming that ID.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomImItemFollowTeaBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView userContent;

    /**
     * Private, so instances come only from bind after user_content has been found.
     */
    private LiveRoomImItemFollowTeaBinding(@NonNull FrameLayout rootView, @NonNull TextView userContent) {
        this.rootView = rootView;
        this.userContent = userContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveRoomImItemFollowTeaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomImItemFollowTeaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToRoot is false, so the parent only provides layout params. If attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.live_room_im_item_follow_tea, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveRoomImItemFollowTeaBinding bind(@NonNull View rootView) {
        int id;
        // user_content is the only lookup, so a break here always reports that ID.
        missingId: {
            id = R.id.user_content;
            TextView userContent = rootView.findViewById(id);
            if (userContent == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, not ConstraintLayout, so a tree with another root
            // type throws ClassCastException.
            return new LiveRoomImItemFollowTeaBinding((FrameLayout) rootView, userContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
