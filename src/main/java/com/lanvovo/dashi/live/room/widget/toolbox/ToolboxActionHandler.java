/*
 * Decides what happens when a live-room toolbox entry is clicked. Most tools only show a toast
 * whose text is resolved once, at construction, from a string resource id. Tarot, thirteen and
 * sixteen are forwarded to the callback only when seatUpUser is set, and otherwise show the tip.
 * Kick-out needs hasPermission. Tool ten always goes straight to the room's component manager.
 * Both flags start false, so the gated tools show the tip until the owner calls the setters.
 */
package com.lanvovo.dashi.live.room.widget.toolbox;

import android.content.Context;
import android.content.Intent;

import com.lanvovo.dashi.live.LiveRouter;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentHost;
import com.talvavan.lingjidashi.base.lib.common.EventTracker;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils;

public class ToolboxActionHandler implements ToolboxActionListener {

	private final Context context;
	private final String tipMessage;
	private ToolboxActionListener callback;

	private boolean seatUpUser;
	private boolean canEmotionTest;


	/**
	 * tipMessage is a resource id that is looked up immediately through the application context,
	 * so every tip this handler shows uses the same fixed text.
	 */
	public ToolboxActionHandler(int tipMessage, ToolboxActionListener callback) {
		this.context = AppContextHolder.getInstance().getContext();
		this.tipMessage = context.getResources().getString(tipMessage);
		this.callback = callback;
	}

	private void showTip() {
		ToastUtils.show(context, tipMessage);
	}

	private boolean hasPermission() {
		// Either condition is enough: a send user with type 2, or canEmotionTest set to true.
		return RoomComponentHost.getInstance().getSendUser().getUserType() == 2 || canEmotionTest;
	}


	public void setCanEmotionTest(boolean mCanEmotionTest) {
		this.canEmotionTest = mCanEmotionTest;
	}

	public void setSeatUpUser(boolean seatUpUser) {
		this.seatUpUser = seatUpUser;
	}


	public void setCallback(ToolboxActionListener callback) {
		this.callback = callback;
	}

	@Override
	public void onToolOne(UserRoleEnum roleEnum) {
		showTip();
	}

	@Override
	public void onToolTwo(UserRoleEnum roleEnum) {
		showTip();
	}

	@Override
	public void onToolThree(UserRoleEnum roleEnum) {
		showTip();
	}

	@Override
	public void onToolFour(UserRoleEnum roleEnum) {
		showTip();
	}

	@Override
	public void onToolFive(UserRoleEnum roleEnum) {
		showTip();
	}

	@Override
	public void onToolSix(UserRoleEnum roleEnum) {
		showTip();
	}

	@Override
	public void onToolSeven(UserRoleEnum roleEnum) {
		showTip();
	}

	@Override
	public void onToolEight(UserRoleEnum roleEnum) {
		showTip();
	}

	@Override
	public void onToolNine(UserRoleEnum roleEnum) {
		showTip();
	}

	@Override
	public void onToolTen(UserRoleEnum roleEnum) {
		// Ignores roleEnum and both flags.
		RoomComponentHost.getInstance().getComponentManager().onToolTenClicked();
	}

	@Override
	public void onTarotOpen(UserRoleEnum roleEnum) {
		// The event is tracked whenever seatUpUser is true, even if callback is null and nothing
		// is forwarded.
		if (seatUpUser) {
			EventTracker.trackEvent("liveroom_tool_tarrow", "直播间_工具_塔罗抽牌");
			// callback can be null, either from the constructor or from setCallback, so the
			// forward is skipped silently in that case.
			if (null != callback) {
				callback.onTarotOpen(roleEnum);
			}
		} else {
			showTip();
		}
	}

	@Override
	public void onToolThirteen(UserRoleEnum roleEnum) {
		if (seatUpUser) {
			if (null != callback){
				callback.onToolThirteen(roleEnum);

			}
		} else {
			showTip();
		}
	}

	@Override
	public void onToolFourteen(UserRoleEnum roleEnum) {
		showTip();
	}

	@Override
	public void onKickOutUser(UserRoleEnum roleEnum) {
		if (hasPermission()) {
			// The user is removed from the seat queue first, and only then is the
			// extra_close_drawer broadcast sent.
			LiveRouter.kickOutFromSeatQueue();
			BroadcastUtils.sendBroadcast2(new Intent("extra_close_drawer"));
		} else {
			showTip();
		}
	}

	@Override
	public void onToolSixteen(UserRoleEnum roleEnum) {
		if (seatUpUser) {
			if (null != callback){
				callback.onToolSixteen(roleEnum);
			}
		} else {
			showTip();
		}
	}

	/**
	 * Forbid-type events are accepted and ignored.
	 */
	@Override
    public void onForbidType(UserRoleEnum roleEnum, String forbidType) {

	}
}
