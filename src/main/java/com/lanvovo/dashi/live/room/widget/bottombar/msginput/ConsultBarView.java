/*
 * Builds the consult-room bottom bar on top of BaseMsgInputBar. The role comes from UserRoleState
 * at construction and is passed to every roleListener callback. setupBottomBar picks the buttons
 * from LiveRoomManager's video flag: two buttons in audio mode, or consult, more, camera and mic
 * in video mode, and a reward button in both. initViews adds a shopping-cart icon. getBarHeight
 * sizes the bar from the speak permission. syncButtonStates later copies BottomBarState flags onto
 * the camera and mic buttons.
 */
package com.lanvovo.dashi.live.room.widget.bottombar.msginput;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentManager;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarState;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.DynamicBar;

import io.reactivex.functions.Consumer;
import oms.mmc.util.AppHelper;

public class ConsultBarView extends BaseMsgInputBar {

    /**
     * Fixed for the life of the view. Every click handler and getRole return this value.
     */
    private final UserRoleEnum userRole;

    /**
     * Assigned only in the video branch of setupBottomBar and null otherwise, which is why
     * syncButtonStates checks for null.
     */
    private ImageView cameraButton;

    private ImageView micButton;

    public ConsultBarView(UserRoleState userRoleState) {
        this.userRole = userRoleState.getRole();
    }

    /**
     * Runs from the delayed post in showGuideTip and sends the same setMenuVisible callback as a
     * camera-button click. It does nothing if no listener is set.
     */
    private void hideGuideTip() {
        if (this.roleListener != null) {
            this.roleListener.setMenuVisible(userRole);
        }
    }

    /**
     * Reads the room-wide singleton, so the result follows LiveRoomManager and not this view.
     */
    public boolean isVideoMode() {
        return LiveRoomManager.getInstance().isVideoLive();
    }

    public void showGuideTip() {
        // 仅首次：标记已显示，2 秒后触发一次摄像头按钮回调
        if (!RoomComponentManager.getInstance().getGuideState().isShown()) {
            // The flag lives on the shared RoomComponentManager and is set before posting, so
            // later calls from any bar instance schedule nothing.
            RoomComponentManager.getInstance().getGuideState().setShown(true);
            cameraButton.postDelayed(this::hideGuideTip, 2000L);
        }
    }

    @Override
    protected void initViews() {
        // Base setup runs first, and only then is getBottomBar() used to place the extra icon.
        super.initViews();
        // Publishes the "enable_live_service" flag as true on the app-wide event bus each time the
        // views are built.
        AppConfig.EventBus.getInstance().put("enable_live_service", true);
        RelativeLayout.LayoutParams marginParams = getBottomBar().getRewardParams();
        // Clears the top margin and makes the cart icon a 36dp square. At density 2 that is 72×72
        // px.
        marginParams.topMargin = 0;
        marginParams.height = DensityUtils.dp2px(getContext(), 36.0f);
        marginParams.width = DensityUtils.dp2px(getContext(), 36.0f);
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(marginParams);
        // The dashi theme uses its own cart drawable, and any other theme uses the default one.
        imageView.setImageResource(AppConfig.ConfigHolder.getInstance().isDashiTheme() ? R.drawable.live_dashi_room_shop_car_icon : R.drawable.live_room_shop_car_icon);
        getBottomBar().addExtraView(imageView, R.id.live_room_bottom_bar_shopcart);
        // A throttled click records trackBottomChatShow and then calls hideGiftEntry with the
        // role.
        imageView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                LiveRoomTracker.trackBottomChatShow();
                if (roleListener != null) {
                    roleListener.hideGiftEntry(userRole);
                }
            }
        });
        // The icon is added in every case and only set to GONE when isShopCartVisible() is false,
        // so its id stays in the bar.
        if (!isShopCartVisible()) {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getBarHeight() {
        // There are three cases. Speaking allowed in video mode adds 4dp top padding and makes the
        // height base+15dp, for example base 96px at density 2 gives 126px. Speaking allowed in
        // audio mode keeps the base height. No speak permission gives base+40dp, so 176px in the
        // same example, whatever the mode.
        if (LiveRoomManager.getInstance().isSpeakPermitted() && isVideoMode()) {
            setTopPadding(DensityUtils.dp2px(getContext(), 4.0f));
            return super.getBarHeight() + AppHelper.dp2px(getContext(), 15.0f);
        } else if (LiveRoomManager.getInstance().isSpeakPermitted()) {
            return super.getBarHeight();
        } else {
            return super.getBarHeight() + AppHelper.dp2px(getContext(), 40.0f);
        }
    }

    @Override
    protected void setupBottomBar(DynamicBar dynamicBar) {
        // In audio mode the consult button, which reuses the share-button id, calls bindRole, and
        // the gallery button calls clearRole.
        if (!isVideoMode()) {
            dynamicBar.addButton(
                    R.drawable.live_room_bottom_bar_consult,
                    R.id.live_room_bottom_bar_share_btn
            ).setOnClickListener(new LoginGuardClickListener() {
                @Override
                public void doClick(View v) {
                    if (roleListener != null) {
                        roleListener.bindRole(userRole);
                    }
                }
            });
            dynamicBar.addButton(
                    R.drawable.live_room_bottom_bar_gallery_btn,
                    R.id.live_room_bottom_bar_gallery_btn
            ).setOnClickListener(new LoginGuardClickListener() {
                @Override
                public void doClick(View v) {
                    if (roleListener != null) {
                        roleListener.clearRole();
                    }
                }
            });
        } else {
            // In video mode the consult and more drawables follow the dashi theme. Consult calls
            // bindRole and more calls setRewardVisible.
            dynamicBar.addButton(
                    AppConfig.ConfigHolder.getInstance().isDashiTheme() ?
                            R.drawable.live_dashi_room_bottom_bar_consult : R.drawable.live_room_bottom_bar_consult_video,
                    R.id.live_room_bottom_bar_share_btn
            ).setOnClickListener(new LoginGuardClickListener() {
                @Override
                public void doClick(View v) {
                    if (roleListener != null) {
                        roleListener.bindRole(userRole);
                    }
                }
            });
            dynamicBar.addButton(
                    AppConfig.ConfigHolder.getInstance().isDashiTheme() ?
                            R.drawable.live_dashi_room_bottom_bar_more_btn : R.drawable.live_room_bottom_bar_more_btn_video,
                    R.id.live_room_bottom_bar_more_btn
            ).setOnClickListener(new LoginGuardClickListener() {
                @Override
                public void doClick(View v) {
                    if (roleListener != null) {
                        roleListener.setRewardVisible(userRole);
                    }
                }
            });
            // The reference is kept so syncButtonStates and showGuideTip can reach this view
            // later.
            cameraButton = dynamicBar.addButton(
                    R.drawable.live_room_bottom_bar_enable_camera_btn_selector,
                    R.id.live_room_bottom_bar_enable_camera_btn
            );
            cameraButton.setOnClickListener(new LoginGuardClickListener() {
                @Override
                public void doClick(View v) {
                    if (roleListener != null) {
                        roleListener.setMenuVisible(userRole);
                    }
                }
            });
            // Must run after cameraButton is assigned, because showGuideTip posts its callback on
            // that view.
            showGuideTip();
            // The button starts unselected until syncButtonStates sets it from BottomBarState.
            cameraButton.setSelected(false);
            micButton = dynamicBar.addButton(
                    R.drawable.live_room_bottom_bar_enable_mic_btn_selector_video,
                    R.id.live_room_bottom_bar_enable_mic_btn
            );
            micButton.setOnClickListener(
                    new LoginGuardClickListener() {
                        @Override
                        public void doClick(View v) {
                            if (roleListener != null) {
                                // checkPermission returns an Rx stream. It is composed with the
                                // lifecycle binding of getLifecycleOwner(), and the result is
                                // delivered as a Boolean.
                                roleListener.checkPermission(userRole)
                                        .compose(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean aBoolean) throws Exception {
                                                boolean open = aBoolean;
                                                StringBuilder sb = new StringBuilder();
                                                sb.append("切换麦克风开关: ");
                                                if (open) {
                                                    sb.append("成功");
                                                } else {
                                                    sb.append("失败");
                                                }
                                            }
                                        });
                            }
                        }
                    }
            );
        }

        // Added in both modes after the mode-specific buttons, using the bar's reward layout
        // params. Its click sends syncRole.
        ImageView rewardButton = createRewardButton(dynamicBar.getRewardParams());
        dynamicBar.addItemView(rewardButton, R.id.live_room_bottom_bar_reward_btn);
        rewardButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (roleListener != null) {
                    roleListener.syncRole(userRole);
                }
            }
        });
    }

    @Override
    public UserRoleEnum getRole() {
        return userRole;
    }

    @Override
    public void syncButtonStates(BottomBarState bottomBarState) {
        // The visible flag drives the mic button's selected state and the enabled flag drives the
        // camera's. In audio mode both are null and nothing changes.
        boolean open = bottomBarState.getVisible();
        if (micButton != null) {
            micButton.setSelected(open);
        }
        if (cameraButton != null) {
            cameraButton.setSelected(bottomBarState.getEnabled());
        }
    }
}
