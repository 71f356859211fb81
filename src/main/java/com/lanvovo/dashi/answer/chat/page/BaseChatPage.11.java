package com.lanvovo.dashi.answer.chat.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.chat.message.ChatMessageDispatcher;
import com.lanvovo.dashi.answer.widget.ChatBottomView;
import com.lanvovo.dashi.service.UploadClient;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.model.AutoSendMsgModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.login.model.UserFrameImageModel;
import com.lanvovo.dashi.service.relax.RelaxReportModel;
import com.lanvovo.dashi.service.relax.RelaxService;
import com.lanvovo.dashi.websocket.listener.WssMessageListener;
import com.lanvovo.dashi.websocket.listener.WssEventListener;
import com.lanvovo.dashi.websocket.model.request.ReadMsgModel;
import com.lanvovo.dashi.websocket.model.response.AdvisorMessageModel;
import com.lanvovo.dashi.websocket.model.response.GuideTipModel;
import com.lanvovo.dashi.websocket.model.response.PhraseListModel;
import com.lanvovo.dashi.websocket.model.response.RemindFreeCallTimeModel;
import com.lanvovo.dashi.websocket.model.response.UnreadNumModel;
import com.lanvovo.dashi.websocket.model.response.UpdateOverTimeModel;
import com.lanvovo.dashi.websocket.model.response.UserUsableCouponInfoModel;
import com.lanvovo.dashi.websocket.model.response.WssResponseModel;
import com.lanvovo.dashi.websocket.model.response.msg.RecommendServerMsg;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.view.dialog.LoadingDialog;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.Items;

/**
 * Abstract chat page that serves as bottom-bar listener, socket message/event listener and page
 * view at once; most socket callbacks are left empty here and only connection state, sending and
 * bottom-bar actions are handled.
 */
public abstract class BaseChatPage implements ConsultingChatPageView, WssMessageListener, WssEventListener,
        ChatBottomView.ChatBottomListener {
    private FragmentActivity activity;
    /**
     * 用于存储当前需要展示的 item View 数据
     */
    private Items items;
    private RAdapter adapter;

    private UploadClient uploadClient;

    private VoiceChatPresenter voicePresenter;

    private boolean fromHistory;

    private ChatMessageDispatcher chatRepository;
    private HomeService homeService;

    private RelaxService relaxService;
    private AnswerService answerService;

    /**
     * 聊天框底部View
     */
    private ChatBottomView bottomView2;

    private ConstraintLayout rootLayout;

    /**
     * 聊天室id
     */
    private String roomId;
    private String askId;
    private String chatId;
    private UserFrameImageModel userFrameImage;


    private ChatRoomPayHelper payHelper;
    private int leftPayMsgCount;

    private ArrayList<AutoSendMsgModel> autoSendMessages;
    private boolean autoSend;
    private int counter = 0;
    private LoadingDialog loadingDialog;
    private boolean hasMoreMsg;

    @Override
    public void onRewardClick() {
        // Pages opened from history are read-only: rewarding is refused with a toast before any
        // dialog is shown.
        if (fromHistory) {
            ToastUtils2.showToastText(activity, activity.getString(R.string.answer_can_not_operat));
            return;
        }
        payHelper.showRewardDialog(getClientUser());
        StatisticsHelper.onEvent("chat_room_bottom_gift", "咨询室_底部栏_打赏");
    }

    @Override
    public void onCameraClick() {
        pickImages(true);
        HashMap<String, String> param = new HashMap<>(1);
        param.put("name", "拍照");
        StatisticsHelper.onEvent("chat_room_bottom_other", "咨询室_底部栏_其他");
    }

    @Override
    public void onSendText(String content) {
        // Empty or null text never reaches the chat API; the user gets a hint toast instead.
        if (TextUtils.isEmpty(content)) {
            ToastUtils2.showToast(getBaseActivity(), R.string.answer_ask_send_not_content_tip);
            return;
        }
        // The send is bound to the activity lifecycle, so a result arriving after the activity is
        // gone is dropped and neither the input reset nor the toast runs.
        chatRepository.getChatApi().sendText(content).compose(ProviderFactory.create()).as(LifecycleTransformers.bindToLifecycle(getBaseActivity())).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isSuccess) throws Exception {
                // A false result and a thrown error both show the same failure toast; only a true
                // result resets the input footer and resumes the chat.
                if (isSuccess) {
                    bottomView2.showFooterInput();
                    onChatResume();
                } else {
                    ToastUtils2.showToast(getBaseActivity(), R.string.answer_ask_send_fail);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils2.showToast(getBaseActivity(), R.string.answer_ask_send_fail);
            }
        });
    }

    @Override
    public void onReportClick() {
        HashMap<String, String> param = new HashMap<>(1);
        param.put("name", "咨询报告");
        StatisticsHelper.onEvent("chat_room_bottom_other", "咨询室_底部栏_其他");
        Bundle bundle = new Bundle();
        // The report list is keyed by the client user's id, passed under "ext_data";
        // getClientUser() must not return null here.
        bundle.putString("ext_data", getClientUser().getId());
        NavigationHelper.navigateWithBundle("/answer/report_list", bundle);
    }

    @Override
    public void onConnected() {
        // The online indicator may be absent, so the title is only set when it exists.
        if (getOnlineIndicator() != null) {
            getOnlineIndicator().setTitle(getString3(R.string.answer_ask_teacher_chat_connected));
        }
        // The status request is fired for its side effects only; its result is discarded by the
        // empty consumer, and loadStatus runs without waiting for it.
        chatRepository.getChatApi().getChatStatus(roomId, askId).compose(ProviderFactory.create()).as(LifecycleTransformers.bindToLifecycle(getBaseActivity())).subscribe(RxClickUtils.emptyConsumer());
        loadStatus();
    }

    @Override
    public void onToolRecordClick() {
        HashMap<String, String> param = new HashMap<>(1);
        param.put("name", "工具记录");
        StatisticsHelper.onEvent("chat_room_bottom_other", "咨询室_底部栏_其他");
        ConsultAnalytics.trackChatRoomReportOpen(getBaseActivity(), isFcPlatform());
        // Relax features are optional; without the service the click only records analytics and
        // does nothing else.
        if (relaxService != null) {
            relaxService.showRelaxReportDialog(getBaseActivity(), getBaseActivity(), new com.talvavan.lingjidashi.base.lib.SafeClick.ValueCallback2<RelaxReportModel>() {
                @Override
                public void onResult(RelaxReportModel relaxReportModel) {
                    ConsultAnalytics.trackChatRoomReportSend(getBaseActivity(), isFcPlatform());
                    String ident = relaxReportModel.getIdent();
                    String duration = relaxReportModel.getDuration();
                    // Score and count are sent as strings, e.g. a score of 85 and a count of 3
                    // become "85" and "3".
                    String score = String.valueOf(relaxReportModel.getScore());
                    String num = String.valueOf(relaxReportModel.getNum());
                    chatRepository.getChatApi().postRelaxReport(ident, duration, score, num).compose(ProviderFactory.create()).as(LifecycleTransformers.bindToLifecycle(getBaseActivity())).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean isSuccess) throws Exception {
                            // Success is silent; only a false result or an error shows the failure
                            // toast.
                            if (!isSuccess) {
                                ToastUtils2.showToast(getBaseActivity(), R.string.answer_ask_send_fail);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ToastUtils2.showToast(getBaseActivity(), R.string.answer_ask_send_fail);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onPhotoClick() {
        pickImages(false);
        HashMap<String, String> param = new HashMap<>(1);
        param.put("name", "照片");
        StatisticsHelper.onEvent("chat_room_bottom_other", "咨询室_底部栏_其他");
    }

    @Override
    public void onConnecting() {
        if (getOnlineIndicator() != null) {
            getOnlineIndicator().setTitle(getString3(R.string.answer_ask_teacher_chat_connecting));
        }
    }

    @Override
    public void onIdleNotice() {
    }

    @Override
    public void onRecycleNotice() {
    }

    @Override
    public void onAdvisorMessage(WssResponseModel<AdvisorMessageModel> wssResponseModel) {
    }

    @Override
    public void onUnreadNum(WssResponseModel<UnreadNumModel> wssResponseModel) {
    }

    @Override
    public void onGuideTip(WssResponseModel<GuideTipModel> wssResponseModel) {
    }

    @Override
    public void onCouponInfo(WssResponseModel<UserUsableCouponInfoModel> wssResponseModel) {
    }

    @Override
    public void onUpdateOverTime(WssResponseModel<UpdateOverTimeModel> wssResponseModel) {
    }

    @Override
    public void onFreeCallTimeRemind(WssResponseModel<RemindFreeCallTimeModel> wssResponseModel) {
    }

    @Override
    public void onPhraseList(WssResponseModel<PhraseListModel> wssResponseModel) {
    }

    @Override
    public void onRecommendServerMsgs(WssResponseModel<List<RecommendServerMsg>> wssResponseModel) {
    }

    @Override
    public void onReadMsg(WssResponseModel<ReadMsgModel> wssResponseModel) {
    }

    @Override
    public void onBindListeners() {
        // Order matters: the callback and listener are registered before subscribeAll so no
        // message arriving on subscription is missed.
        chatRepository.setCallback(this);
        chatRepository.addListener(this);
        chatRepository.subscribeAll();
    }

    @Override
    public void onViewClick(View view) {
        handleViewClick(view);
    }

    @Override
    public void onRelaxClick() {
        ConsultAnalytics.trackSendMoodToolClick(getBaseActivity(), isFcPlatform());
        if (relaxService != null) {
            relaxService.showRelaxToolsDialog(getBaseActivity(), getBaseActivity(), type -> onRelaxToolClick(type));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 carries birthday and gender; any other request, or a cancelled or empty
        // result, falls through to the pay helper.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // With no sending quota left, the data is not posted and the pay helper is not
            // consulted either.
            if (getRemainingCount() <= 0) {
                ToastUtils2.showToast(activity, R.string.answer_limit_msg_count);
                return;
            }
            // Missing extras arrive as -1 for both birthday and gender and are posted unchanged.
            long birthday = data.getLongExtra("extra_birthday", -1L);
            int gender = data.getIntExtra("extra_gender", -1);

            chatRepository.getChatApi().postBirthdayAndGender(birthday, gender)
                    .compose(ProviderFactory.create())
                    .as(LifecycleTransformers.bindToLifecycle(getBaseActivity()))
                    .subscribe(this::onSendResult, this::onSendError);
            // Returning here keeps the pay helper from also seeing this result.
            return;
        }
        // The pay helper may not be set, so pay results are only forwarded when it exists.
        if (payHelper != null) {
            payHelper.onPayResult(requestCode, resultCode, data);
        }
    }
}
