/*
 * Builds the teacher's bottom bar for a live room on top of the shared message-input bar. Its
 * buttons, widths, height and offset depend on whether the live room manager reports seat-up
 * enabled, which this class treats as video mode, or not, which it treats as audio mode. initViews
 * adds a custom shop-cart view, and setupBottomBar then adds either four video-style buttons or
 * six audio-style buttons. Each of those buttons forwards the fixed TEACHER role to roleListener
 * when one is set. refreshBar reruns these steps in order, and syncButtonStates mirrors a state's
 * visible flag onto the microphone button, which exists only after the audio branch has run.
 */
package com.lanvovo.dashi.live.room.widget.bottombar.msginput;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarState;
import com.talvavan.lingjidashi.base.lib.AppConfig.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.click.SafeClickListener;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.DynamicBar;

import io.reactivex.functions.Consumer;
import oms.mmc.util.AppHelper;

public class TeacherBottomBar extends BaseMsgInputBar {
    /**
     * Fixed role handed to every listener call from this bar and returned by getRole.
     */
    private final UserRoleEnum role = UserRoleEnum.TEACHER;
    /**
     * Assigned only in the audio branch of setupBottomBar, so it stays null until that branch has
     * run; syncButtonStates checks for that.
     */
    private ImageView micButton;

    /**
     * Image buttons are 44dp wide when the shop cart shows and 46dp otherwise. Only the audio
     * branch calls this, so video buttons keep whatever width the bar already had.
     */
    private void setupButtonWidths() {
        if (isShopCartVisible()) {
            getBottomBar().setImageButtonWidth(DensityUtils.dpToPx(getContext(), 44.0F));
        } else {
            getBottomBar().setImageButtonWidth(DensityUtils.dpToPx(getContext(), 46.0F));
        }
    }

    /**
     * Read from the manager singleton on every call rather than cached, so height, offset and the
     * button set follow its current value each time they are computed.
     */
    public boolean isVideoMode() {
        return LiveRoomManager.getInstance().isSeatUpEnabled();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The params returned by the bar are changed to a 36dp square with no top margin before
        // the new shop-cart view takes them.
        RelativeLayout.LayoutParams layoutParams = getBottomBar().getItemLayoutParams();
        layoutParams.topMargin = 0;
        layoutParams.height = DensityUtils.dpToPx(getContext(), 36.0F);
        layoutParams.width = DensityUtils.dpToPx(getContext(), 36.0F);
        ImageView shopCarView = new ImageView(getContext());
        shopCarView.setLayoutParams(layoutParams);
        // The app config flag picks which of the two shop-cart drawables is shown.
        if (ConfigHolder.getInstance().isDashiIcon()) {
            shopCarView.setImageResource(R.drawable.live_dashi_room_shop_car_icon);
        } else {
            shopCarView.setImageResource(R.drawable.live_room_shop_car_icon);
        }
        // Registered under the shop-cart id, so the bar holds this view alongside its image
        // buttons.
        getBottomBar().addCustomView(shopCarView, R.id.live_room_bottom_bar_shopcart);
        shopCarView.setOnClickListener(new SafeClickListener() {
            @Override
            public void doClick(View v) {
                LiveRoomTracker.trackBottomChatShow();
                // Clicks are tracked even when no listener is set; only the role callback is
                // skipped.
                if (roleListener != null) {
                    roleListener.hideGiftEntry(role);
                }

            }
        });
        // The view is still added when the cart is hidden; GONE keeps it in the bar but gives it
        // no space in layout.
        if (!isShopCartVisible()) {
            shopCarView.setVisibility(View.GONE);
        }

    }

    @Override
    protected boolean isAudioMode() {
        // Audio mode is defined purely as the opposite of video mode, so the two can never both be
        // true.
        return !isVideoMode();
    }

    @Override
    protected int getBarHeight() {
        if (isVideoMode()) {
            // Video mode adds 15dp to the base height when the shop cart shows and 55dp when it
            // does not. Audio mode returns the base height unchanged.
            return isShopCartVisible() ? super.getBarHeight() + AppHelper.dpToPx(getContext(), 15.0F) : super.getBarHeight() + AppHelper.dpToPx(getContext(), 55.0F);
        }
        return super.getBarHeight();
    }

    @Override
    protected void setBarOffset(int offsetY) {
        // In audio mode the requested offset is ignored and the bar is pinned at 0, so only video
        // mode moves the bar.
        if (!isVideoMode()) {
            super.setBarOffset(0);
        } else {
            super.setBarOffset(offsetY);
        }
    }

    @Override
    public void refreshBar() {
        // Steps run in a fixed order: views first, then the bar refresh, then the mode's buttons,
        // and the forbid state last, after the new buttons exist.
        initViews();
        getBottomBar().refresh();
        setupBottomBar(getBottomBar());
        setupForbidState();
    }

    @Override
    protected void setupBottomBar(DynamicBar bar) {
        // Video mode adds four buttons and sets no button width. Audio mode sets widths first and
        // then adds six buttons, including the microphone.
        if (isVideoMode()) {
            // Uses the share button id with the consult icon; a click passes the role to bindRole,
            // as the audio share button does.
            bar.addButton(R.drawable.live_room_bottom_bar_consult_video, R.id.live_room_bottom_bar_share_btn)
                    .setOnClickListener(new ThrottledClickListener() {
                        @Override
                        public void doClick(View v) {
                            if (roleListener != null) {
                                roleListener.bindRole(role);
                            }
                        }
                    });
            // Same id and listener call as the audio more button, with the video drawable.
            bar.addButton(R.drawable.live_room_bottom_bar_more_btn_video, R.id.live_room_bottom_bar_more_btn)
                    .setOnClickListener(new ThrottledClickListener() {
                        @Override
                        public void doClick(View v) {
                            if (roleListener != null) {
                                roleListener.setRewardVisible(role);
                            }
                        }
                    });
            bar.addButton(R.drawable.live_room_bottom_bar_recommend_server_btn_video, R.id.live_room_bottom_bar_recommend_server_btn)
                    .setOnClickListener(new ThrottledClickListener() {
                        @Override
                        public void doClick(View v) {
                            if (roleListener != null) {
                                roleListener.applyRole(role);
                            }
                        }
                    });
            bar.addButton(R.drawable.live_room_bottom_bar_invite_btn_video, R.id.live_room_bottom_bar_invite_btn)
                    .setOnClickListener(new ThrottledClickListener() {
                        @Override
                        public void doClick(View v) {
                            if (roleListener != null) {
                                roleListener.setChatVisible(role);
                            }
                        }
                    });
        } else {
            // Widths are set before any button in this branch is added.
            setupButtonWidths();
            bar.addButton(R.drawable.live_room_bottom_bar_share_btn, R.id.live_room_bottom_bar_share_btn)
                    .setOnClickListener(new ThrottledClickListener() {
                        @Override
                        public void doClick(View v) {
                            // The share click is tracked before the listener is called, and it is
                            // tracked even when roleListener is null.
                            LiveRoomTracker.trackTeacherShareClick(getContext());
                            if (roleListener != null) {
                                roleListener.bindRole(role);
                            }
                        }
                    });
            bar.addButton(R.drawable.live_room_bottom_bar_more_btn, R.id.live_room_bottom_bar_more_btn)
                    .setOnClickListener(new ThrottledClickListener() {
                        @Override
                        public void doClick(View v) {
                            if (roleListener != null) {
                                roleListener.setRewardVisible(role);
                            }
                        }
                    });
            bar.addButton(R.drawable.live_room_bottom_bar_recommend_server_btn, R.id.live_room_bottom_bar_recommend_server_btn)
                    .setOnClickListener(new ThrottledClickListener() {
                        @Override
                        public void doClick(View v) {
                            if (roleListener != null) {
                                roleListener.applyRole(role);
                            }
                        }
                    });
            // Only the audio branch adds this button, which forwards the role to syncRole.
            bar.addButton(R.drawable.live_room_bottom_bar_reward_btn2, R.id.live_room_bottom_bar_reward_btn)
                    .setOnClickListener(new ThrottledClickListener() {
                        @Override
                        public void doClick(View v) {
                            if (roleListener != null) {
                                roleListener.syncRole(role);
                            }
                        }
                    });
            // The reference is kept so syncButtonStates can later toggle its selected state, which
            // the selector drawable reflects.
            micButton = bar.addButton(R.drawable.live_room_bottom_bar_enable_mic_btn_selector, R.id.live_room_bottom_bar_enable_mic_btn);
            micButton.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void doClick(View v) {
                    if (roleListener != null) {
                        // The permission check's result is composed with the lifecycle transformer
                        // for this bar's lifecycle owner before it is subscribed to.
                        roleListener.checkPermission(role)
                                .compose(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean success) throws Exception {
                                        new StringBuilder().append("切换麦克风开关: ")
                                                .append(success ? "成功" : "失败").toString();
                                    }
                                });
                    }
                }
            });
            // Same invite id and setChatVisible call as in video mode, with the audio drawable.
            bar.addButton(R.drawable.live_room_bottom_bar_invite_btn, R.id.live_room_bottom_bar_invite_btn)
                    .setOnClickListener(new ThrottledClickListener() {
                        @Override
                        public void doClick(View v) {
                            if (roleListener != null) {
                                roleListener.setChatVisible(role);
                            }
                        }
                    });
        }
    }

    @Override
    public UserRoleEnum getRole() {
        return role;
    }

    @Override
    public void syncButtonStates(BottomBarState state) {
        // The state's visible flag is read as whether the microphone is open. The button is marked
        // selected only when it has been created.
        boolean micOpen = state.getVisible();
        if (micButton != null) {
            micButton.setSelected(micOpen);
        }
    }
}
