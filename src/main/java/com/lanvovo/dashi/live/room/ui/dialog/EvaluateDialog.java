/*
 * Collects a star rating and a text review for a live room and hands both to a submit listener.
 * The caller opens it with show(String), which stores the session id, shows the dialog and then
 * wires the rating bar and commit button to views fetched in bindContent. The rating is kept in a
 * field that the rating-bar callback updates, and the commit click reads it together with the
 * trimmed review text.
 */
package com.lanvovo.dashi.live.room.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.AvatarDialog;
import com.talvavan.lingjidashi.base.lib.view.RatingBarView;

import oms.mmc.util.OnDebouncedClickListener;

/**
 * 功能描述：评价界面
 *
 */
public class EvaluateDialog extends AvatarDialog {

    /**
     * Starts at 5, matching the rating bar, which initListeners sets to 5 with setRating(5, true).
     */
    private int rating = 5;

    private TextView commitButton;
    private final String roomId;
    private EvaluateDialog.OnEvaluateSubmitListener listener;
    private EditText evaluateContent;
    private RatingBarView ratingBar;
    /**
     * Set only by show(String) and then passed to loadAvatar.
     */
    private String sessionId;

    public EvaluateDialog(@NonNull Context context, LifecycleOwner lifecycleOwner, String roomId, OnEvaluateSubmitListener listener) {
        super(context, lifecycleOwner);
        this.roomId = roomId;
        this.listener = listener;
    }

    /**
     * Stores the latest star count; the commit click sends it as a string, so a rating of 4
     * becomes "4".
     */
    private void onRatingChanged(RatingBarView ratingBarView, int i) {
        this.rating = i;
    }

    /**
     * Called only from show(String), after show(), and it uses the views fetched in bindContent.
     */
    private void initListeners() {
        loadAvatar(sessionId);
        // The rating bar is reset to 5 before the rating listener below is registered.
        ratingBar.setRating(5, true);
        ratingBar.setOnRatingListener((view, rate) -> {
                onRatingChanged(view, rate);
        });
        commitButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                String evaluateText = evaluateContent.getText().toString().trim();
                // The listener's first argument receives roomId, not the sessionId field;
                // whitespace-only input becomes an empty string after trim().
                listener.onCommit(roomId, String.valueOf(rating), evaluateText);
            }
        });
    }

    /**
     * Stores the session id for the avatar, shows the dialog, then re-registers all listeners;
     * calling it again replaces them.
     */
    public void show(String sessionId) {
        this.sessionId = sessionId;
        show();
        initListeners();
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, FrameLayout contentContainer) {
        inflater.inflate(R.layout.live_room_evalutate, contentContainer);
    }

    @Override
    protected void bindContent(View contentView) {
        ratingBar = contentView.findViewById(R.id.ratingbar);
        evaluateContent = contentView.findViewById(R.id.evaluate_content);
        commitButton = contentView.findViewById(R.id.commit);

    }

    /**
     * Receives the room id, the star count as text and the trimmed review.
     */
    public interface OnEvaluateSubmitListener {
        void onCommit(String sessionId, String rating, String content);
    }
}
