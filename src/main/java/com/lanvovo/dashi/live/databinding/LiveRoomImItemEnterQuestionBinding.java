/*
 * Wraps the view tree of the live_room_im_item_enter_question layout and holds typed references to
 * ten of its views: four guidelines, two LinearLayouts, the avatar, its wear image, the name text
 * and the role icon. Both inflate overloads end in bind, which looks up every view by ID. It
 * builds an instance only when all of them are found and otherwise throws, naming the first ID it
 * could not find.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;

public final class LiveRoomImItemEnterQuestionBinding implements ViewBinding {
    /**
     * Root of the bound tree, private and reached only through getRoot, while the child views
     * below are public.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Every public view field is final, set once in the constructor, and never null, because bind
     * builds no instance while any lookup fails.
     */
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final Guideline leftGuideline;
    @NonNull
    public final LinearLayout quesContainer;
    @NonNull
    public final LinearLayout quesLayout;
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
     * Private, so instances come only from bind, which has already checked each argument; values
     * are stored as passed.
     */
    private LiveRoomImItemEnterQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottomGuideline,
        @NonNull Guideline leftGuideline, @NonNull LinearLayout quesContainer, @NonNull LinearLayout quesLayout,
        @NonNull Guideline rightGuideline, @NonNull Guideline topGuideline, @NonNull LImageView userAvatar,
        @NonNull ImageView userAvatarWear, @NonNull TextView userName, @NonNull ImageView userRole) {
        this.rootView = rootView;
        this.bottomGuideline = bottomGuideline;
        this.leftGuideline = leftGuideline;
        this.quesContainer = quesContainer;
        this.quesLayout = quesLayout;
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
    public static LiveRoomImItemEnterQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomImItemEnterQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // The parent goes to the inflater only so it can build layout params for the root, and
        // attachToRoot is false; attachment happens in the next step. When attachToParent is true,
        // parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.live_room_im_item_enter_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveRoomImItemEnterQuestionBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        // Any null lookup breaks out of this labeled block to the error path; the return inside
        // runs only when all ten views resolve.
        missingId: {
            id = R.id.bottom_guideline;
            Guideline Bottom = rootView.findViewById(id);
            if (Bottom == null) {
                break missingId;
            }

            id = R.id.left_guideline;
            Guideline Left = rootView.findViewById(id);
            if (Left == null) {
                break missingId;
            }

            id = R.id.ques_container;
            LinearLayout quesContainer = rootView.findViewById(id);
            if (quesContainer == null) {
                break missingId;
            }

            id = R.id.ques_layout;
            LinearLayout quesLayout = rootView.findViewById(id);
            if (quesLayout == null) {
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

            // The root is cast to ConstraintLayout, so a tree with another root type fails with
            // ClassCastException even when every ID resolves.
            return new LiveRoomImItemEnterQuestionBinding((ConstraintLayout) rootView, Bottom, Left, quesContainer,
                quesLayout, Right, Top, userAvatar, userAvatarWear, userName, userRole);
        }
        // getResourceName turns the numeric ID into package:type/entry form. For example, if only
        // user_name is absent, the eight lookups before it succeed, id still holds R.id.user_name
        // at the break, and the message ends in id/user_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
