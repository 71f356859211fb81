/*
 * Manages a live-room bottom bar. It owns the compact button bar and the expanded text input bar
 * found inside a given view, and hands button behaviour to a swappable ConsultBarContract
 * presenter. The constructor finds the views, registers for lifecycle events, starts with a hidden
 * and disabled state, and binds a normal-user presenter. Later bindPresenter calls replace that
 * presenter while carrying over the typed text, the listeners and the current state.
 * switchInputMode swaps between the two bars and copies the draft text across, and the presenter
 * is released when the lifecycle owner is destroyed.
 */
package com.lanvovo.dashi.live.room.widget.bottombar;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.ResourceStreamLoader;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentListener;
import com.lanvovo.dashi.live.room.widget.bottombar.msginput.ConsultBarContract;
import com.lanvovo.dashi.live.room.widget.bottombar.msginput.ConsultBottomBar;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.view.DynamicBar;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class RoomBottomBarContext implements LifecycleObserver, RoomComponentListener {
    private DynamicBar bottomBar;
    /**
     * Current presenter. The constructor sets it, and each bindPresenter call replaces it.
     */
    private ConsultBarContract bottomBarPresenter;
    private BottomBarItem bottomBarListener;
    /**
     * Holds the RoleSwitchListener wrapper built in bindEditBar, not the raw panel. Until
     * bindEditBar runs it is null, so a presenter bound before then is given a null click
     * listener.
     */
    private RoomBottomBarRoleView menuPanel;
    private BottomBarCallback mCallback;
    private RoomBottomEditInputBar editBar;
    private Context context;
    private LifecycleOwner lifecycleOwner;
    /**
     * Kept by reference and pushed to every newly bound presenter, so swapping presenters does not
     * lose the enabled and visible state.
     */
    private BottomBarState roomState;

    /**
     * Set by hide and cleared by show. While it is true, switchInputMode ignores requests.
     */
    private boolean hidden;

    public RoomBottomBarContext(Context context, LifecycleOwner lifecycleOwner, View bottomView) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        // The views must be looked up before editBar is used on the next line.
        bindViews(bottomView);
        editBar.setLifecycleOwner(lifecycleOwner);
        // Registering as an observer is what makes destroy run on ON_DESTROY.
        this.lifecycleOwner.getLifecycle().addObserver(this);
        // Must come before bindPresenter, because bindPresenter ends with applyRoomState, which
        // hands roomState to the presenter.
        initRoomState();

        // 默认以普通用户身份绑定底栏
        ConsultBottomBar consultBarView = new ConsultBottomBar();
        consultBarView.setRole(UserRoleEnum.NORMAL_USER);
        bindPresenter(consultBarView);
    }

    /**
     * Needs a bound presenter. Every caller in this class runs after bindPresenter has set one.
     */
    private void applyRoomState() {
        bottomBarPresenter.syncButtonStates(roomState);
    }

    private void initRoomState() {
        roomState = new BottomBarState();
        roomState.setVisible(false);
        roomState.setEnabled(false);
    }

    public interface BottomBarCallback {
        void onBottomBarAction(ConsultBarContract presenter);
    }

    private void bindViews(View bottomView) {
        bottomBar = bottomView.findViewById(R.id.bottom_bar);
        editBar = bottomView.findViewById(R.id.bottom_edit_bar);
    }

    /**
     * Stores the given object itself, not a copy, and applies it to the current presenter straight
     * away.
     */
    public void setRoomState(BottomBarState bottomBarState) {
        roomState = bottomBarState;
        applyRoomState();
    }

    public void show() {
        hidden = false;
        setBarVisible(true);
    }

    /**
     * Uses INVISIBLE rather than GONE, so the bar keeps its layout space. It does not change the
     * hidden flag, unlike show and hide.
     */
    public void setBarVisible(boolean isShow) {
        bottomBar.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The first binding initialises with the tarot and backpack flags both false. Later bindings
     * read both flags from the room info and restore the previous presenter's input text into the
     * new one.
     */
    public void bindPresenter(ConsultBarContract presenter) {
        if (bottomBarPresenter == null) {
            bottomBarPresenter = presenter;
            bottomBarPresenter.init(context, lifecycleOwner,
                            bottomBar, editBar,
                            false, false);

            bottomBarPresenter.setLiveSphereType(getRoomViewModel().getRoomInformationLiveData().getRoomInfo().getLiveSphereType());
        } else {
            // 切换角色时保留输入框的内容
            String text = bottomBarPresenter.getInputText();

            bottomBarPresenter = presenter;
            RoomInformationModel roomInformationLiveData = getRoomViewModel().getRoomInformationLiveData();

            // When there is no room information model, the method returns with the new presenter
            // already stored. Init, listeners, state and the callback are all skipped for it.
            if (roomInformationLiveData == null) {
                return;
            }
            IMRoomInfoModel roomInfo = roomInformationLiveData.getRoomInfo();

            boolean isTarot = roomInfo.getIsTarot();
            boolean isShowBackpack = roomInfo.getIsShowBackpack();

            // On a rebind the sphere type is set before init, whereas the first binding sets it
            // after init.
            bottomBarPresenter.setLiveSphereType(getRoomViewModel().getRoomInformationLiveData().getRoomInfo().getLiveSphereType());
            bottomBarPresenter.init(context, lifecycleOwner,
                    bottomBar, editBar,
                    isTarot, isShowBackpack);

            bottomBarPresenter.setInputText(text);
        }
        // Listeners and state are pushed again on every binding, because the presenter object may
        // be a new one.
        bottomBarPresenter.setClickListener(menuPanel);
        bottomBarPresenter.setEditListener(bottomBarListener);
        applyRoomState();

        // Fires only after the presenter is fully set up, so the callback sees a ready presenter.
        if (mCallback != null) {
            mCallback.onBottomBarAction(bottomBarPresenter);
        }
    }

    /**
     * Makes the reward button square, 30dp in the master app and 40dp otherwise, with a 5dp right
     * margin. It then shows an animated APNG decoded from a drawable resource stream, and the
     * resource chosen also depends on the master-app flag.
     */
    public void setRewardButtonApng() {
        //奖励按钮
        ImageView rewardImageView = bottomBar.findViewById(R.id.live_room_bottom_bar_reward_btn);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rewardImageView.getLayoutParams();
        params.height = DensityUtils.dp2px(context, ConfigHolder.getInstance().isMasterApp() ? 30F : 40F);
        params.width = DensityUtils.dp2px(context, ConfigHolder.getInstance().isMasterApp() ? 30F : 40F);
        params.setMargins(0, 0, DensityUtils.dp2px(context, 5F), 0);
        rewardImageView.setLayoutParams(params);
        ResourceStreamLoader resourceLoader = new ResourceStreamLoader(context, ConfigHolder.getInstance().isMasterApp() ? R.drawable.live_dashi_room_bottom_bar_reward_btn : R.drawable.live_reward_animation);
        APNGDrawable apngDrawable = new APNGDrawable(resourceLoader);
        rewardImageView.setImageDrawable(apngDrawable);
    }

    public void setBottomBarCallback(BottomBarCallback bottomBarCallback) {
        mCallback = bottomBarCallback;
    }

    /**
     * Stored so the next bindPresenter also passes it on, and applied at once if a presenter
     * already exists.
     */
    public void setListener(BottomBarItem bottomBarListenerTmp) {
        this.bottomBarListener = bottomBarListenerTmp;
        if (bottomBarPresenter != null) {
            bottomBarPresenter.setEditListener(bottomBarListenerTmp);
        }
    }

    /**
     * The menu panel is wrapped so that role updates pass a login check. The send check talks to
     * the raw panel instead.
     */
    public void bindEditBar(RoomBottomBarRoleView menuPanel) {
        this.menuPanel = new RoleSwitchListener(menuPanel);
        editBar.setCallback(new RoomBottomEditInputBar.OnSendListener() {
            @Override
            public Observable<Boolean> send(String content) {
                // bottomBarPresenter is read when the user sends, not when the callback is
                // registered, so the role always comes from whichever presenter is current at that
                // moment.
                return menuPanel.checkInput(content, bottomBarPresenter.getRole());
            }
        });
        if (bottomBarPresenter != null) {
            bottomBarPresenter.setClickListener(this.menuPanel);
        }
    }

    /**
     * Uses the same sizing as setRewardButtonApng but sets a static image. Outside the master app
     * this is a different drawable from the animation.
     */
    public void updateRewardButton() {
        //奖励按钮
        ImageView rewardImageView = bottomBar.findViewById(R.id.live_room_bottom_bar_reward_btn);
        // Exits when the reward button is not present in the bar's layout.
        if (bottomBar == null || rewardImageView == null) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rewardImageView.getLayoutParams();
        params.height = DensityUtils.dp2px(context, ConfigHolder.getInstance().isMasterApp() ? 30F : 40F);
        params.width = DensityUtils.dp2px(context, ConfigHolder.getInstance().isMasterApp() ? 30F : 40F);
        params.setMargins(0, 0, DensityUtils.dp2px(context, 5F), 0);
        rewardImageView.setLayoutParams(params);
        rewardImageView.setImageResource(ConfigHolder.getInstance().isMasterApp() ? R.drawable.live_dashi_room_bottom_bar_reward_btn : R.drawable.live_room_bottom_bar_reward_btn);
    }

    /**
     * Rebinds through the else branch of bindPresenter. The draft text is read and written back,
     * the presenter is re-initialised with the room's flags, listeners and state are reapplied,
     * and the callback fires again.
     */
    public void showRewardAnimation() {
        // 用当前的 presenter 重新绑定底栏
        ConsultBarContract presenter = getPresenter();
        if (presenter != null) {
            bindPresenter(presenter);
        }
    }

    /**
     * true collapses the button bar with GONE, shows the edit bar, copies the presenter's draft
     * into it and gives it focus. false reverses this and copies the edited text back. Nothing
     * happens while hidden or without a presenter.
     */
    public void switchInputMode(boolean inputMode) {
        if (hidden) {
            return;
        }

        if (bottomBarPresenter != null) {
            if (inputMode) {
                bottomBar.setVisibility(View.GONE);
                editBar.setVisibility(View.VISIBLE);
                String text = bottomBarPresenter.getInputText();
                editBar.setInputText(text);
                editBar.requestInputFocus();
            } else {
                bottomBar.setVisibility(View.VISIBLE);
                editBar.setVisibility(View.GONE);
                String text = editBar.getInputText();
                bottomBarPresenter.setInputText(text);
            }
        }
    }

    /**
     * Only the button bar is set INVISIBLE; the edit bar keeps whatever visibility it had.
     */
    public void hide() {
        hidden = true;
        setBarVisible(false);
    }

    /**
     * Takes the bar's buttons away; they come back when a presenter is bound again.
     */
    public void clear() {
        bottomBar.reset();
    }

    public ConsultBarContract getPresenter() {
        return bottomBarPresenter;
    }

    public RoomBottomBarRoleView getMenuPanel() {
        return menuPanel;
    }

    public int getVisibility() {
        return bottomBar.getVisibility();
    }

    public BottomBarState getRoomState() {
        return roomState;
    }

    /**
     * Runs on ON_DESTROY and releases only the presenter bound at that moment.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        if (bottomBarPresenter != null) {
            bottomBarPresenter.release();
        }
    }

    /**
     * Forwards each RoomBottomBarRoleView call to the wrapped panel with the same argument. The
     * one exception is updateRole, which is dropped when the login check returns true.
     * checkPermission emissions also pass through unchanged.
     */
    private class RoleSwitchListener implements RoomBottomBarRoleView {
        private RoomBottomBarRoleView roleView;

        public RoleSwitchListener(RoomBottomBarRoleView menuPanel) {
            roleView = menuPanel;
        }

        @Override
        public void applyRole(UserRoleEnum roleEnum) {
            roleView.applyRole(roleEnum);
        }

        @Override
        public void setRole(UserRoleEnum roleEnum) {
            roleView.setRole(roleEnum);
        }

        @Override
        public void setGiftVisible(UserRoleEnum roleEnum) {
            roleView.setGiftVisible(roleEnum);
        }

        @Override
        public void updateRole(UserRoleEnum roleEnum) {
            // When this returns true the role update is skipped and the wrapped panel is never
            // told.
            if (BaseLingJiFragment.checkLoginAndRedirect()) {
                return;
            }
            roleView.updateRole(roleEnum);
        }

        @Override
        public void setChatVisible(UserRoleEnum roleEnum) {
            roleView.setChatVisible(roleEnum);
        }

        @Override
        public void resetLayout() {
            roleView.resetLayout();
        }

        @Override
        public void hideGiftEntry(UserRoleEnum roleEnum) {
            roleView.hideGiftEntry(roleEnum);
        }

        @Override
        public void setMenuVisible(UserRoleEnum roleEnum) {
            roleView.setMenuVisible(roleEnum);
        }

        @Override
        public void setRewardVisible(UserRoleEnum roleEnum) {
            roleView.setRewardVisible(roleEnum);
        }

        @Override
        public void clearRole() {
            roleView.clearRole();
        }

        @Override
        public void hideChatInput(UserRoleEnum roleEnum) {
            roleView.hideChatInput(roleEnum);
        }

        @Override
        public void showToolbar(UserRoleEnum roleEnum) {
            roleView.showToolbar(roleEnum);
        }

        @Override
        public void syncRole(UserRoleEnum roleEnum) {
            roleView.syncRole(roleEnum);
        }

        @Override
        public void refreshForRole(UserRoleEnum roleEnum) {
            roleView.refreshForRole(roleEnum);
        }

        @Override
        public void bindRole(UserRoleEnum roleEnum) {
            roleView.bindRole(roleEnum);
        }

        @Override
        public Observable<Boolean> checkInput(String content, UserRoleEnum roleEnum) {
            return roleView.checkInput(content, roleEnum);
        }

        @Override
        public Observable<Boolean> checkPermission(UserRoleEnum roleEnum) {
            return roleView.checkPermission(roleEnum).doOnNext(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                }
            });
        }

        @Override
        public void adjustForRole(UserRoleEnum roleEnum) {
            roleView.adjustForRole(roleEnum);
        }

        @Override
        public void renderRole(UserRoleEnum roleEnum) {
            roleView.renderRole(roleEnum);
        }

        @Override
        public void handleRole(UserRoleEnum roleEnum) {
            roleView.handleRole(roleEnum);
        }

        @Override
        public void onRoleChanged(UserRoleEnum roleEnum) {
            roleView.onRoleChanged(roleEnum);
        }
    }
}
