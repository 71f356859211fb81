package com.lanvovo.dashi.answer.chat.page;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.chat.item.AskTagsItem;
import com.lanvovo.dashi.answer.chat.item.AssessResultReceiverItem;
import com.lanvovo.dashi.answer.chat.item.AssessResultSenderItem;
import com.lanvovo.dashi.answer.chat.item.AutoServerRecommendItem;
import com.lanvovo.dashi.answer.chat.item.CallResultAdapter;
import com.lanvovo.dashi.answer.chat.item.CallResultSenderAdapter;
import com.lanvovo.dashi.answer.chat.item.ChatNoMoreAdapter;
import com.lanvovo.dashi.answer.chat.item.ChatTimestampViewBinder;
import com.lanvovo.dashi.answer.chat.item.ConsultTimeTipViewBinder;
import com.lanvovo.dashi.answer.chat.item.CouponReceiverViewBinder;
import com.lanvovo.dashi.answer.chat.item.CouponSenderViewBinder;
import com.lanvovo.dashi.answer.chat.item.CsRecommendItem;
import com.lanvovo.dashi.answer.chat.item.EvaluationSuccessTipViewBinder;
import com.lanvovo.dashi.answer.chat.item.FallbackMsgItem;
import com.lanvovo.dashi.answer.chat.item.FinishConsultViewBinder;
import com.lanvovo.dashi.answer.chat.item.ImageReceiverViewBinder;
import com.lanvovo.dashi.answer.chat.item.ImageSenderViewBinder;
import com.lanvovo.dashi.answer.chat.item.IntegralShopItem;
import com.lanvovo.dashi.answer.chat.item.InviteReceiverViewBinder;
import com.lanvovo.dashi.answer.chat.item.InviteSenderViewBinder;
import com.lanvovo.dashi.answer.chat.item.LiveRecommendViewBinder;
import com.lanvovo.dashi.answer.chat.item.NewComerGiftViewBinder;
import com.lanvovo.dashi.answer.chat.item.OtherRecommendItem;
import com.lanvovo.dashi.answer.chat.item.PayServerFailTipViewBinder;
import com.lanvovo.dashi.answer.chat.item.PayServerMsgViewBinder;
import com.lanvovo.dashi.answer.chat.item.PayServerSuccessTipViewBinder;
import com.lanvovo.dashi.answer.chat.item.PlatformCouponViewBinder;
import com.lanvovo.dashi.answer.chat.item.ReceiverAssessToolsItem;
import com.lanvovo.dashi.answer.chat.item.ReceivingVoiceItem;
import com.lanvovo.dashi.answer.chat.item.RecommendActivityReceiverViewBinder;
import com.lanvovo.dashi.answer.chat.item.RecommendGoodsReceiverViewBinder;
import com.lanvovo.dashi.answer.chat.item.RecommendGoodsSenderViewBinder;
import com.lanvovo.dashi.answer.chat.item.RecommendMeasureBinder;
import com.lanvovo.dashi.answer.chat.item.RecommendServerItem;
import com.lanvovo.dashi.answer.chat.item.RecommendServerMsgSenderItem;
import com.lanvovo.dashi.answer.chat.item.RecommendTeacherItem;
import com.lanvovo.dashi.answer.chat.item.ReportCardItem;
import com.lanvovo.dashi.answer.chat.item.RewardTeacherReceiverItem;
import com.lanvovo.dashi.answer.chat.item.RewardTeacherSenderItem;
import com.lanvovo.dashi.answer.chat.item.SeeReportItem;
import com.lanvovo.dashi.answer.chat.item.SenderAssessToolsItem;
import com.lanvovo.dashi.answer.chat.item.SenderTextMsgItem;
import com.lanvovo.dashi.answer.chat.item.SendingVoiceItem;
import com.lanvovo.dashi.answer.chat.item.SetMealCallEndItem;
import com.lanvovo.dashi.answer.chat.item.TarotCardItem;
import com.lanvovo.dashi.answer.chat.item.TeacherCallingItem;
import com.lanvovo.dashi.answer.chat.item.TextMsgItem;
import com.lanvovo.dashi.answer.chat.item.ToolCardReceiverViewBinder;
import com.lanvovo.dashi.answer.chat.item.ToolCardSenderViewBinder;
import com.lanvovo.dashi.answer.chat.item.TrayItemBinder;
import com.lanvovo.dashi.answer.chat.item.TraySenderBinder;
import com.lanvovo.dashi.answer.chat.item.VersionTooLowViewBinder;
import com.lanvovo.dashi.answer.chat.item.VocCardItem;
import com.lanvovo.dashi.answer.chat.item.VocPkgEndItem;
import com.lanvovo.dashi.answer.chat.item.VoiceReceiverItem;
import com.lanvovo.dashi.answer.chat.item.VoiceSenderItem;
import com.lanvovo.dashi.answer.chat.item.WarmReportItem;
import com.lanvovo.dashi.answer.chat.item.WarmReportSenderItem;
import com.lanvovo.dashi.answer.chat.item.WarmToolsItem;
import com.lanvovo.dashi.answer.chat.item.WarmToolsSenderItem;
import com.lanvovo.dashi.answer.chat.item.WarnTipItem;
import com.lanvovo.dashi.answer.chat.presenter.ChatPresenter;
import com.lanvovo.dashi.answer.enums.IsMeEnum;
import com.lanvovo.dashi.answer.widget.ChatBottomView;
import com.lanvovo.dashi.service.UploadClient;
import com.lanvovo.dashi.service.call.CallService;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.live.LiveService;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.model.UserFrameImageModel;
import com.lanvovo.dashi.service.relax.RelaxService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.answer.chat.page.ChatPageLifecycle;
import com.lanvovo.dashi.websocket.listener.MsgReceiveListener;
import com.lanvovo.dashi.websocket.model.ChatNoMoreModel;
import com.lanvovo.dashi.websocket.model.ChatTimestampModel;
import com.lanvovo.dashi.websocket.model.ConsultTimeTipModel;
import com.lanvovo.dashi.websocket.model.EvaluationSuccessTipModel;
import com.lanvovo.dashi.websocket.model.FinishConsultModel;
import com.lanvovo.dashi.websocket.model.PayServerFailTipModel;
import com.lanvovo.dashi.websocket.model.PayServerSuccessTipModel;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.RecevingVoiceModel;
import com.lanvovo.dashi.websocket.model.response.SendingVoiceModel;
import com.lanvovo.dashi.websocket.model.response.msg.AutomaticResponseMsg;
import com.lanvovo.dashi.websocket.type.MsgType;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.view.dialog.CommonDialog;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import me.drakeet.multitype.ClassLinker;
import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;

/**
 * Base for chat screens. It owns the message list and its adapter, and it also listens for
 * incoming messages and for events from the bottom input bar.
 */
public abstract class BaseChatPage implements ConsultingChatPageView, ChatPageLifecycle, MsgReceiveListener,
        ChatBottomView.ChatBottomListener {

    private static final String TAG = "ChatPage";
    private CommonDialog dialog;
    private boolean initialized;
    private int currentPage;
    private ConstraintLayout tipLayout;
    private TextView tipTitleView;
    private TextView tipContentView;
    private LinearLayout topBarLayout;
    private LinearLayout bottomBarLayout;
    private String roomId;
    private String userId;
    private boolean freeChat;
    private boolean isLoading;
    private LinkedList<String> pendingMsgIds;
    private LinkedList<MsgListModel.MsgItem> pendingMsgs;
    private RecyclerView recyclerView;
    private ChatPresenter chatPresenter;
    private CallService callService;
    private RelaxService relaxService;
    private LoginService loginService;
    private UCenterService uCenterService;
    private LiveService liveService;
    private HomeService homeService;
    private UserFrameImageModel userFrameImage;
    private String teacherName;
    private String teacherAvatar;
    private VoicePlayHelper voicePlayPresenter;
    private WarnTipHelper warnTipHelper;
    private UploadClient uploadClient;
    private RAdapter adapter;
    private Items items;
    /**
     * isFirstLoad starts true, so the first history load can be handled differently from later
     * pages.
     */
    private boolean isFirstLoad = true;
    private List<MsgListModel.MsgItem> historyMsgs = new ArrayList<>();
    /**
     * retryCount starts at zero for each page instance.
     */
    private int retryCount = 0;
    private boolean isChatEnd;
    private boolean liveRecommendEnabled;

    /**
     * The touch listener below consumes no events and never calls performClick, so the
     * accessibility lint warning is suppressed here.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initChatBottom() {
        // The layout manager is built from the base Activity. Calling this before an Activity is
        // available fails.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        //修改recycleView视图从底部开始展示，也就是倒序
        layoutManager.setReverseLayout(true);
        // Stacking from the end keeps a short conversation pinned to the bottom edge, so it does
        // not float at the top with empty space below it.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        // The item animator is removed, so inserts, removals and changes redraw at once with no
        // animation. This stops items flickering or shifting while messages arrive in quick
        // succession.
        recyclerView.setItemAnimator(null);
        items = new Items();
        // The adapter wraps this same Items instance. Any change made to items shows only after
        // the adapter is notified.
        adapter = new RAdapter(items);
        // Timestamp rows are their own model class with a single binder, placed between messages
        // in the same list.
        adapter.register(ChatTimestampModel.class, new ChatTimestampViewBinder(delegate));
        // One model class, MsgItem, is bound to many binders. The ClassLinker below picks one of
        // them for each item. Every class the linker returns must be in this list, or the
        // multitype adapter cannot find a binder for that item. When adding a binder, register it
        // here and also route to it in index().
        adapter.register(MsgListModel.MsgItem.class)
                .to(
                        new TextMsgItem(getBaseActivity(), delegate),
                        new SenderTextMsgItem(getBaseActivity(), delegate),
                        new ImageReceiverViewBinder(getBaseActivity(), items, delegate),
                        new ImageSenderViewBinder(getBaseActivity(), items, delegate),
                        new VoiceReceiverItem(getBaseActivity(), delegate),
                        new VoiceSenderItem(getBaseActivity(), delegate),
                        new RecommendServerItem(getBaseActivity(), delegate),
                        new RecommendServerMsgSenderItem(getBaseActivity(), delegate),
                        new RecommendGoodsReceiverViewBinder(getBaseActivity(), delegate),
                        new RecommendGoodsSenderViewBinder(getBaseActivity(), delegate),
                        new PayServerMsgViewBinder(delegate),
                        new RewardTeacherReceiverItem(getBaseActivity(), getClientUser(), delegate),
                        new RewardTeacherSenderItem(getBaseActivity(), getClientUser(), delegate),
                        new CallResultAdapter(getBaseActivity(), delegate),
                        new CallResultSenderAdapter(getBaseActivity(), delegate),
                        new CouponReceiverViewBinder(getBaseActivity(), delegate),
                        new PlatformCouponViewBinder(getBaseActivity(), delegate),
                        new CouponSenderViewBinder(getBaseActivity(), delegate),
                        new WarmToolsItem(getBaseActivity(), delegate),
                        new WarmToolsSenderItem(getBaseActivity(), delegate),
                        new WarmReportItem(getBaseActivity(), delegate),
                        new WarmReportSenderItem(getBaseActivity(), delegate),
                        new ReceiverAssessToolsItem(getBaseActivity(), delegate),
                        new SenderAssessToolsItem(getBaseActivity(), delegate),
                        new AssessResultReceiverItem(getBaseActivity(), delegate),
                        new AssessResultSenderItem(getBaseActivity(), delegate),
                        new VocPkgEndItem(delegate),
                        new SetMealCallEndItem(delegate),
                        new TeacherCallingItem(delegate),
                        new WarnTipItem(delegate, o -> onWarnTipClick(o)),
                        new ReportCardItem(delegate),
                        new FallbackMsgItem(delegate),
                        //查看报告专用ITEM
                        new SeeReportItem(getBaseActivity(), delegate),
                        new LiveRecommendViewBinder(getBaseActivity(), delegate, liveRecommendEnabled),
                        new RecommendTeacherItem(getBaseActivity(), delegate),
                        new IntegralShopItem(getBaseActivity(), delegate),
                        new OtherRecommendItem(getBaseActivity(), delegate),
                        new CsRecommendItem(getBaseActivity(), delegate),
                        new AutoServerRecommendItem(getBaseActivity(), delegate),
                        new AskTagsItem(getBaseActivity(), delegate),
                        new VocCardItem(this::startCallWithUser, delegate),
                        new RecommendMeasureBinder(getBaseActivity(), delegate),
                        new NewComerGiftViewBinder(),
                        new TrayItemBinder(delegate),
                        new TraySenderBinder(delegate),
                        new ToolCardReceiverViewBinder(delegate),
                        new ToolCardSenderViewBinder(delegate),
                        new RecommendActivityReceiverViewBinder(delegate),
                        new TarotCardItem(delegate, this::showTarotDrawDialog),
                        new VersionTooLowViewBinder(delegate),
                        new InviteReceiverViewBinder(delegate),
                        new InviteSenderViewBinder(delegate)
                ).withClassLinker(new
                                           ClassLinker<MsgListModel.MsgItem>() {
                                               // This runs for every bind, so it must stay cheap
                                               // and free of side effects. It must return a
                                               // non-null class.
                                               @NonNull
                                               @Override
                                               public Class<? extends ItemViewBinder<MsgListModel.MsgItem, ?>> index(int position, @NonNull MsgListModel.MsgItem item) {
                                                   // isMe compares the numeric code from the item with
                                                   // IS_ME. Any other value, including an unset field,
                                                   // is treated as a message from the other side.
                                                   boolean isMe = IsMeEnum.IS_ME.getCode() == item.getIsMe();
                                                   int msgType = item.getMsgType();
                                                   // Most message types come in pairs: a sender layout
                                                   // for the user's own messages and a receiver layout
                                                   // for the other party's.
                                                   if (msgType == MsgType.TEXT.getCode()) {
                                                       return isMe ? SenderTextMsgItem.class : TextMsgItem.class;
                                                   } else if (msgType == MsgType.IMAGE.getCode()) {
                                                       return isMe ? ImageSenderViewBinder.class : ImageReceiverViewBinder.class;
                                                   } else if (msgType == MsgType.VOICE.getCode()) {
                                                       return isMe ? VoiceSenderItem.class : VoiceReceiverItem.class;
                                                   } else if (msgType == MsgType.RECOMMEND_SERVER.getCode()) {
                                                       return isMe ? RecommendServerMsgSenderItem.class : RecommendServerItem.class;
                                                   } else if (msgType == MsgType.RECOMMEND_GOODS.getCode()) {
                                                       return isMe ? RecommendGoodsSenderViewBinder.class : RecommendGoodsReceiverViewBinder.class;
                                                   } else if (msgType == MsgType.PAY_SERVER.getCode()) {
                                                       // Pay-server messages use one binder whichever side
                                                       // sent them.
                                                       return PayServerMsgViewBinder.class;
                                                   } else if (msgType == MsgType.REWARD.getCode()) {
                                                       return isMe ? RewardTeacherSenderItem.class : RewardTeacherReceiverItem.class;
                                                   } else if (msgType == MsgType.CALL_RESULT.getCode()) {
                                                       return isMe ? CallResultSenderAdapter.class : CallResultAdapter.class;
                                                   } else if (msgType == MsgType.COUPON.getCode()) {
                                                       // A coupon not sent by the teacher is shown as a
                                                       // platform coupon, without checking isMe. Only
                                                       // teacher-sent coupons are split into sender and
                                                       // receiver layouts.
                                                       if (!item.getCoupon().isTeacherSend()) {
                                                           return PlatformCouponViewBinder.class;
                                                       }
                                                       return isMe ? CouponSenderViewBinder.class : CouponReceiverViewBinder.class;
                                                   } else if (msgType == MsgType.WARN_TIP.getCode() || msgType == MsgType.PAGE_JUMP_TIP.getCode()){
                                                       return WarnTipItem.class;
                                                   } else if (msgType == MsgType.REPORT_CARD.getCode()) {
                                                       return ReportCardItem.class;
                                                   } else if (msgType == MsgType.WARM_HEART_TOOLS.getCode()) {
                                                       return isMe ? WarmToolsSenderItem.class : WarmToolsItem.class;
                                                   } else if (msgType == MsgType.WARM_HEART_REPORT.getCode()) {
                                                       return isMe ? WarmReportSenderItem.class : WarmReportItem.class;
                                                   } else if (msgType == MsgType.ASSESS_TOOLS.getCode()) {
                                                       return isMe ? SenderAssessToolsItem.class : ReceiverAssessToolsItem.class;
                                                   } else if (msgType == MsgType.ASSESS_RESULT.getCode()) {
                                                       return isMe ? AssessResultSenderItem.class : AssessResultReceiverItem.class;
                                                   } else if (msgType == MsgType.GIFT_TIP.getCode()) {
                                                       // Gift tips have no delegate; the binder is built
                                                       // with no arguments.
                                                       return NewComerGiftViewBinder.class;
                                                   } else if (msgType == MsgType.CONSULTANT_END.getCode()) {
                                                       return VocPkgEndItem.class;
                                                   } else if (msgType == MsgType.SETMEAL_CALL_END.getCode()) {
                                                       return SetMealCallEndItem.class;
                                                   } else if (msgType == MsgType.IN_CALLING.getCode()) {
                                                       return TeacherCallingItem.class;
                                                   } else if (msgType == MsgType.DELAY_TIME.getCode()) {
                                                       // DELAY_TIME messages are shown with the same binder
                                                       // used for content this client cannot display.
                                                       return VersionTooLowViewBinder.class;
                                                   } else if (msgType == MsgType.SEE_REPORT.getCode()) {
                                                       return SeeReportItem.class;
                                                   } else if (msgType == MsgType.AUTOMATIC_RESPONSE.getCode()) {
                                                       // Automatic responses are routed by their step
                                                       // string rather than by msgType alone.
                                                       AutomaticResponseMsg automaticResponseMsg = item.getAutomaticResponseMsg();
                                                       // If the payload is missing, the item is shown as
                                                       // unsupported content rather than reaching the step
                                                       // checks below.
                                                       if (automaticResponseMsg == null) {
                                                           return VersionTooLowViewBinder.class;
                                                       }
                                                       // A live_recommend step with no live info does not
                                                       // fall back to another step. It goes through the
                                                       // remaining checks, matches none of them, and ends
                                                       // at the unsupported binder. The teacher_recommend
                                                       // step below works the same way when getTeacher() is
                                                       // null.
                                                       if ("live_recommend".equals(automaticResponseMsg.getStep())
                                                               && automaticResponseMsg.getLiveInfoBean() != null) {
                                                           return LiveRecommendViewBinder.class;
                                                       }
                                                       if ("teacher_recommend".equals(automaticResponseMsg.getStep())
                                                               && automaticResponseMsg.getTeacher() != null) {
                                                           return RecommendTeacherItem.class;
                                                       }
                                                       // From here on, the step alone decides the binder.
                                                       // No payload fields are checked.
                                                       if ("integral_shop".equals(automaticResponseMsg.getStep())) {
                                                           return IntegralShopItem.class;
                                                       }
                                                       if ("other_recommend".equals(automaticResponseMsg.getStep())) {
                                                           return OtherRecommendItem.class;
                                                       }
                                                       if ("cs_recommend".equals(automaticResponseMsg.getStep())) {
                                                           return CsRecommendItem.class;
                                                       }
                                                       if ("server_recommend".equals(automaticResponseMsg.getStep())) {
                                                           return AutoServerRecommendItem.class;
                                                       }
                                                       if ("ask_tags".equals(automaticResponseMsg.getStep())) {
                                                           return AskTagsItem.class;
                                                       }
                                                       if ("voc_card".equals(automaticResponseMsg.getStep())) {
                                                           return VocCardItem.class;
                                                       }
                                                       // An unknown or null step shows as unsupported
                                                       // content. This lets newer step values from the
                                                       // server display something instead of failing.
                                                       return VersionTooLowViewBinder.class;
                                                   } else if (msgType == MsgType.SYSTEM_SERVICE_RECOMMEND.getCode()) {
                                                       return RecommendMeasureBinder.class;
                                                   } else if (msgType == MsgType.EIGHT_TRAY.getCode()) {
                                                       // Tray messages have their own sender and receiver
                                                       // pair.
                                                       return isMe ? TraySenderBinder.class : TrayItemBinder.class;
                                                   } else if (msgType == MsgType.TAROT_INFO_CARD.getCode()) {
                                                       // Tarot and tool info cards ignore isMe and always
                                                       // use a single layout.
                                                       return TarotCardItem.class;
                                                   } else if (msgType == MsgType.TOOL_INFO_CARD.getCode()) {
                                                       return ToolCardReceiverViewBinder.class;
                                                   } else if (msgType == MsgType.SHARE_CARD.getCode()) {
                                                       return isMe ? InviteSenderViewBinder.class : InviteReceiverViewBinder.class;
                                                   } else if (msgType == MsgType.RECOMMEND_ACTIVITY.getCode()) {
                                                       return RecommendActivityReceiverViewBinder.class;
                                                   }

                                                   // Any msgType not matched above gets the generic
                                                   // fallback binder, so a new type from the server
                                                   // never leaves an item without a binder.
                                                   return FallbackMsgItem.class;
                                               }
                                           }
                );
        // The remaining model classes each map one-to-one to a binder, so they need no linker.
        // Their items are inserted straight into the Items list next to MsgItem entries.
        adapter.register(ChatNoMoreModel.class, new ChatNoMoreAdapter(delegate));
        adapter.register(FinishConsultModel.class, new FinishConsultViewBinder(delegate));
        adapter.register(ConsultTimeTipModel.class, new ConsultTimeTipViewBinder(delegate));
        adapter.register(PayServerSuccessTipModel.class, new PayServerSuccessTipViewBinder(delegate));
        adapter.register(PayServerFailTipModel.class, new PayServerFailTipViewBinder(delegate));
        adapter.register(EvaluationSuccessTipModel.class, new EvaluationSuccessTipViewBinder(delegate));
        // SendingVoiceModel and RecevingVoiceModel are separate models from finished voice
        // MsgItems. They take the Activity for their views.
        adapter.register(SendingVoiceModel.class, new SendingVoiceItem(getBaseActivity(),delegate));
        adapter.register(RecevingVoiceModel.class, new ReceivingVoiceItem(getBaseActivity(),delegate));
        // The adapter is attached only after every register call. Binding an item whose class has
        // no registration fails.
        recyclerView.setAdapter(adapter);
        // Touching the list folds any open input panels back, so the list gets the full height of
        // the screen.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The tools panel is collapsed on every touch event, not only on a tap.
                collapseTools();
                final ChatBottomView chatBottomView = getBottomView();
                // The footer bar and chat panel are folded back only on the platform where
                // isFcPlatform() holds. On other platforms, touching the list leaves them as they
                // are.
                if (isFcPlatform()) {
                    chatBottomView.collapseFooterBar();
                    // The expand flag is cleared only when it is set. This avoids calling the
                    // setter again on every move event of a gesture.
                    if (chatBottomView.isChatPanelExpand()) {
                        chatBottomView.setChatPanelExpand(false);
                    }
                }
                // Returning false leaves the event unconsumed, so the RecyclerView still scrolls
                // and item clicks still reach their views.
                return false;
            }
        });
    }

}
