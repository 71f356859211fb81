/*
 * Binds the live_room_im_item_follow_card layout and holds its four guidelines, three follow texts
 * (text, title and the go_follow text) and the avatar, wear, name and role views. Inflating with
 * either overload passes the tree to bind, which resolves eleven IDs in a fixed order. It returns
 * a binding with every reference set or throws a NullPointerException naming the first ID missing
 * from the tree.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;

public final class LiveRoomImItemFollowCardBinding implements ViewBinding {
    /**
     * Private root; outside code reaches it through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The view fields are final and assigned once in the private constructor, with non-null values
     * only, because bind stops at the first failed lookup.
     */
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final TextView followText;
    @NonNull
    public final TextView followTitle;
    @NonNull
    public final TextView goFollow;
    @NonNull
    public final Guideline leftGuideline;
    @NonNull
    public final Guideline rightGuideline;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final LImageView userAvatar;
    @NonNull
    public final ImageView userAvatarWear;
    @NonNull
    public final TextView userName;
    @NonNull
    public final ImageView userRole;

    /**
     * Private, so every instance passes through the checks in bind first.
     */
    private LiveRoomImItemFollowCardBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottomGuideline,
        @NonNull TextView followText, @NonNull TextView followTitle, @NonNull TextView goFollow,
        @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline, @NonNull Guideline topGuideline,
        @NonNull LImageView userAvatar, @NonNull ImageView userAvatarWear, @NonNull TextView userName,
        @NonNull ImageView userRole) {
        this.rootView = rootView;
        this.bottomGuideline = bottomGuideline;
        this.followText = followText;
        this.followTitle = followTitle;
        this.goFollow = goFollow;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
        this.topGuideline = topGuideline;
        this.userAvatar = userAvatar;
        this.userAvatarWear = userAvatarWear;
        this.userName = userName;
        this.userRole = userRole;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveRoomImItemFollowCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attach, so the root has no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomImItemFollowCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the root from the parent
        // without adding it; adding is left to the check below. A null parent with attachToParent
        // true fails at addView.
        View root = inflater.inflate(R.layout.live_room_im_item_follow_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveRoomImItemFollowCardBinding bind(@NonNull View rootView) {
        // Carries the ID being looked up so the error path can report it after a break.
        int id;
        // Each lookup breaks out of this labeled block on null; only if all eleven succeed does
        // the return inside it run.
        missingId: {
            id = R.id.bottom_guideline;
            Guideline Bottom = rootView.findViewById(id);
            if (Bottom == null) {
                break missingId;
            }

            // The three follow texts are checked straight after the bottom guideline. If
            // follow_title is missing, bottom_guideline and follow_text resolve first, then the
            // break fires with id set to R.id.follow_title.
            id = R.id.follow_text;
            TextView followText = rootView.findViewById(id);
            if (followText == null) {
                break missingId;
            }

            id = R.id.follow_title;
            TextView followTitle = rootView.findViewById(id);
            if (followTitle == null) {
                break missingId;
            }

            id = R.id.go_follow;
            TextView goFollow = rootView.findViewById(id);
            if (goFollow == null) {
                break missingId;
            }

            id = R.id.left_guideline;
            Guideline Left = rootView.findViewById(id);
            if (Left == null) {
                break missingId;
            }

            id = R.id.right_guideline;
            Guideline Right = rootView.findViewById(id);
            if (Right == null) {
                break missingId;
            }

            id = R.id.top_guideline;
            Guideline Top = rootView.findViewById(id);
            if (Top == null) {
                break missingId;
            }

            id = R.id.user_avatar;
            LImageView userAvatar = rootView.findViewById(id);
            if (userAvatar == null) {
                break missingId;
            }

            id = R.id.user_avatar_wear;
            ImageView userAvatarWear = rootView.findViewById(id);
            if (userAvatarWear == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.user_role;
            ImageView userRole = rootView.findViewById(id);
            if (userRole == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, so a tree with another root type throws
            // ClassCastException.
            return new LiveRoomImItemFollowCardBinding((ConstraintLayout) rootView, Bottom, followText, followTitle,
                goFollow, Left, Right, Top, userAvatar, userAvatarWear, userName, userRole);
        }
        // getResourceName gives the package:type/entry name of the failed ID, which is appended to
        // the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
