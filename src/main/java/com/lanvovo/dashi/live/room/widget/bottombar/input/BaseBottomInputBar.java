/*
 * Shared base for a live room's bottom input bar. bindView stores the context and DynamicBar,
 * clears the bar, inflates the message input, lets the subclass add its buttons through
 * initBottomBar, applies the room's speaking ban, and then sizes the input to fit beside the
 * right-hand buttons. The ban comes from the room info and user role in LiveRoomManager's view
 * model. It swaps the input's click listener and hint, and the answer button reads the same flag.
 * Clicks go to the OnBottomBarClickListener and ActionCallback set by the owner. onDestroy drops
 * the context and bar, so methods that touch them must not run after it.
 */
package com.lanvovo.dashi.live.room.widget.bottombar.input;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.lifecycle.LifecycleOwner;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.ResourceStreamLoader;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleInfo;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.LiveRoomViewModel;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.widget.InputInterceptContainer;
import com.lanvovo.dashi.live.room.widget.bottombar.input.ActionCallback;
import com.lanvovo.dashi.live.room.widget.bottombar.MediaControlState;
import com.lanvovo.dashi.live.room.widget.bottombar.OnBottomBarClickListener;
import com.lanvovo.dashi.live.room.widget.bottombar.RoomBottomEditInputBar;
import com.lanvovo.dashi.live.room.widget.toolbox.drawer.FixedWidthAdjuster;
import com.lanvovo.dashi.live.room.widget.toolbox.drawer.WidthAdjuster;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.talvavan.lingjidashi.base.lib.device.DeviceInfo;
import com.talvavan.lingjidashi.base.lib.click.DelayedClickListener;
import com.talvavan.lingjidashi.base.lib.event.AppConfig;
import com.talvavan.lingjidashi.base.lib.event.UserSession;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.view.DynamicBar;

import oms.mmc.tools.SafeClickListener;
import oms.mmc.tools.ScreenUtils;

/**
 * 底部输入栏
 *
 */
public abstract class BaseBottomInputBar implements BottomInputBar {
    private Context context;
    private LifecycleOwner lifecycleOwner;
    private DynamicBar bottomBar;
    private FrameLayout inputContainer;
    private TextView inputView;
    private OnBottomBarClickListener inputCallback;
    protected ActionCallback actionCallback;
    /**
     * Package-visible so subclasses in this package can read it; only setLiveSphereType writes it.
     */
    int liveSphereType;
    /**
     * Set by bindView; addStarButton adds the star button only when this is true.
     */
    boolean teacherHasGroup;
    /**
     * Last value given to applyForbidState; the answer button checks it before forwarding a click.
     */
    private boolean isForbidden;

    /**
     * 是否为占卜
     */
    boolean isTarot;

    /**
     * 禁言类型
     */
    private String forbidType;

    /**
     * Called from bindView after the input view is added and before the ban state and width are
     * applied, so subclasses can add their buttons here.
     */
    protected abstract void initBottomBar(DynamicBar bottomBar);

    private void resetInputBar() {
        bottomBar.refreshLayout();
    }

    /**
     * Does nothing when the view model or room info is null, so the previous ban state stays as it
     * was.
     */
    private void updateForbidState() {
        LiveRoomViewModel viewModel = LiveRoomManager.getInstance().getLiveRoomViewModel();
        IMRoomInfoModel roomInfo = null;
        UserRoleInfo userRoleInfo = null;

        if (viewModel != null) {
            RoomInformationModel roomInformationModel = viewModel.getRoomInformationLiveData();
            if (roomInformationModel != null) {
                roomInfo = roomInformationModel.getRoomInfo();
            }
            userRoleInfo = viewModel.getUserRoleLiveData();
        }

        if (roomInfo != null) {
            String forbidType = roomInfo.getForbidType();
            // A toast is shown only when there was an earlier non-empty type and the new one
            // differs, so the first update after binding never shows one. For example, "off"
            // followed by "all" shows the open-all toast.
            if (!TextUtils.isEmpty(this.forbidType) && forbidType != null && !this.forbidType.equals(forbidType)) {
                switch (forbidType) {
                    case "all":
                        ToastUtils.showToast(getContext(), getContext().getString(R.string.live_room_forbid_type_open_all_success));
                        break;
                    case "ordinary":
                        ToastUtils.showToast(getContext(), getContext().getString(R.string.live_room_forbid_type_open_ordinary_success));
                        break;
                    case "off":
                        ToastUtils.showToast(getContext(), getContext().getString(R.string.live_room_forbid_type_close_success));
                        break;
                    default:
                        break;
                }
            }
            this.forbidType = forbidType;
            // "all" bans everyone, "ordinary" bans only users without manager authority, and any
            // other value, null included, lifts the ban.
            if ("all".equals(forbidType)) {
                setForbidden(true);
            } else if ("ordinary".equals(forbidType)) {
                if (userRoleInfo != null && userRoleInfo.isHasManagerAuthority()) {
                    setForbidden(false);
                } else {
                    setForbidden(true);
                }
            } else {
                setForbidden(false);
            }
        }
    }

    @Override
    public void bindData(MediaControlState state) {
    }

    private void addInputView(DynamicBar dynamicBar) {
        // Inflated without attaching, so the bar builds the layout params from the XML; the cast
        // on the next line needs them to be RelativeLayout params.
        inputContainer = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.live_room_msg_input, dynamicBar, false);
        inputView = inputContainer.findViewById(R.id.msg_input);
        inputView.setHint(getContext().getString(R.string.live_room_talk_with_our));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) inputContainer.getLayoutParams();
        dynamicBar.addCustomView(inputContainer,
                R.id.live_room_bottom_bar_msg_input_view,
                params);

        // The default listener hands the TextView itself to the input callback; applyForbidState
        // puts this same behaviour back when a ban is lifted.
        inputContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputCallback != null) {
                    inputCallback.onClick(inputView);
                }
            }
        });

        inputView.setBackgroundResource(R.drawable.live_room_bottom_bar_msg_video_input);
    }

    protected void applyInputBarStyle(WidthAdjuster widthAdjuster) {
        // Needs addInputView to have run first, because inputContainer and inputView are created
        // there.
        widthAdjuster.adjustWidth(inputContainer, inputView);
    }

    protected void setInputPadding(int padding) {
        // Changes only the horizontal padding and keeps the top and bottom padding as they are.
        inputView.setPadding(padding, inputView.getPaddingTop(), padding, inputView.getPaddingBottom());
    }

    protected void applyForbidState(boolean forbidden, InputInterceptContainer.InputInterceptListener interceptListener) {
        // The forbidden case swaps the click listener and hint; passing false after a forbid puts
        // back the default input listener and hint, otherwise a bar's own listener stays.
        boolean wasForbidden = isForbidden;
        isForbidden = forbidden;
        if (forbidden) {
            // While banned, a click shows the ban toast first and then calls the intercept
            // listener if one was given.
            inputContainer.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onDelayedClick(View v) {
                    ToastUtils.showToastRes(getContext(), R.string.live_room_forbid_speak_tip);
                    if (interceptListener != null) {
                        interceptListener.onInterceptClick();
                    }
                }
            });
            inputView.setHint(getContext().getString(R.string.live_room_forbid_now));
        } else if (wasForbidden) {
            inputContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (inputCallback != null) {
                        inputCallback.onClick(inputView);
                    }
                }
            });
            inputView.setHint(getContext().getString(R.string.live_room_talk_with_our));
        }
    }

    protected void setForbidden(boolean forbidden) {
        // Passes no intercept listener, so a banned click only shows the toast.
        applyForbidState(forbidden, null);
    }

    protected void setClickInterceptor(InputInterceptContainer.InputInterceptListener interceptListener) {
        // Replaces whatever listener the container has, including the ban listener; a later
        // applyForbidState(true) replaces this one in turn. isForbidden is not changed.
        inputContainer.setOnClickListener(new DelayedClickListener() {
            @Override
            public void onDelayedClick(View view) {
                if (interceptListener != null) {
                    interceptListener.onInterceptClick();
                }
            }
        });
    }

    public void hideShopCart() {
        // Expects the subclass to have added a view with the shop cart id to the bar; showShopCart
        // has the same requirement.
        getBottomBar().findViewById(R.id.live_room_bottom_bar_shopcart).setVisibility(View.GONE);
    }

    protected void initSubViews() {
        // Clears the bar so that binding again does not leave old buttons beside the new ones.
        bottomBar.clearViews();
    }

    public boolean isLiveRoomOpen() {
        return LiveRoomManager.getInstance().isVideoLive();
    }

    /**
     * 创建打赏.
     *
     * @param rightParams 礼物按钮的布局参数
     */
    ImageView createRewardButton(RelativeLayout.LayoutParams rightParams) {
        final ImageView reward = new ImageView(getContext());
        // Writes into the caller's params object: 30dp square when isDashi is true, otherwise
        // 32dp, with a 5dp right margin.
        rightParams.height = DensityUtils.dp2px(getContext(), AppConfig.getInstance().isDashi() ? 30 : LiveRoomManager.getInstance().getUserViewModel() ? 32 : 32);
        rightParams.width = DensityUtils.dp2px(getContext(), AppConfig.getInstance().isDashi() ? 30 : LiveRoomManager.getInstance().getUserViewModel() ? 32 : 32);
        rightParams.setMargins(0, 0, DensityUtils.dp2px(getContext(), 5), 0);
        reward.setLayoutParams(rightParams);

        // An animated APNG drawable is used while an apply-call gift is present; otherwise the
        // same resource is set as a static image.
        if (LiveRoomManager.getInstance().getLiveRoomViewModel()
                .isHasApplyCallGift()) {
            ResourceStreamLoader loader = new ResourceStreamLoader(context, AppConfig.getInstance().isDashi() ? R.drawable.live_dashi_room_bottom_bar_reward_btn : R.drawable.live_room_bottom_bar_reward_btn);
            Drawable drawable = new APNGDrawable(loader);
            reward.setImageDrawable(drawable);
        } else {
            reward.setImageResource(AppConfig.getInstance().isDashi() ? R.drawable.live_dashi_room_bottom_bar_reward_btn : R.drawable.live_room_bottom_bar_reward_btn);
        }
        return reward;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    protected int getInputBarWidth() {
        int screenWidth = DensityUtils.getScreenWidth(DeviceInfo
                .getInstance().getScreenWidth());
        int imageBtnWidth = bottomBar.getImageBtnWidth();

        // The space left after one button width for each right view plus one more, and 15dp on
        // each side. For example, a width of 1080, 3 right views, buttons 120 wide and 15dp equal
        // to 45px give 1080 - 4*120 - 90 = 510.
        int inputWidth = screenWidth - (bottomBar.getRightViewCount() + 1) * imageBtnWidth - ScreenUtils.dipToPx(context, 15.0F) * 2;
        String logMsg="本次设置输入框宽度为：" + inputWidth;
        return inputWidth;
    }

    DynamicBar getBottomBar() {
        return bottomBar;
    }

    protected void setInputBarWidth(int inputWidth) {
        // Uses FixedWidthAdjuster, so the input gets exactly the given width.
        applyInputBarStyle(new FixedWidthAdjuster(inputWidth));
    }

    public Context getContext() {
        return context;
    }

    public void addAnswerButton() {
        // Unlike the input view, this button passes the whole bar to the input callback.
        this.bottomBar.addRightImageButton(R.drawable.live_room_bottom_bar_answer_btn, R.id.live_room_bottom_bar_toogle_input).setOnClickListener(new DelayedClickListener() {
            @Override
            public void onDelayedClick(View view) {
                boolean isMe = false;
                RoomInformationModel roomInformationModel = LiveRoomManager.getInstance().getLiveRoomViewModel().getRoomInformationLiveData();
                if (roomInformationModel != null) {
                    IMRoomInfoModel roomInfoModel = roomInformationModel.getRoomInfo();
                    if (roomInfoModel != null) {
                        String uid = roomInfoModel.getUid();
                        if (!TextUtils.isEmpty(uid) && uid.equals(UserSession.getUid())) {
                            isMe = true;
                        }
                    }
                }

                // The room's owner, whose uid matches the session uid, can still use the button
                // while a ban is on; everyone else gets the ban toast.
                if (isForbidden && !isMe) {
                    ToastUtils.showToastRes(getContext(), R.string.live_room_forbid_speak_tip);
                    return;
                }
                if (inputCallback != null) {
                    inputCallback.onClick(bottomBar);
                }
            }
        });
    }

    protected boolean isStarEnabled() {
        // False here, so bindView adds the answer button only for subclasses that return true.
        return false;
    }

    protected void addStarButton() {
        if (teacherHasGroup) {
            getBottomBar().addLeftImageButton(R.drawable.live_room_bottom_bar_star, R.id.live_room_bottom_bar_star).setOnClickListener(new DelayedClickListener() {
                @Override
                public void onDelayedClick(View view) {
                    // The star click carries no data; the owner of the action callback decides
                    // what to do.
                    if (actionCallback != null) {
                        actionCallback.onClick();
                    }
                }
            });
        }
    }

    public void showShopCart() {
        getBottomBar().findViewById(R.id.live_room_bottom_bar_shopcart).setVisibility(View.VISIBLE);
    }

    @Override
    public void setActionCallback(ActionCallback clickActionCallback) {
        this.actionCallback = clickActionCallback;
    }

    @CallSuper
    @Override
    public void bindView(Context context,
                         LifecycleOwner lifecycleOwner,
                         DynamicBar bottomBar,
                         RoomBottomEditInputBar editInputBar,
                         boolean isTarot,
                         boolean teacherHasGroup) {

        // The fields must be set before the steps below, since inflating and measuring use the
        // context and the bar.
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.bottomBar = bottomBar;
        this.isTarot = isTarot;
        this.teacherHasGroup = teacherHasGroup;
        initSubViews();
        addInputView(bottomBar);
        resetInputBar();
        //abstract方法
        initBottomBar(bottomBar);

        // Runs after initBottomBar, so the ban listener set here replaces the default input
        // listener. The width is computed last so it counts the right-hand buttons the subclass
        // added.
        updateForbidState();
        setInputBarWidth(getInputBarWidth());

        if (isStarEnabled()) {
            addAnswerButton();
        }
    }

    @Override
    public void setInputText(String inputText) {
        // Sets only the text shown in the bar; the hint is controlled by the ban state.
        inputView.setText(inputText);
    }

    @Override
    public void setLiveSphereType(int liveSpheretype) {
        this.liveSphereType = liveSpheretype;
    }

    @Override
    public void setInputCallback(OnBottomBarClickListener clickInputCallback) {
        inputCallback = clickInputCallback;
    }

    @Override
    public String getInputText() {
        return inputView.getText().toString();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        // Only the context and bar are released, so getContext and any method that uses the bar
        // will fail after this.
        context = null;
        bottomBar = null;
    }
}
