/*
 * Builds the teacher-side bottom input bar of a live room on top of BaseBottomInputBar.
 * initSubViews adds a 36dp shop-cart icon, and addDynamicButtons adds four icon buttons to the
 * DynamicBar. Every tap is passed to the shared actionCallback, when one is set, together with the
 * fixed TEACHER role. showShopCart rebuilds the sub-views, refreshes the bar and then adds the
 * dynamic and extra buttons, in that order. The input bar is 15dp wider than the base width.
 */
package com.lanvovo.dashi.live.room.widget.bottombar.input;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanvovo.dashi.live.LiveStatistics;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.talvavan.lingjidashi.base.lib.click.DelayedClickListener;
import com.talvavan.lingjidashi.base.lib.listener.SingleClickListener;
import com.talvavan.lingjidashi.base.lib.event.BriteVikClient;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.view.DynamicBar;

import oms.mmc.util.ScreenUtils;

public class TeacherBottomBar extends BaseBottomInputBar {
    /**
     * Fixed role that is sent with every callback and returned by getUserRole.
     */
    private final UserRoleEnum role = UserRoleEnum.TEACHER;



    private boolean isTeacherRoom() {
        return LiveRoomManager.getInstance().isVideoLive();
    }


    @Override
    protected void initSubViews() {
        super.initSubViews();
        // The bar's item params are overridden to a 36 by 36 dp square with no top margin,
        // whatever the bar's default item size is.
        RelativeLayout.LayoutParams lp = getBottomBar().createItemLayoutParams();
        lp.topMargin = 0;
        lp.height = DensityUtils.dp2px(getContext(), 36.0F);
        lp.width = DensityUtils.dp2px(getContext(), 36.0F);

        final ImageView shopCartImageView = new ImageView(getContext());
        shopCartImageView.setLayoutParams(lp);
        // The icon is picked by whether the event client reports a Dashi room.
        shopCartImageView.setImageResource(BriteVikClient.getInstance().isDashiRoom() ? R.drawable.live_dashi_room_shop_car_icon : R.drawable.live_room_shop_car_icon);
        getBottomBar().addItemView(shopCartImageView, R.id.live_room_bottom_bar_shopcart);

        shopCartImageView.setOnClickListener(new DelayedClickListener() {
            @Override
            public void onDelayedClick(View v) {
                // Statistics are recorded before the null check, so a tap is counted even when no
                // actionCallback is set.
                LiveStatistics.trackShopCart();

                if (actionCallback != null) {
                    actionCallback.onShopCartClick(role);
                }
            }
        });

        // When the room is not open, the icon is still added and wired but set to GONE, so it
        // takes no space in the bar.
        if (!isLiveRoomOpen()) {
            shopCartImageView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getInputBarWidth() {
        // Adds 15dp to the base width; on a screen with density 2 that is 30 px more.
        return super.getInputBarWidth() + ScreenUtils.dp2px(getContext(), 15.0F);
    }

    @Override
    protected void setInputBarWidth(int inputBarWidth) {
        super.setInputBarWidth(inputBarWidth);
    }

    @Override
    public void showShopCart() {
        // Sub-views are rebuilt first, then the bar is refreshed, and only after that are the
        // dynamic and extra buttons added on top.
        initSubViews();

        getBottomBar().refresh();
        addDynamicButtons(getBottomBar());
        addExtraButtons();
    }

    /**
     * Adds the buttons in the order share, more, recommend, invite; each tap is ignored while
     * actionCallback is null.
     */
    @Override
    protected void addDynamicButtons(final DynamicBar dynamicBar) {
        // 分享
        View shareBtn = dynamicBar.addButton(R.drawable.live_room_bottom_bar_consult_video, R.id.live_room_bottom_bar_share_btn);
        // This button has the share id but shows the consult-video icon and calls
        // onConsultVideoClick.
        shareBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void onDelayedClick(View v) {
                if (actionCallback != null) {
                    actionCallback.onConsultVideoClick(role);
                }

            }
        });

        // 更多
        View moreBtn = dynamicBar.addButton(R.drawable.live_room_bottom_bar_more_btn_video, R.id.live_room_bottom_bar_more_btn);
        moreBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void onDelayedClick(View v) {
                if (actionCallback != null) {
                    actionCallback.onMoreClick(role);
                }
            }
        });

        // 推荐商品
        View recommendServerBtn = dynamicBar.addButton(R.drawable.live_room_bottom_bar_recommend_server_btn_video, R.id.live_room_bottom_bar_recommend_server_btn);
        recommendServerBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void onDelayedClick(View v) {
                if (actionCallback != null) {
                    actionCallback.onRecommendServerClick(role);
                }
            }
        });

        // 邀请嘉宾
        View inviteBtn = dynamicBar.addButton(R.drawable.live_room_bottom_bar_invite_btn_video, R.id.live_room_bottom_bar_invite_btn);
        inviteBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void onDelayedClick(View v) {
                if (actionCallback != null) {
                    actionCallback.onInviteClick(role);
                }
            }
        });
    }

    @Override
    public UserRoleEnum getUserRole() {
        // Always TEACHER, from the final field.
        return role;
    }
}
