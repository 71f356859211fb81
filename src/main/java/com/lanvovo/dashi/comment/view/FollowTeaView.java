/*
 * A FollowBaseView variant that shows a follow prompt for one user. It inflates comment_follow_tea
 * into the base content frame, wires the close icon to finish the hosting activity, and wires the
 * follow button to send a follow request for userId through MineService. The service is looked up
 * by route path in the constructor. A successful response switches the button to the followed text
 * and disables it.
 */
package com.lanvovo.dashi.comment.view;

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
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.lanvovo.dashi.comment.view.FollowBaseView;

import java.util.Collections;
import java.util.List;

import oms.mmc.util.AppHelper;
import oms.mmc.util.OnDebouncedClickListener;

public class FollowTeaView extends FollowBaseView {

	private FragmentActivity activity;
	private String userId;
	private MineService mineService;

	public FollowTeaView(@NonNull FragmentActivity activity, LifecycleOwner lifecycleOwner, String id, String userId) {
		super(activity, lifecycleOwner);
		this.activity = activity;
		this.userId = userId;
		// Resolved by route path and cast; the click handler returns early when this is null.
		mineService = (MineService) NavigationHelper.getService("/mines/main");
		// Called after activity, userId and mineService are assigned; id is not stored here and is
		// only passed on.
		initData(id);
	}

	@Override
	protected void bindCloseClick(ImageView mClose) {
		mClose.setOnClickListener(new OnDebouncedClickListener() {
			@Override
			protected void onDebouncedClick(View v) {
				// Skips finish when AppHelper reports the activity as gone.
				if (!AppHelper.isActivityGone(activity)) {
					activity.finish();
				}
			}
		});
	}

	@Override
	protected void inflateContent(@NonNull LayoutInflater inflater, @NonNull FrameLayout content) {
		// The two-argument inflate with a non-null root attaches the layout directly into content.
		inflater.inflate(R.layout.comment_follow_tea, content);
	}

	@Override
	protected void bindContent(View contentView) {
		TextView followButton = contentView.findViewById(R.id.follow);
		followButton.setOnClickListener(new OnDebouncedClickListener() {
			@Override
			protected void onDebouncedClick(View v) {
				// Tracked before the service check, so the click is counted even when no request
				// is sent.
				StatisticsHelper.trackFollow(getContext());
				if (mineService == null) {
					return;
				}
				// Sends a one-element list holding userId. getClass() here runs on the anonymous
				// listener, so the name passed is that inner class's name, not FollowTeaView's.
				mineService.reqFollow(activity, getClass().getName(), Collections.singletonList(userId), true, new HttpSuccessCallback<HttpModel<List<FollowTeaRrequestModel>>>() {

					@Override
					public void onSuccess(HttpModel model) {
						// Only a successful response changes the button. On failure it stays
						// enabled, so the user can tap again, and disabling it after success stops
						// a second request.
						if (model.success()) {
							followButton.setText(R.string.base_followed);
							followButton.setEnabled(false);
						}
					}
				});
			}
		});
	}

}
