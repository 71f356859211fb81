/*
 * Drives the chat page a regular user sees when talking to a teacher. It hosts a UserChatFragment
 * child, binds to CallingService to follow call state, and manages the banners around the chat:
 * coupon bar, free-call time, last-service countdown, call button and ads. showConsultTip must run
 * first, because it creates the view helper that onViewClick initialises. onViewClick must run
 * before onChatRefresh2, which uses payCallText. Room data then arrives through
 * FreeUserChatFragment$ChatListener, which writes roomInfo, toUser and extUser here for click
 * handlers and call callbacks to read. onDestroy releases the child, stops the service countdown
 * and unbinds from the call service, stopping it unless a call is active.
 */
package com.lanvovo.dashi.answer.chat.page;

import com.lanvovo.dashi.answer.ConsultEventTracker;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.AnswerEventHelper;
import com.lanvovo.dashi.answer.AnswerSettings;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.chatsetting.activity.ChatSettingActivity;
import com.lanvovo.dashi.answer.widget.ChatBottomView;
import com.lanvovo.dashi.call.CallRequest;
import com.lanvovo.dashi.call.chat.model.RemainInfoModel;
import com.lanvovo.dashi.call.main.page.service.CallControllerBinder;
import com.lanvovo.dashi.call.main.page.service.CallServiceListener;
import com.lanvovo.dashi.call.main.page.service.CallingService;
import com.lanvovo.dashi.call.state.callstate.CallStateEnum;
import com.lanvovo.dashi.dailyactivity.ad.AdLayout;
import com.lanvovo.dashi.dailyactivity.ad.model.AdModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMCallCreateInstuctModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUpVocInstruct;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUserVocCallInstructModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMVocConnectedModel;
import com.lanvovo.dashi.service.AdvStartTeacherView;
import com.lanvovo.dashi.service.call.CallRouter;
import com.lanvovo.dashi.service.call.CallService;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.websocket.model.response.RoomInfoModel;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.lanvovo.dashi.websocket.model.response.SendMsghighServiceInfoModel;
import com.lanvovo.dashi.websocket.model.response.WssResponseModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiApplication;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.common.UserHelper;
import com.talvavan.lingjidashi.base.lib.event.RxBus;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.listener.OnSingleClickListener;
import com.talvavan.lingjidashi.base.lib.router.RouterHelper;
import com.talvavan.lingjidashi.base.lib.utils.HttpUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulers;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.TextBuilder;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.LayoutHolder;
import com.talvavan.lingjidashi.base.lib.view.dialog.TipDialog;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class FreeUserChatFragment implements ChatPageLifecycle {

    /**
     * Host activity, set in showConsultTip. It supplies strings, context and the lifecycle that
     * ends every Rx subscription here.
     */
    BaseLingJiActivity activity;

    private BaseLingJiFragment fragment;

    /**
     * Child chat page, found or created in onChatRefresh2; other methods expect it non-null
     * afterwards.
     */
    UserChatFragment chatFragment;

    /**
     * Written by the chat listener on each room info update; null until the first one.
     */
    WssResponseModel<RoomInfoModel> roomInfo;

    RoomUserModel toUser;
    RoomUserModel extUser;

    /**
     * Created in showConsultTip and initialised with the page view in onViewClick; it owns the top
     * bar, call view and connect tips.
     */
    FreeChatViewHelper chatViewHelper;

    RelativeLayout couponLayout;
    TextView payCallText;
    private RelativeLayout serverLayout;
    private TextView serverNameText;
    private TextView serverTimeText;
    private RelativeLayout freeTimeLayout;
    private TextView freeTimeText;
    TextView couponPriceText;
    TextView couponTimeText;
    TextView couponCountTimeText;
    TextView placeOrderText;

    private ConstraintLayout callLayout;
    private TextView callPriceText;

    AdvStartTeacherView adTeacherRank;

    private AdLayout adLayout;

    private FrameLayout dragContainer;

    private FrameLayout adContainer;

    ImageView moreButton;

    /**
     * Attaches callLayout into dragContainer when updateCallPrice enables calling.
     */
    private LayoutHolder<ConstraintLayout> callHolder;

    /**
     * Attaches adLayout into adContainer once, in onViewClick.
     */
    private LayoutHolder<ConstraintLayout> adHolder;

    private String source = "";

    /**
     * Set when the chat_free_finish bus event reports the first free call as over. After that,
     * free-time responses and errors leave the banner alone so the finish text stays.
     */
    private boolean freeCallFinished;
    /**
     * Remaining newcomer free chat time; the countdowns treat it as seconds.
     */
    long newcomerOverTime;
    /**
     * True once a last service is shown. It keeps the top bar expanded and turns scroll-collapse
     * off.
     */
    boolean hasLastService;
    /**
     * End of the current service in epoch seconds, read by countdownRunnable on each tick.
     */
    private long serviceEndAt;
    /**
     * Used as zero for the scroll marks, the child load flag and the coupon request argument.
     */
    private static final int DEFAULT_FLAG = 0;

    /**
     * Bound to the creating thread's looper; it drives countdownRunnable.
     */
    private Handler handler = new Handler();

    //是否来自首页
    boolean isFromHome;
    private HomeService homeService;
    boolean isTop;

    /**
     * isFromHome hides the call area, more button and coupon bar. The home service is looked up
     * here for the live-seat check in the call button.
     */
    public FreeUserChatFragment(boolean isFromHome) {
        this.isFromHome = isFromHome;
        homeService = (HomeService) RouterHelper.getService("/homes/main");
    }

    /**
     * Reposts itself every second while time remains, writing the service label followed by the
     * remaining time. For example, an end 120 s ahead shows 120, then 119, and so on. At zero or
     * below it stops reposting.
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            long timer = serviceEndAt - System.currentTimeMillis() / 1000;
            if (timer > 0) {
                handler.postDelayed(countdownRunnable, 1000);
                TextBuilder builder = new TextBuilder();
                builder.append(getStringRes(R.string.answer_chat_order_service_time));
                serverTimeText.setText(TimeFormatUtil.appendCountdown(builder, timer));
            } else {
                handler.removeCallbacks(countdownRunnable);
            }
        }
    };

    private CallControllerBinder callBinder;

    /**
     * On connect it keeps the binder and registers chatListener for call events. On disconnect it
     * drops the binder, so isCalling returns false.
     */
    private ServiceConnection callServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            callBinder = (CallControllerBinder) service;
            callBinder.addListener(chatListener);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            callBinder = null;
        }
    };

    /**
     * 获取广告数据
     */
    private void requestChatInfo() {
        // Errors are ignored, so the ad area stays empty when the request fails.
        CallRequest.requestAdList(getActivity(), getClass().getName())
                .compose(RxSchedulers.ioToMain())
                .as(RxLifecycleUtil.bindLifecycle(activity))
                .subscribe(httpModel -> {
                    setAdData(httpModel);
                }, RxUtil.ignoreError());
    }

    /**
     * Shows the coupon dialog at most once. That requires room info, the stored setting still on,
     * a logged-in user and a from-user marked isDay2Dispatch. The setting is cleared before
     * showing, so the next back press exits normally. It returns true when shown so the caller
     * stops its back action.
     */
    private boolean tryShowCouponDialog() {
        if (roomInfo == null) {
            return false;
        }

        if (AnswerSettings.isShowCouponDialog()) {
            if (BaseLingJiApplication.isLogin()) {
                if (roomInfo.getData().getFromUser().isDay2Dispatch()) {
                    AnswerSettings.setShowCouponDialog(false);
                    showCouponDialog();
                    return true;
                }
            }
        }
        return false;
    }

    private void showCouponDialog() {
        // The callback given to the dialog runs onCouponDialogCancel, which tracks an event and
        // finishes the activity.
        new TipDialog(activity, activity, () -> {
            return onCouponDialogCancel();
        }, false)
                .setIcon(R.drawable.base_alone_consult_icon)
                .setSingleButton()
                .setTitle(getStringRes(R.string.answer_chat_order_coupon_title))
                .setContent(getStringRes(R.string.answer_chat_order_coupon_tip))
                .setButtonText(getStringRes(R.string.base_my_know_the))
                .show();
    }

    private Unit onCouponDialogCancel() {
        ConsultEventTracker.trackEvent("chat_room_secret_chat_windows",
                "" + "咨询室_私密倾诉弹窗");
        activity.finish();
        return null;
    }

    /**
     * A body of "1" marks the first free call as over: the banner shows the finish text and
     * freeCallFinished is set. Any other body hides the banner and clears the flag.
     */
    private void onFreeCallStatus(String body) throws Exception {
        // 第一次免费通话是否结束
        if ("1".equals(body)) {
            freeTimeLayout.setVisibility(View.VISIBLE);
            freeTimeText.setText(getStringRes(R.string.answer_chat_call_free_time_finish));
            freeCallFinished = true;
        } else {
            // 免费通话时间设置为隐藏
            freeTimeLayout.setVisibility(View.GONE);
            freeCallFinished = false;
        }
    }

    /**
     * Call events from the bound service toggle the call view and calling state. After a call,
     * callLayout returns only when toUser allows calls and the page is not from home, the same
     * rule as updateCallPrice.
     */
    private CallServiceListener chatListener = new
            CallServiceListener() {
                @Override
                public void onCallCancelled() {
                    chatViewHelper.hideCallView();
                    chatViewHelper.setCalling(false);
                    if (toUser.isEnableCall() & !isFromHome) {
                        callLayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onCallStarted() {
                    chatViewHelper.showCallView();
                    chatViewHelper.setCalling(true);
                    callLayout.setVisibility(View.GONE);
                }

                @Override
                public void onUpVocInstruct(IMUpVocInstruct upVocInstruct) {
                    if (callBinder != null) {
                        callBinder.onUpVocInstruct(getActivity(), getActivity(), null, null, null);
                    }
                    chatViewHelper.hideCallView();
                    chatViewHelper.setCalling(false);
                    if (toUser.isEnableCall() & !isFromHome) {
                        callLayout.setVisibility(View.VISIBLE);
                    }
                    // Re-requests the remaining free-call time after the call ends so the banner
                    // is refreshed.
                    requestFreeChatLayout(toUser.getId());
                }

                @Override
                public void onCallState(int callTime) {
                    chatViewHelper.updateCallTime(callTime);
                    callLayout.setVisibility(View.GONE);
                }

                @Override
                public void onCallTimeout() {
                    // On timeout, the call view is shown again only while a call is still in
                    // progress.
                    if (callBinder != null) {
                        if (callBinder.getCallState() == CallStateEnum.ING) {
                            callBinder.setCallViewVisible(getActivity(), true);
                        }
                    }
                }

                @Override
                public void onVocConnected(IMVocConnectedModel vocConnectedModel) {

                }

                @Override
                public void onCallCreate(IMCallCreateInstuctModel callCreateInstuctModel) {

                }

                @Override
                public void onUserVocCall(IMUserVocCallInstructModel vocCallInstructModel) {

                }

                @Override
                public void onForegroundChanged(boolean isAudio) {

                }
            };

    @Override
    public void showConsultTip(BaseLingJiActivity activity, BaseLingJiFragment fragment, String source, String paramsJson) {
        this.activity = activity;
        this.fragment = fragment;
        this.source = source;

        chatViewHelper = new FreeChatViewHelper();
    }

    @Override
    public void onChatRefresh2() {
        // May be null; the pay-call click checks for it before routing.
        CallService callService = (CallService) RouterHelper.getService("/calls/main");
        // Reuses a child chat fragment that already exists; otherwise it creates one from the
        // host's arguments and loads it into the container.
        chatFragment = getFragment().findChildFragment(UserChatFragment.class);

        if (chatFragment == null) {
            chatFragment = UserChatFragment.newInstance(getFragment().getArguments());
            getFragment().loadMultipleRootFragment(R.id.container, DEFAULT_FLAG, chatFragment);
        }

        // After one second, attaches the top-bar scroll behaviour if the child's RecyclerView
        // exists by then. If it is still null, nothing is attached.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (chatFragment.getRecyclerView() != null) {
                    if (hasLastService) {//订单状态下不监听

                        chatViewHelper.showTopBar();
                    } else {
                        chatFragment.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                            int lastY = DEFAULT_FLAG;
                            int autoHiddenMarkY = DEFAULT_FLAG;
                            private static final int AUTO_HIDDEN_THRESHOLD = 300;

                            @Override
                            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);

                                // hasLastService can turn true after the listener is added; from
                                // then on scrolling only keeps the bar shown.
                                if (hasLastService) {//订单状态下不监听
                                    chatViewHelper.showTopBar();
                                } else {

                                    // lastY totals dy, and the bar toggles when travel since the
                                    // last toggle point passes 300. Example: from a mark of 0, a
                                    // total of -301 collapses the bar and moves the mark to -301.
                                    // Scrolling back to 0 then gives 301, which expands it.
                                    lastY += dy;
                                    if (dy < 0 && lastY - autoHiddenMarkY < -AUTO_HIDDEN_THRESHOLD) {
                                        //上滑
                                        autoHiddenMarkY = lastY;
                                        chatViewHelper.collapseTopBar(true);
                                    } else if (dy > 0 && lastY - autoHiddenMarkY > AUTO_HIDDEN_THRESHOLD) {
                                        //下滑
                                        autoHiddenMarkY = lastY;
                                        chatViewHelper.collapseTopBar(false);
                                    }
                                }
                            }
                        });
                    }
                }
            }
        }, 1000);

        // This listener fills roomInfo, toUser and extUser and populates the banners.
        chatFragment.setListener(new FreeUserChatFragment$ChatListener(this, callService));

        payCallText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Routing and tracking both need the service and the user. The event depends on
                // whether showLastService has switched the text to order-again.
                if (callService != null && toUser != null) {
                    callService.routerSetmeal(toUser.getId(), 1);

                    if (payCallText.getText().toString().equals(getStringRes(R.string.answer_chat_order_again))) {
                        HashMap<String, String> map = new HashMap<>(1);
                        map.put("uid", toUser.getId());
                        ConsultEventTracker.trackEventWithParams("chat_room_continue_order",
                                "" + "咨询室_继续下单", map);
                    } else {
                        AnswerEventHelper.trackPayCall();
                    }
                }
            }
        });

        // Bound last, after the listener and views are ready; chatListener is registered once the
        // connection arrives.
        bindCallService();
    }

    @Override
    public void onViewClick(View view) {
        ImageView btnBack = view.findViewById(R.id.left_back);
        moreButton = view.findViewById(R.id.right_more);
        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Back is refused with a toast during a call. Otherwise the coupon dialog may
                // intercept once before the page finishes.
                if (isCalling()) {
                    ToastUtil.showRes(getActivity(), R.string.call_chat_call_ing_tip);
                    return;
                }

                if (tryShowCouponDialog()) {
                    return;
                }

                getActivity().finish();
            }
        });

        // 更多设置
        moreButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                ConsultEventTracker.trackEvent("chat_room_more",
                        "" +
                                "咨询室_更多");

                if (isCalling()) {
                    ToastUtil.showRes(getActivity(), R.string.call_chat_call_ing_tip);
                    return;
                }

                // Settings receive the other party (extUser for teachers, toUser otherwise), plus
                // the source and pin state. Result code 1023 is handled in onActivityResult.
                Intent i = new Intent(getActivity(), ChatSettingActivity.class);
                Bundle bundle = new Bundle();
                if (UserHelper.isTeacher()) {
                    bundle.putSerializable("ext_data", extUser);
                } else {
                    bundle.putSerializable("ext_data", toUser);
                }

                bundle.putString("ext_data_1", source);
                bundle.putBoolean("ext_data_2", isTop);
                i.putExtras(bundle);
                getActivity().startActivityForResult(i, 1023);
            }
        });

        // init chatViewHelper view
        chatViewHelper.initView(view);

        // 咨询tab
        View chatTabLayout = view.findViewById(R.id.tea_chat_tab_layout);
        payCallText = (TextView) view.findViewById(R.id.pay_call);
        chatTabLayout.setVisibility(View.VISIBLE);

        // 排行榜广告view
        adLayout = view.findViewById(R.id.ad_layout);
        adLayout.setType(AdLayout.TYPE_ID);
        adTeacherRank = view.findViewById(R.id.adv_teacher_rank);

        // 拖拽图标
        dragContainer = view.findViewById(R.id.flDragContainer);

        adContainer = view.findViewById(R.id.ad_container);

        couponLayout = view.findViewById(R.id.rl_coupon);
        freeTimeLayout = view.findViewById(R.id.rl_free_time);
        serverLayout = view.findViewById(R.id.rl_server);
        callLayout = view.findViewById(R.id.call_lay);
        callPriceText = view.findViewById(R.id.call_price);

        freeTimeText = view.findViewById(R.id.tv_free_time);
        serverNameText = view.findViewById(R.id.tv_server_name);
        serverTimeText = view.findViewById(R.id.tv_server_time);
        couponPriceText = view.findViewById(R.id.tv_coupon_price);
        couponTimeText = view.findViewById(R.id.tv_coupon_time);
        couponCountTimeText = view.findViewById(R.id.tv_coupon_count_time);
        placeOrderText = view.findViewById(R.id.tv_place_order);

        // 关闭免费通话提示
        view.findViewById(R.id.iv_close_free).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                freeTimeLayout.setVisibility(View.GONE);
                ConsultEventTracker.trackEvent("chat_room_call_reminder_close",
                        "" + "咨询室_通话_关闭提示");
            }
        });

        // Each chat_free_finish event updates the free-call banner until the activity lifecycle
        // ends; errors are ignored.
        RxBus.getDefault().toObservable("chat_free_finish", String.class)
                .as(RxLifecycleUtil.bindLifecycle(activity.getLifecycleProvider()))
                .subscribe(body -> {
                    onFreeCallStatus(body);
                }, RxUtil.ignoreError());

        // init holder
        callHolder = new LayoutHolder<>(getActivity());
        adHolder = new LayoutHolder<>(getActivity());
        adHolder.attach(adContainer, adLayout);

        // Ads are requested only after adLayout has been found and attached.
        requestChatInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_chat_free_user_fragment;
    }

    @Override
    public void onConnecting() {
    }

    @Override
    public boolean isFcPlatform() {
        return false;
    }

    public void onResume() {
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press, either during a call or when the coupon dialog
        // was just shown.
        if (isCalling()) {
            return true;
        }

        if (tryShowCouponDialog()) {
            return true;
        }

        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (chatFragment != null) {
            // The child chat fragment sees every result first, including the settings result
            // handled below.
            chatFragment.onActivityResult(requestCode, resultCode, data);
        }
        // Result from settings: OK with no data finishes the page, and OK with data reads the pin
        // state back into isTop.
        if (requestCode == 1023 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                getActivity().finish();
            } else {
                isTop = data.getBooleanExtra("ext_data", false);
            }

        }
    }

    @Override
    public void onDestroy() {
        if (chatFragment != null) {
            // Releases the child chat page before the call service is let go.
            chatFragment.release();
        }
        if (handler != null && countdownRunnable != null) {
            handler.removeCallbacks(countdownRunnable);
        }

        // unregister call listener
        if (callBinder != null) {
            callBinder.removeListener(chatListener);
        }

        // During an active call it only unbinds, leaving the service running. Otherwise it unbinds
        // and then stops the service.
        if (isCalling()) {
            unbindCallService();
        } else {
            stopCallService();
        }

    }

    final void updateCallPrice(RoomUserModel toUser) {
        // The call button shows the per-minute price only when toUser enables calls and the page
        // is not from home.
        if (toUser.isEnableCall() & !isFromHome) {// 是否能打电话
            callHolder.attach(dragContainer, callLayout);
            callLayout.setVisibility(View.VISIBLE);
            callPriceText.setText(activity.getString(R.string.answer_chat_call_price_min, toUser.getVocMinutePrice()));
            callLayout.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // A user holding a seat in the current live room is told to leave it first,
                    // and no call starts.
                    if (homeService.getCurrentLive() != null && homeService.getCurrentLive().isSeatUpUser()) {
                        ToastUtil.showText(getActivity(), getStringRes(R.string
                                .base_exit_room_first));
                        return;
                    }
                    CallRouter.startCall(getActivity(), toUser.getId());

                    HashMap<String, String> map = new HashMap<>(1);
                    // Tracks the fragment's current toUser field, which may differ from the
                    // parameter if room info changed since.
                    map.put("t_uid", FreeUserChatFragment.this.toUser.getId());
                    ConsultEventTracker.trackEventWithParams("chat_room_call",
                            "" + "咨询室_通话", map);
                }
            });
        } else {
            callLayout.setVisibility(View.GONE);
        }
    }

    final void showCallArea(RoomUserModel toUser) {
        // Teachers never see the pay-call button; other users always do.
        if (UserHelper.isTeacher()) {
            return;
        }
        payCallText.setVisibility(View.VISIBLE);
    }

    final void showLastService(SendMsghighServiceInfoModel highServiceInfoModel) {
        // Does nothing without a last service.
        if (highServiceInfoModel == null || highServiceInfoModel.getLastService() == null) {
            return;
        }
        // Marks that a service exists, expands the top bar and switches the pay-call text to
        // order-again, which also changes its tracked event.
        hasLastService = true;
        chatViewHelper.collapseTopBar(false);
        payCallText.setText(getStringRes(R.string.answer_chat_order_again));
        serverLayout.setVisibility(View.VISIBLE);

        serverNameText.setText(highServiceInfoModel.getLastService().getServiceName());
        // With more than one service, the name is formatted together with the count, for example
        // the last service's name and 3.
        if (highServiceInfoModel.getServiceList() != null && highServiceInfoModel.getServiceList().size() > 1) {
            serverNameText.setText(getStringWithArgs(R.string.answer_chat_order_size_service,
                    highServiceInfoModel.getLastService().getServiceName(),
                    highServiceInfoModel.getServiceList().size()));
        }

        serviceEndAt = highServiceInfoModel.getServiceEndAt();
        // Starts the per-second service countdown on the next handler turn.
        handler.postDelayed(countdownRunnable, 0);
    }

    private void onFreeTimeTick(ChatBottomView chatBottomView, Integer t) throws Exception {
        chatBottomView.setInputHint(getStringWithArgs(R.string.answer_chat_free_time, TimeFormatUtil.formatFreeTime(t.intValue())));
    }

    final void showNewcomerFreeTime() {
        // Needs roomInfo and chatFragment set. It returns early when no free time remains, leaving
        // the panel and hint untouched.
        WssResponseModel<RoomInfoModel> weoRoomInfo = roomInfo;
        RoomInfoModel roomInfoModel = weoRoomInfo.getData();
        ChatBottomView chatBottomView = chatFragment.getBottomView();
        newcomerOverTime = roomInfoModel.getNewcomerOverTime();
        if (newcomerOverTime <= 0) {
            return;
        }

        chatBottomView.showPanelMode(0, 0, 0);
        String timeStr = TimeFormatUtil.formatFreeTime(newcomerOverTime);
        chatBottomView.setInputHint(getStringWithArgs(R.string.answer_chat_free_time, timeStr));

        // The per-second countdown on the input hint runs only when isFreeConsultValid is false.
        if (!roomInfoModel.isFreeConsultValid()) {
            int start = 0;
            int next = 1;
            RxUtil.countdown(start, next, (int) newcomerOverTime, TimeUnit.SECONDS)
                    .compose(RxSchedulers.ioToMain())
                    .as(RxLifecycleUtil.bindLifecycle(activity.getLifecycleProvider()))
                    .subscribe(t ->
                            onFreeTimeTick(chatBottomView, t));
        }
    }

    /**
     * Success goes to updateFreeCallTime and failure to onFreeTimeRequestError, both on the main
     * thread.
     */
    final void requestFreeChatLayout(String toUserId) {
        CallRequest.requestRemainInfo(getActivity(), "FreeChatLayout", toUserId)
                .compose(RxSchedulers.ioToMain())
                .as(RxLifecycleUtil.bindLifecycle(activity.getLifecycleProvider()))
                .subscribe(this::updateFreeCallTime, this::onFreeTimeRequestError);
    }

    private void onFreeTimeRequestError(Throwable e) throws Exception {
        // 未返回数据不显示
        if (freeCallFinished) {
            return;
        }
        freeTimeLayout.setVisibility(View.GONE);
    }

    private void updateFreeCallTime(HttpModel httpModel) throws Exception {
        // 免费通话时间是否显示
        boolean enable = HttpUtil.isSuccess(httpModel);
        // 第一次免费通话是否结束
        if (freeCallFinished) {
            return;
        } else if (enable && ((RemainInfoModel) httpModel.getData()).getVocFreeCallTime() > 0) {
            freeTimeLayout.setVisibility(View.VISIBLE);
            freeTimeText.setText(getStringWithArgs
                    (R.string.answer_chat_call_free_time, TimeFormatUtil.formatCallTime(((RemainInfoModel) httpModel.getData()).getVocFreeCallTime())));
        } else {
            freeTimeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 广告
     */
    private void setAdData(HttpModel httpModel) throws Exception {
        HttpModel<AdModel> adModelHttpModel = new HttpModel<>();
        AdModel adModel = new AdModel();
        AdModel.SizeModel sizeModel = new AdModel.SizeModel();
        sizeModel.setWidth(60);
        sizeModel.setHeight(60);

        adModelHttpModel.setCode(httpModel.getCode());
        adModelHttpModel.setMsg(httpModel.getMsg());

        adModel.setSize(sizeModel);
        adModel.setList((List) httpModel.getData());
        adModelHttpModel.setData(adModel);
        adLayout.setData(adModelHttpModel);
    }

    /**
     * Leaves the service running. Exceptions are printed, for example the IllegalArgumentException
     * Android throws when unbinding a connection that is not bound.
     */
    private void unbindCallService() {
        try {
            Context context = getActivity();
            if (context != null) {
                context.unbindService(callServiceConnection);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unbinds before stopping; each step's exception is printed and ends the method.
     */
    private void stopCallService() {
        try {
            Context context = getActivity();
            if (context != null) {
                Intent stopIntent = new Intent(context, CallingService.class);
                context.unbindService(callServiceConnection);
                context.stopService(stopIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否通话
     *
     * @return true 是
     */
    public boolean isCalling() {
        // False before the binder arrives and after a disconnect, whatever the call's real state.
        if (callBinder != null && callBinder.getCallState() == CallStateEnum.ING) {
            return true;
        }
        return false;
    }

    /**
     * Starting the service first keeps it alive apart from this binding. Binding with flags 0 then
     * connects to the running service, and the connection registers chatListener.
     */
    private void bindCallService() {
        try {
            Context context = getActivity();
            if (context != null) {
                Intent callIntent = new Intent(context, CallingService.class);
                context.startService(callIntent);
                context.bindService(callIntent, callServiceConnection, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BaseLingJiFragment getFragment() {
        return fragment;
    }

    public BaseLingJiActivity getActivity() {
        return activity;
    }

    /**
     * Both string helpers need the activity set by showConsultTip.
     */
    final String getStringRes(int id) {
        return getActivity().getString(id);
    }

    final String getStringWithArgs(int id, Object... args) {
        return getActivity().getString(id, args);
    }

    final void requestCouponOrder() {
        // Claims the newcomer coupon with the argument "0". Failures are dropped and leave the
        // button text unchanged.
        CallRequest.receiveCoupon(getActivity(), "FreeChatLayout", DEFAULT_FLAG + "")
                .compose(RxSchedulers.ioToMain())
                .as(RxLifecycleUtil.bindLifecycle(activity.getLifecycleProvider()))
                .subscribe(httpModel -> {
                    onCouponOrdered(httpModel);
                }, throwable -> {
                });
    }

    private void onCouponOrdered(HttpModel httpModel) throws Exception {
        // On success the text flips to order-now, so the next tap in NewcomerClickListener routes
        // directly. It then shows a toast and routes to the package page right away.
        if (HttpUtil.isSuccess(httpModel)) {
            placeOrderText.setText(getStringRes(R.string.answer_chat_coupon_order_now));
            ToastUtil.showText(getActivity(), getStringRes(R.string.answer_chat_coupon_get_success));

            CallService callService = (CallService) RouterHelper.getService("/calls/main");
            if (callService != null && toUser != null) {
                callService.routerSetmeal(toUser.getId(), 1);
            }

        }
    }

}
