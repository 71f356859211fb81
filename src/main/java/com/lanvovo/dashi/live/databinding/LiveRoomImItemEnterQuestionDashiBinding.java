/*
 * Binds the live_room_im_item_enter_question_dashi layout in the same way as the plain
 * enter-question binding, with one extra view, the free_consult_time text, and with ques_layout
 * typed as BLLinearLayout. Inflation in either overload leads to bind, which resolves eleven IDs
 * in a fixed order. It returns an instance holding all eleven views and the root, or throws on the
 * first ID that does not resolve, so a caller never gets a partly filled binding.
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
import com.noober.background.view.BLLinearLayout;

public final class LiveRoomImItemEnterQuestionDashiBinding implements ViewBinding {
    /**
     * Private root, exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Guideline bottomGuideline;
    /**
     * Filled from the local freeTime in bind; the name differs there but the view is the same.
     */
    @NonNull
    public final TextView freeConsultTime;
    @NonNull
    public final Guideline leftGuideline;
    @NonNull
    public final LinearLayout quesContainer;
    /**
     * Declared as BLLinearLayout, so the ques_layout view in this layout must be that class.
     * findViewById's generic result is cast at the assignment in bind, and any other class fails
     * there with ClassCastException.
     */
    @NonNull
    public final BLLinearLayout quesLayout;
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
     * Private, so the only way to build one is bind, after all eleven lookups succeed.
     */
    private LiveRoomImItemEnterQuestionDashiBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottomGuideline,
        @NonNull TextView freeConsultTime, @NonNull Guideline leftGuideline, @NonNull LinearLayout quesContainer,
        @NonNull BLLinearLayout quesLayout, @NonNull Guideline rightGuideline, @NonNull Guideline topGuideline,
        @NonNull LImageView userAvatar, @NonNull ImageView userAvatarWear, @NonNull TextView userName,
        @NonNull ImageView userRole) {
        this.rootView = rootView;
        this.bottomGuideline = bottomGuideline;
        this.freeConsultTime = freeConsultTime;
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
    public static LiveRoomImItemEnterQuestionDashiBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root is created without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomImItemEnterQuestionDashiBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, since attachToRoot is false. Attaching is
        // left to addView below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.live_room_im_item_enter_question_dashi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveRoomImItemEnterQuestionDashiBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, on a break, it still holds the ID that failed.
        int id;
        // A null result at any step leaves this block early for the error path. Lookups after the
        // failing one are skipped, so only the first missing view is reported.
        missingId: {
            id = R.id.bottom_guideline;
            Guideline Bottom = rootView.findViewById(id);
            if (Bottom == null) {
                break missingId;
            }

            // Checked second, right after the bottom guideline. If both free_consult_time and
            // user_role are missing, the message names free_consult_time, because the break
            // happens before user_role is looked up.
            id = R.id.free_consult_time;
            TextView freeTime = rootView.findViewById(id);
            if (freeTime == null) {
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
            BLLinearLayout quesLayout = rootView.findViewById(id);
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

            // The root is cast to ConstraintLayout, so binding a tree whose root is another type
            // throws ClassCastException.
            return new LiveRoomImItemEnterQuestionDashiBinding((ConstraintLayout) rootView, Bottom, freeTime, Left,
                quesContainer, quesLayout, Right, Top, userAvatar, userAvatarWear, userName, userRole);
        }
        // The resource name is in package:type/entry form, for example ending in
        // id/free_consult_time, and is appended to the fixed message of the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
