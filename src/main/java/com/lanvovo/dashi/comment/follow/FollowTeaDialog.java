/*
 * A follow prompt built on BaseAvatarDialog: the constructor stores the host activity and the
 * teacher id, looks up MineService through the router and passes the avatar string to loadAvatar.
 * The base class calls bindCloseButton, inflateContent and setupContent to fill in the dialog.
 * Closing finishes the host activity. Tapping follow reports the click, then sends one follow
 * request for that single id. Only a successful reply turns the button into a disabled "followed"
 * label.
 */
package com.lanvovo.dashi.comment.follow;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.comment.R;
import com.lanvovo.dashi.service.mine.FollowTeaRrequestModel;
import com.lanvovo.dashi.service.mine.MineService;
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator;
import com.talvavan.lingjidashi.base.lib.common.OperationProvider;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpCallback;
import com.talvavan.lingjidashi.base.lib.view.BaseAvatarDialog;

import java.util.Collections;
import java.util.List;

import oms.mmc.util.BaseClickListener;
import oms.mmc.util.ActivityUtils;

public class FollowTeaDialog extends BaseAvatarDialog {

    /**
     * Kept because both the close action and the follow request need the host activity, not just a
     * Context.
     */
    private FragmentActivity activity;

    private MineService mineService;

    private String tuid;

    public FollowTeaDialog(@NonNull FragmentActivity context, LifecycleOwner lifecycleOwner, String tavatar, String tuid) {
        super(context, lifecycleOwner);
        this.activity = context;
        this.tuid = tuid;
        // The router may return null here, so the follow handler checks for that before each use.
        mineService = (MineService) RouterNavigator.navigation("/mines/main");
        loadAvatar(tavatar);
    }

    @Override
    protected void bindCloseButton(ImageView closeButton) {
        closeButton.setOnClickListener(new BaseClickListener() {
            @Override
            protected void onViewClick(View v) {
                // Skips the finish call when the activity is already finishing, so a repeated tap
                // does nothing more.
                if (!ActivityUtils.isFinishing(activity)) {
                    activity.finish();
                }
            }
        });
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, FrameLayout parentView) {
        inflater.inflate(R.layout.comment_follow_tea, parentView);
    }

    @Override
    protected void setupContent(View contentView) {
        final TextView followButton = contentView.findViewById(R.id.follow);
        followButton.setOnClickListener(new BaseClickListener() {
            @Override
            protected void onViewClick(View v) {
                OperationProvider.reportClick(getContext());

                // With no service the tap is still reported but no request is sent, and the button
                // stays as it was.
                if (mineService == null) {
                    return;
                }
                // An immutable one-element list, so the request carries exactly this dialog's
                // tuid.
                mineService.reqFollow(activity, getClass().getName(), Collections.singletonList(tuid), true, new HttpCallback<HttpModel<List<FollowTeaRrequestModel>>>() {
                    @Override
                    public void onSuccess(HttpModel httpModel) {
                        // On an unsuccessful reply the button keeps its text and stays enabled, so
                        // the user can tap again.
                        if (httpModel.success()) {
                            followButton.setText(R.string.base_followed);
                            followButton.setEnabled(false);
                        }
                    }
                });
            }
        });
    }

}
