/*
 * Bottom sheet that invites the viewer to follow, showing an avatar and a title and text pair
 * picked at random from two string arrays. onBindView looks up the views and wires the follow
 * button to a caller-supplied callback. initViews fills in the texts, and loadAvatar loads an
 * image URL into the avatar view.
 */
package com.lanvovo.dashi.live.room.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.click.listener.VoidCallback;
import com.talvavan.lingjidashi.base.lib.utils.dialog.sheet.SlideBottomSheetDialog;

import java.util.Random;

import mmc.image.ImageLoader2;
import oms.mmc.util.OnDebouncedClickListener;

public class FollowTeaDialog extends SlideBottomSheetDialog {

    private Activity activity;
    private String avatarUrl;
    private VoidCallback listener;

    private ImageView avatarView;
    private TextView followTitleView;
    private TextView followTextView;
    private TextView goFollowButton;

    @Override
    protected void initViews() {
        // One index in 0..4 is used for both arrays, so a title and its matching text share a
        // position; each array needs at least five entries.
        int index = new Random().nextInt(5);
        // Relies on followTitleView and followTextView having been set in onBindView.
        followTitleView.setText(getContext().getResources().getStringArray(R.array.live_room_follow_title)[index]);
        followTextView.setText(getContext().getResources().getStringArray(R.array.live_room_follow_text)[index]);
    }

    public FollowTeaDialog(Activity context, VoidCallback listener) {
        super(context);
        this.activity = context;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_room_follow_tea_dialog;
    }

    @Override
    protected void onBindView(View contentView) {
        avatarView = contentView.findViewById(R.id.avatar);
        followTitleView = contentView.findViewById(R.id.follow_title);
        followTextView = contentView.findViewById(R.id.follow_text);
        goFollowButton = contentView.findViewById(R.id.go_follow);

        // A click only runs the callback; the sheet is not dismissed here, and a null callback
        // makes the click do nothing.
        goFollowButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                if (listener != null) {
                    listener.invoke();
                }
            }
        });
    }

    /**
     * Stores the URL and loads it into avatarView with the activity, so avatarView must already be
     * bound.
     */
    public void loadAvatar(String avatar) {
        this.avatarUrl = avatar;
        ImageLoader2.getInstance().loadImage(activity, avatarUrl, avatarView, -1);
    }

    /**
     * Left empty; all setup happens in onBindView and initViews.
     */
    @Override
    public void initData() {

    }

}
