/*
 * Binds one reward-list row: the reward count, up to three avatars, a reward button and a tap on
 * the whole row. Both click paths report a tracking event through PageEventTracker, then call back
 * into the RankCallback passed in: refresh for the button and startLiveRoom for the row. Listeners
 * are set anew on every bind, so each one captures the model currently shown.
 */
package com.lanvovo.dashi.ucenter.tcenter.item;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.PageEventTracker;
import com.lanvovo.dashi.ucenter.tcenter.client.TeacherCenterClient.RankCallback;
import com.lanvovo.dashi.ucenter.tcenter.model.RewardListModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;

import java.util.List;

import mmc.image.ImageLoader2;

import oms.mmc.util.OnDebouncedClickListener;

public class RewardListBinder extends ItemViewBinder<RewardListModel, RViewHolder> {
	private Activity activity;
	private RankCallback client;

	public RewardListBinder(Activity activity, RankCallback client) {
		this.activity = activity;
		this.client = client;
	}

	@NonNull
	@Override
	protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		View v = inflater.inflate(R.layout.ucenter_tcenter_reward_list_item, parent, false);
		return new RViewHolder(v);
	}

	@Override
	protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull RewardListModel model) {
		holder.setText(R.id.uc_tea_center_reward_list_person, String.valueOf(model.getLiveRewardNumber()));
		List<String> list = model.getAvatarList();
		// getAvatarList must not return null. Each of the three avatar slots is shown only when
		// the list has an entry for it and is hidden otherwise. With size 2, slots one and two
		// load list.get(0) and list.get(1), and slot three goes GONE. Visibility is set in both
		// branches because a recycled row may still show a slot from an earlier bind.
		int size = list.size();
		//头像
		ImageView userLogo1 = holder.getView(R.id.uc_tea_center_reward_list_user_avatar1);
		if (size > 0) {
			userLogo1.setVisibility(View.VISIBLE);
			ImageLoader2.getInstance().displayAvatar(activity, list.get(0), userLogo1, -1);
		} else {
			userLogo1.setVisibility(View.GONE);
		}

		ImageView userLogo2 = holder.getView(R.id.uc_tea_center_reward_list_user_avatar2);
		if (size > 1) {
			userLogo2.setVisibility(View.VISIBLE);
			ImageLoader2.getInstance().displayAvatar(activity, list.get(1), userLogo2, -1);
		} else {
			userLogo2.setVisibility(View.GONE);
		}

		ImageView userLogo3 = holder.getView(R.id.uc_tea_center_reward_list_user_avatar3);
		if (size > 2) {
			userLogo3.setVisibility(View.VISIBLE);
			ImageLoader2.getInstance().displayAvatar(activity, list.get(2), userLogo3, -1);
		} else {
			userLogo3.setVisibility(View.GONE);
		}

		//点击打赏
		holder.setOnClickListener(R.id.uc_tea_center_reward_list_btn_layout, new OnDebouncedClickListener() {
			@Override
			protected void onDebouncedClick(View v) {
				// 不能给自己发礼物
				if (model.isMine()) {
					ToastUtils2.showToast(activity, activity.getResources().getString(R.string.ucenter_not_reward_myself));
					return;
				}
				PageEventTracker.trackRewardPersonClick(activity, model.getUid());
				client.refresh();
			}
		});

		holder.itemView.setOnClickListener(new OnDebouncedClickListener() {
			@Override
			protected void onDebouncedClick(View v) {
				PageEventTracker.trackRewardItemClick(activity, model.getUid());

				IMSendUserModel modelInfo = new IMSendUserModel();
				modelInfo.setUid(model.getUid());
				// The uid goes under both extra_u_id and extra_t_uid and also into the serialized
				// host info. extra_is_host is always true for rows opened from this list.
				Bundle bundle = new Bundle();
				bundle.putString("extra_l_id", model.getLid());
				bundle.putString("extra_live_id", model.getLiveId());
				bundle.putString("extra_u_id", model.getUid());
				bundle.putString("extra_t_uid", model.getUid());
				bundle.putBoolean("extra_is_host", true);
				bundle.putSerializable("extra_host_info", modelInfo);
				client.startLiveRoom(bundle);
			}
		});
	}
}
