/*
 * Builds the bottom message bar used for the consult role on top of the base input bar. After the
 * base setup, initViews adds a 36dp shopping cart image, and setupBottomBar adds three buttons:
 * share, more and reward. Each click hands the stored role to a different roleListener method and
 * does nothing when no listener is set. Icons use the dashi variants when ConfigHolder is active,
 * or the video variants when seat-up is enabled. The bar is 40dp taller until the live has
 * started.
 */
package com.lanvovo.dashi.live.room.widget.bottombar.msginput;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarState;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.view.DynamicBar;

import oms.mmc.util.AppHelper;

public class ConsultBottomBar extends BaseMsgInputBar {

    /**
     * Stays null until setRole is called. Every click handler and getRole read it as it is at that
     * moment, so a later setRole changes what the clicks send.
     */
    private UserRoleEnum role;

    public boolean isVideoMode() {
        // Read fresh from LiveRoomManager on each call, but the icons are chosen only once, in
        // setupBottomBar.
        return LiveRoomManager.getInstance().isSeatUpEnabled();
    }

    public void setRole(UserRoleEnum role) {
        this.role = role;
    }

    @Override
    protected void initViews() {
        super.initViews();
        RelativeLayout.LayoutParams layoutParams = getBottomBar().createLayoutParams();
        // Zero top margin and a fixed 36dp square replace the sizes that createLayoutParams
        // returned.
        layoutParams.topMargin = 0;
        layoutParams.height = DensityUtils.dp2px(getContext(), 36.0F);
        layoutParams.width = DensityUtils.dp2px(getContext(), 36.0F);
        ImageView shopCart = new ImageView(getContext());
        shopCart.setLayoutParams(layoutParams);
        shopCart.setImageResource(ConfigHolder.getInstance().isActive() ? R.drawable.live_dashi_room_shop_car_icon : R.drawable.live_room_shop_car_icon);
        getBottomBar().addViewToBar(shopCart, R.id.live_room_bottom_bar_shopcart);
        // The cart uses the throttled listener rather than the login-guarded one. It records a
        // tracking event before passing the role to hideGiftEntry.
        shopCart.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                LiveRoomTracker.trackBottomChatShow();
                if (null != roleListener) {
                    roleListener.hideGiftEntry(role);
                }
            }
        });
        // The cart is always added and only hidden, so its id stays in the bar even when the shop
        // is off.
        if (!isShopCartVisible()) {
            shopCart.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getBarHeight() {
        // Before the live starts the height is base + 40dp. Once it has started it is just base,
        // so the bar shrinks by 40dp when this is read again.
        return LiveRoomManager.getInstance().isLiveStarted() ? super.getBarHeight() : super.getBarHeight() + AppHelper.dp2px(getContext(), 40.0F);
    }

    @Override
    protected void setupBottomBar(DynamicBar bottomBar) {
        // The active config takes priority. Only when it is off does video mode choose between the
        // video and plain consult icons.
        ImageView shareBtn = bottomBar.addButton(
                ConfigHolder.getInstance().isActive() ?
                        R.drawable.live_dashi_room_bottom_bar_consult :
                        isVideoMode() ?
                                R.drawable.live_room_bottom_bar_consult_video :
                                R.drawable.live_room_bottom_bar_consult
                , R.id.live_room_bottom_bar_share_btn);
        // A login-guarded click passes the role to bindRole.
        shareBtn.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (null != roleListener) {
                    roleListener.bindRole(role);
                }
            }
        });

        ImageView moreBtn = bottomBar.addButton(
                ConfigHolder.getInstance().isActive() ?
                        R.drawable.live_dashi_room_bottom_bar_more_btn :
                        isVideoMode() ?
                                R.drawable.live_room_bottom_bar_more_btn_video :
                                R.drawable.live_room_bottom_bar_more_btn
                , R.id.live_room_bottom_bar_more_btn);
        // A login-guarded click passes the role to setRewardVisible.
        moreBtn.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (null != roleListener) {
                    roleListener.setRewardVisible(role);
                }
            }
        });

        // The reward button is made by createRewardButton from the bar's reward params and added
        // with addView, not addButton.
        ImageView reward = createRewardButton(bottomBar.getRewardParams());
        bottomBar.addView(reward, R.id.live_room_bottom_bar_reward_btn);
        reward.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (null != roleListener) {
                    roleListener.syncRole(role);
                }
            }
        });
    }


    @Override
    public void syncButtonStates(BottomBarState state) {

    }

    /**
     * Returns null if setRole was never called.
     */
    @Override
    public UserRoleEnum getRole() {
        return role;
    }
}
