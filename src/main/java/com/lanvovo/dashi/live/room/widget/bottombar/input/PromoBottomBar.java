/*
 * Builds the bottom input bar for promo mode, with the role fixed when it is constructed. Setup
 * writes the "enable_live_service" flag and adds a 40 dp shop-cart icon only when the camera is
 * enabled. The bar then adds a star button and a reward button and sets the forbidden state. The
 * input is 40 dp narrower than the base width, and clicks pass the fixed role to actionCallback.
 */
package com.lanvovo.dashi.live.room.widget.bottombar.input;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.LiveStatistics;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleInfo;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.talvavan.lingjidashi.base.lib.click.DelayedClickListener;
import com.talvavan.lingjidashi.base.lib.click.LoginClickListener;
import com.talvavan.lingjidashi.base.lib.event.AppConfig;
import com.talvavan.lingjidashi.base.lib.config.ConfigStore;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.view.DynamicBar;

import com.talvavan.lingjidashi.base.lib.utils.DisplayUtil;

/**
 * 宣传模式的底部输入栏
 *
 */
public class PromoBottomBar extends BaseBottomInputBar {

    /**
     * Final, so the role cannot change after construction.
     */
    private final UserRoleEnum roleType;

    public PromoBottomBar(UserRoleInfo userRoleType) {
        // A null userRoleType throws a NullPointerException here.
        this.roleType = userRoleType.getUserRole();
    }

    @Override
    protected void initSubViews() {
        super.initSubViews();
        // 宣传模式下开启直播服务
        ConfigStore.getInstance().setValue("enable_live_service", true);
        // Without the camera, no shop icon is created at all, rather than being added and hidden.
        if (LiveRoomManager.getInstance().isEnableCamera() && LiveRoomManager.getInstance().isEnableCamera()) {
            RelativeLayout.LayoutParams shopParams = getBottomBar()
                    .createItemLayoutParams();
            shopParams.topMargin = 0;
            shopParams.height = DensityUtils.dp2px(getContext(), 40.0F);
            shopParams.width = DensityUtils.dp2px(getContext(), 40.0F);
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(shopParams);
            imageView.setImageResource(AppConfig.getInstance().isDashi() ? R.drawable.live_dashi_room_shop_car_icon : R.drawable.live_room_shop_car_icon);
            getBottomBar().addExtraView(imageView, R.id.live_room_bottom_bar_shopcart);
            imageView.setOnClickListener(new DelayedClickListener() {
                @Override
                public void onDelayedClick(View view) {
                    // Tracking happens before the callback null check, so the click is counted
                    // either way.
                    LiveStatistics.trackShopCartClick();
                    if (actionCallback != null) {
                        actionCallback.onShopCartClick(roleType);
                    }
                }
            });
        }
    }

    @Override
    protected int getInputBarWidth() {
        // Subtracts 40 dp from the base width, so a 300 px base at density 2 gives 220 px.
        return super.getInputBarWidth() - DisplayUtil.dip2px(
                getContext(), 40F);
    }

    @Override
    protected void initBarButtons(DynamicBar dynamicBar) {
        // The star button comes from a base-class helper and is added before the reward button.
        addStarButton();
        int rewardId = R.id.live_room_bottom_bar_reward_btn;
        int rewardResId = AppConfig.getInstance().isDashi() ? R.drawable.live_dashi_room_bottom_bar_reward_btn : R.drawable.live_room_bottom_bar_reward_btn;
        dynamicBar.addImageButton(rewardResId, rewardId).setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View view) {
                if (actionCallback != null) {
                    actionCallback.onRewardClick(roleType);
                }
            }
        });

        // Button setup always ends with forbidden set to true, and nothing in this class sets it
        // back.
        setForbidden(true);
    }

    @Override
    public UserRoleEnum getRoleType() {
        return roleType;
    }
}
