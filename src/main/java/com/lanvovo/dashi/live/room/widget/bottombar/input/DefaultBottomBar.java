/*
 * Builds the live-room bottom input bar. It keeps the inherited input views, adds a shop-cart
 * icon, and adds three bar buttons: share, more and reward. Every click passes roleType to
 * actionCallback, and nothing is sent when no callback is set. Icons depend on AppConfig isDashi
 * and on the room's video mode. The input is 40 dp wider when the camera is off.
 */
package com.lanvovo.dashi.live.room.widget.bottombar.input;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.LiveStatistics;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarData;
import com.talvavan.lingjidashi.base.lib.click.DelayedClickListener;
import com.talvavan.lingjidashi.base.lib.click.LoginClickListener;
import com.talvavan.lingjidashi.base.lib.event.AppConfig;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.view.DynamicBar;

import com.talvavan.lingjidashi.base.lib.utils.DisplayUtil;

/**
 * 老师/用户 底部输入栏
 *
 */
public class DefaultBottomBar extends BaseBottomInputBar {

    /**
     * Passed to every click callback and returned by getRoleType. It stays null until setRoleType
     * is called, so clicks before that send null.
     */
    private UserRoleEnum roleType;

    /**
     * 是否为视频直播模式
     *
     * @return 是否
     */
    private boolean isVideoMode() {
        // Reads the LiveRoomManager singleton on each call, so icons follow the mode at the moment
        // buttons are built.
        return LiveRoomManager.getInstance().isVideoLive();
    }

    public void setRoleType(UserRoleEnum mRoleEnum) {
        this.roleType = mRoleEnum;
    }

    @Override
    protected void initSubViews() {
        // Runs the base setup before the icon is added through getBottomBar().
        super.initSubViews();
        RelativeLayout.LayoutParams shopParams = getBottomBar().createItemLayoutParams();
        // Clears the top margin from the shared item params and forces a fixed 32 by 32 dp square.
        shopParams.topMargin = 0;
        shopParams.height = DensityUtils.dp2px(getContext(), 32.0F);
        shopParams.width = DensityUtils.dp2px(getContext(), 32.0F);
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(shopParams);
        imageView.setImageResource(AppConfig.getInstance().isDashi() ? R.drawable.live_dashi_room_shop_car_icon : R.drawable.live_room_shop_car_icon);
        getBottomBar().addExtraView(imageView, R.id.live_room_bottom_bar_shopcart);
        imageView.setOnClickListener(new DelayedClickListener() {
            @Override
            public void onDelayedClick(View view) {
                // The click is tracked before the callback check, so it is counted even when no
                // callback is set.
                LiveStatistics.trackShopCartClick();
                if (actionCallback != null) {
                    actionCallback.onShopCartClick(roleType);
                }
            }
        });
        // When the mic is disabled, the icon is still added and wired but set to GONE, so it takes
        // no layout space.
        if (!isMicEnabled()) {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getInputBarWidth() {
        // With the camera enabled the base width is kept. Otherwise 40 dp is added, which is 80 px
        // extra at density 2.
        if (LiveRoomManager.getInstance().isEnableCamera()) {
            return super.getInputBarWidth();
        }
        return super.getInputBarWidth() + DisplayUtil.dip2px(getContext(), 40F);
    }

    @Override
    protected void initBarButtons(DynamicBar dynamicBar) {
        // isDashi is checked first, and video mode only decides the icon when it is false.
        int shareResId = AppConfig.getInstance().isDashi() ? R.drawable.live_dashi_room_bottom_bar_consult : isVideoMode() ? R.drawable.live_room_bottom_bar_consult_video : R.drawable.live_room_bottom_bar_consult_video;
        dynamicBar.addImageButton(shareResId, R.id.live_room_bottom_bar_share_btn).setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View view) {
                if (actionCallback != null) {
                    actionCallback.onShareClick(roleType);
                }
            }
        });
        int moreResId = AppConfig.getInstance().isDashi() ? R.drawable.live_dashi_room_bottom_bar_more_btn : isVideoMode() ? R.drawable.live_room_bottom_bar_more_btn_video : R.drawable.live_room_bottom_bar_more_btn_video;
        dynamicBar.addImageButton(moreResId, R.id.live_room_bottom_bar_more_btn).setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View view) {
                if (actionCallback != null) {
                    actionCallback.onMoreClick(roleType);
                }
            }
        });
        // The reward view comes from a base-class helper given the bar's item params and is added
        // as a plain view, not through addImageButton.
        ImageView imageView = createRewardButton(dynamicBar.createItemLayoutParams());
        dynamicBar.addButtonView(imageView, R.id.live_room_bottom_bar_reward_btn);
        imageView.setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View view) {
                if (actionCallback != null) {
                    actionCallback.onRewardClick(roleType);
                }
            }
        });
    }

    @Override
    public UserRoleEnum getRoleType() {
        return roleType;
    }

    /**
     * This bar shows no per-room data, so incoming data is ignored.
     */
    @Override
    public void bindData(BottomBarData data) {
        // 不需要绑定数据
    }
}
