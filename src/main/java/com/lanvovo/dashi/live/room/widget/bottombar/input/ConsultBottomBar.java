/*
 * Builds the consult-room bottom input bar: a shop-cart item plus consult, more, mic and reward
 * buttons. Each button forwards its click, tagged with the viewer's role, to the bound
 * ActionCallback when one is set. The overridden initSubViews creates the shop cart, and
 * addActionButtons creates the other buttons, keeping the mic button so updateState can mirror the
 * mic state onto it. Icons and input width depend on the theme and on LiveRoomManager's video-live
 * and recommended-goods flags. A one-time guide is posted off the shop-cart view.
 */
package com.lanvovo.dashi.live.room.widget.bottombar.input;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.LiveStatistics;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleInfo;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentHost;
import com.lanvovo.dashi.live.room.widget.bottombar.MediaControlState;
import com.talvavan.lingjidashi.base.lib.click.DelayedClickListener;
import com.talvavan.lingjidashi.base.lib.click.LoginClickListener;
import com.talvavan.lingjidashi.base.lib.event.AppConfig;
import com.talvavan.lingjidashi.base.lib.event.ThemeConfig;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxTimingUtils;
import com.talvavan.lingjidashi.base.lib.view.DynamicBar;

import io.reactivex.functions.Consumer;

import oms.mmc.util.DisplayUtils;

public class ConsultBottomBar extends BaseBottomInputBar {
    /**
     * Fixed at construction and passed with every callback, so the receiver knows which role
     * triggered the action.
     */
    private final UserRoleEnum userRole;

    private ImageButton shopCartButton;

    /**
     * Assigned only in addActionButtons; updateState checks it for null, so a state pushed before
     * the buttons exist is dropped rather than replayed.
     */
    private ImageButton micButton;

    public ConsultBottomBar(UserRoleInfo userRoleInfo) {
        userRole = userRoleInfo.getUserRole();

    }

    /**
     * Runs after the delay posted by checkAndShowGuide; the callback may still be unbound at that
     * point, hence the null check.
     */
    private void onDelayedShow() {
        if (actionCallback != null) {
            actionCallback.onGuideShow(userRole);
        }
    }

    private boolean isVideoRoom() {
        return LiveRoomManager.getInstance().isVideoLive();
    }

    public void checkAndShowGuide() {
        // The flag lives on the shared apply-for-seat component and is set before posting, so
        // calling again during the 2000 ms wait schedules nothing more.
        if (!RoomComponentHost.getInstance().getApplyForSeatComponent().isGuideShown()) {
            RoomComponentHost.getInstance().getApplyForSeatComponent().setGuideShown(true);
            // Depends on initSubViews having assigned shopCartButton.
            shopCartButton.postDelayed(this::onDelayedShow, 2000);
        }
    }

    @Override
    protected void initSubViews() {
        super.initSubViews();
        // Written on every initSubViews run, not only the first.
        AppConfig.getInstance().putBoolean("enable_live_service", true);
        // Makes the shop cart a 36 dp square with no top margin; at density 3 that is 108 × 108
        // px.
        RelativeLayout.LayoutParams layoutParams = getBottomBar().getItemLayoutParams();
        layoutParams.topMargin = 0;
        layoutParams.height = DensityUtils.dp2px(getContext(), 36F);
        layoutParams.width = DensityUtils.dp2px(getContext(), 36F);

        shopCartButton = new ImageButton(getContext());
        shopCartButton.setBackground(null);
        ImageView shopCartButton2 = shopCartButton;
        shopCartButton2.setLayoutParams(layoutParams);
        shopCartButton2.setImageResource(ThemeConfig.getInstance().isDashiTheme() ? R.drawable.live_dashi_room_shop_car_icon : R.drawable.live_room_shop_car_icon);
        getBottomBar().addItemView(shopCartButton2, R.id.live_room_bottom_bar_shopcart);
        // The statistic is tracked even when no callback is bound; only the forwarding is guarded.
        shopCartButton2.setOnClickListener(new DelayedClickListener() {
            @Override
            public void onDelayedClick(View view) {
                LiveStatistics.trackShopCartClick();
                if (actionCallback != null) {
                    actionCallback.onShopCartClick(userRole);
                }
            }
        });

        // GONE removes it from layout entirely, and nothing in this class makes it visible again.
        if (!isLiveRoomOpen()) {
            shopCartButton2.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getInputBarWidth() {
        // With a base width of 200 px at density 2, recommended goods in a video room give 230 px
        // and also set a 4 dp input padding. Goods outside a video room give 200 px. No goods
        // gives 280 px.
        if (LiveRoomManager.getInstance().isHasRecommendGoods() && isVideoRoom()) {
            setInputPadding(DensityUtils.dp2px(getContext(), 4F));
            return super.getInputBarWidth() + DisplayUtils.dipToPx(getContext(), 15F);
        } else {
            if (LiveRoomManager.getInstance().isHasRecommendGoods()) {
                return super.getInputBarWidth();
            }
            return super.getInputBarWidth() + DisplayUtils.dipToPx(getContext(), 40F);
        }
    }

    @Override
    protected void addActionButtons(DynamicBar barView) {
        ImageButton btn;
        // Both branches add consult then more with the same ids. Only the consult icon differs:
        // non-video rooms always use the video drawable, while video rooms pick it by theme.
        if (!isVideoRoom()) {
            btn = barView.addButton(R.drawable.live_room_bottom_bar_consult_video, R.id.live_room_bottom_bar_share_btn);
            btn.setOnClickListener(new LoginClickListener() {
                @Override
                public void onDelayedClick(View view) {
                    if (actionCallback != null) {
                        actionCallback.onConsultClick(userRole);
                    }
                }
            });

            btn = barView.addButton(ThemeConfig.getInstance().isDashiTheme() ? R.drawable.live_dashi_room_bottom_bar_more_btn : R.drawable.live_room_bottom_bar_more_btn_video, R.id.live_room_bottom_bar_more_btn);
            btn.setOnClickListener(new LoginClickListener() {
                @Override
                public void onDelayedClick(View view) {
                    if (actionCallback != null) {
                        actionCallback.onMoreClick(userRole);
                    }
                }
            });

        } else {
            btn = barView.addButton(ThemeConfig.getInstance().isDashiTheme() ? R.drawable.live_dashi_room_bottom_bar_consult : R.drawable.live_room_bottom_bar_consult_video, R.id.live_room_bottom_bar_share_btn);
            btn.setOnClickListener(new LoginClickListener() {
                @Override
                public void onDelayedClick(View view) {
                    if (actionCallback != null) {
                        actionCallback.onConsultClick(userRole);
                    }
                }
            });

            btn = barView.addButton(ThemeConfig.getInstance().isDashiTheme() ? R.drawable.live_dashi_room_bottom_bar_more_btn : R.drawable.live_room_bottom_bar_more_btn_video, R.id.live_room_bottom_bar_more_btn);
            btn.setOnClickListener(new LoginClickListener() {
                @Override
                public void onDelayedClick(View view) {
                    if (actionCallback != null) {
                        actionCallback.onMoreClick(userRole);
                    }
                }
            });
        }

        // Added after the branch, so every room type gets mic and then reward after consult and
        // more.
        micButton = barView.addButton(R.drawable.live_room_bottom_bar_enable_mic_btn_selector_video, R.id.live_room_bottom_bar_enable_mic_btn);
        micButton.setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View view) {
                if (actionCallback != null) {
                    // The mic toggle result is bound through RxTimingUtils to the lifecycle owner
                    // from init, tying the subscription to that lifecycle.
                    actionCallback.onMicClick(userRole).as(RxTimingUtils.bindLifecycle(getLifecycleOwner()))
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean isToggleSuccess) throws Exception {
                                    // Result text is built but not used
                                    String toggleResult = "切换麦克风开关: " + (isToggleSuccess ? "成功" : "失败");
                                }
                            });
                }
            }
        });
        // Reward uses the base helper with the bar's shared item params, and is attached by id
        // instead of via addButton.
        ImageView rewardBtn = createRewardButton(barView.getItemLayoutParams());
        barView.addViewWithId(rewardBtn, R.id.live_room_bottom_bar_reward_btn);
        rewardBtn.setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View view) {
                if (actionCallback != null) {
                    actionCallback.onRewardClick(userRole);
                }
            }
        });
    }

    @Override
    public UserRoleEnum getUserRole() {
        return userRole;
    }

    @Override
    public void updateState(MediaControlState data) {
        // Only the mic flag is read; setSelected flips the button's selected state, which its
        // selector drawable can reflect.
        boolean micOn = data.isMicEnabled();
        if (micButton != null) {
            micButton.setSelected(micOn);
        }

    }

}
