/*
 * Builds the bottom input bar for visitors in a live room: an optional shop-cart icon plus
 * consult, more and reward buttons on the dynamic bar. Each click passes the fixed VISITOR role to
 * roleListener through hideGiftEntry, bindRole, setRewardVisible or syncRole, and does nothing
 * while roleListener is null. Icons depend on the style flag and, when that style is off, on
 * whether the live has started. The constructor's intercept callback is handed to
 * setForbidClickListener once the buttons exist.
 */
package com.lanvovo.dashi.live.room.widget.bottombar.msginput;

import android.view.View;
import android.widget.ImageView;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.widget.InputInterceptContainer;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarState;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.click.SafeClickListener;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.config.ConfigStore;
import com.talvavan.lingjidashi.base.lib.view.DynamicBar;

/**
 * @Description 游客按钮集
 */
public class VisitorBottomBar extends BaseMsgInputBar {

    /**
     * Set to VISITOR in the constructor, returned by getRole and passed by every click handler.
     */
    private final UserRoleEnum role;

    private InputInterceptContainer.ForbidInputClickListener interceptCallback;

    public VisitorBottomBar(InputInterceptContainer.ForbidInputClickListener interceptCallback) {
        super();
        this.interceptCallback = interceptCallback;
        this.role = UserRoleEnum.VISITOR;
    }

    /**
     * Read only while icons are picked in setupBottomBar, so a later change in live state does not
     * swap icons here.
     */
    public boolean isVideoMode() {
        return LiveRoomManager.getInstance().isLiveStarted();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The shop-cart button is added only when enable_live_service is true, and a missing key
        // counts as true.
        if (ConfigStore.getInstance().getBoolean("enable_live_service", true)) {
            ImageView previewCarButton = getBottomBar().addIconButton(ConfigHolder.getInstance().isDashiStyle() ? R.drawable.live_dashi_room_shop_car_icon : R.drawable.live_room_shop_car_icon, R.id
                    .live_room_bottom_bar_shopcart);
            previewCarButton.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    if (roleListener != null) {
                        roleListener.hideGiftEntry(role);
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return super.getLayoutId();
    }

    @Override
    protected void setupBottomBar(DynamicBar dynamicBar) {
        // The style flag wins over live state. For example, with that style off and the live not
        // started, the icon is live_room_bottom_bar_consult.
        ImageView shareBtn = dynamicBar.addButton(ConfigHolder.getInstance().isDashiStyle() ? R.drawable.live_dashi_room_bottom_bar_consult :
                isVideoMode() ? R.drawable.live_room_bottom_bar_consult_video : R.drawable.live_room_bottom_bar_consult, R.id.live_room_bottom_bar_share_btn);
        shareBtn.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (roleListener != null) {
                    roleListener.bindRole(role);
                }
            }
        });

        ImageView moreBtn = dynamicBar.addButton(ConfigHolder.getInstance().isDashiStyle() ? R.drawable.live_dashi_room_bottom_bar_more_btn :
                isVideoMode() ? R.drawable.live_room_bottom_bar_more_btn_video : R.drawable.live_room_bottom_bar_more_btn, R.id
                .live_room_bottom_bar_more_btn);
        moreBtn.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (roleListener != null) {
                    roleListener.setRewardVisible(role);
                }
            }
        });
        // Built with the bar's item layout params so it is sized like the other buttons. Its click
        // goes through LoginGuardClickListener.doClick instead of SafeClickListener.
        ImageView rewardBtn = createRewardButton(dynamicBar.getItemLayoutParams());
        dynamicBar.addCustomView(rewardBtn, R.id.live_room_bottom_bar_reward_btn);
        rewardBtn.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (roleListener != null) {
                    roleListener.syncRole(role);
                }
            }
        });
        // Registered only after all buttons have been added to the bar.
        setForbidClickListener(interceptCallback);
    }

    @Override
    public UserRoleEnum getRole() {
        return role;
    }

    /**
     * Left empty, so a state change leaves the visitor buttons as they are.
     */
    @Override
    public void syncButtonStates(BottomBarState state) {
    }
}
