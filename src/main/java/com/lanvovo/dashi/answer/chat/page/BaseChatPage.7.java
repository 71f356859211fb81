package com.lanvovo.dashi.answer.chat.page;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.chat.repository.ChatRepository;
import com.lanvovo.dashi.answer.widget.ChatBottomView;
import com.lanvovo.dashi.service.UploadClient;
import com.lanvovo.dashi.service.answer.model.AutoSendMsgModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.relax.RelaxToolsEnum;
import com.lanvovo.dashi.websocket.listener.ChatPageEvents;
import com.lanvovo.dashi.websocket.listener.ChatPageHost;
import com.lanvovo.dashi.websocket.model.ChatTimestampModel;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.lanvovo.dashi.websocket.model.response.SendImgMsgModel;
import com.lanvovo.dashi.websocket.model.response.SendMsgModel;
import com.lanvovo.dashi.websocket.model.response.WssResponseModel;
import com.lanvovo.dashi.websocket.model.response.msg.Tip;
import com.lanvovo.dashi.websocket.type.MsgType;
import com.talvavan.lingjidashi.base.lib.TakePhotoDelegateFragment;
import com.talvavan.lingjidashi.base.lib.AppConfig.LoginStore;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.lifecycle.DelegateFragmentHelper;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.addimg.Images;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.view.dialog.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import me.drakeet.multitype.Items;

public abstract class BaseChatPage implements ConsultingChatPageView, ChatPageEvents, ChatPageHost,
        ChatBottomView.ChatBottomListener {

    private LoadingDialog loadingDialog;
    private boolean hasMoreMsg;
    private View bottomView;
    private int leftPayMsgCount;
    private int leftMsgCount;
    private String sessionId;
    private ConstraintLayout rootLayout;
    private TextView baziText;
    private boolean hasMore;
    private boolean hasPendingImage;
    private LinkedList<String> pendingImagePaths;
    private SmartRefreshLayout refreshLayout;
    private ChatRepository chatRepository;
    private HomeService homeService;
    private String roomId;
    private VoiceChatPresenter voicePresenter;
    private ChatRoomPayHelper payHelper;
    private UploadClient uploadClient;
    private RAdapter adapter;
    private Items items;
    private FragmentActivity activity;
    private List<MsgListModel.MsgItem> pendingMsgs = new ArrayList<>();
    private int counter = 0;

    /**
     * Both the tool panel and the bottom view are hidden with GONE, so they take no layout space.
     */
    private void collapseTools() {
        rootLayout.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);
    }

    /**
     * sessionId is stored before the send starts, so it is set even when the send fails.
     */
    private void loadChatSession(String roomId, String sessionId) {
        this.sessionId = sessionId;
        chatRepository
                .getSender()
                .send(roomId)
                .compose(ProviderFactory.provide())
                .as(LifecycleTransformers.bindLifecycle(getBaseActivity()))
                .subscribe(this::onSendResult2, this::onSendError2);
    }

    /**
     * The result is ignored; the call is made only for its side effect and is bound to the
     * activity lifecycle.
     */
    private void loadStatus() {
        chatRepository
                .getSender()
                .requestStatus()
                .compose(ProviderFactory.provide())
                .as(LifecycleTransformers.bindLifecycle(getBaseActivity()))
                .subscribe(RxClickUtils.ignoreResult());
    }

    private void loadMessageStatus(int messageId) {
        chatRepository
                .getSender()
                .requestMessageStatus(messageId)
                .compose(ProviderFactory.provide())
                .as(LifecycleTransformers.bindLifecycle(getBaseActivity()))
                .subscribe(RxClickUtils.ignoreResult());
    }

    /**
     * The larger of the free and paid balances is returned, e.g. free 2 and paid 5 give 5.
     */
    private int getRemainingCount() {
        return Math.max(leftMsgCount, leftPayMsgCount);
    }

    /**
     * The timestamp row, if any, is added before the message itself.
     */
    private void appendImageMsg(WssResponseModel<SendImgMsgModel> response) {
        addTimestampIfNeeded(response);
        MsgListModel.MsgItem msgItem2 = buildMsgItem(response);
        msgItem2.setImg(response.getData().getImg());
        addMsgItem(msgItem2);
    }

    /**
     * A timestamp row is added only when data is present and its dateTime is non-empty; otherwise
     * nothing is inserted.
     */
    private void addTimestampIfNeeded(WssResponseModel<? extends SendMsgModel> responseModel) {
        if (responseModel.getData() != null && !TextUtils.isEmpty(responseModel.getData().getDateTime())) {
            addItemToTop(new ChatTimestampModel(responseModel.getData().getDateTime()));
        }
    }

    /**
     * Every insert is reported to the adapter at the same index and then the list state is
     * refreshed, so items and adapter stay in step; index must be within 0..items.size().
     */
    private void insertMsgItem(int index, MsgListModel.MsgItem vvv) {
        if (vvv.getTip() != null) {
            Log.e("addMsgItemToFirst", GsonUtils.toJson(vvv.getTip()));
        }
        items.add(index, vvv);
        adapter.notifyItemInserted(index);
        refreshListState();
    }

    /**
     * New messages always go to position 0 of items, so the newest entry sits at the start of the
     * list.
     */
    private void addMsgItem(MsgListModel.MsgItem vvv) {
        insertMsgItem(0, vvv);
    }

    /**
     * Messages are requested with 5 as the last argument; errors are ignored, so a failed load
     * leaves the list as it is.
     */
    private void subscribeMsgStream() {
        AnswerApi.requestMsgList(activity, getClass().getName(), roomId, 5)
                .compose(ProviderFactory.provide())
                .as(LifecycleTransformers.bindLifecycle(activity))
                .subscribe(this::onMsgList, RxClickUtils.ignoreError());
    }

    // Uploads the image first, then submits its URL and thumbnail size for the message
    private void uploadImages(String imgPath, String roomId, String msg_id) {
        // The map is handed to compressAndUploadImage empty.
        HashMap params = new HashMap<>();
        uploadClient.compressAndUploadImage("ChatPage", imgPath, params)
                .flatMap(new Function<Images, ObservableSource<HttpModel<Object>>>() {
                    @Override
                    public ObservableSource<HttpModel<Object>> apply(@NonNull Images images) {
                        // The submit request is moved onto its own scheduler before joining the
                        // chain.
                        return AnswerApi.submitTarotImage(getBaseActivity(), getClass().getName(), msg_id, roomId, images.getImageUrl(), images.getThumbWidth(), images.getThumbHeight()).subscribeOn(Schedulers.io());
                    }
                })
                .compose(ProviderFactory.provide())
                .as(LifecycleTransformers.bindLifecycle(getBaseActivity()))
                .subscribe(new Consumer<HttpModel>() {
                    @Override
                    public void accept(HttpModel model) throws Exception {

                    }
                }, RxClickUtils.ignoreError());

    }

    /**
     * While hasMore is set, closing shows the relax dialog and leaves the page open; only
     * otherwise are onEnterRoom and closeActivity called, in that order.
     */
    private void closePage() {
        if (hasMore) {
            showRelaxDialog();
            return;
        }
        onEnterRoom();
        getBaseActivity().closeActivity();
    }


    private void pickImages(boolean fromCamera) {
        TakePhotoDelegateFragment delegateFragment = DelegateFragmentHelper.getInstance().getOrCreateForActivity(getBaseActivity(), TakePhotoDelegateFragment.class);
        TakePhotoDelegateFragment.PhotoResultCallback callback = new TakePhotoDelegateFragment.PhotoResultCallback() {
            @Override
            public void onResult(ArrayList<String> filepath) {
                // A null or empty result adds nothing and starts no upload.
                if (filepath != null && filepath.size() > 0) {
                    // counter and pendingMsgs are reset for every pick, so the range passed on
                    // covers only this batch, from index 0 to size - 1.
                    counter = 0;
                    pendingMsgs.clear();
                    // Paths are appended, not replaced, so earlier paths still waiting stay in the
                    // queue.
                    pendingImagePaths.addAll(filepath);
                    SimpleDateFormat createTime = new SimpleDateFormat("HH:mm");
                    // The timestamp uses the local clock in "HH:mm" form, since the placeholders
                    // have no server time yet.
                    addItemToTop(new ChatTimestampModel(createTime.format(new Date())));
                    for (int i = 0; i < filepath.size(); i++) {
                        MsgListModel.MsgItem vvv = new MsgListModel.MsgItem();
                        RoomUserModel fromUser = new RoomUserModel();
                        fromUser.setAvatar(LoginStore.getAvatar());
                        fromUser.setId(LoginStore.getUserId());
                        vvv.setFromUser(fromUser);
                        vvv.setMsgType(MsgType.IMAGE.getCode());
                        vvv.setIsMe(1);
                        // The tag comes from System.nanoTime so each placeholder in one batch gets
                        // a distinct tag even when created in the same millisecond.
                        vvv.setImageTag("image_" + System.nanoTime());
                        vvv.setLocalImageUrl(filepath.get(i));
                        vvv.setUpload(true);
                        // Each placeholder is inserted at position 0, so within the list the last
                        // chosen image ends up first.
                        addMsgItem(vvv);
                        pendingMsgs.add(vvv);
                    }
                    // A full refresh follows the per-item insert notifications, so the list is
                    // rebound once after the whole batch is added.
                    adapter.notifyDataSetChanged();
                    // Only one upload run is started at a time; while hasPendingImage is set, a
                    // second pick adds rows and paths but does not call loadMessagesInRange again
                    // here.
                    if (!hasPendingImage) {
                        hasPendingImage = true;
                        loadMessagesInRange(counter, filepath.size() - 1, pendingMsgs);
                    }
                }

            }

            @Override
            public void onCancel() {

            }
        };
        if (fromCamera) {
            delegateFragment.takePhoto(callback);
        } else {
            int requestCount = 9;
            // When more messages are allowed the picker offers 9; otherwise it offers the paid
            // balance if any, else the free balance, capped at 9. Example: leftPayMsgCount 0,
            // leftMsgCount 4 gives 4; leftPayMsgCount 12 gives 9.
            if (!hasMoreMsg) {
                // 设置下默认图片个数
                requestCount = leftPayMsgCount > 0 ? leftPayMsgCount : leftMsgCount;
                // 由于单次对多上传的个数 默认只上传 9 张图
                requestCount = Math.min(9, requestCount);
            }
            delegateFragment.selectImages(callback, requestCount);
        }
    }

    /**
     * The warning row is already added to the list here; the returned item is the same instance,
     * so callers must not add it again.
     */
    private MsgListModel.MsgItem createWarnTipItem(WssResponseModel<?> responseModel) {
        MsgListModel.MsgItem msgItem = new MsgListModel.MsgItem();
        msgItem.setMsgType(MsgType.WARN_TIP.getCode());
        Tip tip = new Tip();
        tip.setContent(responseModel.getMsg());
        msgItem.setTip(tip);
        addMsgItem(msgItem);
        return msgItem;
    }

    /**
     * Expects non-null data; callers can check with isInvalidResponse first, since every getData()
     * call here dereferences it.
     */
    private MsgListModel.MsgItem buildMsgItem(WssResponseModel<? extends SendMsgModel> responseModel) {
        MsgListModel.MsgItem msgItem = new MsgListModel.MsgItem();
        msgItem.setId(responseModel.getData().getId());
        msgItem.setIsMe(responseModel.getData().getIsMe());
        msgItem.setMsgType(responseModel.getData().getMsgType());
        msgItem.setCreateTime(responseModel.getData().getCreateTime());
        msgItem.setDateTime(responseModel.getData().getDateTime());
        msgItem.setFromUser(responseModel.getData().getFromUser());
        return msgItem;
    }

    private boolean isInvalidResponse(WssResponseModel<? extends SendMsgModel> response) {
        return response == null || response.getData() == null;
    }

    /**
     * Null or empty lists send nothing. The sender stream is passed through M0 with 5L before
     * scheduling.
     */
    private void sendAutoMsgs(ArrayList<AutoSendMsgModel> autoSendMsgList) {
        if (autoSendMsgList != null && !autoSendMsgList.isEmpty()) {
            getChatView().getSender()
                    .sendAutoMessages(autoSendMsgList)
                    .M0(5L)
                    .compose(ProviderFactory.provide())
                    .as(LifecycleTransformers.bindLifecycle(getBaseActivity()))
                    .subscribe(RxClickUtils.ignoreResult());
        }
    }

    /**
     * The analytics event matches the tool type; other types are sent without tracking. A false
     * result and an error both show the same failure toast.
     */
    private void onRelaxToolClick(String toolType) {
        if (TextUtils.equals(toolType, RelaxToolsEnum.CONCENTRATION.getType())) {
            ConsultAnalytics.trackConcentrationSend(getBaseActivity(), isFcPlatform());
        } else if (TextUtils.equals(toolType, RelaxToolsEnum.SLEEP_HELP.getType())) {
            ConsultAnalytics.trackSleepHelpSend(getBaseActivity(), isFcPlatform());
        } else if (TextUtils.equals(toolType, RelaxToolsEnum.DECOMPRESSION.getType())) {
            ConsultAnalytics.trackDecompressionSend(getBaseActivity(), isFcPlatform());
        }
        chatRepository
                .getSender()
                .sendRelaxTool(toolType)
                .compose(ProviderFactory.provide())
                .as(LifecycleTransformers.bindLifecycle(getBaseActivity()))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean b) throws Exception {
                        if (!b) {
                            ToastUtils2.showToast(getBaseActivity(), R.string.answer_ask_send_fail);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        ToastUtils2.showToast(getBaseActivity(), R.string.answer_ask_send_fail);
                    }
                });
    }

    private void onSendError(Throwable e) throws Exception {
        ToastUtils2.showToast(getBaseActivity(), R.string.answer_ask_send_fail);
    }

    private void onSendResult(Boolean resp) throws Exception {
        if (!resp) {
            ToastUtils2.showToast(getBaseActivity(), R.string.answer_ask_send_fail);
        }
    }
}
