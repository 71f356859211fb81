package com.lanvovo.dashi.answer.chat.page;
import android.text.TextUtils;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.chat.model.LimitMsgModel;
import com.lanvovo.dashi.answer.chat.message.ChatMessageDispatcher;
import com.lanvovo.dashi.answer.widget.ChatBottomView;
import com.lanvovo.dashi.service.answer.model.AutoSendMsgModel;
import com.lanvovo.dashi.service.call.CallService;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.live.LiveService;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.relax.RelaxService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.websocket.listener.WssMsgListener;
import com.lanvovo.dashi.websocket.listener.WssRoomListener;
import com.lanvovo.dashi.websocket.model.ChatNoMoreModel;
import com.lanvovo.dashi.websocket.model.ChatTimestampModel;
import com.lanvovo.dashi.websocket.model.PayServerFailTipModel;
import com.lanvovo.dashi.websocket.model.response.AutomaticResponseModel;
import com.lanvovo.dashi.websocket.model.response.CouponMsgModel;
import com.lanvovo.dashi.websocket.model.response.ErrorMsgModel;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.RecevingVoiceModel;
import com.lanvovo.dashi.websocket.model.response.RecommendGoodsMsgModel;
import com.lanvovo.dashi.websocket.model.response.RecommendServerMsgModel;
import com.lanvovo.dashi.websocket.model.response.RewardMsgModel;
import com.lanvovo.dashi.websocket.model.response.RoomInfoModel;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.lanvovo.dashi.websocket.model.response.SendImgMsgModel;
import com.lanvovo.dashi.websocket.model.response.SendMsgLimitModel;
import com.lanvovo.dashi.websocket.model.response.SendVoiceMsgModel;
import com.lanvovo.dashi.websocket.model.response.SendingVoiceModel;
import com.lanvovo.dashi.websocket.model.response.TeainCallingModel;
import com.lanvovo.dashi.websocket.model.response.ToUserOnlineModel;
import com.lanvovo.dashi.websocket.model.response.WssResponseModel;
import com.lanvovo.dashi.websocket.model.response.msg.AutomaticResponseMsg;
import com.lanvovo.dashi.websocket.model.response.msg.Tip;
import com.lanvovo.dashi.websocket.model.response.msg.VoiceMsg;
import com.lanvovo.dashi.websocket.type.MsgType;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.event.RxBus;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import me.drakeet.multitype.Items;

/**
 * Chat page base: turns websocket events into rows of the shared items list and keeps the adapter
 * notified of each change. Subclasses supply the bottom bar, online indicator and user lookups.
 */
public abstract class BaseChatPage implements ConsultingChatPageView, WssMsgListener, WssRoomListener, ChatBottomView.ChatBottomListener {
    private Items items;
    private RAdapter adapter;
    private int pageIndex = 0;
    /**
     * 未播放的语音消息
     */
    private LinkedList<MsgListModel.MsgItem> msgList;
    private LinkedList<String> pendingImagePaths;
    private boolean hasPendingImage;
    /**
     * 是否第一次加载数据
     */
    private boolean isFirstLoad = true;
    private boolean hasMoreMsg;
    private boolean hasMore;
    private FragmentActivity activity;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private TextView timeTextView;
    private ChatMessageDispatcher chatRepository;
    private RoomInfoModel roomInfo;
    private LoginService loginService;
    private UCenterService uCenterService;
    private CallService callService;
    private RelaxService relaxService;
    private LiveService liveService;
    private HomeService homeService;
    private String popupTitle;

    /**
     * Messages still waiting to be sent after an image. While this list is non-empty, onSendImgMsg
     * does not append server images that fail to match a local upload.
     */
    private List<MsgListModel.MsgItem> pendingMsgs = new ArrayList<>();
    private int counter = 0;
    private int leftMsgCount;
    private int leftPayMsgCount;
    private ArrayList<AutoSendMsgModel> autoSendMessages;

    public BaseLingJiActivity getBaseActivity() {
        return (BaseLingJiActivity) activity;
    }

    /**
     * Inserts at position 0, the end treated as the oldest. onRecommendServer uses it to place the
     * paid-service tip.
     */
    protected void addItemToTop(Object item) {
        items.add(0, item);

        adapter.notifyItemInserted(0);
        refreshListState();
    }

    @Override
    public void onAutomaticResponse(WssResponseModel<AutomaticResponseModel> response) {
        if (isInvalidResponse(response)) {
            return;
        }
        if (response.getData().getAutomaticResponseMsg() == null) {
            return;
        }

        addTimestampIfNeeded(response);
        MsgListModel.MsgItem item = buildMsgItem(response);
        // The automatic-response payload goes on after buildMsgItem, so whatever buildMsgItem
        // filled in is kept.
        item.setAutomaticResponseMsg(response.getData().getAutomaticResponseMsg());
        addMsgItem(item);
    }

    @Override
    public void onErrorMsg(WssResponseModel<ErrorMsgModel> response) {
        createWarnTipItem(response);
    }

    @Override
    public void onReward(WssResponseModel<RewardMsgModel> response) {
        if (isInvalidResponse(response)) {
            return;
        }

        // Tracking runs before the reward row is added, so it is recorded even if building the row
        // fails later.
        ConsultAnalytics.trackPaidConsultRewardSuccess(getBaseActivity());

        addTimestampIfNeeded(response);
        MsgListModel.MsgItem item = buildMsgItem(response);
        item.setReward(response.getData().getReward());
        addMsgItem(item);
    }

    @Override
    public void onSendMsgLimit(WssResponseModel<SendMsgLimitModel> response) {
        if (isInvalidResponse(response)) {
            return;
        }

        SendMsgLimitModel data = response.getData();

        // The boolean limit flag is turned into 1 or 0 because showPanelMode takes an int.
        int limit = data.limit() ? 1 : 0;
        leftMsgCount = data.getLeftMsgCount();
        leftPayMsgCount = data.getLeftPayMsgCount();

        String s = "onReceiveSendMsgLimitMsg leftCount = " + leftMsgCount + " leftPayMsgCount = " + leftPayMsgCount + " limit = " + (limit != 0);
        ChatBottomView bottomView = getBottomView();
        // The panel and the message rows are only updated on the Fc platform. The bubble tips
        // below are added on every platform.
        if (isFcPlatform()) {
            bottomView.setLimitMsgHint(response.getData().getText());
            bottomView.setLeftPayMsgCount(leftPayMsgCount);
            bottomView.showPanelMode(limit, leftMsgCount, 0L);
            // A voc-recommend response only posts "chat_free_finish" with "1" and adds no row.
            // Otherwise a server_recommend automatic-response row is added, as long as there is
            // text or a service list.
            if (response.getData().isVocRecommend()) {
                LimitMsgModel clearEditEvent = new LimitMsgModel("1", response.getData().getText());
                RxBus.getDefault().post("chat_free_finish", clearEditEvent);
            } else {
                // An empty text with a null service list gives nothing to show, so the method
                // returns. That return also skips the bubble tips below.
                if (TextUtils.isEmpty(response.getData().getText()) && response.getData().getServiceBeanList() == null) {
                    return;
                }
                MsgListModel.MsgItem item = buildMsgItem(response);
                AutomaticResponseMsg automaticResponseMsg = new AutomaticResponseMsg();
                automaticResponseMsg.setStep("server_recommend");
                automaticResponseMsg.setText(response.getData().getText());
                automaticResponseMsg.setServiceBeanList(response.getData().getServiceBeanList());
                item.setAutomaticResponseMsg(automaticResponseMsg);
                item.setMsgType(MsgType.AUTOMATIC_RESPONSE.getCode());
                addMsgItem(item);
            }
        }

        List<Tip> bubbleTipsModel = data.getBubbleTipsModel();
        if (!ListUtils.isEmpty(bubbleTipsModel)) {
            // Each tip becomes its own PAGE_JUMP_TIP row. All of them share the limit message's id
            // and times.
            for (Tip tip : bubbleTipsModel) {
                MsgListModel.MsgItem item = new MsgListModel.MsgItem();
                item.setId(data.getId());
                item.setMsgType(MsgType.PAGE_JUMP_TIP.getCode());
                item.setCreateTime(data.getCreateTime());
                item.setDateTime(data.getDateTime());
                item.setTip(tip);
                addMsgItem(item);
            }
        }
    }

    @Override
    public void onSendImgMsg(WssResponseModel<SendImgMsgModel> response) {
        if (isInvalidResponse(response)) {
            return;
        }
        //服务端返回的图片的tag
        String tag = response.getData().getImg().getImageTag();

        if (items != null && items.size() > 0) {
            for (Object object : items) {
                // The loop checks every MsgItem in the list, so the fallback branch can run once
                // for each item that does not match.
                if (object instanceof MsgListModel.MsgItem) {
                    //本地图片的tag
                    MsgListModel.MsgItem msgItem = (MsgListModel.MsgItem) object;
                    String msgItemImgTag = msgItem.getImageTag();
                    // A row matches only while it is still uploading. Clearing the upload flag
                    // stops a second echo with the same tag from matching it again.
                    if (!TextUtils.isEmpty(msgItemImgTag) &&
                            !TextUtils.isEmpty(tag) &&
                            msgItemImgTag.equals(tag) &&
                            msgItem.isUpload()) {
                        msgItem.setUpload(false);
                        msgItem.setId(response.getData().getId());
                        msgItem.setIsMe(response.getData().getIsMe());
                        msgItem.setMsgType(response.getData().getMsgType());
                        msgItem.setCreateTime(response.getData().getCreateTime());
                        msgItem.setDateTime(response.getData().getDateTime());
                        msgItem.setFromUser(response.getData().getFromUser());
                        msgItem.setImg(response.getData().getImg());
                        adapter.notifyDataSetChanged();
                        // After the matched image is filled in, the pending messages from counter
                        // up to the last pending image path are loaded.
                        loadMessagesInRange(counter, pendingImagePaths.size() - 1, pendingMsgs);
                    } else if (pendingMsgs != null && pendingMsgs.size() > 0) {
                        //待发送集合还有值,不需添加其他图片

                    } else {
                        appendImageMsg(response);

                    }
                }
            }
        } else {
            // With an empty or null list there is no placeholder to fill, so the image is appended
            // as a new row.
            appendImageMsg(response);
        }
    }




    @Override
    public RoomUserModel getClientUser() {
        RoomUserModel consultantUser = getConsultantUser();
        if (getConsultantUser() == null) {
            return null;
        }

        RoomUserModel toUser = getToUser2();
        // A teacher or sales consultant is returned itself. Any other role gets the other party
        // from getToUser2.
        if (consultantUser.isTeacher() || consultantUser.isSales()) {

            return consultantUser;
        }

        return toUser;
    }

    @Override
    public void onRemoveSendMsgLimit(WssResponseModel<SendMsgLimitModel> response) {
        if (isInvalidResponse(response)) {
            return;
        }

        SendMsgLimitModel data = response.getData();

        // Same handling as onSendMsgLimit, except it always posts "0" on "chat_free_finish" and
        // adds no rows. It also refreshes the bottom bar on every platform.
        int limit = data.limit() ? 1 : 0;
        leftMsgCount = data.getLeftMsgCount();
        leftPayMsgCount = data.getLeftPayMsgCount();

        String s = "onReceiveSendMsgRemoveLimitMsg leftCount = " + leftMsgCount + " leftPayMsgCount = " + leftPayMsgCount + " limit = " + (limit != 0);
        ChatBottomView bottomView = getBottomView();
        if (isFcPlatform()) {
            bottomView.setLimitMsgHint(response.getData().getText());
            bottomView.setLeftPayMsgCount(leftPayMsgCount);
            bottomView.showPanelMode(limit, leftMsgCount, 0L);

            LimitMsgModel clearEditEvent = new LimitMsgModel("0", response.getData().getText());
            RxBus.getDefault().post("chat_free_finish", clearEditEvent);
        }
        refreshBottomView();
    }

    @Override
    public void onSendVoiceMsg(WssResponseModel<SendVoiceMsgModel> response) {
        if (isInvalidResponse(response)) {
            return;
        }

        SendVoiceMsgModel data = response.getData();
        String id = data.getId();
        // Stays at -1 when no receiving or sending voice placeholder has the server's voice id.
        int index = -1;
        SendingVoiceModel holder = null;
        for (int i = 0; i < items.size(); i++) {
            Object o = items.get(i);
            if (o instanceof RecevingVoiceModel) {
                RecevingVoiceModel receivingVoiceModel = (RecevingVoiceModel) o;
                if (receivingVoiceModel.getVoiceId().equals(id)) {
                    index = i;
                    holder = receivingVoiceModel;
                    break;
                }
            } else if (o instanceof SendingVoiceModel) {
                SendingVoiceModel sendingVoiceModel = (SendingVoiceModel) o;
                if (sendingVoiceModel.getVoiceId().equals(id)) {
                    index = i;
                    holder = sendingVoiceModel;
                    break;
                }
            }
        }

        MsgListModel.MsgItem item = buildMsgItem(response);
        item.setMedia(data.getMedia());

        // Every incoming voice message starts with a red dot, meaning unplayed.
        item.setShowRedDot(true);
        // The placeholder is replaced at the same index so the message stays where recording
        // started. With no placeholder, the message is appended instead.
        if (index != -1) {
            items.remove(holder);
            adapter.notifyItemRemoved(index);
            addTimestampIfNeeded(response);
            insertMsgItem(index, item);
        } else {
            addTimestampIfNeeded(response);
            addMsgItem(item);
        }
        if (item instanceof MsgListModel.MsgItem) {
            //是对方发送的语音消息并且没有播放
            MsgListModel.MsgItem msgItem = (MsgListModel.MsgItem) item;
            VoiceMsg voiceMsg = msgItem.getMedia();
            // Only messages from the other side with a media source go into the unplayed queue.
            if (voiceMsg != null
                    && msgItem.isShowRedDot()
                    && !msgItem.isMe()
                    && !TextUtils.isEmpty(voiceMsg.getMediaSrc())) {
                msgList.add((MsgListModel.MsgItem) item);
            }
        }
    }

    @Override
    public void onMsgList(WssResponseModel<MsgListModel> response) {
        refreshLayout.Kkkkkkkkkkkkkkkkkkkkkkkkk();

        // A prevId of 0 means there are no older pages. The "no more" row is then added and
        // further loading is turned off.
        pageIndex = response.getData().getPrevId();
        List<MsgListModel.MsgItem> list = response.getData().getList();

        int originalLength = items.size();
        // The count starts at the number of messages plus one for each paid-service tip added.
        // Timestamp rows are not counted, so the range passed to notifyItemRangeInserted can be
        // smaller than what was actually inserted.
        int increase = list.size();
        for (MsgListModel.MsgItem item : list) {
            if (item.getMsgType() == MsgType.RECOMMEND_SERVER.getCode()) {
                RoomUserModel fromUser = item.getFromUser();
                if (fromUser != null && fromUser.isNormal()) {
                    //普通用户的推荐服务消息需要加入付费服务提示
                    increase++;
                    // The tip is added before the message. In this order the two render next to
                    // each other.
                    items.add(new PayServerFailTipModel());
                }
            }
            items.add(item);
            //时间不为空时，添加时间数据
            if (!TextUtils.isEmpty(item.getDateTime())) {
                // The timestamp is added after its message, which is the older end in this list's
                // order.
                items.add(new ChatTimestampModel(item.getDateTime()));
            }
        }

        adapter.notifyItemRangeInserted(originalLength, increase);
        if (pageIndex == 0) {
            refreshLayout.Wwwwwwww(false);
            items.add(new ChatNoMoreModel());
            adapter.notifyItemInserted(items.size() - 1);
        }

        // Auto messages are sent only once, after the first page has loaded.
        if (isFirstLoad) {
            sendAutoMsgs(autoSendMessages);
            refreshListState();
            isFirstLoad = false;
        }
        // The unplayed-voice queue is rebuilt from the whole list, so rows that have been played
        // since the last load drop out.
        if (null != items && items.size() > 0) {
            msgList.clear();
            for (Object o : items) {
                if (o instanceof MsgListModel.MsgItem) {
                    MsgListModel.MsgItem item = (MsgListModel.MsgItem) o;
                    VoiceMsg voiceMsg = item.getMedia();
                    if (item.isShowRedDot()
                            && !item.isMe()
                            && voiceMsg != null
                            && !TextUtils.isEmpty(voiceMsg.getMediaSrc())) {
                        msgList.add(item);
                    }
                }
            }
        }
        //集合需要反转顺序才能保持从时间由前到后顺序
        if (msgList.size() > 0) {
            Collections.reverse(msgList);
        }
    }

    @Override
    public void onTeainCalling(WssResponseModel<TeainCallingModel> response) {
        if (isInvalidResponse(response)) {
            return;
        }

        addTimestampIfNeeded(response);
        MsgListModel.MsgItem item = buildMsgItem(response);
        item.setTeacherCalling(response.getData().getTeacherCalling());
        addMsgItem(item);
    }

    @Override
    public void onRecommendServer(WssResponseModel<RecommendServerMsgModel> response) {
        if (isInvalidResponse(response)) {
            return;
        }
        addTimestampIfNeeded(response);
        MsgListModel.MsgItem item = buildMsgItem(response);
        item.setService(response.getData().getService());
        addMsgItem(item);

        RoomUserModel fromUser = item.getFromUser();
        if (fromUser != null && fromUser.isNormal()) {
            // The tip goes to the top, not next to the message as in onMsgList.
            addItemToTop(new PayServerFailTipModel());
        }
    }

    @Override
    public void onToUserOnline(WssResponseModel<ToUserOnlineModel> response) {
        // Pages without an online indicator ignore presence and connection-error events.
        if (getOnlineIndicator() == null) {
            return;
        }
        getOnlineIndicator().setPersonOnline(response.getData().getToUser().online());
    }

    @Override
    public void onCoupon(WssResponseModel<CouponMsgModel> response) {
        if (isInvalidResponse(response)) {
            return;
        }

        addTimestampIfNeeded(response);
        MsgListModel.MsgItem item = buildMsgItem(response);
        item.setCoupon(response.getData().getCoupon());
        addMsgItem(item);
    }

    @Override
    public void onRecommendGoods(WssResponseModel<RecommendGoodsMsgModel> response) {
        if (isInvalidResponse(response)) {
            return;
        }

        addTimestampIfNeeded(response);
        MsgListModel.MsgItem item = buildMsgItem(response);
        item.setGoods(response.getData().getGoods());
        addMsgItem(item);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onRequestError(Throwable e) {
        if (getOnlineIndicator() == null) {
            return;
        }

        getOnlineIndicator().setTitle(getString3(R.string.answer_ask_teacher_connect_chat_room_fail_tip));
    }


    @Override
    public void onChatRefresh() {
        // A chat refresh turns the recharge-minute setting back on.
        DashiBaseSettings.setRechargeMinuteEnabled(true);
    }



}
