/*
 * Binds the live_room_im_item_enter_question_item layout, a ConstraintLayout holding two text
 * views, the question text and a confirm text. Both inflate overloads finish in bind, which looks
 * up the two IDs in turn and returns an instance only if both resolve; otherwise it throws, naming
 * the missing one.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomImItemEnterQuestionItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView quesConfirm;
    @NonNull
    public final TextView quesText;

    /**
     * Private, reached only from bind once both views have been found.
     */
    private LiveRoomImItemEnterQuestionItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView quesConfirm,
        @NonNull TextView quesText) {
        this.rootView = rootView;
        this.quesConfirm = quesConfirm;
        this.quesText = quesText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveRoomImItemEnterQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomImItemEnterQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params. With attachToParent
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.live_room_im_item_enter_question_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveRoomImItemEnterQuestionItemBinding bind(@NonNull View rootView) {
        int id;
        // ques_confirm is looked up first, so if both views are missing the exception names
        // ques_confirm.
        missingId: {
            id = R.id.ques_confirm;
            TextView quesConfirm = rootView.findViewById(id);
            if (quesConfirm == null) {
                break missingId;
            }

            id = R.id.ques_text;
            TextView quesText = rootView.findViewById(id);
            if (quesText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new LiveRoomImItemEnterQuestionItemBinding((ConstraintLayout) rootView, quesConfirm, quesText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
