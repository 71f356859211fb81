package com.lanvovo.dashi.answer.chat.page;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.AskTeacherPrefs;
import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.chat.message.ChatMessageDispatcher;
import com.lanvovo.dashi.answer.widget.ChatBottomView;
import com.lanvovo.dashi.answer.widget.ConsultingRoomOnlineIndicator;
import com.lanvovo.dashi.service.call.CallService;
import com.lanvovo.dashi.websocket.listener.WssMessageListener;
import com.lanvovo.dashi.websocket.listener.WssConnectionListener;
import com.lanvovo.dashi.websocket.model.response.BaZiCardModel;
import com.lanvovo.dashi.websocket.model.response.ConsultantEndModel;
import com.lanvovo.dashi.websocket.model.response.GuessYouWantCardModel;
import com.lanvovo.dashi.websocket.model.response.KeywordPopupModel;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.PayServerOrderMsgModel;
import com.lanvovo.dashi.websocket.model.response.RecevingVoiceModel;
import com.lanvovo.dashi.websocket.model.response.ReportCardModel;
import com.lanvovo.dashi.websocket.model.response.RoomInfoModel;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.lanvovo.dashi.websocket.model.response.SendAssessResultModel;
import com.lanvovo.dashi.websocket.model.response.SendMsghighServiceInfoModel;
import com.lanvovo.dashi.websocket.model.response.SendTextMsgModel;
import com.lanvovo.dashi.websocket.model.response.SendVoiceMsgModel;
import com.lanvovo.dashi.websocket.model.response.SendWarmReportModel;
import com.lanvovo.dashi.websocket.model.response.SendingVoiceModel;
import com.lanvovo.dashi.websocket.model.response.SetmealCallEndModel;
import com.lanvovo.dashi.websocket.model.response.SystemServiceModel;
import com.lanvovo.dashi.websocket.model.response.WarnTipModel;
import com.lanvovo.dashi.websocket.model.response.WarningMsgModel;
import com.lanvovo.dashi.websocket.model.response.WssResponseModel;
import com.lanvovo.dashi.websocket.model.response.msg.FreeConsultTip;
import com.lanvovo.dashi.websocket.model.response.msg.VoiceMsg;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;
import com.talvavan.lingjidashi.base.lib.view.dialog.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.drakeet.multitype.Items;

/**
 * 聊天页面控制者
 *
 */
public abstract class BaseChatPage
        implements ConsultingChatPageView,
        WssMessageListener,
        WssConnectionListener,
        ChatBottomView.ChatBottomListener {

    private static final String TAG = "ChatPage";

    private ChatMessageDispatcher chatRepository;
    private CallService callService;
    private RAdapter adapter2;
    private int pageIndex = 0;
    /**
     * 是否第一次加载
     */
    private boolean isFirstLoad = true;
    private Items items;
    private LoadingDialog loadingDialog;
    /**
     * 图片加载器
     */
    private mmc.image.ImageLoader2 imageLoader;
    private ConsultingRoomOnlineIndicator onlineIndicator;
    private ChatBottomView bottomView2;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private String askId;
    private String roomId;

    private List<MsgListModel.MsgItem> pendingMsgs = new ArrayList<>();

    private TextView guessCardView;
    private GuessYouWantCardModel guessCard;
    private LinearLayout toolsLayout;
    private TextView baziText;
    private TextView titleView;

    private RoomInfoModel roomInfo;

    private String popupTitle;
    private String chatId;
    private boolean hasMore;

    private boolean hasMoreMsg;
    private String pendingText;
    private boolean firstTextPending;
    private int counter = 0;
    private LinearLayout bottomLayout;

    @Override
    public void onSetmealCallEnd(WssResponseModel<SetmealCallEndModel> model) {
        // Invalid responses return before anything is added to the list. The same guard opens most
        // handlers below.
        if (isInvalidResponse(model)) {
            return;
        }
        // The timestamp is added before the message, so it appears next to the message it belongs
        // to.
        addTimestampIfNeeded(model);
        MsgListModel.MsgItem messageItem = buildMsgItem(model);
        messageItem.setVocpkgEnd(model.getData().getCallEnd());
        addMsgItem(messageItem);

    }

    @Override
    public void onRoomInfo(WssResponseModel<RoomInfoModel> model) {
        roomInfo = model.getData();
        String s = "onReceiveRoomInfo roomId = " + GsonUtils.toJson(roomInfo);
        // For a normal consultant user, the footer input is hidden.
        if (getConsultantUser().isNormal()) {
            getBottomView().hideFooterInput();
        }

        // The askId and roomId pair is stored through the chat api for this room.
        getChatView().getChatApi().saveRoomIds(askId, roomId);

        // the two operators below are shrunk RxJava members
        chatRepository.getChatApi().getRoomInfoStream()
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getBaseActivity()))
                .subscribe(RxClickUtils.emptyConsumer());

        // This loads the message page at the current pageIndex, which starts at 0.
        loadMessageStatus(pageIndex);

        RoomUserModel fromUser = roomInfo.getFromUser();
        // Without a from-user or its permissions, the tool visibility set below is skipped. Room
        // ids are still saved and messages still loaded.
        if (fromUser == null || fromUser.getRoomPermission() == null) {
            return;
        }

        // The whole tools row is hidden when the login store says so. The bazi and tarot entries
        // below are then toggled separately from the room permissions.
        if (LoginStore.shouldHideTools()) {
            toolsLayout.setVisibility(View.GONE);
        } else {
            toolsLayout.setVisibility(View.VISIBLE);
        }

        RoomUserModel.RoomPerModel roomPermission = fromUser.getRoomPermission();
        baziText.setVisibility(roomPermission.isBaziTool() ? View.VISIBLE : View.GONE);
        titleView.setVisibility(roomPermission.isTarotTool() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAssessResult(WssResponseModel<SendAssessResultModel> model) {
        if (isInvalidResponse(model)) {
            return;
        }
        addTimestampIfNeeded(model);
        MsgListModel.MsgItem messageItem = buildMsgItem(model);
        messageItem.setAssessResult(model.getData().getAssessResult());
        addMsgItem(messageItem);
    }

    @Override
    public void onReportCard(WssResponseModel<ReportCardModel> model) {
        if (isInvalidResponse(model)) {
            return;
        }
        // Report cards are added without a timestamp entry, unlike most other message types.
        MsgListModel.MsgItem messageItem = buildMsgItem(model);
        messageItem.setReportCard(model.getData().getReportCard());
        addMsgItem(messageItem);
    }

    @Override
    public void onGuessYouWantCard(WssResponseModel<GuessYouWantCardModel> model) {
        if (isInvalidResponse(model)) {
            return;
        }
        guessCard = model.getData();
        // The card view's visibility depends only on whether data is present, regardless of the
        // conditions below.
        guessCardView.setVisibility(guessCard == null ? View.GONE : View.VISIBLE);
        // The card list is built only when the card data is present, the preference allows it and
        // the tools are not hidden. The card view's visibility above depends only on whether data
        // is present.
        if (guessCard != null && AskTeacherPrefs.shouldShowGuessCard() && !LoginStore.shouldHideTools()) {
            initGuessCardList();
            // The timer runs for 3000 ms and ticks every 1000 ms. The ticks are ignored; only
            // onFinish matters, and it collapses the tools about three seconds after the card list
            // is shown.
            new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    collapseTools();
                }
            }.start();
        }
    }

    @Override
    public void onKeywordPopup(WssResponseModel<KeywordPopupModel> model) {
        KeywordPopupModel data = model.getData();
        // A popup without data changes nothing. Otherwise the title and popup text are kept, with
        // the text stored in chatId.
        if (data == null) return;
        // This allows the warm keyword to show before the fields below are updated.
        DashiBaseSettings.setWarmKeyWordCanShow(true);
        hasMore = true;
        popupTitle = data.getTitle();
        chatId = data.getPopupText();
    }

    @Override
    public void onEnterRoom() {
        // hasMore is set once a keyword popup has arrived. After that, entering the room is
        // skipped.
        if (hasMore) {
            return;
        }
        try {
            // Any exception from entering the room is swallowed, so the page stays open.
            getChatView().getChatApi().getRoomStore().enterRoom(getRoomTitle());
        } catch (Exception e) {
        }
    }

    /**
     * 数据刷新了
     */
    @Override
    public void onDataRefresh() {
        // Recharge minutes are enabled before the full list is redrawn.
        DashiBaseSettings.setRechargeMinuteEnabled(true);
        adapter2.notifyDataSetChanged();
    }

    /**
     * 接收到文本消息
     *
     * @param model 文本消息
     */
    @Override
    public void onTextMsg(WssResponseModel<SendTextMsgModel> model) {
        if (isInvalidResponse(model)) {
            return;
        }
        addTimestampIfNeeded(model);
        MsgListModel.MsgItem item = buildMsgItem(model);
        item.setText(model.getData().getText());
        addMsgItem(item);
        // The pending text is sent only once, after the first incoming text message. The flag is
        // cleared before sendLocalImage runs, so a later text message cannot send it again.
        if (firstTextPending) {
            firstTextPending = false;
            sendLocalImage(pendingText);
        }
    }

    @Override
    public void onSendTextMsg(WssResponseModel<SendTextMsgModel> model) {
        if (isInvalidResponse(model)) {
            return;
        }
        addTimestampIfNeeded(model);
        MsgListModel.MsgItem item = buildMsgItem(model);
        item.setText(model.getData().getText());
        addMsgItem(item);
    }

    @Override
    public void onFreeConsultTip(WssResponseModel<FreeConsultTip> model) {
        if (isInvalidResponse(model)) {
            return;
        }
        addTimestampIfNeeded(model);
        MsgListModel.MsgItem item = buildMsgItem(model);
        item.setGiftTip(model.getData());
        addMsgItem(item);
    }

    @Override
    public void onServiceInfo(WssResponseModel<SendMsghighServiceInfoModel> model) {
        if (isInvalidResponse(model)) {
            return;
        }
        hasMoreMsg = true;
        // This pattern formats an end time as, for example, "03月15日14:05", which is filled into
        // answer_chat_end_at.
        String templet = "MM月dd日HH:mm";
        // serviceEndAt is in seconds and is multiplied by 1000L to get milliseconds. The long
        // literal keeps the product from overflowing int: 1,700,000,000 s gives 1,700,000,000,000
        // ms.
        String serviceEndTime = TimeFormatter.formatDate(templet, model.getData().getServiceEndAt() * 1000L);
        ChatBottomView bottomView = getBottomView();
        // Only on the Fc platform is the panel reset to mode 0, 0, 0L and the input hint replaced
        // with the service end time. hasMoreMsg is set on every platform.
        if (isFcPlatform()) {
            bottomView.showPanelMode(0, 0,  0L);
            bottomView.setInputHint(getStringFormat(R.string.answer_chat_end_at, serviceEndTime));
        }
    }


    @Override
    public void onPayServerOrder(WssResponseModel<PayServerOrderMsgModel> model) {
        if (isInvalidResponse(model)) {
            return;
        }
        addTimestampIfNeeded(model);

        MsgListModel.MsgItem item = buildMsgItem(model);
        item.setOrder(model.getData().getOrder());
        addMsgItem(item);
        // For normal consultant users, a loading dialog is shown after the order message is added.
        // It is created once and then reused on later orders.
        if (getConsultantUser().isNormal()) {
            if (null == loadingDialog) {
                loadingDialog = new LoadingDialog(getBaseActivity(), getBaseActivity());
            }
            loadingDialog.show();
        }

    }

    @Override
    public void onSendWarmReport(WssResponseModel<SendWarmReportModel> model) {
        if (isInvalidResponse(model)) {
            return;
        }
        addTimestampIfNeeded(model);
        MsgListModel.MsgItem messageItem = buildMsgItem(model);
        messageItem.setWarmReport(model.getData().getWarmReport());
        addMsgItem(messageItem);
    }

    @Override
    public void onWarnTip(WssResponseModel<WarnTipModel> model) {
        if (isInvalidResponse(model)) {
            return;
        }
        // Warn tips are also added without a timestamp entry.
        MsgListModel.MsgItem messageItem = buildMsgItem(model);
        messageItem.setTip(model.getData().getTip());
        addMsgItem(messageItem);
    }

    @Override
    public void onBaZiCard(WssResponseModel<BaZiCardModel> model) {
        addTimestampIfNeeded(model);
        MsgListModel.MsgItem messageItem = buildMsgItem(model);
        messageItem.setBaZiCardMsg(model.getData().getBaZiCardMsg());
        addMsgItem(messageItem);
    }

    @Override
    public void onVoiceMsg(WssResponseModel<SendVoiceMsgModel> model) {
        if (isInvalidResponse(model)) {
            return;
        }
        // Both branches follow one rule. A voice message with a non-empty media source is added as
        // a playable message. Without a source, a sending placeholder (own message) or receiving
        // placeholder (other side) is added through addItemToTop instead. Each branch adds the
        // timestamp first.
        if (model.getData().isMe()) {
            MsgListModel.MsgItem messageItem = buildMsgItem(model);
            messageItem.setMedia(model.getData().getMedia());
            VoiceMsg medial = messageItem.getMedia();
            if (medial != null && !TextUtils.isEmpty(medial.getMediaSrc())) {
                addTimestampIfNeeded(model);
                addMsgItem(messageItem);
            } else {
                addTimestampIfNeeded(model);
                SendingVoiceModel sendingVoiceModel = new SendingVoiceModel(model.getData().getId(), model.getData().getFromUser().getAvatar());
                addItemToTop(sendingVoiceModel);
            }

        } else {
            MsgListModel.MsgItem messageItem = buildMsgItem(model);
            messageItem.setMedia(model.getData().getMedia());
            VoiceMsg medial = messageItem.getMedia();
            if (medial != null && !TextUtils.isEmpty(medial.getMediaSrc())) {
                addTimestampIfNeeded(model);
                addMsgItem(messageItem);
            } else {
                addTimestampIfNeeded(model);
                RecevingVoiceModel recevingVoiceModel = new RecevingVoiceModel(model.getData().getId(), model.getData().getFromUser().getAvatar());
                addItemToTop(recevingVoiceModel);
            }

        }
    }


    @Override
    public void onWarningMsg(WssResponseModel<WarningMsgModel> model) {
        String msgTag = model.getMsgTag();
        if (!TextUtils.isEmpty(msgTag)) {
            // The iterator's own remove is used, so upload items can be dropped while traversing
            // without a ConcurrentModificationException. This happens only when the warning
            // carries a non-empty tag.
            Iterator<Object> iterator = items.iterator();
            while (iterator.hasNext()) {
                Object obj = iterator.next();
                if (obj instanceof MsgListModel.MsgItem) {
                    MsgListModel.MsgItem item = (MsgListModel.MsgItem) obj;
                    item.getImageTag();
                    if (item.isUpload()) {
                        iterator.remove();
                    }
                }
            }
            // Removals can happen anywhere in the list, so the whole adapter is refreshed rather
            // than single positions.
            adapter2.notifyDataSetChanged();
        }
        MsgListModel.MsgItem warnTipItem = createWarnTipItem(model);
    }

    @Override
    public void onSystemServiceMsg(WssResponseModel<SystemServiceModel> model) {
        if (isInvalidResponse(model)) {
            return;
        }
        addTimestampIfNeeded(model);
        MsgListModel.MsgItem messageItem = buildMsgItem(model);
        messageItem.setSystemServiceMsg(model.getData().getSystemServiceMsg());
        addMsgItem(messageItem);
    }

    @Override
    public RoomUserModel getConsultantUser() {
        // This returns null until room info has been received. Callers that check isNormal() on
        // the result depend on room info being set.
        RoomInfoModel roomInfo = getRoomInfo();
        return roomInfo == null ? null : roomInfo.getFromUser();
    }

    @Override
    public void onConsultantEnd(WssResponseModel<ConsultantEndModel> model) {
        if (isInvalidResponse(model)) {
            return;
        }
        addTimestampIfNeeded(model);
        MsgListModel.MsgItem messageItem = buildMsgItem(model);
        messageItem.setServiceEnd(model.getData().getServiceEnd());
        addMsgItem(messageItem);
    }

    /**
     * 聊天输入类型改变
     */
    @Override
    public void onInputStateChanged(final WssResponseModel<String> model) {
        ChatBottomView bottomView = getBottomView();
        // A change of input state resets the panel mode only on the Fc platform. On other
        // platforms it does nothing.
        if (isFcPlatform()) {
            bottomView.showPanelMode(0, 0, 0L);
        }
    }

    @Override
    public void onCountdownStart() {
        RoomUserModel targetUser = getTargetUser();
        // Routing to the set meal happens only when both the call service and the target user
        // exist. The analytics event is tracked either way.
        if (callService != null && targetUser != null) {
            callService.routerSetmeal(targetUser.getId(), 1);
        }
        ConsultAnalytics.trackChatRoomDirectOrderAsk();
    }

    public ChatBottomView getBottomView() {
        return bottomView2;
    }

    protected String getString3(int id) {
        return getBaseActivity().getString(id);
    }

    protected String getStringFormat(int resId, Object... formatArgs) {
        return getBaseActivity().getString(resId, formatArgs);
    }
    
    public RoomInfoModel getRoomInfo() {
        return roomInfo;
    }

    public String getOrderSource() {
        return roomId;
    }

    public String getRoomKey() {
        return askId;
    }
    public ChatMessageDispatcher getChatView() {
        return chatRepository;
    }

    public mmc.image.ImageLoader2 getImageLoader() {
        return imageLoader;
    }

    public ConsultingRoomOnlineIndicator getOnlineIndicator() {
        return onlineIndicator;
    }


}
