package com.lanvovo.dashi.answer.chat.page;

import com.lanvovo.dashi.answer.ConsultEventTracker;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.lanvovo.dashi.answer.AnswerRouter;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.chat.message.ChatMessageDispatcher;
import com.lanvovo.dashi.answer.dialog.TaroCardDrawDialog;
import com.lanvovo.dashi.answer.widget.ChatBottomView;
import com.lanvovo.dashi.service.UploadClient;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.call.CallRouter;
import com.lanvovo.dashi.service.call.CallService;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.live.LiveService;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.relax.RelaxService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.websocket.listener.WssMessageListener;
import com.lanvovo.dashi.websocket.listener.WssConnectionListener;
import com.lanvovo.dashi.websocket.model.RoomCloseModel;
import com.lanvovo.dashi.websocket.model.request.DeleteMsgModel;
import com.lanvovo.dashi.websocket.model.response.DelayTimeMsgModel;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.RecommendActivityMsgModel;
import com.lanvovo.dashi.websocket.model.response.SendAssessToolsModel;
import com.lanvovo.dashi.websocket.model.response.SendWarmToolsModel;
import com.lanvovo.dashi.websocket.model.response.ServiceReportModel;
import com.lanvovo.dashi.websocket.model.response.TarotCardModel;
import com.lanvovo.dashi.websocket.model.response.ToolCardModel;
import com.lanvovo.dashi.websocket.model.response.WssResponseModel;
import com.lanvovo.dashi.websocket.model.response.msg.ShareCardMsg;
import com.lanvovo.dashi.websocket.type.MsgType;
import com.talvavan.lingjidashi.base.lib.base.AppState;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.AppRouter;
import com.talvavan.lingjidashi.base.lib.utils.RxConsumers;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulers;
import com.talvavan.lingjidashi.base.lib.utils.TimeUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import io.reactivex.ObservableEmitter;
import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;

import me.drakeet.multitype.Items;

public abstract class BaseChatPage implements ConsultingChatPageView, WssMessageListener, WssConnectionListener, ChatBottomView.ChatBottomListener {
    private boolean hasMore;


    private boolean hasMoreMsg;

    private RecyclerView recyclerView;
    // 为 true 时收到事件后弹出放松弹窗
    private boolean relaxDialogPending;
    private RecyclerView recyclerView2;
    private LinkedList<MsgListModel.MsgItem> msgList;
    private LinkedList<String> pendingImagePaths;

    private String askId;
    private String roomId;

    private UploadClient uploadClient;

    //当前页面
    private int pageIndex = 0;
    private boolean isFirstLoad = true;
    private ChatBottomView bottomView2;

    private mmc.image.ImageLoader imageLoader;
    private RAdapter adapter2;
    private Items items;
    private FragmentActivity activity;
    private HomeService homeService;
    private LiveService liveService;
    private AnswerService answerService;
    private UCenterService uCenterService;
    private LoginService loginService;
    private RelaxService relaxService;
    private CallService callService;
    private ChatMessageDispatcher chatRepository;
    private VoiceChatPresenter voicePresenter;

    private int counter = 0;


    private void increaseCounter(Boolean result) throws Exception {
        counter++;
    }

    /**
     * The upload takes the local path and tag of the item at the given index. The index must be
     * within the list.
     */
    private void uploadItemImage(List msgItems, int index, ObservableEmitter emitter) throws Exception {
        uploadImage(((MsgListModel.MsgItem) msgItems.get(index)).getLocalImageUrl(), ((MsgListModel.MsgItem) msgItems.get(index)).getImageTag(),
                emitter);
    }

    /**
     * The pending relax flag decides whether an incoming event opens the relax dialog. The event
     * payload itself is ignored.
     */
    private void refreshIfNeeded(String s) throws Exception {
        if (relaxDialogPending) {
            showRelaxDialog();
        }
    }

    /**
     * Tapping outside cannot dismiss the draw dialog. A drawn card is uploaded as an image to the
     * given room.
     */
    private Unit showTarotDrawDialog(String roomId) {
        new XPopup.Builder(getBaseActivity())
                .dismissOnTouchOutside(Boolean.FALSE)
                .asCustom(new TaroCardDrawDialog(getBaseActivity(), "", (localImageUrl, imageTag) -> sendTarotCard(roomId, localImageUrl, imageTag))).show();
        return null;
    }

    private Unit sendTarotCard(String roomId, String localImageUrl, String imageTag) {
        ConsultEventTracker.onEvent("chat_room_order_tarot_send", "咨询室_塔罗订单抽牌卡片发送");
        uploadImages(localImageUrl, imageTag, roomId);
        return null;
    }

    private Unit startCallWithUser() {
        // A user who currently holds a seat in a live room is told to leave it first, and no call
        // is started.
        if (homeService.getCurrentLive() != null && homeService.getCurrentLive().isSeatUpUser()) {
            ToastUtils.showToast(getBaseActivity(), getString3(R.string.base_exit_room_first));
            return null;
        }
        AnswerRouter.trackCallClick(getClientUser().getId());
        CallRouter.startCall(getBaseActivity(), getClientUser().getId());
        return null;
    }

    private void onSendError(Throwable throwable) throws Exception {
        ToastUtils.showToastRes(getBaseActivity(), R.string.answer_ask_send_fail);
    }

    /**
     * A successful send marks that more messages may be available. A false result only shows the
     * send-failure toast.
     */
    private void onSendResult(Boolean result) throws Exception {
        if (result) {
            hasMoreMsg = true;
        } else {
            ToastUtils.showToastRes(getBaseActivity(), R.string.answer_ask_send_fail);
        }
    }

    private void onSendFinished(Boolean result) throws Exception {
        closePage();
    }

    /**
     * The relax page is opened only after the server accepts the "confirm" action. Errors go to
     * the shared error consumer and no navigation happens.
     */
    private void openRelaxPage() {
        chatRepository.getApi().sendRelaxAction("confirm")
                .compose(RxSchedulers.ioToMain())
                .as(RxLifecycleUtils.bindLifecycle(activity))
                .subscribe(b -> AppRouter.navigation("/relax/index"),
                        RxConsumers.errorConsumer());
    }

    /**
     * The tool panel is collapsed before sending. The result is discarded and no error handler is
     * attached here.
     */
    private Unit sendRelaxMsg(String fileUrl, String des) {
        collapseTools();
        chatRepository.getApi().sendRelax(fileUrl, des)
                .compose(RxSchedulers.ioToMain())
                .as(RxLifecycleUtils.bindLifecycle(activity))
                .subscribe(RxConsumers.emptyConsumer());
        return null;
    }

    /**
     * Retrying resubscribes to the message stream after recording the click for the current client
     * user.
     */
    private void onRetryClick(Object o) {
        AnswerRouter.trackRetryClick(getClientUser().getId());
        subscribeMsgStream();
    }

    @Override
    public void onShareCard(WssResponseModel<ShareCardMsg> model) {
        addTimestampIfNeeded(model);
        MsgListModel.MsgItem item = buildMsgItem(model);
        item.setShareCard(model.getData());
        addMsgItem(item);
    }

    @Override
    public void onServiceReport(WssResponseModel<ServiceReportModel> model) {
        // Payloads that fail validation are dropped before anything is added, so no timestamp is
        // inserted for them either.
        if (isInvalidResponse(model)) {
            return;
        }
        addTimestampIfNeeded(model);
        MsgListModel.MsgItem item = buildMsgItem(model);
        item.setServiceReportMsg(model.getData().getServiceReportMsg());
        addMsgItem(item);
    }

    @Override
    public void onTarotCard(WssResponseModel<TarotCardModel> model) {
        addTimestampIfNeeded(model);
        MsgListModel.MsgItem item = buildMsgItem(model);
        item.setTarotCardMsg(model.getData().getTarotCardMsg());
        addMsgItem(item);
    }

    @Override
    public void onWarmTools(WssResponseModel<SendWarmToolsModel> model) {
        if (isInvalidResponse(model)) {
            return;
        }
        addTimestampIfNeeded(model);
        MsgListModel.MsgItem item = buildMsgItem(model);
        item.setWarmTools(model.getData().getWarmTools());
        addMsgItem(item);
    }

    /**
     * Reopening the chat resets the bottom bar to status 0 with no countdown.
     */
    @Override
    public void onChatReopen() {
        bottomView2.updateStatus(0, 0, 0L);
    }

    @Override
    public void onToolCard(WssResponseModel<ToolCardModel> model) {
        addTimestampIfNeeded(model);
        MsgListModel.MsgItem item = buildMsgItem(model);
        item.setToolCardMsg(model.getData().getToolCardMsg());
        addMsgItem(item);
    }

    /**
     * Removes only the first adapter entry whose id matches, then returns. Items of other types
     * are skipped. Warning tips are never removed even when their id matches. An empty list or
     * missing payload does nothing.
     */
    @Override
    public void onDeleteMsg(WssResponseModel<DeleteMsgModel> model) {
        if (items.size() > 0 && model.getData() != null) {
            for (int i = 0; i < items.size(); i++) {
                Object o = items.get(i);
                if (o instanceof MsgListModel.MsgItem) {
                    MsgListModel.MsgItem msgItem = (MsgListModel.MsgItem) o;
                    if (msgItem.getId().equals(model.getData().getId()) && msgItem.getMsgType() != MsgType.WARN_TIP.getCode()) {
                        // The item is taken out of the backing list before notifying the adapter
                        // at the same index, so the position reported matches the one just
                        // removed.
                        items.remove(i);
                        adapter2.notifyItemRemoved(i);
                        // A deleted voice message may still be playing. Playback of its media
                        // source is stopped so audio does not keep running for a bubble that is
                        // gone.
                        if (msgItem.getMsgType() == MsgType.VOICE.getCode()) {
                            voicePresenter.stopIfPlaying(msgItem.getMedia().getMediaSrc());
                        }
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onChatResume() {
        AppState.setChatResumed(true);
    }

    @Override
    public void onRecommendActivity(WssResponseModel<RecommendActivityMsgModel> model) {
        addTimestampIfNeeded(model);
        MsgListModel.MsgItem item = buildMsgItem(model);
        item.setRecommendActivityMsg(model.getData().getRecommendActivityMsg());
        addMsgItem(item);
    }

    @Override
    public void onRoomClose(WssResponseModel<RoomCloseModel> model) {
        if (isInvalidResponse(model)) {
            return;
        }
        ChatBottomView view = getBottomView();
        // With the bottom bar enabled, a closed room switches it to status 2 and carries the
        // reopen countdown taken from the payload.
        if (isBottomViewEnabled()) {
            view.updateStatus(2, 0, model.getData().getRoomCloseReOpenSeconds());
        }
    }

    @Override
    public void onAssessTools(WssResponseModel<SendAssessToolsModel> model) {
        if (isInvalidResponse(model)) {
            return;
        }
        addTimestampIfNeeded(model);
        MsgListModel.MsgItem item = buildMsgItem(model);
        item.setAssessTools(model.getData().getAssessTools());
        addMsgItem(item);
    }

    @Override
    public void onDelayTime(WssResponseModel<DelayTimeMsgModel> model) {
        if (isInvalidResponse(model)) {
            return;
        }
        // The delay end time arrives in seconds and is multiplied by 1000 for the formatter, which
        // takes milliseconds. For example, 1700000000 seconds becomes 1700000000000 ms.
        String endTime = TimeUtils.formatDate("MM\u6708dd\u65e5HH:mm",
                model.getData().getDelaytime().getEndTime() * 1000L);
        ChatBottomView view = getBottomView();
        // The bottom bar is only reset to status 0 with an end-time hint when it is enabled.
        // Otherwise the event leaves it untouched.
        if (isBottomViewEnabled()) {
            view.updateStatus(0, 0, 0L);
            view.setInputHint(getStringFormat(R.string.answer_chat_end_at, endTime));
        }
    }

    @Override
    public void scrollToTop() {
        recyclerView2.scrollToPosition(0);
    }

    /**
     * This must run before any other page method. It sets the activity, room and ask ids, looks up
     * every service through the router, and creates the message queues that later calls read.
     */
    @Override
    public void init(FragmentActivity activity, String roomId, String askId) {
        this.activity = activity;
        this.roomId = roomId;
        this.askId = askId;
        imageLoader = mmc.image.ImageLoader.getInstance();
        uploadClient = new UploadClient(getBaseActivity());
        homeService = (HomeService) AppRouter.navigation("/homes/main");
        liveService = (LiveService) AppRouter.navigation("/lives/main");
        answerService = (AnswerService) AppRouter.navigation("/answers/main");
        uCenterService = (UCenterService) AppRouter.navigation("/ucenters/main");
        loginService = (LoginService) AppRouter.navigation("/logins/main");
        relaxService = (RelaxService) AppRouter.navigation("/relaxs/main");
        callService = (CallService) AppRouter.navigation("/calls/main");
        // The activity is passed both as context and as lifecycle owner for the dispatcher.
        chatRepository = new ChatMessageDispatcher(activity,
                getChatView(), activity);
        msgList = new LinkedList<>();
        pendingImagePaths = new LinkedList<>();
    }

    @Override
    public void refresh() {
        // Refresh clears the shown list and notifies the adapter before reloading. This lets the
        // reload rebuild from page 0 with first-load handling again, instead of appending to stale
        // entries.
        items.clear();
        adapter2.notifyDataSetChanged();
        isFirstLoad = true;
        pageIndex = 0;
        // The load runs on an IO thread and delivers on the main thread. It is tied to the
        // activity lifecycle, so a result arriving after the page is gone is not delivered.
        chatRepository.getApi()
                .loadMsgList(roomId, askId)
                .compose(RxSchedulers.ioToMain())
                .as(RxLifecycleUtils.bindLifecycle(getBaseActivity()))
                .subscribe(RxConsumers.emptyConsumer());
    }
}
