/*
 * Abstract base for the live room's bottom message bar, shared by bars that differ only in the
 * buttons they add. init stores the context, lifecycle owner, bar and flags, then resets the bar,
 * inflates the input container into it and lets the subclass add buttons through setupBottomBar.
 * It then derives the mute state from the room's forbid type and sizes the input from the width
 * left over. A tap on the input goes to the listener from setEditListener unless muted, in which
 * case a tip is shown. refreshBar repeats the same sequence on the stored bar, so init must run
 * before it and before any method that touches the input.
 */
package com.lanvovo.dashi.live.room.widget.bottombar.msginput;

import android.content.Context;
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
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.LiveRoomViewModel;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.widget.InputInterceptContainer;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarItem;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarState;
import com.lanvovo.dashi.live.room.widget.bottombar.RoomBottomBarRoleView;
import com.lanvovo.dashi.live.room.widget.bottombar.RoomBottomEditInputBar;
import com.lanvovo.dashi.live.room.widget.toolbox.drawer.FixedWidthAdjuster;
import com.lanvovo.dashi.live.room.widget.toolbox.drawer.WidthAdjuster;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.listener.SingleClickListener;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.view.DynamicBar;
import com.talvavan.lingjidashi.base.lib.config.ConfigStore;

import com.talvavan.lingjidashi.base.lib.click.DelayedClickListener;

/**
 * 文件名称: BaseMsgInputBar
 * <p>
 * 文件描述: 底部消息输入基类
 */
public abstract class BaseMsgInputBar implements ConsultBarContract {
    /**
     * 屏幕上下文
     */
    private Context context;

    /**
     * 是否是视频模式
     */
    boolean videoMode;

    /**
     * 底部根布局
     */
    private DynamicBar dynamicBar;

    /**
     * 是否启用星星按钮
     */
    boolean starEnabled;

    /**
     * 当前房间的状态
     */
    int roomState;

    /**
     * 发送监听
     */
    private BottomBarItem sendListener;
    /**
     * 输入控件
     */
    private TextView msgInput;
    /**
     * 当前权限
     */
    protected RoomBottomBarRoleView roleListener;
    /**
     * 是否禁言
     */
    private boolean forbidSpeak;
    /**
     * 禁言类型记录
     */
    private String forbidTypeCache;

    /**
     * 生命周期感应对象
     */
    private LifecycleOwner lifecycleOwner;
    /**
     * 禁言容器
     */
    private FrameLayout msgInputContainer;

    /**
     * 刷新当前角色
     */
    private void refreshRole() {
        dynamicBar.refresh();
    }

    /**
     * 刷新禁言类型
     */
    protected void setupForbidState() {
        // Room info and user role both come from the shared view model, and either may be missing;
        // when room info is null the method changes nothing and the previous mute state stays.
        LiveRoomViewModel viewModel = LiveRoomManager.getInstance().getLiveRoomViewModel();
        UserRoleState userRoleState = null;
        IMRoomInfoModel roomInfo = null;
        if (viewModel != null) {
            RoomInformationModel roomInformati = viewModel.getRoomInformationLiveData();
            if (roomInformati != null) {
                roomInfo = roomInformati.getRoomInfo();
            }
            userRoleState = viewModel.getUserRoleLiveData();
        }
        if (roomInfo != null) {
            final String forbidType = roomInfo.getForbidType();
            // A toast is shown only when a non-empty type was cached before, the new type differs
            // and is non-null. The first call after init only records the cache, so entering a
            // room shows no toast.
            if (!TextUtils.isEmpty(forbidTypeCache) && !forbidTypeCache.equals(forbidType) && forbidType != null) {
                // forbidType is non-null here, since a switch on a null String throws
                // NullPointerException.
                switch (forbidType) {
                    case "all":
                        ToastUtils2.showToast(getContext(), getContext().getString(R.string.live_room_forbid_type_open_all_success));
                        break;
                    case "ordinary":
                        ToastUtils2.showToast(getContext(), getContext().getString(R.string.live_room_forbid_type_open_ordinary_success));
                        break;
                    case "off":
                        ToastUtils2.showToast(getContext(), getContext().getString(R.string.live_room_forbid_type_close_success));
                        break;
                    // Unknown types show no toast but are still cached below.
                    default:
                }
            }
            // The cache is overwritten even with null, and a null or empty cache suppresses the
            // next toast. For example, "off" then "all" shows the open-all toast, but null then
            // "all" shows nothing.
            forbidTypeCache = forbidType;

            // "all" mutes everyone, and "ordinary" mutes unless the user role reports isActive().
            // Any other value, including "off", unmutes.
            if ("all".equals(forbidType)) {
                setForbidSpeak(true);
            } else if ("ordinary".equals(forbidType)) {
                if (userRoleState != null && userRoleState.isActive()) {
                    setForbidSpeak(false);
                } else {
                    setForbidSpeak(true);
                }
            } else {
                setForbidSpeak(false);
            }
        }
    }

    /**
     * 使用布局的方式将消息输入框添加到底部bar上
     *
     * @param dynamicBar
     */
    protected void initViews() {
        // Inflating against dynamicBar without attaching gives the root layout params generated by
        // the bar, which the cast below requires to be RelativeLayout params.
        msgInputContainer = (FrameLayout) LayoutInflater.from(context)
                .inflate(getLayoutId(), dynamicBar, false);
        msgInput = msgInputContainer.findViewById(R.id.msg_input);
        msgInput.setHint(getContext().getString(R.string.live_room_talk_with_our));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) msgInputContainer.getLayoutParams();
        dynamicBar.addView(msgInputContainer, R.id.live_room_bottom_bar_msg_input_view, layoutParams);

        // The default tap hands the TextView to the send listener; with no listener set the tap
        // does nothing.
        msgInputContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sendListener != null) {
                    sendListener.onClick(msgInput);
                }
            }
        });

        // Video-live rooms use a different input background; other rooms keep the layout's own.
        if (LiveRoomManager.getInstance().isVideoLive()) {
            msgInput.setBackgroundResource(R.drawable.live_room_bottom_bar_msg_video_input);
        }
    }

    protected void addItem(WidthAdjuster btnItem) {
        // The adjuster receives both the container and the text view, so it can size either one;
        // applyInputWidth passes a fixed-width adjuster.
        btnItem.adjustWidth(msgInputContainer, msgInput);
    }

    //--------------------------------------提供给子类特殊显示的方法-----------------------------------------

    /**
     * 设置总体的水平方向的padding
     *
     * @param padding
     */
    protected void setHorizontalPadding(int padding) {
        // Only left and right padding change; top and bottom keep their current values.
        msgInput.setPadding(padding, msgInput.getPaddingTop(), padding, msgInput.getPaddingBottom());
    }

    /**
     * 设置是否禁言状态，需要控制
     *
     * @param forbidSpeak 是否禁言状态
     */
    protected void setForbidSpeak(final boolean forbidSpeak) {
        // With no callback, a muted tap only shows the tip.
        setForbidSpeakWithListener(forbidSpeak, null);
    }

    /**
     * 设置是否禁言状态，需要控制
     *
     * @param forbidSpeak              是否禁言状态
     * @param forbidInputClickListener 禁言时点击输入框的回调
     */
    protected void setForbidSpeakWithListener(final boolean forbidSpeak, InputInterceptContainer.ForbidInputClickListener forbidInputClickListener) {
        // Passing false after a forbid restores the send click listener and the normal hint on the
        // container; otherwise the listener a bar set (e.g. the visitor's) stays.
        boolean wasForbidden = this.forbidSpeak;
        // The old value is read before it is overwritten so the false branch can tell whether the
        // normal listener must be reinstalled.
        this.forbidSpeak = forbidSpeak;
        if (forbidSpeak) {
            // This replaces the send listener on the container, so while muted a tap never reaches
            // sendListener; the optional callback runs after the tip.
            msgInputContainer.setOnClickListener(new DelayedClickListener() {
                @Override
                public void onDelayedClick(View view) {
                    // 拦截到输入框的点击事件
                    ToastUtils2.showToastRes(getContext(), R.string.live_room_forbid_speak_tip);
                    if(forbidInputClickListener != null){
                        forbidInputClickListener.onForbidInputClick();
                    }
                }
            });
            msgInput.setHint(getContext().getString(R.string.live_room_forbid_now));
        } else if (wasForbidden) {
            msgInputContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sendListener != null) {
                        sendListener.onClick(msgInput);
                    }
                }
            });
            msgInput.setHint(getContext().getString(R.string.live_room_talk_with_our));
        }
    }

    /**
     * 设置当前角色View
     *
     * @param roleView
     */
    @Override
    public void setClickListener(RoomBottomBarRoleView roleView) {
        this.roleListener = roleView;
    }

    /**
     * 设置禁言点击事件
     *
     * @param forbidInputClickListener
     */
    protected void setForbidClickListener(final InputInterceptContainer.ForbidInputClickListener forbidInputClickListener) {
        // This replaces the container's listener and calls only the callback, with no toast, and
        // it leaves forbidSpeak unchanged. A later setForbidSpeak(true) overwrites it.
        msgInputContainer.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (forbidInputClickListener != null) {
                    forbidInputClickListener.onForbidInputClick();
                }
            }
        });
    }

    public void hideShopCart() {
        // The bar must hold a view with the shop cart id, or findViewById returns null here.
        getBottomBar().findViewById(R.id.live_room_bottom_bar_shopcart).setVisibility(View.GONE);
    }

    /**
     * 重置输入框状态
     */
    protected void resetInputState() {
        // init and refreshBar both clear the bar first so buttons are rebuilt instead of added
        // twice.
        dynamicBar.reset();
    }


    public boolean isVideoMode() {
        // Reads the manager on each call, not the flag given to init, which is stored in videoMode
        // from isPlayBack.
        return LiveRoomManager.getInstance().isVideoLive();
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    protected int getInputWidth() {
        int screenWidth = DensityUtils.getScreenWidth(AppContextHolder.getInstance().getContext());
        int imageButtonWidth = dynamicBar.getImageBtnWidth();
        // Width is the screen minus one button slot more than the right-side view count, minus 15
        // dp on each side. For example, a 1080 px screen, 120 px buttons, three right views and
        // density 3 give 1080 − 4×120 − 90 = 510.
        int realWidth = screenWidth - (dynamicBar.getRightViewCount() + 1) * imageButtonWidth - DensityUtils.dp2px(context, 15.0F) * 2;
        String tips = "本次设置输入框宽度为：" + realWidth;
        return realWidth;
    }


    DynamicBar getBottomBar() {
        return dynamicBar;
    }

    public Context getContext() {
        return context;
    }

    protected void applyInputWidth(int inputWidth) {
        // init calls this after setupBottomBar, so getRightViewCount already includes the subclass
        // buttons.
        addItem(new FixedWidthAdjuster(inputWidth));
    }

    protected boolean needsAnswerButton() {
        // Subclasses return true to have the answer button appended after the input width is set.
        return false;
    }

    /**
     * 点解回答的按钮
     */
    public void addAnswerButton() {
        // The answer button bypasses the container's click handling, so it checks the mute state
        // itself on each tap.
        dynamicBar.addImageButton(R.drawable.live_room_bottom_bar_answer_btn, R.id.live_room_bottom_bar_toogle_input).setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                // 禁言时不发送消息
                RoomInformationModel roomInformationLiveData = LiveRoomManager.getInstance().getLiveRoomViewModel().getRoomInformationLiveData();
                boolean isCurrentLecture = false;
                if (roomInformationLiveData != null) {
                    IMRoomInfoModel roomInfo = roomInformationLiveData.getRoomInfo();
                    if (roomInfo != null) {
                        // The user whose uid equals the room's uid counts as the room's lecturer
                        // and may send while muted; an empty room uid never matches.
                        String uid = roomInfo.getUid();
                        if (!TextUtils.isEmpty(uid) && uid.equals(LoginStore.getUid())) {
                            isCurrentLecture = true;
                        }
                    }
                }
                // A muted user who is not the lecturer gets the tip. Otherwise the send listener
                // receives the whole bar as its view, while a tap on the input passes the
                // TextView.
                if (forbidSpeak && !isCurrentLecture) {
                    ToastUtils2.showToastRes(getContext(), R.string.live_room_forbid_speak_tip);
                    return;
                }
                if (sendListener != null) {
                    sendListener.onClick(dynamicBar);
                }
            }
        });
    }

    /**
     * 星星点击
     */
    protected void addStarButton() {
        // The star appears only when starEnable was true at init; its tap asks the role view set
        // by setClickListener to reset its layout, and does nothing before one is set.
        if (starEnabled) {
            getBottomBar().addIconButton(R.drawable.live_room_bottom_bar_star, R.id.live_room_bottom_bar_star)
                    .setOnClickListener(new ThrottledClickListener() {
                        @Override
                        public void doClick(View v) {
                            if (roleListener != null) {
                                roleListener.resetLayout();
                            }
                        }
                    });
        }
    }

    public void showShopCart() {
        getBottomBar().findViewById(R.id.live_room_bottom_bar_shopcart).setVisibility(View.VISIBLE);
    }

    @Override
    public void setEditListener(BottomBarItem sendListener) {
        this.sendListener = sendListener;
    }

    @Override
    public String getInputText() {
        // Requires initViews to have run, since msgInput is created there.
        return msgInput.getText().toString();
    }

    @CallSuper
    @Override
    public void init(Context context, LifecycleOwner owner, DynamicBar bottomBar, RoomBottomEditInputBar inputBar, boolean isPlayBack, boolean starEnable) {
        // Fields are stored first because each step below reads them through the getters.
        this.context = context;
        this.lifecycleOwner = owner;
        this.dynamicBar = bottomBar;
        this.videoMode = isPlayBack;
        this.starEnabled = starEnable;

        // The order matters: the input must exist before setupForbidState changes its hint and
        // listener. The subclass buttons must be added before getInputWidth counts the right-side
        // views.
        resetInputState();
        initViews();
        refreshRole();
        setupBottomBar(bottomBar);
        setupForbidState();

        applyInputWidth(getInputWidth());
        if (needsAnswerButton()) {
            addAnswerButton();
        }
    }

    /**
     * 配置不同bar
     */
    protected abstract void setupBottomBar(DynamicBar dynamicBar);

    @Override
    public void setInputText(String text) {
        msgInput.setText(text);
    }

    public void onEditInputChanged(BottomBarItem editListener) {

    }

    @Override
    public void setRoomState(int roomState) {
        this.roomState = roomState;
    }

    @CallSuper
    @Override
    public void release() {
        // Only context and the bar are cleared; methods that use either need a new init call.
        context = null;
        dynamicBar = null;
    }

    /**
     * The caller's params are changed in place. Visitors get a 30×30 dp button; others get 32×32
     * dp in video live and 36×36 dp otherwise, each with a 5 dp right margin.
     */
    ImageView createRewardButton(RelativeLayout.LayoutParams params) {
        ImageView rewardButton = new ImageView(getContext());
        int height, width;
        if (AppConfig.getInstance().isVisitor()) {
            height = 30;
        } else {
            if (LiveRoomManager.getInstance().isVideoLive()) {
                height = 32;
            } else {
                height = 36;
            }
        }
        params.height = DensityUtils.dip2px(getContext(), height);
        if (!AppConfig.getInstance().isVisitor()) {
            if (LiveRoomManager.getInstance().isVideoLive()) {
                width = 32;
            } else {
                width = 36;
            }
        } else {
            width = 30;
        }
        params.width = DensityUtils.dip2px(getContext(), width);
        params.setMargins(0, 0, DensityUtils.dip2px(getContext(), 5), 0);
        rewardButton.setLayoutParams(params);
        // When the call gift has been applied the image is an APNG drawable streamed from a
        // resource. Non-visitors get an animated resource, while visitors get the same reward
        // image in both cases.
        boolean isApply = LiveRoomManager.getInstance().getLiveRoomViewModel().isHasApplyCallGift();
        if (isApply) {
            ResourceStreamLoader streamLoader = new ResourceStreamLoader(context, AppConfig.getInstance().isVisitor() ?
                    R.drawable.live_dashi_room_bottom_bar_reward_btn : R.drawable.live_reward_animation);
            rewardButton.setImageDrawable(new APNGDrawable(streamLoader));
        } else {
            rewardButton.setImageResource(AppConfig.getInstance().isVisitor() ?
                    R.drawable.live_dashi_room_bottom_bar_reward_btn : R.drawable.live_room_bottom_bar_reward_btn);
        }
        return rewardButton;
    }

    /**
     * 直播间类型，由底栏上下文在绑定时传入
     */
    int liveSphereType;

    @Override
    public void setLiveSphereType(int liveSphereType) {
        this.liveSphereType = liveSphereType;
    }

    /**
     * 输入框布局
     */
    protected int getLayoutId() {
        return R.layout.live_room_msg_input;
    }

    /**
     * 底栏高度，子类按模式增减
     */
    protected int getBarHeight() {
        // View height is 0 until the bar has been laid out.
        return dynamicBar.getHeight();
    }

    /**
     * 底栏的垂直偏移
     */
    protected void setBarOffset(int offsetY) {
        // Translation moves the bar on screen without changing its layout or the space it takes.
        dynamicBar.setTranslationY(offsetY);
    }

    protected void setTopPadding(int top) {
        dynamicBar.setPadding(dynamicBar.getPaddingLeft(), top, dynamicBar.getPaddingRight(), dynamicBar.getPaddingBottom());
    }

    protected boolean isAudioMode() {
        return !isVideoMode();
    }

    /**
     * 是否显示购物车，读 "enable_live_service"（缺省为显示）
     */
    protected boolean isShopCartVisible() {
        // A missing key counts as true, so the cart shows unless the config turns it off.
        return ConfigStore.getInstance().getBoolean("enable_live_service", true);
    }

    /**
     * 子类在添加打赏按钮前的准备，基类没有打赏按钮
     */
    protected void initRewardView() {
    }

    /**
     * 房间状态（麦克风、摄像头）同步到按钮，基类没有这些按钮
     */
    @Override
    public void syncButtonStates(BottomBarState bottomBarState) {
    }

    /**
     * 按绑定时的顺序重建底栏的按钮
     */
    @Override
    public void refreshBar() {
        // Rebuilds in the same order as init with the stored bar and flags; forbidTypeCache is
        // kept, so an unchanged forbid type shows no toast.
        resetInputState();
        initViews();
        refreshRole();
        setupBottomBar(dynamicBar);
        setupForbidState();
        applyInputWidth(getInputWidth());
        if (needsAnswerButton()) {
            addAnswerButton();
        }
    }
}
