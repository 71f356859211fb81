/*
 * Builds the bottom input bar shown to a visitor. On top of the base bar it may add a shopping
 * cart icon, then binds share, more and reward buttons. Each click reports to actionCallback with
 * the VISITOR role and does nothing when no callback is set. Icons depend on the tarot app config.
 * The intercept listener passed to the constructor is handed to the base bar once the buttons are
 * bound.
 */
package com.lanvovo.dashi.live.room.widget.bottombar.input;

import android.view.View;
import android.widget.ImageView;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.widget.InputInterceptContainer;
import com.lanvovo.dashi.live.room.widget.bottombar.MediaControlState;
import com.talvavan.lingjidashi.base.lib.event.AppConfig;
import com.talvavan.lingjidashi.base.lib.config.OnlineConfig;
import com.talvavan.lingjidashi.base.lib.click.DelayedClickListener;
import com.talvavan.lingjidashi.base.lib.click.LoginClickListener;
import com.talvavan.lingjidashi.base.lib.view.DynamicBar;

public class VisitorBottomBar extends BaseBottomInputBar {

    /**
     * Stored until bindBar finishes, then passed to setClickInterceptor.
     */
    private InputInterceptContainer.InputInterceptListener forbidClickListener;
    /**
     * Fixed role sent with every callback and returned by getRole.
     */
    private final UserRoleEnum role = UserRoleEnum.VISITOR;

    public VisitorBottomBar(InputInterceptContainer.InputInterceptListener interceptListener) {
        forbidClickListener = interceptListener;
    }

    private boolean isVideoRoom() {
        return LiveRoomManager.getInstance().isVideoLive();
    }

    @Override
    protected void initSubViews() {
        super.initSubViews();
        // The cart icon is added only when the online flag is true; the default of true means it
        // also shows when the flag is missing.
        if (OnlineConfig.getInstance().getBoolean("enable_live_service",
                true)) {
            getBottomBar()
                    .addIconButton(AppConfig.getInstance().isTarot() ?
                                    R.drawable.live_dashi_room_shop_car_icon :
                                    R.drawable.live_room_shop_car_icon ,
                            R.id.live_room_bottom_bar_shopcart)
                    .setOnClickListener(new DelayedClickListener() {
                        @Override
                        public void onDelayedClick(View v) {
                            if (actionCallback != null) {
                                // A visitor tapping the cart only reports forbidType for its role;
                                // no shop opens here.
                                actionCallback.forbidType(role);
                            }
                        }
                    });
        }
    }

    @Override
    protected int getInputBarWidth() {

        return super.getInputBarWidth();
    }

    @Override
    protected void bindBar(DynamicBar bar) {
        // Button order is share, more, then reward. The share button's id is the share id even
        // though its icon is the consult drawable.
        bar.addButton(
                AppConfig.getInstance().isTarot() ?
                        R.drawable.live_dashi_room_bottom_bar_consult :
                        isVideoRoom() ?
                                R.drawable.live_room_bottom_bar_consult_video
                                : R.drawable.live_room_bottom_bar_consult_video, R.id.live_room_bottom_bar_share_btn)
                .setOnClickListener(new DelayedClickListener() {
                    @Override
                    public void onDelayedClick(View v) {
                        if (actionCallback != null) {
                            actionCallback.shareRoom(role);
                        }
                    }
                });
        bar.addButton(
                AppConfig.getInstance().isTarot() ?
                        R.drawable.live_dashi_room_bottom_bar_more_btn :
                        isVideoRoom() ?
                                R.drawable.live_room_bottom_bar_more_btn_video
                                : R.drawable.live_room_bottom_bar_more_btn_video,
                R.id.live_room_bottom_bar_more_btn).setOnClickListener(new DelayedClickListener() {
            @Override
            public void onDelayedClick(View v) {
                if (actionCallback != null) {
                    actionCallback.showMore(role);
                }
            }
        });
        // The reward button takes the bar's own button params, so it gets the same size as the
        // buttons added before it.
        ImageView showReward = createRewardButton(bar.getButtonParams());
        bar.addItemView(showReward, R.id.live_room_bottom_bar_reward_btn);
        // Unlike the other buttons, reward uses LoginClickListener rather than
        // DelayedClickListener.
        showReward.setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View v) {
                if (actionCallback != null) {
                    actionCallback.showReward(role);
                }
            }
        });
        // Runs after all buttons are added, so the interceptor is set once the bar is fully built.
        setClickInterceptor(forbidClickListener);
    }

    /**
     * Left empty because the visitor bar has no mic or camera controls to update.
     */
    @Override
    public void bindData(MediaControlState controlState) {
    }

    @Override
    public UserRoleEnum getRole() {
        return role;
    }
}
