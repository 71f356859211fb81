/*
 * Builds the bottom message bar for a guest, with its role fixed at construction. initViews writes
 * the service flag to the local switches. It adds a 40dp cart only if the live has started and the
 * shop is visible at that moment. setupBottomBar builds the reward view and adds a single reward
 * button, whose click sends the role to syncRole. It then turns on the forbid-speak state. The bar
 * is always 40dp shorter than the base height.
 */
package com.lanvovo.dashi.live.room.widget.bottombar.msginput;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.view.DynamicBar;

import oms.mmc.util.AppHelper;

public class GuestBottomBar extends BaseMsgInputBar {
    /**
     * Read once from the state passed to the constructor. A null state throws there.
     */
    private final UserRoleEnum role;

    public GuestBottomBar(UserRoleState state) {
        role = state.getRole();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The service flag is written to the local switches every time the views are initialised,
        // as the consult bar does; the online config's shop switch stays as the server set it.
        AppConfig.EventBus.getInstance().put("enable_live_service", true);
        // The cart is added only if the live has already started when the views are built and the
        // shop is enabled. A later start does not add it here.
        if (LiveRoomManager.getInstance().isLiveStarted() && isShopCartVisible()) {
            RelativeLayout.LayoutParams layoutParams = getBottomBar().createLayoutParams();
            layoutParams.topMargin = 0;
            // The guest cart is 40dp square, larger than the consult bar's 36dp one.
            layoutParams.height = DensityUtils.dp2px(getContext(), 40.0F);
            layoutParams.width = DensityUtils.dp2px(getContext(), 40.0F);
            ImageView shopCart = new ImageView(getContext());
            shopCart.setLayoutParams(layoutParams);
            shopCart.setImageResource(ConfigHolder.getInstance().isActive() ? R.drawable.live_dashi_room_shop_car_icon : R.drawable.live_room_shop_car_icon);
            getBottomBar().addViewToBar(shopCart, R.id.live_room_bottom_bar_shopcart);
            // The cart click is throttled but not login-guarded. It tracks the event, then passes
            // the role to hideGiftEntry.
            shopCart.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void doClick(View v) {
                    LiveRoomTracker.trackBottomChatShow();
                    if (null != roleListener) {
                        roleListener.hideGiftEntry(role);
                    }
                }
            });
        }

    }

    @Override
    protected int getBarHeight() {
        // Base minus 40dp whatever the live state. Before the live starts, this bar is 80dp
        // shorter than the consult bar built on the same base.
        return super.getBarHeight() - AppHelper.dp2px(getContext(), 40.0F);
    }

    @Override
    protected void setupBottomBar(DynamicBar bottomBar) {
        initRewardView();
        // Unlike the consult bar, there is no share or more button, only the reward button with
        // its icon chosen by ConfigHolder.
        ImageView reward = bottomBar.addButton(ConfigHolder.getInstance().isActive() ? R.drawable.live_dashi_room_bottom_bar_reward_btn : R.drawable.live_room_bottom_bar_reward_btn, R.id.live_room_bottom_bar_reward_btn);
        reward.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (null != roleListener) {
                    roleListener.syncRole(role);
                }
            }
        });
        // Runs last in setup, after the reward button exists.
        setForbidSpeak(true);
    }


    @Override
    public UserRoleEnum getRole() {
        return role;
    }
}
