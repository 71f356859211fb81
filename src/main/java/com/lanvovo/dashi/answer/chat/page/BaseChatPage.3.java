package com.lanvovo.dashi.answer.chat.page;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Wwwwwwwwwwwwwwwwwwwwwwww;
import com.lanvovo.dashi.answer.chat.message.ChatMessageDispatcher;
import com.lanvovo.dashi.answer.widget.ChatBottomView;
import com.lanvovo.dashi.consultservice.code.FreeChatLimitParams;
import com.lanvovo.dashi.consultservice.code.PayParams;
import com.lanvovo.dashi.consultservice.model.FreeChatLimitModel;
import com.lanvovo.dashi.service.UploadClient;
import com.lanvovo.dashi.service.answer.model.AutoSendMsgModel;
import com.lanvovo.dashi.service.login.model.UserFrameImageModel;
import com.lanvovo.dashi.websocket.listener.SocketConnectionListener;
import com.lanvovo.dashi.websocket.listener.SocketMessageListener;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.RoomInfoModel;
import com.lanvovo.dashi.websocket.model.response.msg.Tip;
import com.lanvovo.dashi.websocket.type.MsgType;
import com.talvavan.lingjidashi.base.lib.helper.LoadStateHelper;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.addimg.Images;
import com.talvavan.lingjidashi.base.lib.utils.HttpUtil;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.scwang.smartrefresh.layout.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwww;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import me.drakeet.multitype.Items;

/**
 * <p>
 * 咨询聊天页面基类。
 * <p>
 */
public abstract class BaseChatPage implements ConsultingChatPageView,
        SocketMessageListener,
        SocketConnectionListener,
        ChatBottomView.ChatBottomListener {

    private boolean autoSend;
    private boolean fromHistory;
    /**
     * 自动发送的集合
     */
    private ArrayList<AutoSendMsgModel> autoSendMessages;

    private String roomId;
    private String askId;
    private RoomInfoModel roomInfo;

    //**************************** 聊天消息 ********************************

    private RecyclerView recyclerView2;
    private RAdapter adapter;
    private Items items;
    private FragmentActivity activity;
    private ChatMessageDispatcher chatRepository;

    //************************** 图片上传 *********************************

    private UploadClient uploadClient;
    private boolean hasMoreMsg;
    private int pageIndex = 0;
    private LinkedList<MsgListModel.MsgItem> msgList;
    private LinkedList<String> pendingImagePaths;
    private boolean hasPendingImage;
    private boolean hasMore;
    /**
     * 用户头像框
     */
    private UserFrameImageModel userFrameImage;

    private boolean isFirstLoad = true;
    private List<MsgListModel.MsgItem> pendingMsgs = new ArrayList<>();
    private int counter = 0;

    public BaseChatPage(boolean autoSend,
                        boolean fromHistory, ArrayList<AutoSendMsgModel> autoSendMsgList) {
        this.autoSend = autoSend;
        this.fromHistory = fromHistory;
        this.autoSendMessages = autoSendMsgList;
    }

    /**
     * Resets the list to the top only when the first fully visible row is one of the first three
     * (position 0, 1 or 2); from deeper in the history the reader's position is kept. Nothing
     * happens when the layout manager is not a LinearLayoutManager.
     */
    private void refreshListState() {
        RecyclerView.LayoutManager layoutManager = recyclerView2.getLayoutManager();

        // 第一个完全可见的条目靠近顶部时，滚动到顶部
        if (layoutManager instanceof LinearLayoutManager) {
            final LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            final int pos = manager.findFirstCompletelyVisibleItemPosition();
            if (pos < 3) {
                recyclerView2.scrollToPosition(0);
            }
        }
    }

    /**
     * Removes at most one page-jump tip: the first one whose first action carries global_type
     * "ask_question" and func_type "askroom_pay". Tips without actions or without an object action
     * content are left alone.
     */
    private void refreshBottomView() {
        Iterator<Object> iterator = items.iterator();
        int pos = 0;
        // 移除待支付的跳转提示消息
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (!(item instanceof MsgListModel.MsgItem)) {
                continue;
            }
            // pos counts only MsgItem entries and is bumped before the match, so the removed
            // message gives a 1-based index among messages. Example: non-message, message,
            // matching tip gives pos 2 while the tip's adapter index is 2 as well, but with no
            // leading non-message entry the index would be 1.
            pos++;

            MsgListModel.MsgItem msg = (MsgListModel.MsgItem) item;
            if (msg.getMsgType() != MsgType.PAGE_JUMP_TIP.getCode()) {
                continue;
            }

            Tip tip = msg.getTip();
            if (tip == null || tip.getActions() == null || tip.getActions().size() <= 0) {
                continue;
            }
            Tip.ActionModel actionModel = tip.getActions().get(0);
            Wwwwwwwwwwwwwwwwwwwwwwww actionContent = actionModel.getActionContent();
            if (actionContent == null || !actionContent.Wwwwwwwwwwwwwww()) {
                continue;
            }
            String globalType = actionContent.Wwwwwwwwwwwwwwwwwwwwwww().Wwwwww("global_type").Wwwwwwwwwwwwwwwwww();
            String funcType = actionContent.Wwwwwwwwwwwwwwwwwwwwwww().Wwwwww("func_type").Wwwwwwwwwwwwwwwwww();
            if ("ask_question".equals(globalType) && "askroom_pay".equals(funcType)) {
                // Removing through the iterator keeps the iteration valid; the loop stops right
                // after, so a second matching tip stays in the list.
                iterator.remove();
                adapter.notifyItemRemoved(pos);
                break;
            }
        }
    }


    /**
     * 按当前页码加载消息
     */
    private void handleSocketEvent(Wwwwwwwwwwwwwwwwwwwwwwwww event) {
        loadMessageStatus(pageIndex);
    }

    /**
     * 加载指定位置起的消息
     */
    private void loadMessagesInRange(int first, int last, List<MsgListModel.MsgItem> data) {
        // Debug text only; it is never used.
        String msg = "当前位置 " + first + " 集合末尾位置 " + last;

        // An empty or null list does nothing, and the pending-image state is left untouched.
        if (data != null && data.size() > 0) {
            // Passing the end of the list means every image has been handled, so the loading state
            // and the pending-image flag and queue are cleared.
            if (first > last) {
                // 还原
                LoadStateHelper.reset();
                hasPendingImage = false;
                pendingImagePaths.clear();
                return;
            }
            // Uploads the image at index first; increaseCounter runs on each emitted result.
            Observable.QQOOOO(e -> uploadItemImage(data, first, e))
                    .E1(this::increaseCounter);
        }
    }

    /**
     * Always emits true, whether the send succeeded or failed, so a chain waiting on it goes on to
     * the next item either way.
     */
    private void emitSendResult(ObservableEmitter emitter, Boolean aBoolean) throws Exception {
        if (aBoolean) {
            onDataRefresh();
        } else {
            ToastUtil.show(getBaseActivity(),
                    com.lanvovo.dashi.answer.R.string.answer_ask_teacher_chat_room_send_msg_fail);
        }
        emitter.onNext(true);
    }

    private ObservableSource sendImageMessage(String path, Images it) throws Exception {
        return chatRepository
                .getSender()
                .sendImageMsg(
                        it.getImageUrl(),
                        it.getThumbUrl(),
                        path,
                        it.getThumbWidth(),
                        it.getThumbHeight()
                )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * 发送取消指令
     */
    private void confirmCancelAsk() {
        // The cancel command is bound to the activity lifecycle, so it is disposed when the
        // activity goes away; errors are ignored, and onSendFinished runs only on success.
        chatRepository.getSender()
                .sendCommand("cancel")
                .compose(com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil.applySchedulers())
                .as(LifecycleUtil.bindLifecycle(activity))
                .subscribe(
                        this::onSendFinished,
                        com.talvavan.lingjidashi.base.lib.utils.RxErrorUtil.ignoreError()
                );
    }

    //*************************** 用户头像挂件 *****************************
    private void onUserFrameImageLoaded(HttpModel<UserFrameImageModel> model) throws Exception {
        // On failure the old frame is kept and the list is not redrawn.
        if (HttpUtil.isSuccess(model)) {
            this.userFrameImage = model.getData();
            // Frames can appear on any row, so the whole list is redrawn instead of a single item.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 请求免费聊天后，开始支付
     */
    private void onFreeChatLimitLoaded(HttpModel<FreeChatLimitModel> model) throws Exception {
        if (HttpUtil.isSuccess(model)) {
            FreeChatLimitModel m = model.getData();
            // The pay parameters are built from the same third-party order id that is copied into
            // the free chat limit params below.
            PayParams payParams = PayParams.genPayParams(m.getThirdOrderId(), 10);
            FreeChatLimitParams freeChatLimitParams = new FreeChatLimitParams();
            freeChatLimitParams.setAmount(m.getAmount());
            freeChatLimitParams.setFinalAmount(m.getFinalAmount());
            freeChatLimitParams.setFree(m.isFree());
            freeChatLimitParams.setOutTradeNo(m.getOutTradeNo());
            freeChatLimitParams.setPayUrl(m.getPayUrl());
            freeChatLimitParams.setThirdOrderId(m.getThirdOrderId());
            // The per-message price and tip come from the first entry in toUsers only; with no
            // room info or an empty list they are left unset.
            if (roomInfo != null && roomInfo.getToUsers() != null && roomInfo.getToUsers().size() > 0) {
                freeChatLimitParams.setChatMsgMoney(roomInfo.getToUsers().get(0).getChatMsgMoney());
                freeChatLimitParams.setChatMsgTip(roomInfo.getToUsers().get(0).getChatMsgTip());
            }
            payParams.setRoomId(roomId);
            payParams.setFreeChatLimitParams(freeChatLimitParams);
            // The teacher uid is taken from the client user of the page.
            payParams.setTeacherUid(getClientUser().getId());
            PayParams.startPay(getBaseActivity(), payParams);
        }

    }

}
