package com.lanvovo.dashi.answer.chat.page;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.dialog.TaroCardQuestionDialog;
import com.lanvovo.dashi.answer.widget.ChatBottomView;
import com.lanvovo.dashi.answer.widget.ConsultingRoomOnlineIndicator;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.BindOrderTypeEnum;
import com.lanvovo.dashi.service.answer.model.AutoSendMsgModel;
import com.lanvovo.dashi.service.call.CallService;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.live.LiveService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.websocket.listener.WebSocketMessageListener;
import com.lanvovo.dashi.websocket.listener.WebSocketStateListener;
import com.lanvovo.dashi.websocket.model.response.GuessYouWantCardModel;
import com.lanvovo.dashi.websocket.model.response.RoomInfoModel;
import com.talvavan.lingjidashi.base.lib.AppConfig.LoginStore;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.SoftKeyBoardLifecycleObserver;
import com.talvavan.lingjidashi.base.lib.view.SoftKeyBoardObserveLayout;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import java.util.ArrayList;

import me.drakeet.multitype.Items;

import oms.mmc.util.OnDebouncedClickListener;

public abstract class BaseChatPage implements ConsultingChatPageView, WebSocketMessageListener,
        WebSocketStateListener, ChatBottomView.ChatBottomListener {
    private com.talvavan.lingjidashi.base.lib.view.dialog.CommonDialog dialog;
    private boolean stateFlag;
    private View maskView;
    private GuessYouWantCardModel guessYouWantCardModel;
    private boolean toolHintEnabled;
    private RecyclerView guessYouWantList;
    private ConstraintLayout guessYouWantLayout;
    private TextView guessYourLikeView;
    private TextView taroCardView;
    private TextView baziView;
    private LinearLayout toolsLayout;
    private LinearLayout toolsContainer;
    private ConsultingRoomOnlineIndicator onlineIndicator;
    private ChatBottomView chatBottomView;
    private RecyclerView messageList;
    private SmartRefreshLayout refreshLayout;
    private com.lanvovo.dashi.answer.chat.message.ChatMessageDispatcher dispatcher;
    private CallService callService;
    private UCenterService uCenterService;
    private AnswerService answerService;
    private LiveService liveService;
    private HomeService homeService;
    private RoomInfoModel roomInfo;
    private String roomId;
    private VoiceChatPresenter voicePresenter;
    private ChatRoomPayHelper payHelper;
    private RAdapter adapter;
    private Items items;
    private FragmentActivity activity;
    private int counter = 0;
    private boolean showTopBar;
    private boolean dialogMode;
    private ArrayList<AutoSendMsgModel> autoSendMessages;

    /**
     * 初始化视图
     */
    private void initViews(View view) {
        // Wires up every view in the chat page layout, then the pay and voice helpers, the tool
        // bar and the order broadcast; the order of the steps below matters where later steps read
        // fields set earlier.
        SoftKeyBoardObserveLayout observeLayout = view.findViewById(R.id.key_board_observe_layout);

        refreshLayout = view.findViewById(R.id.tea_refresh_layout);
        messageList = view.findViewById(R.id.tea_list);
        chatBottomView = view.findViewById(R.id.tea_chat_bottom);

        // Pull down is used to fetch earlier messages through onPullRefresh.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseActivity()));
        refreshLayout.Wwwwwwww(true);
        refreshLayout.Illllllllllllllllllllllllllll(false);
        refreshLayout.Illllllllllllllllllllllllll(this::onPullRefresh);
        // The top bar is shown only when showTopBar is set; otherwise it stays hidden and
        // onlineIndicator stays null.
        if (showTopBar) {
            TopBar mTopBar = view.findViewById(R.id.top_bar);
            ImageButton leftButton;
            // In dialog mode the top bar gets rounded top corners and a close icon; otherwise it
            // gets a plain back button.
            if (dialogMode) {
                mTopBar.setBackgroundResource
                        (R.drawable.base_solid_white_shape_l13t13_with_divider);
                leftButton = mTopBar.
                        addLeftImageButton(R.drawable.base_topview_close);
            } else {
                leftButton = mTopBar.
                        addLeftBackImageButton();
            }
            // The back or close button goes through a login guard before closing the page.
            leftButton.setOnClickListener(new LoginGuardClickListener() {
                @Override
                public void doClick(View view) {
                    closePage();
                }
            });
            new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            onlineIndicator = new ConsultingRoomOnlineIndicator(getBaseActivity());
            onlineIndicator.setLayoutParams(lp);
            // The title reads as connecting until the room state is known.
            onlineIndicator.setTitle(getString3

                    (R.string.answer_ask_teacher_chat_connecting));
            mTopBar.setCenterView(onlineIndicator);
            mTopBar.setVisibility(View.VISIBLE);

        }

        observeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touching the chat area folds the tools, and returning false lets the touch still
                // reach the views below.
                collapseTools();
                return false;
            }
        });

        SoftKeyBoardLifecycleObserver.
                observe
                        (getBaseActivity(), observeLayout,
                                new SoftKeyBoardObserveLayout.OnSoftKeyBoardChangeListener() {
                                    @Override
                                    public void onSoftKeyBoardChanged(boolean show, int selectId) {
                                        // Verified users never see the tools row, so it is hidden
                                        // again on each keyboard change.
                                        if (LoginStore.getVerified()) {
                                            toolsLayout.setVisibility(View.GONE);
                                        }
                                        ChatBottomView bottomView = getBottomView();
                                        // Only the FC platform bottom view reacts to keyboard and
                                        // panel changes; other platforms skip these calls.
                                        if (isFcPlatform()) {
                                            bottomView.onKeyboardStateChanged(show, selectId);
                                        }

                                        // Each keyboard show or hide scrolls the message list to
                                        // position 0 so the same message stays in view.
                                        messageList.scrollToPosition(0);
                                    }
                                });

        initChatBottom();
        // The pay helper and voice presenter read dispatcher, liveService, adapter, items and
        // roomId, so these must be set before initViews runs.
        payHelper = new ChatRoomPayHelper
                (
                        getBaseActivity(),
                        dispatcher
                );
        voicePresenter = new VoiceChatPresenter
                (
                        getBaseActivity(),
                        liveService,
                        adapter,
                        items,
                        roomId,
                        isFcPlatform()
                );

        // Panels are set up after the voice presenter exists because the presenter is passed in as
        // the button touch callback.
        ChatBottomView bottomView = getBottomView();
        if (isFcPlatform()) {
            // The last argument is true only outside dialog mode.
            bottomView.initPanels(getBaseActivity(), refreshLayout,
                    !dialogMode);
            bottomView.setChatBottomEvent(this);
            bottomView.setButtonTouchCallback(voicePresenter);
        }

        voicePresenter.setCallback(new VoiceChatPresenter.VoicePlayCallback() {
            @Override
            public void onVoiceSent(String voiceMsg) {
                BaseChatPage.this.onVoiceSent();
            }

            @Override
            public void onVoiceCancel() {
                // When a voice recording is cancelled, the FC platform bottom view goes back to
                // text input.
                ChatBottomView bottomView = getBottomView();
                if (isFcPlatform()) {
                    bottomView.showFooterInput();
                }
            }
        });
        initTools();

        // A single receiver listens for both set-meal order actions, and both bind the order to
        // this chat the same way.
        new BroadcastRegistry(getBaseActivity()).
                register(new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        String orderId = intent.getStringExtra("ext_data");
                        BindOrderTypeEnum appSource = (BindOrderTypeEnum) intent.getSerializableExtra("appsource");
                        // The broadcast is ignored unless it carries both an order id and an app
                        // source, so a stray intent with either extra missing never reaches
                        // bindOrder.
                        if (!TextUtils.isEmpty(orderId) && appSource != null) {
                            // The bind result is discarded; subscribing with an empty consumer
                            // only makes the request run.
                            getChatView().getModel().
                                    bindOrder(orderId, appSource)
                                    .
                                            Illllllllllllllllll
                                                    (ProviderFactory.create())
                                    .
                                            subscribe(RxClickUtils.emptyConsumer());
                        }
                    }
                }, "action_setmeal_order_call",
                        "action_setmeal_order_service"
                );
        // These tool views are looked up only here, after the keyboard listener that uses
        // toolsLayout has been registered; that listener must not fire before this point.
        toolsContainer = view.findViewById(R.id.ll_tools_container);
        toolsLayout = view.findViewById(R.id.ll_tools);
        baziView = view.findViewById(R.id.tv_bazi);
        taroCardView = view.findViewById(R.id.tv_taro_card);
        guessYourLikeView = view.findViewById(R.id.tv_guess_your_like);
        guessYouWantLayout = view.findViewById(R.id.cl_guess_you_want);
        guessYouWantList = view.findViewById(R.id.rv_guess_you_want);
        maskView = view.findViewById(R.id.mask);
        maskView.setOnClickListener(clickListener);
        toolsContainer.setOnClickListener(clickListener);
        // Verified users never get the tools container at all.
        if (LoginStore.getVerified()){
            toolsContainer.setVisibility(View.GONE);
        }
        guessYourLikeView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                // A second tap on the guess-you-like entry closes the open card list instead of
                // reloading it.
                if (guessYouWantLayout.getVisibility() == View.VISIBLE) {
                    collapseTools();
                    return;
                }
                // Nothing happens until the guess-you-want card data has arrived.
                if (guessYouWantCardModel != null) {
                    initGuessCardList();
                }
            }
        });

        baziView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                collapseTools();
                StatisticsHelper.onEvent("horoscope_tools_click", "八字排盘工具_点击");
                // Opens the eight-tray page for a result with request code 1 and an empty bundle.
                NavigationHelper.navigateForResult(activity, "/answer/eight_tray", 1, new Bundle());
            }
        });

        taroCardView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                collapseTools();
                StatisticsHelper.onEvent("tarot_tools_click", "塔罗抽牌工具_点击");
                new XPopup.Builder(activity)
                        .Kkkkkkkkkkkkkkkkkkkkkk(Boolean.FALSE)
                        .asCustom(
                                new TaroCardQuestionDialog
                                        (
                                                activity,
                                                (topicId, topicContent) -> {

                                                    // A topic message uses two slots, so it needs at
                                                    // least two remaining; a local image needs one. With
                                                    // one message left, a topic is refused but an image
                                                    // still goes through.
                                                    if ((!TextUtils.isEmpty(topicId) && getRemainingCount() <= 1)
                                                            || getRemainingCount() <= 0) {
                                                        ToastUtils2.showLongToast(
                                                                activity,
                                                                R.string.answer_limit_msg_count
                                                        );
                                                        // The dialog callback returns a value that nothing
                                                        // here uses, so both exits return null.
                                                        return null;
                                                    }

                                                    StatisticsHelper.onEvent(
                                                            "tarot_tools_windows_send",
                                                            "塔罗抽牌工具_浮窗_发给老师"
                                                    );
                                                    // Sending through the tarot tool turns off the tool
                                                    // hint for the rest of this page's life.
                                                    toolHintEnabled = false;
                                                    // A non-empty topicId starts a topic session;
                                                    // otherwise the content is sent as a local image.
                                                    if (!TextUtils.isEmpty(topicId)) {
                                                        loadChatSession(topicId, topicContent);
                                                    } else {
                                                        sendLocalImage(topicContent);
                                                    }
                                                    return null;
                                                }
                                        )
                        ).Kkkkkkkkkkkkkkkkkkkkkkkk();
            }
        });
        // initExtra runs last, so subclasses see every view and helper already set up.
        initExtra();
    }

}
