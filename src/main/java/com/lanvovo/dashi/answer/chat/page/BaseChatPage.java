/*
 * Runs one consulting chat room screen. It receives socket events through a ChatMessageDispatcher
 * and turns each payload into a row for a multi-type RecyclerView adapter. It sends the user's
 * text, images, voice, tool results and payments back through the dispatcher's view model. Calls
 * must come in order: init resolves services, builds the dispatcher and registers this page as its
 * callback and listener, then onViewClick builds the views, the adapter and the helpers that share
 * the adapter's item list. The list is laid out in reverse, so live rows go in at index 0 (the
 * bottom) and history pages from onMsgList are appended at the end (the top). Row views report
 * clicks through one shared event listener, and fields shared by many callbacks hold the message
 * quotas, the pending image uploads, the unread voice queue and the relax-popup flag.
 */
package com.lanvovo.dashi.answer.chat.page;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonElement;
import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.AnswerRouter;
import com.lanvovo.dashi.answer.AskTeacherPrefs;
import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.ConsultEventTracker;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.call.CallApi;
import com.lanvovo.dashi.answer.chat.CouponServiceFragment;
import com.lanvovo.dashi.answer.chat.enums.CouponState;
import com.lanvovo.dashi.answer.chat.item.RecommendAsksItem;
import com.lanvovo.dashi.answer.chat.item.AssessResultReceiverItem;
import com.lanvovo.dashi.answer.chat.item.AssessResultSenderItem;
import com.lanvovo.dashi.answer.chat.item.RecommendServerItem2;
import com.lanvovo.dashi.answer.chat.item.BaseMsgItem;
import com.lanvovo.dashi.answer.chat.item.CallResultAdapter;
import com.lanvovo.dashi.answer.chat.item.CallResultSenderAdapter;
import com.lanvovo.dashi.answer.chat.item.ChatNoMoreAdapter;
import com.lanvovo.dashi.answer.chat.item.ConsultTimeTipViewBinder2;
import com.lanvovo.dashi.answer.chat.item.ConsultTimeTipViewBinder;
import com.lanvovo.dashi.answer.chat.item.CouponReceiverViewBinder;
import com.lanvovo.dashi.answer.chat.item.CouponSenderViewBinder;
import com.lanvovo.dashi.answer.chat.item.CsRecommendItem;
import com.lanvovo.dashi.answer.chat.item.EvaluationSuccessTipViewBinder;
import com.lanvovo.dashi.answer.chat.item.VersionTooLowItem;
import com.lanvovo.dashi.answer.chat.item.FinishConsultViewBinder;
import com.lanvovo.dashi.answer.chat.item.GuessYouWantCardBinder;
import com.lanvovo.dashi.answer.chat.item.ImageReceiverViewBinder;
import com.lanvovo.dashi.answer.chat.item.ImageSenderViewBinder;
import com.lanvovo.dashi.answer.chat.item.RecommendScoreBinder;
import com.lanvovo.dashi.answer.chat.item.InviteReceiverViewBinder;
import com.lanvovo.dashi.answer.chat.item.InviteSenderViewBinder;
import com.lanvovo.dashi.answer.chat.item.LiveRecommendViewBinder;
import com.lanvovo.dashi.answer.chat.item.NewComerGiftViewBinder;
import com.lanvovo.dashi.answer.chat.item.RecommendCardViewBinder;
import com.lanvovo.dashi.answer.chat.item.PayServerFailTipViewBinder;
import com.lanvovo.dashi.answer.chat.item.PayServerMsgViewBinder;
import com.lanvovo.dashi.answer.chat.item.PayServerSuccessTipViewBinder;
import com.lanvovo.dashi.answer.chat.item.PlatformCouponViewBinder;
import com.lanvovo.dashi.answer.chat.item.ReceiverAssessToolsItem;
import com.lanvovo.dashi.answer.chat.item.VoiceReceivingViewBinder;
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
import com.lanvovo.dashi.answer.chat.item.VocTagItemAdapter;
import com.lanvovo.dashi.answer.chat.item.ServiceEndItem;
import com.lanvovo.dashi.answer.chat.item.VoiceMessageItem;
import com.lanvovo.dashi.answer.chat.item.WarmReportSenderItem2;
import com.lanvovo.dashi.answer.chat.item.WarmReportItem;
import com.lanvovo.dashi.answer.chat.item.WarmReportSenderItem;
import com.lanvovo.dashi.answer.chat.item.WarmToolsItem;
import com.lanvovo.dashi.answer.chat.item.WarmToolsSenderItem;
import com.lanvovo.dashi.answer.chat.item.WarnTipItem;
import com.lanvovo.dashi.answer.chat.message.ChatMessageDispatcher;
import com.lanvovo.dashi.answer.chat.model.LimitMsgModel;
import com.lanvovo.dashi.answer.dialog.TaroCardDrawDialog;
import com.lanvovo.dashi.answer.dialog.TaroCardQuestionDialog;
import com.lanvovo.dashi.answer.enums.IsMeEnum;
import com.lanvovo.dashi.answer.report.ReportResultModel;
import com.lanvovo.dashi.answer.widget.ChatBottomView;
import com.lanvovo.dashi.answer.widget.ConsultingRoomOnlineIndicator;
import com.lanvovo.dashi.consultservice.code.FreeChatLimitParams;
import com.lanvovo.dashi.consultservice.code.PayParams;
import com.lanvovo.dashi.consultservice.model.FreeChatLimitModel;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.service.UploadClient;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.BindOrderTypeEnum;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.answer.model.AutoSendMsgModel;
import com.lanvovo.dashi.service.call.CallRouter;
import com.lanvovo.dashi.service.call.CallService;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.live.LiveService;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.model.UserFrameImageModel;
import com.lanvovo.dashi.service.relax.GoRelaxSourceEnum;
import com.lanvovo.dashi.service.relax.RelaxReportModel;
import com.lanvovo.dashi.service.relax.RelaxService;
import com.lanvovo.dashi.service.relax.RelaxToolsEnum;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.share.api.Platform;
import com.lanvovo.dashi.share.info.PlatformShareCallback;
import com.lanvovo.dashi.websocket.listener.ConnectionCallback;
import com.lanvovo.dashi.websocket.listener.MessageListener;
import com.lanvovo.dashi.websocket.model.ChatNoMoreModel;
import com.lanvovo.dashi.websocket.model.ChatTimestampModel;
import com.lanvovo.dashi.websocket.model.ConsultTimeTipModel;
import com.lanvovo.dashi.websocket.model.EvaluationSuccessTipModel;
import com.lanvovo.dashi.websocket.model.FinishConsultModel;
import com.lanvovo.dashi.websocket.model.PayServerFailTipModel;
import com.lanvovo.dashi.websocket.model.PayServerSuccessTipModel;
import com.lanvovo.dashi.websocket.model.RoomCloseModel;
import com.lanvovo.dashi.websocket.model.request.DeleteMsgModel;
import com.lanvovo.dashi.websocket.model.request.ReadMsgModel;
import com.lanvovo.dashi.websocket.model.response.AdvisorMessageModel;
import com.lanvovo.dashi.websocket.model.response.AutomaticResponseModel;
import com.lanvovo.dashi.websocket.model.response.BaZiCardModel;
import com.lanvovo.dashi.websocket.model.response.ConsultantEndModel;
import com.lanvovo.dashi.websocket.model.response.CouponMsgModel;
import com.lanvovo.dashi.websocket.model.response.DelayTimeMsgModel;
import com.lanvovo.dashi.websocket.model.response.ErrorMsgModel;
import com.lanvovo.dashi.websocket.model.response.GuessYouWantCardModel;
import com.lanvovo.dashi.websocket.model.response.GuideTipModel;
import com.lanvovo.dashi.websocket.model.response.KeywordPopupModel;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.PayServerOrderMsgModel;
import com.lanvovo.dashi.websocket.model.response.PhraseListModel;
import com.lanvovo.dashi.websocket.model.response.RecevingVoiceModel;
import com.lanvovo.dashi.websocket.model.response.RecommendActivityMsgModel;
import com.lanvovo.dashi.websocket.model.response.RecommendGoodsMsgModel;
import com.lanvovo.dashi.websocket.model.response.RecommendServerMsgModel;
import com.lanvovo.dashi.websocket.model.response.RemindFreeCallTimeModel;
import com.lanvovo.dashi.websocket.model.response.ReportCardModel;
import com.lanvovo.dashi.websocket.model.response.RewardMsgModel;
import com.lanvovo.dashi.websocket.model.response.RoomInfoModel;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.lanvovo.dashi.websocket.model.response.SendAssessResultModel;
import com.lanvovo.dashi.websocket.model.response.SendAssessToolsModel;
import com.lanvovo.dashi.websocket.model.response.SendImgMsgModel;
import com.lanvovo.dashi.websocket.model.response.SendMsgLimitModel;
import com.lanvovo.dashi.websocket.model.response.SendMsgModel;
import com.lanvovo.dashi.websocket.model.response.SendMsghighServiceInfoModel;
import com.lanvovo.dashi.websocket.model.response.SendTextMsgModel;
import com.lanvovo.dashi.websocket.model.response.SendVoiceMsgModel;
import com.lanvovo.dashi.websocket.model.response.SendWarmReportModel;
import com.lanvovo.dashi.websocket.model.response.SendWarmToolsModel;
import com.lanvovo.dashi.websocket.model.response.SendingVoiceModel;
import com.lanvovo.dashi.websocket.model.response.ServiceReportModel;
import com.lanvovo.dashi.websocket.model.response.SetmealCallEndModel;
import com.lanvovo.dashi.websocket.model.response.SystemServiceModel;
import com.lanvovo.dashi.websocket.model.response.TarotCardModel;
import com.lanvovo.dashi.websocket.model.response.TeainCallingModel;
import com.lanvovo.dashi.websocket.model.response.ToUserOnlineModel;
import com.lanvovo.dashi.websocket.model.response.ToolCardModel;
import com.lanvovo.dashi.websocket.model.response.UnreadNumModel;
import com.lanvovo.dashi.websocket.model.response.UpdateOverTimeModel;
import com.lanvovo.dashi.websocket.model.response.UserUsableCouponInfoModel;
import com.lanvovo.dashi.websocket.model.response.WarnTipModel;
import com.lanvovo.dashi.websocket.model.response.WarningMsgModel;
import com.lanvovo.dashi.websocket.model.response.WssResponseModel;
import com.lanvovo.dashi.websocket.model.response.msg.AutomaticResponseMsg;
import com.lanvovo.dashi.websocket.model.response.msg.CouponMsg;
import com.lanvovo.dashi.websocket.model.response.msg.FreeConsultTip;
import com.lanvovo.dashi.websocket.model.response.msg.RecommendServerMsg;
import com.lanvovo.dashi.websocket.model.response.msg.ServiceEnd;
import com.lanvovo.dashi.websocket.model.response.msg.ShareCardMsg;
import com.lanvovo.dashi.websocket.model.response.msg.Tip;
import com.lanvovo.dashi.websocket.model.response.msg.VoiceMsg;
import com.lanvovo.dashi.websocket.type.MsgType;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.TakePhotoDelegateFragment;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.AppState;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.analytics.UrlConstants;
import com.talvavan.lingjidashi.base.lib.event.RxBus;
import com.talvavan.lingjidashi.base.lib.event.RxBus;
import com.talvavan.lingjidashi.base.lib.helper.FastClickUtils;
import com.talvavan.lingjidashi.base.lib.http.rx.WaitLoadingObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.lifecycle.DelegateFragmentHelper;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.addimg.Images;
import com.talvavan.lingjidashi.base.lib.router.AppRouter;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;
import com.talvavan.lingjidashi.base.lib.utils.HttpErrorUtils;
import com.talvavan.lingjidashi.base.lib.utils.HttpUtil;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxConsumers;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulers;
import com.talvavan.lingjidashi.base.lib.utils.SoftKeyBoardLifecycleObserver;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils;
import com.talvavan.lingjidashi.base.lib.view.SoftKeyBoardObserveLayout;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog2;
import com.talvavan.lingjidashi.base.lib.view.dialog.DialogConfig;
import com.talvavan.lingjidashi.base.lib.view.dialog.LoadingDialog;
import com.talvavan.lingjidashi.base.lib.view.share.ShareHelper;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import kotlin.Unit;
import me.drakeet.multitype.ClassLinker;
import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import mmc.image.ImageLoader;
import oms.mmc.util.OnDebouncedClickListener;

/**
 * Acts at once as the page view for the dispatcher, the listener for every socket message type,
 * the connection callback and the bottom bar listener, so the dispatcher and the ChatBottomView
 * both call straight into this one object.
 */
public abstract class BaseChatPage implements ConsultingChatPageView, MessageListener, ConnectionCallback,
        ChatBottomView.ChatBottomListener {


    private static final int FIRST_PAGE_INDEX = 1;
    private static final String TAG = "ChatPage";
    /**
     * Created the first time a paid-service order message arrives for a normal consultant user,
     * then reused; the only dismiss in this class is the end-of-batch branch of
     * loadMessagesInRange.
     */
    private LoadingDialog loadingDialog;
    private boolean loadingHistory;
    private View rootView;
    /**
     * Last card delivered by onGuessYouWantCard; null hides the guess-you-want entry, and its
     * click then builds no list.
     */
    private GuessYouWantCardModel guessCard;
    /**
     * Paid and free messages left; every send-limit message overwrites both. getRemainingCount
     * takes the larger of the two, and pickImages uses them to cap how many gallery images can be
     * chosen.
     */
    private int leftPayMsgCount;
    private int leftMsgCount;
    /**
     * Title of the last keyword popup; when it is empty the relax dialog falls back to its string
     * resource.
     */
    private String popupTitle;
    private boolean historyLoaded;
    private RecyclerView menuRecyclerView;
    private ConstraintLayout tipLayout;
    private TextView tipTitleView;
    private TextView tipContentView;
    private TextView tipButtonView;
    private LinearLayout topLayout;
    private LinearLayout bottomLayout;
    private String chatId;
    private String pendingText;
    private boolean firstTextPending;
    /**
     * True while a batch of picked or local images is uploading one at a time. pickImages starts a
     * new chain only when it is false, and loadMessagesInRange clears it once the batch index
     * passes the last one.
     */
    private boolean hasPendingImage;
    /**
     * Paths from the picker results; its size minus one is the last batch index that onSendImgMsg
     * passes on, and it is emptied when a batch ends.
     */
    private LinkedList<String> pendingImagePaths;
    /**
     * Received voice messages that still show a red dot, kept oldest first; long-pressing one
     * plays it together with every later one in sequence.
     */
    private LinkedList<MsgListModel.MsgItem> msgList;
    private ConsultingRoomOnlineIndicator onlineIndicator;
    private ChatBottomView chatBottomView;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Supplies the view model used for every outgoing request and delivers each socket event to
     * the callbacks of this page; created in init.
     */
    private ChatMessageDispatcher chatRepository;
    private CallService callService;
    private RelaxService relaxService;
    private LoginService loginService;
    private UCenterService uCenterService;
    private AnswerService answerService;
    private LiveService liveService;
    private HomeService homeService;
    private UserFrameImageModel userFrameImage;
    /**
     * Set by onRoomInfo; until then getConsultantUser and getClientUser return null and many row
     * actions do nothing.
     */
    private RoomInfoModel roomInfo;
    private String roomId;
    private String askId;
    private ChatRoomPayHelper payHelper;
    private VoiceChatPresenter voicePresenter;
    private UploadClient uploadClient;
    private RAdapter adapter;
    /**
     * Backing list of the adapter. Index 0 is the newest row, drawn at the bottom because the
     * layout manager is reversed; the voice presenter and the image binders are handed this same
     * list.
     */
    private Items items;
    private FragmentActivity activity;
    private ImageLoader imageLoader;
    /**
     * Id sent to fetch the next older history page, taken from each page's prevId; a page with
     * prevId 0 means no older messages remain and turns pull-down off.
     */
    private int pageIndex = 0;

    /**
     * Collapses the tools panel when clicked.
     */
    private LoginGuardClickListener clickListener = new LoginGuardClickListener() {
        @Override
        public void doClick(View view) {
            BaseChatPage.this.collapseTools();
        }
    };

	/**
	 * Shared by every row binder. Each method runs a click or long-press from a row, so the row
	 * classes reach services, routing and the view model only through this object.
	 */
	private BaseMsgItem.ChatEventListener eventListener = new BaseMsgItem.ChatEventListener() {

		@Override
		public void onRecommendServer(RecommendServerMsg message) {
			RoomUserModel teacher = getClientUser();
			if (teacher != null) {
				String teacherId = message.getTeacherId();
				if (TextUtils.isEmpty(teacherId)) {
					teacherId = teacher.getId();
				}
				payHelper.payRecommendServer(teacherId, message);
			}

		}

		@Override
		public UserFrameImageModel getUserFrame() {
		  return userFrameImage;
	  }

		@Override
		public void onServiceEnd(ServiceEnd message) {
			if (message.isEvaluate()) {
				ToastUtils2.showToast(activity, R.string.answer_chat_had_evaluated_txt);
				return;
			}
			RoomUserModel teacher = getClientUser();
			User user = new User();
			user.setId(teacher.getId());
			user.setUserType(2);
			user.setAvatar(teacher.getAvatar());
			user.setNickname(teacher.getNickname());
			user.setJobTitle(teacher.getJobTitle());
			user.setScore(teacher.getScore());
			AnswerRouter.routerSendMessage(10002,
					message.getRoomId(), null, message.getServiceName(), message.getServiceIntro(), user);
		}

		@Override
		public void onActionClick(String id, String action) {
			// Reports the row's action to the server; the result is ignored and the local list
			// stays as it is.
			chatRepository.getViewModel().postSimpleAction(id, action)
									 .compose(RxSchedulers.ioMain())
									 .as(LifecycleTransformers.bindToLifecycle(activity))
									 .subscribe(RxClickUtils.emptyConsumer());
		}

		@Override
		public void onPanelShow() {
			// Quick repeat taps are dropped. A call page only opens when the client user is known
			// and not living; free chat and every other case only show the no-operation toast.
			if (FastClickUtils.isFastClick()) {
				return;
			}
			if (freeChat) {
				ToastUtils2.showToast(getBaseActivity(), R.string.base_no_operate);
			} else {
				RoomUserModel teacher = getClientUser();
				if (teacher != null && !teacher.isLiving()) {
					String teacherId = teacher.getId();
					ConsultAnalytics.trackPrivateChatCallUnanswered(getBaseActivity(), teacherId);
					CallRouter.routeCallPage(getBaseActivity(), teacherId, false);
				} else {
					ToastUtils2.showToast(getBaseActivity(), R.string.base_no_operate);
				}
			}
		}

		@Override
		public void onCardAction(String userId, String ident) {
			if (homeService != null) {
				// Reads the report base from app config and uses the default when it is empty or
				// does not start with http, then appends uid and ident as query parameters, giving
				// base?uid=42&ident=abc for user 42 and ident abc.
				String detailUrl = AppConfig.getStore().getString("heart_warm_report_detail_url", "");
				if (TextUtils.isEmpty(detailUrl) || !detailUrl.startsWith("http")) {
					detailUrl = UrlConstants.DEFAULT_WARM_REPORT_URL;
				}
				homeService.routerUrl(detailUrl + "?uid=" + userId + "&ident=" + ident);
			}
		}

		@Override
		public void onRefresh() {
			// Asks for confirmation before posting a call action to the client user.
			refreshChatRoom();
		}

		@Override
		public void onAudioPlay(String url) {
			// Blocked in free chat; otherwise the url is routed through the home service when that
			// service was found.
			if (freeChat) {
				ToastUtils2.showToast(getBaseActivity(), R.string.base_no_operate);
			} else {
				if (homeService != null) {
					homeService.routerUrl(url);
				}
			}
		}

		@Override
		public void onVoiceState(String id, boolean isRead) {
			if (answerService != null) {
				// Opens the assessment detail for the id, passing getOrderSource, which returns
				// the room id, as the source.
				answerService.routerEmotionAssessDetail(id, getOrderSource(), isFcPlatform());
			}
		}

		@Override
		public void onMsgStatus(int msgSendStatus, String msgId) {
			// Puts the given id string into the bottom bar's input hint; onRating also reaches
			// here and passes its rating content in that slot.
			getBottomView().setInputHint(msgId);
		}

		@Override
		public void onMsgDelete(String msgId) {
			// Only asks the server to delete. The row leaves the list when onDeleteMsg arrives for
			// that id.
			chatRepository.getViewModel().deleteMsg(msgId)
									 .compose(RxSchedulers.ioMain())
									 .as(LifecycleTransformers.bindToLifecycle(activity))
									 .subscribe(RxClickUtils.emptyConsumer());
		}

		@Override
		public void onCouponReceived(int type, CouponMsg couponMsg, boolean isClick) {
			// Quick repeat taps are ignored. A click on the coupon button loads the services that
			// accept it; any other tap opens the teacher's personal center for a teacher coupon,
			// or the set-meal page for a platform coupon.
			if (FastClickUtils.isFastClick()) {
				return;
			}

			if (isClick) {
				requestCouponService(type, couponMsg);
			} else {
				if (couponMsg.isTeacherSend()) {
					if (uCenterService != null) {
						// The order source tells the personal center which platform the tap came
						// from.
						OrderSourceEnum orderSourceEnum = isFcPlatform() ? OrderSourceEnum.LJDS_FC_TX : OrderSourceEnum.LJDS_PC_TX;
						uCenterService.goUCenter(getClientUser().getId(), orderSourceEnum.getSource(), null);
					}
				} else {
					// The call service is looked up by route path here on each tap instead of
					// using the callService field.
					CallService service = (CallService) NavigationHelper.navigate("/calls/main");
					if (service != null && getClientUser() != null) {
						service.routerSetmeal(getClientUser().getId(), 1);
						ConsultEventTracker.onEvent("chat_room_discount_push_use",
								"\u54a8\u8be2\u5ba4_\u63a8\u9001\u4f18\u60e0\u5238\u5361\u7247_\u7acb\u5373\u4f7f\u7528");
					}

				}
			}
		}

		@Override
		public void onInputChanged(boolean success, String userId) {
			// Free chat only toasts. A true flag opens the avatar editor for the current user;
			// false opens the personal center of the given user.
			if (freeChat) {
				ToastUtils2.showToast(getBaseActivity(), R.string.base_no_operate);
			} else {
				if (success) {
					if (loginService != null) {
						loginService.routerUserAvatarModify(getBaseActivity(), false, true, false);
					}
				} else {
					if (uCenterService != null) {
						OrderSourceEnum orderSourceEnum = isFcPlatform() ? OrderSourceEnum.LJDS_FC_TX : OrderSourceEnum.LJDS_PC_TX;
						uCenterService.goUCenter(userId, orderSourceEnum.getSource(), null);
					}
				}
			}
		}

		@Override
		public void onConsultFinish(FinishConsultModel finishTxModel) {
			// Blocked in free chat. Otherwise the finished model's teacher is copied into a User
			// and routed like onServiceEnd with its service name and intro, then closePage runs,
			// which shows the relax dialog instead when a keyword popup is pending.
			if (freeChat) {
				ToastUtils2.showToast(getBaseActivity(), R.string.base_no_operate);
				return;
			}
			ConsultAnalytics.trackFinishConsultClick(getBaseActivity());
			RecommendServerMsg recommendServerMsg = finishTxModel.getServerInfoModel();
			RoomUserModel teacher = finishTxModel.getTeacher();
			User user = new User();
			user.setId(teacher.getId());
			user.setUserType(2);
			user.setAvatar(teacher.getAvatar());
			user.setNickname(teacher.getNickname());
			user.setJobTitle(teacher.getJobTitle());
			user.setScore(teacher.getScore());

			AnswerRouter.routerSendMessage(10002, finishTxModel.getRoomId(),
					null, recommendServerMsg.getName(), recommendServerMsg.getIntro(), user);

			closePage();
		}

	  @Override
	  public void onImageClick(String id) {
			// Free chat only toasts. Otherwise the relax detail opens with a source that matches
			// the platform and the client id, or a null id while room info is unknown.
			if (freeChat) {
				ToastUtils2.showToast(getBaseActivity(), R.string.base_no_operate);
			} else {
				ConsultAnalytics.trackRecommendQuestionPopup(id);
				if (relaxService != null) {
					String userId = getClientUser() == null ? null : getClientUser().getId();
					relaxService.goRelaxDetail(id, isFcPlatform() ? GoRelaxSourceEnum.FREE_CHAT : GoRelaxSourceEnum.PAY_CHAT, userId);
				}
			}
		}

		@Override
		public void onRating(final int score, final String content) {
			// Needs a known client user. On success the score and content go to onMsgStatus and
			// the server's message is toasted; a failed response or an error shows the network
			// error toast.
			RoomUserModel teacher = getClientUser();
			if (teacher == null) {
				return;
			}
			AnswerApi.pressQuestionReport(getBaseActivity(), "ChatPage", teacher.getId(), roomId, roomId, null)
					.compose(RxSchedulers.ioMain())
					.as(LifecycleTransformers.bindToLifecycle(getBaseActivity()))
					.subscribe(new Consumer<HttpModel<ReportResultModel>>() {

						@Override
						public void accept(HttpModel<ReportResultModel> response) throws Exception {
							if (BaseClient.isSuccess(response)) {
								onMsgStatus(score, content);
								ToastUtils2.showToast(getBaseActivity(), response.getData().getMessage());
							} else {
								ToastUtils2.showToast(getBaseActivity(), R.string.base_net_error);
							}
						}
					}, new Consumer<Throwable>() {
						@Override
						public void accept(Throwable throwable) throws Exception {
							ToastUtils2.showToast(getBaseActivity(), R.string.base_net_error);
						}
					});
		}

		@Override
		public void onMsgLongPress(final String chatId, MsgListModel.MsgItem msgItem) {
			// Clears the presenter's finish subject when it already holds a list, before the new
			// playback is chosen.
			if (voicePresenter.getMsgList() != null) {
				voicePresenter.setFinishSubject(null);
			}
			if (msgItem != null) {
				// 1、判断语音数量是否至少2个
				if (msgList != null && msgList.size() > 1) {
					// 2、截取当前语音及之后的语音
					if (msgList.contains(msgItem)) {
						// Sequence playback needs the pressed item to be in the queue and not
						// last. With queue [a, b, c], pressing b gives index 1 and plays [b, c];
						// pressing c gives index 2, fails 3 <= 2 and only marks c read.
						int currentPosition = msgList.indexOf(msgItem);
						if ((currentPosition + 1) <= msgList.size() - 1) {
							// subList is a live view of msgList, so its items are copied into a
							// new ArrayList before the presenter gets them; onMsgList later clears
							// msgList, and a view of a changed LinkedList throws on use.
							List<MsgListModel.MsgItem> dataList = msgList.subList(currentPosition, msgList.size());
							voicePresenter.setMsgList(msgList);
							List<MsgListModel.MsgItem> voiceList = new ArrayList<>();
							voiceList.addAll(dataList);
							voicePresenter.playVoiceList(voiceList, chatRepository);
						} else {
							// A single voice, or one not in the queue, is only marked read.
							voicePresenter.markVoiceRead(chatId, msgItem, chatRepository);
						}
					} else {
						voicePresenter.markVoiceRead(chatId, msgItem, chatRepository);
					}
				} else {
					voicePresenter.markVoiceRead(chatId, msgItem, chatRepository);
				}
			}
		}

		@Override
		public void onSeeReport(String sessionId) {
			// The session id is used as the link and the room id as the order source.
			onLinkOpen(sessionId, getOrderSource());
		}

		@Override
		public void onLinkOpen(String link, String orderSourceStr) {
			if (answerService != null) {
				answerService.routerEmotionAssessResult(link, orderSourceStr);
			}
		}

		@Override
		public void onConsultFinished(FinishConsultModel finishModel) {
			RoomUserModel roomUserModel = getClientUser();
			// Opens the set-meal page for the client user when both the call service and room info
			// are present.
			if (callService != null && roomUserModel != null) {
				callService.routerSetmeal(roomUserModel.getId(), 1);
			}
		}

		@Override
		public void onRoomEnter(String objectId) {
			// Puts the given id into the input field's text.
			getBottomView().setInputText(objectId);
		}

		@Override
		public void onSetmealAfterFinish(String serviceId) {
			CallService service = (CallService) NavigationHelper.navigate("/calls/main");
			if (service != null) {
				service.goToEvaluate(getBaseActivity(), serviceId, true);
			}
		}

		@Override
		public void onRoomShare(String roomId) {
			RoomUserModel roomUserModel = getClientUser();
			// Shares with the room id and a title formatted from the client's nickname and job
			// title, so getClientUser must be non-null here. A successful share records the
			// platform in the event's channel field.
			ShareHelper.shareWebPageWithCallback(activity, roomId,
					activity.getString(R.string.answer_invite_title, roomUserModel.getNickname(), roomUserModel.getJobTitle()),
					roomUserModel.getIntroduce(), roomUserModel.getAvatar(), "", null,
					new PlatformShareCallback() {
						@Override
						public void onSuccess(Platform platform) {
							HashMap<String, String> map = new HashMap<>();
							map.put("channel_classification", platform.toString());
							ConsultEventTracker.onEvent("chat_room_suggest_card_go",
									"\u54a8\u8be2\u5ba4_\u63a8\u8350\u597d\u53cb\u5361\u7247_\u63a8\u8350\u7ed9\u670b\u53cb",
									map);
						}
					});
		}
	};
	/**
	 * Index into pendingMsgs of the image to upload next; increaseCounter adds one after each
	 * upload emits, and every new batch resets it to 0.
	 */
	private int counter = 0;
	/**
	 * When true, most row actions only show the no-operation toast.
	 */
	private boolean freeChat;
	/**
	 * Set after a session bind, a birthday post or a high-service info message succeeds; while
	 * true the gallery offers 9 images regardless of the quotas.
	 */
	private boolean hasMoreMsg;
	/**
	 * Rooms opened from history refuse rewards.
	 */
	private boolean fromHistory;
	/**
	 * 自动发送消息
	 */
	private ArrayList<AutoSendMsgModel> autoSendMessages;
	private TextView baziText;
	private TextView titleView;

    private boolean autoSend;
    /**
     * Set by onKeywordPopup. While true, closePage shows the relax dialog and onEnterRoom skips
     * its rebind; showRelaxDialog clears it so the next close goes through.
     */
    private boolean hasMore;

    /**
     * True until the first history page arrives, and only that page sends the auto messages;
     * refresh sets it again.
     */
    private boolean isFirstLoad = true;
    /**
     * Placeholder rows of the current image batch in pick order; counter indexes into it.
     */
    private List<MsgListModel.MsgItem> pendingMsgs = new ArrayList<>();
    private boolean stateFlag;
    private View maskView;
    private boolean toolHintEnabled;
    private RecyclerView guessYouWantList;
    private ConstraintLayout guessYouWantLayout;
    private TextView guessYourLikeView;
    private TextView taroCardView;
    private LinearLayout toolsLayout;
    private LinearLayout toolsContainer;
    /**
     * Decides whether initViews sets up the top bar and the online indicator; without it
     * getOnlineIndicator stays null.
     */
    private boolean showTopBar;
    /**
     * Gives the top bar a rounded background and a close icon in place of the back button.
     */
    private boolean dialogMode;
    private boolean needRefresh;
    /**
     * Popup text of the last keyword popup, shown as the relax dialog's content; when empty the
     * dialog uses its string resource.
     */
    private String relaxContent;
    private boolean initialized;
    private int currentPage;
    private String userId;
    private boolean isLoading;
    private LinkedList<String> pendingMsgIds;
    private String teacherName;
    private String teacherAvatar;
    private List<MsgListModel.MsgItem> historyMsgs = new ArrayList<>();
    private int retryCount = 0;
    private boolean isChatEnd;
    private boolean liveRecommendEnabled;
    /**
     * Session id of the last tarot topic bound through loadChatSession.
     */
    private String sessionId;
    // 为 true 时收到事件后弹出放松弹窗
    private boolean relaxDialogPending;
    private TextView timeTextView;

    /**
     * Only stores the flags and the auto messages; views and services come later from init and
     * onViewClick.
     */
    public BaseChatPage(boolean autoSend,
                        boolean fromHistory, ArrayList<AutoSendMsgModel> autoSendMsgList) {
        this.autoSend = autoSend;
        this.fromHistory = fromHistory;
        this.autoSendMessages = autoSendMsgList;
    }

    /**
     * Keeps the newest rows in view only when the reader is already close to them.
     */
    private void refreshListState() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // 第一个完全可见的条目靠近顶部时，滚动到顶部
        if (layoutManager instanceof LinearLayoutManager) {
            final LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            // With the reversed layout position 0 is the bottom. When the first fully visible row
            // is 0, 1 or 2, or no row is fully visible (-1), the list jumps to 0; a reader at
            // position 10 keeps their scroll.
            final int pos = manager.findFirstCompletelyVisibleItemPosition();
            if (pos < 3) {
                recyclerView.scrollToPosition(0);
            }
        }
    }

    /**
     * Removes the first pay jump tip whose first action names the ask_question global type and the
     * askroom_pay func type; called at the end of onSendMsgLimit.
     */
    private void refreshBottomView() {
        Iterator<Object> iterator = items.iterator();
        int pos = -1;
        // 移除待支付的跳转提示消息
        while (iterator.hasNext()) {
            Object item = iterator.next();
            // pos counts every entry, so it is the adapter index of the current item.
            pos++;
            if (!(item instanceof MsgListModel.MsgItem)) {
                continue;
            }

            MsgListModel.MsgItem msg = (MsgListModel.MsgItem) item;
            if (msg.getMsgType() != MsgType.PAGE_JUMP_TIP.getCode()) {
                continue;
            }

            Tip tip = msg.getTip();
            if (tip == null || tip.getActions() == null || tip.getActions().size() <= 0) {
                continue;
            }
            Tip.ActionModel actionModel = tip.getActions().get(0);
            JsonElement actionContent = actionModel.getActionContent();
            if (actionContent == null || !actionContent.isJsonObject()) {
                continue;
            }
            // Both keys are read as strings from the action content's JSON object.
            String globalType = actionContent.getAsJsonObject().get("global_type").getAsString();
            String funcType = actionContent.getAsJsonObject().get("func_type").getAsString();
            if ("ask_question".equals(globalType) && "askroom_pay".equals(funcType)) {
                // The row is removed through the iterator so the list can change mid-loop, and the
                // loop stops because one such tip is removed per call.
                iterator.remove();
                adapter.notifyItemRemoved(pos);
                break;
            }
        }
    }


    /**
     * 按当前页码加载消息
     */
    private void handleSocketEvent(RefreshLayout event) {
        loadMessageStatus(pageIndex);
    }

    /**
     * 加载指定位置起的消息
     */
    private void loadMessagesInRange(int first, int last, List<MsgListModel.MsgItem> data) {
        String msg = "当前位置 " + first + " 集合末尾位置 " + last;

        if (data != null && data.size() > 0) {
            // first above last means the batch is finished. With three picked images last is 2;
            // after the third upload counter is 3, so the next call lands here, dismisses any
            // loading dialog and clears the pending state.
            if (first > last) {
                // 还原
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                hasPendingImage = false;
                pendingImagePaths.clear();
                return;
            }
            // The emitter fires once the upload and send end, success or not, and each emission
            // adds one to counter, so the next call reads the following image.
            Observable.<Boolean>create(e -> uploadItemImage(data, first, e))
                    .subscribe(this::increaseCounter);
        }
    }

    /**
     * On success the adapter is redrawn, on failure a toast shows. Either way true is emitted, so
     * the batch counter moves on and one failed image does not stall the others.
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

    /**
     * Sends the uploaded image's URLs and thumbnail size as a media message. The path argument
     * receives the local image tag from uploadImage, the same tag that onSendImgMsg matches
     * placeholders on.
     */
    private ObservableSource<Boolean> sendImageMessage(String path, Images it) throws Exception {
        return chatRepository
                .getViewModel()
                .sendMedia(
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
        // When the command finishes, onSendFinished closes the page; showRelaxDialog has already
        // cleared hasMore, so the close is not turned back into the dialog.
        chatRepository.getViewModel()
                .sendCommand("cancel")
                .compose(com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtils.applySchedulers())
                .as(LifecycleUtil.bindLifecycle(activity))
                .subscribe(
                        this::onSendFinished,
                        com.talvavan.lingjidashi.base.lib.utils.RxErrorUtils.errorConsumer()
                );
    }

    //*************************** 用户头像挂件 *****************************
    private void onUserFrameImageLoaded(HttpModel<UserFrameImageModel> model) throws Exception {
        // On success the frame is kept and every row is redrawn, since the binders read it through
        // getUserFrame.
        if (HttpUtil.isSuccess(model)) {
            this.userFrameImage = model.getData();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 请求免费聊天后，开始支付
     */
    private void onFreeChatLimitLoaded(HttpModel<FreeChatLimitModel> model) throws Exception {
        if (HttpUtil.isSuccess(model)) {
            FreeChatLimitModel m = model.getData();
            PayParams payParams = PayParams.genPayParams(m.getThirdOrderId(), 10);
            FreeChatLimitParams freeChatLimitParams = new FreeChatLimitParams();
            freeChatLimitParams.setAmount(m.getAmount());
            freeChatLimitParams.setFinalAmount(m.getFinalAmount());
            freeChatLimitParams.setFree(m.isFree());
            freeChatLimitParams.setOutTradeNo(m.getOutTradeNo());
            freeChatLimitParams.setPayUrl(m.getPayUrl());
            freeChatLimitParams.setThirdOrderId(m.getThirdOrderId());
            if (roomInfo != null && roomInfo.getToUsers() != null && roomInfo.getToUsers().size() > 0) {
                freeChatLimitParams.setChatMsgMoney(roomInfo.getToUsers().get(0).getChatMsgMoney());
                freeChatLimitParams.setChatMsgTip(roomInfo.getToUsers().get(0).getChatMsgTip());
            }
            payParams.setRoomId(roomId);
            payParams.setFreeChatLimitParams(freeChatLimitParams);
            payParams.setTeacherUid(getClientUser().getId());
            PayParams.startPay(getBaseActivity(), payParams);
        }

    }

    /**
     * 初始化视图
     */
    private void initViews(View view) {
        // Runs from onViewClick. The list and adapter are built before the pay helper and voice
        // presenter, which are handed the adapter and its items.
        SoftKeyBoardObserveLayout observeLayout = view.findViewById(R.id.key_board_observe_layout);

        refreshLayout = view.findViewById(R.id.tea_refresh_layout);
        recyclerView = view.findViewById(R.id.tea_list);
        chatBottomView = view.findViewById(R.id.tea_chat_bottom);

        // Pull-down loads older pages; load-more stays off because new messages arrive through the
        // socket.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseActivity()));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this::onPullRefresh);
        // Without the top bar the online indicator is never made, and the connection and online
        // callbacks then return early.
        if (showTopBar) {
            TopBar mTopBar = view.findViewById(R.id.top_bar);
            ImageView leftButton;
            if (dialogMode) {
                mTopBar.setBackgroundResource
                        (R.drawable.base_solid_white_shape_l13t13_with_divider);
                leftButton = mTopBar.
                        addLeftImageButton(R.drawable.base_topview_close);
            } else {
                leftButton = mTopBar.
                        addLeftBackImageButton();
            }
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
            onlineIndicator.setTitle(getString3

                    (R.string.answer_ask_teacher_chat_connecting));
            mTopBar.setCenterView(onlineIndicator);
            mTopBar.setVisibility(View.VISIBLE);

        }

        // Touching the keyboard-observing layout collapses the tools; returning false lets the
        // touch continue to its children.
        observeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                collapseTools();
                return false;
            }
        });

        SoftKeyBoardLifecycleObserver.create(getBaseActivity(), observeLayout,
                                new SoftKeyBoardObserveLayout.OnSoftKeyBoardChangeListener() {
                                    @Override
                                    public void onSoftKeyBoardChanged(boolean show, int selectId) {
                                        // On each keyboard change, verified users lose the tools
                                        // row, the bottom bar hears the state when isFcPlatform
                                        // holds, and the list jumps to the newest row.
                                        if (LoginStore.getVerified()) {
                                            toolsLayout.setVisibility(View.GONE);
                                        }
                                        ChatBottomView bottomView = getBottomView();
                                        if (isFcPlatform()) {
                                            bottomView.onKeyboardStateChanged(show, selectId);
                                        }

                                        recyclerView.scrollToPosition(0);
                                    }
                                });

        initChatBottom();
        // The pay helper and voice presenter read chatRepository, liveService, adapter, items and
        // roomId, so these must be set before initViews runs.
        payHelper = new ChatRoomPayHelper
                (
                        getBaseActivity(),
                        chatRepository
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

        // When isFcPlatform holds, the bottom bar gets its panels, this page as its event handler
        // and the voice presenter as the record button callback.
        ChatBottomView bottomView = getBottomView();
        if (isFcPlatform()) {
            bottomView.initPanels(getBaseActivity(), refreshLayout,
                    !dialogMode);
            bottomView.setChatBottomEvent(this);
            bottomView.setButtonTouchCallback(voicePresenter);
        }

        // A sent voice scrolls to the newest row; a voice still sending brings the footer input
        // back when isFcPlatform holds.
        voicePresenter.setCallback(new VoiceChatPresenter.VoicePlayCallback() {
            @Override
            public void onVoiceSent(String voiceMsg) {
                scrollToTop();
            }

            @Override
            public void onVoiceSending() {
                ChatBottomView bottomView = getBottomView();
                if (isFcPlatform()) {
                    bottomView.showFooterInput();
                }
            }
        });
        initTools();

        // For either set-meal order broadcast carrying an order id and an app source, the order
        // type is bound; intents lacking either value are skipped.
        new BroadcastRegistry(getBaseActivity()).
                register(new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        String orderId = intent.getStringExtra("ext_data");
                        BindOrderTypeEnum appSource = (BindOrderTypeEnum) intent.getSerializableExtra("appsource");
                        if (!TextUtils.isEmpty(orderId) && appSource != null) {
                            getChatView().getViewModel().
                                    bindOrderType(orderId, appSource)
                                    .compose(ProviderFactory.create())
                                    .
                                            subscribe(RxClickUtils.emptyConsumer());
                        }
                    }
                }, "action_setmeal_order_call",
                        "action_setmeal_order_service"
                );
        toolsContainer = view.findViewById(R.id.ll_tools_container);
        toolsLayout = view.findViewById(R.id.ll_tools);
        baziText = view.findViewById(R.id.tv_bazi);
        taroCardView = view.findViewById(R.id.tv_taro_card);
        guessYourLikeView = view.findViewById(R.id.tv_guess_your_like);
        guessYouWantLayout = view.findViewById(R.id.cl_guess_you_want);
        guessYouWantList = view.findViewById(R.id.rv_guess_you_want);
        // Both the mask and the tools container collapse the tools when tapped; verified users get
        // the container hidden.
        maskView = view.findViewById(R.id.mask);
        maskView.setOnClickListener(clickListener);
        toolsContainer.setOnClickListener(clickListener);
        if (LoginStore.getVerified()){
            toolsContainer.setVisibility(View.GONE);
        }
        // A tap while the list is open closes it; otherwise the list opens only when a card has
        // arrived.
        guessYourLikeView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                if (guessYouWantLayout.getVisibility() == View.VISIBLE) {
                    collapseTools();
                    return;
                }
                if (guessCard != null) {
                    initGuessCardList();
                }
            }
        });

        baziText.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                collapseTools();
                StatisticsHelper.onEvent("horoscope_tools_click", "八字排盘工具_点击");
                // Request code 1 is the one onActivityResult checks for the birthday and gender
                // result.
                NavigationHelper.navigateForResult(activity, "/answer/eight_tray", 1, new Bundle());
            }
        });

        taroCardView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                collapseTools();
                StatisticsHelper.onEvent("tarot_tools_click", "塔罗抽牌工具_点击");
                // The tarot question dialog cannot be closed with the back key.
                new XPopup.Builder(activity)
                        .dismissOnBackPressed(Boolean.FALSE)
                        .asCustom(
                                new TaroCardQuestionDialog
                                        (
                                                activity,
                                                (topicId, topicContent) -> {

                                                    // A topic costs two messages and plain content one:
                                                    // with 1 left a topic is refused but content still
                                                    // goes, and with 0 left both are refused with a long
                                                    // toast.
                                                    if ((!TextUtils.isEmpty(topicId) && getRemainingCount() <= 1)
                                                            || getRemainingCount() <= 0) {
                                                        ToastUtils2.showLongToast(
                                                                activity,
                                                                R.string.answer_limit_msg_count
                                                        );
                                                        return null;
                                                    }

                                                    StatisticsHelper.onEvent(
                                                            "tarot_tools_windows_send",
                                                            "塔罗抽牌工具_浮窗_发给老师"
                                                    );
                                                    // A topic id binds the session with the content;
                                                    // without one the content is sent as a local image
                                                    // path. Returning null completes the Kotlin
                                                    // callback.
                                                    toolHintEnabled = false;
                                                    if (!TextUtils.isEmpty(topicId)) {
                                                        loadChatSession(topicId, topicContent);
                                                    } else {
                                                        sendLocalImage(topicContent);
                                                    }
                                                    return null;
                                                }
                                        )
                        ).show();
            }
        });
        initExtra();
    }

    /**
     * A back-press event from the chat screen shows the relax dialog when relaxDialogPending is
     * set; the event's string is not read.
     */
    private void initTools() {
        RxBus.Holder
                .getInstance()
                .toObservable("action_on_im_back_pressed", String.class)
                .as(LifecycleTransformers.bindLifecycle(activity)).subscribe(s -> refreshIfNeeded(s), RxClickUtils.errorConsumer());
    }

    private void initExtra() {
        // Loads the user's avatar frame, which the message rows draw around avatars.
        AnswerApi.getUserFrameImages(activity, getClass().getName())
                .compose(ProviderFactory.ioToMain())
                .as(LifecycleTransformers.bindLifecycle(activity))
                .subscribe(model -> onUserFrameImageLoaded(model), RxClickUtils.errorConsumer());
    }

    /**
     * 发送本地图片
     *
     * @param path 本地图片路径
     */
    private void sendLocalImage(String path) {
        // Starts a one-image batch: counter and pendingMsgs are reset, so any earlier batch state
        // is dropped.
        pendingMsgs.clear();
        counter = 0;
        MsgListModel.MsgItem pendingItem = new MsgListModel.MsgItem();
        RoomUserModel user = new RoomUserModel();
        user.setAvatar(LoginStore.getAvatar());
        user.setId(LoginStore.getUserId());
        pendingItem.setFromUser(user);
        pendingItem.setMsgType(MsgType.IMAGE.getCode());
        pendingItem.setIsMe(1);
        // The nanoTime tag is unique per placeholder and travels with the upload, which lets the
        // echoed image fill in this row.
        String imageTag = "image_" + System.nanoTime();
        pendingItem.setImageTag(imageTag);
        pendingItem.setLocalImageUrl(path);
        // The upload flag marks a local placeholder; onSendImgMsg and onWarningMsg act only on
        // rows that still carry it.
        pendingItem.setUpload(true);
        addMsgItem(pendingItem);
        pendingMsgs.add(pendingItem);
        adapter.notifyDataSetChanged();

        // Unlike pickImages, this starts the upload without checking hasPendingImage. With no
        // picker paths, the echo passes last -1, so the batch ends right after this image.
        hasPendingImage = true;
        loadMessagesInRange(counter, pendingMsgs.size(), pendingMsgs);
    }

    /**
     * 上传图片
     *
     * @param path       图片路径
     * @param imageTag   图片标识
     * @param emitter    发送结果回调
     */
    private void uploadImage(String path, String imageTag, ObservableEmitter<Boolean> emitter) {
        // The tag rides with the upload under the image_tag key.
        HashMap<String, Object> extra = new HashMap<>();
        extra.put("image_tag", imageTag);
        uploadClient.compressAndUploadImage("ChatPage", path, extra)
                .flatMap(images -> {
                    return sendImageMessage(imageTag, images);
                }).compose(ProviderFactory.ioToMain())
                .as(LifecycleTransformers.bindLifecycle(getBaseActivity()))
                .subscribe((Consumer<Boolean>) s -> emitSendResult(emitter, s), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        ToastUtils2.show(getBaseActivity(), R.string.answer_ask_send_fail);
                        emitter.onNext(true);
                    }
                });
    }

    /**
     * Only a confirmed dialog with a known client user posts the call action; the response's
     * message or the error is then toasted.
     */
    private void refreshChatRoom() {
        ConfirmDialog2 dialog = new ConfirmDialog2(getBaseActivity(), getBaseActivity());
        dialog.setTitleText(getString3(R.string.answer_chat_calling_title))
                .setContentText(getString3(R.string.answer_chat_calling_text))
                .setLeftText(getString3(R.string.answer_chat_calling_noneed))
                .setContentGravity(Gravity.START)
                .showAsync()
                .as(LifecycleTransformers.bindLifecycle(getBaseActivity()))
                .subscribe(new Consumer<ConfirmDialog2.ResultState>() {
                    @Override
                    public void accept(ConfirmDialog2.ResultState result) throws Exception {
                        if (result.isConfirmed()) {
                            RoomUserModel user = getClientUser();
                            if (user != null) {
                                CallApi.postCallAction(getBaseActivity(), "ChatPage", user.getId())
                                        .compose(ProviderFactory.ioToMain())
                                        .as(LifecycleTransformers.bindLifecycle(getBaseActivity()))
                                        .subscribe(new Consumer<HttpModel>() {
                                            @Override
                                            public void accept(HttpModel model) throws Exception {
                                                HttpErrorUtils.showToast(model.getMsg());
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable e) throws Exception {
                                                HttpErrorUtils.showError(e);
                                            }
                                        });
                            }
                        }
                    }
                }, RxClickUtils.errorConsumer());
    }

    private void showRelaxDialog() {
        // Clears the show-relax setting and hasMore before showing, so a later close is not turned
        // back into this dialog.
        DashiBaseSettings.setShowRelax(false);
        hasMore = false;
        ConfirmDialog2 config = new ConfirmDialog2(activity, activity);
        config.setShowCloseButton(true);
        config.setTitleText(TextUtils.isEmpty(popupTitle)?getString3(R.string.answer_relax_dialog_title): popupTitle)
                .setContentText(TextUtils.isEmpty(relaxContent)?getString3(R.string.answer_relax_dialog_content): relaxContent)
                .setRightText(getString3(R.string.answer_relax_dialog_confirm));
        // Tapping outside cannot dismiss it. Cancel sends the cancel command and closes the page;
        // confirm reports confirm and then opens the relax page.
        config.setDismissible(false);
        config.setOnConfirmListener(new ConfirmDialog2.ConfirmCallback() {
            @Override
            public void onCancel2() {
                confirmCancelAsk();
            }

            @Override
            public void onConfirm() {
                openRelaxPage();
            }
        });
        config.show();
    }

    /**
     * Shows the guess-you-want panel with a fresh one-item adapter on each call and marks the
     * first automatic showing as done.
     */
    private void initGuessCardList() {
        counter = 0;
        AskTeacherPrefs.setFirstShowGuessYouWant(false);
        guessYourLikeView.setVisibility(View.VISIBLE);
        guessYouWantLayout.setVisibility(View.VISIBLE);
        Items items = new Items();
        items.add(guessCard);
        // A separate adapter holding only the guess card; it is shown in the guess-you-want list.
        MultiTypeAdapter adapter = new RAdapter(items);
        // Choosing a product sends it as a relax message; the binder's callback expects a Kotlin
        // Unit back.
        adapter.register(GuessYouWantCardModel.class, new GuessYouWantCardBinder(activity, (product, source) -> {
            sendRelaxMsg(product, source);
            return kotlin.Unit.INSTANCE;
        }));
        guessYouWantList.setLayoutManager(new LinearLayoutManager(activity));
        guessYouWantList.setAdapter(adapter);
    }

    /**
     * 请求获取卡片以及服务枚举列表
     */
    private void requestCouponService(int index, CouponMsg couponMsg) {
        // Needs a known client user. The services that accept this coupon are fetched behind a
        // waiting dialog, and an empty list only toasts.
        String userCouponId = couponMsg.getUserCouponId();
        String userId = getClientUser().getId();
        AnswerApi.getImServerCardsWithCoupon(getBaseActivity(), getClass().getSimpleName(), userId, userCouponId)
                .compose(ProviderFactory.ioToMain())
                .as(LifecycleTransformers.bindLifecycle(getBaseActivity()))
                .subscribe(new WaitLoadingObserver<HttpModel<HttpListModel<IMServerCardModel>>>(getBaseActivity(), getBaseActivity()) {
                    @Override
                    public void onNext(HttpModel<HttpListModel<IMServerCardModel>> listHttpModel) {
                        super.onNext(listHttpModel);
                        HttpListModel<IMServerCardModel> dataModel = listHttpModel.getData();
                        if (dataModel != null && dataModel.getList() != null) {
                            ArrayList<IMServerCardModel> list = (ArrayList<IMServerCardModel>) dataModel.getList();
                            if (ListUtils.isEmpty(list)) {
                                ToastUtils2.show(getBaseActivity(), R.string.answer_ask_coupon_no_advance);
                                return;
                            }
                            // The fragment receives the client id and the card list under the
                            // ext_data keys.
                            Bundle extra = new Bundle();
                            extra.putString("ext_data", userId);
                            extra.putSerializable("ext_data_1", list);
                            CouponServiceFragment fragment = CouponServiceFragment.newInstance(extra);
                            // After a successful payment the coupon is marked used and the page's
                            // list is redrawn, so its row shows the new state.
                            fragment.show(getBaseActivity(), new ChatRoomPayHelper.OnPaySuccessListener() {
                                @Override
                                public void onPaySuccess() {
                                    couponMsg.setStatus(CouponState.STATUS_USED.getCode());
                                    adapter.notifyDataSetChanged();
                                }
                            }, getChatView());
                            // show is called twice: once with the activity, the pay listener and
                            // the dispatcher, and once with the fragment manager and the class
                            // name as tag.
                            fragment.show(getBaseActivity().getSupportFragmentManager(), getClass().getName());
                        }
                    }
                });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initChatBottom() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        //修改recycleView视图从底部开始展示，也就是倒序
        layoutManager.setReverseLayout(true);
        // Reverse layout with stack-from-end puts index 0 at the bottom, and with no item animator
        // inserts and removals redraw without animation.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(null);
        items = new Items();
        adapter = new RAdapter(items);
        adapter.register(ChatTimestampModel.class, new ConsultTimeTipViewBinder2(eventListener));
        // Every message row shares one class, so all its binders are registered together and the
        // linker below picks one per row; any class the linker returns must appear in this list.
        adapter.register(MsgListModel.MsgItem.class)
                .to(
                        new TextMsgItem(getBaseActivity(), eventListener),
                        new SenderTextMsgItem(getBaseActivity(), eventListener),
                        new ImageReceiverViewBinder(getBaseActivity(), items, eventListener),
                        new ImageSenderViewBinder(getBaseActivity(), items, eventListener),
                        new VoiceMessageItem(getBaseActivity(), eventListener),
                        new WarmReportSenderItem2(getBaseActivity(), eventListener),
                        new RecommendServerItem(getBaseActivity(), eventListener),
                        new RecommendServerMsgSenderItem(getBaseActivity(), eventListener),
                        new RecommendGoodsReceiverViewBinder(getBaseActivity(), eventListener),
                        new RecommendGoodsSenderViewBinder(getBaseActivity(), eventListener),
                        new PayServerMsgViewBinder(eventListener),
                        new RewardTeacherReceiverItem(getBaseActivity(), getClientUser(), eventListener),
                        new RewardTeacherSenderItem(getBaseActivity(), getClientUser(), eventListener),
                        new CallResultAdapter(getBaseActivity(), eventListener),
                        new CallResultSenderAdapter(getBaseActivity(), eventListener),
                        new CouponReceiverViewBinder(getBaseActivity(), eventListener),
                        new PlatformCouponViewBinder(getBaseActivity(), eventListener),
                        new CouponSenderViewBinder(getBaseActivity(), eventListener),
                        new WarmToolsItem(getBaseActivity(), eventListener),
                        new WarmToolsSenderItem(getBaseActivity(), eventListener),
                        new WarmReportItem(getBaseActivity(), eventListener),
                        new WarmReportSenderItem(getBaseActivity(), eventListener),
                        new ReceiverAssessToolsItem(getBaseActivity(), eventListener),
                        new SenderAssessToolsItem(getBaseActivity(), eventListener),
                        new AssessResultReceiverItem(getBaseActivity(), eventListener),
                        new AssessResultSenderItem(getBaseActivity(), eventListener),
                        new ServiceEndItem(eventListener),
                        new SetMealCallEndItem(eventListener),
                        new TeacherCallingItem(eventListener),
                        new WarnTipItem(eventListener, o -> onWarnTipClick(o)),
                        new ReportCardItem(eventListener),
                        new VersionTooLowItem(eventListener),
                        //查看报告专用ITEM
                        new SeeReportItem(getBaseActivity(), eventListener),
                        new LiveRecommendViewBinder(getBaseActivity(), eventListener, liveRecommendEnabled),
                        new RecommendTeacherItem(getBaseActivity(), eventListener),
                        new RecommendScoreBinder(getBaseActivity(), eventListener),
                        new RecommendCardViewBinder(getBaseActivity(), eventListener),
                        new CsRecommendItem(getBaseActivity(), eventListener),
                        new RecommendServerItem2(getBaseActivity(), eventListener),
                        new RecommendAsksItem(getBaseActivity(), eventListener),
                        new VocTagItemAdapter(this::startCallWithUser, eventListener),
                        new RecommendMeasureBinder(getBaseActivity(), eventListener),
                        new NewComerGiftViewBinder(),
                        new TrayItemBinder(eventListener),
                        new TraySenderBinder(eventListener),
                        new ToolCardReceiverViewBinder(eventListener),
                        new ToolCardSenderViewBinder(eventListener),
                        new RecommendActivityReceiverViewBinder(eventListener),
                        new TarotCardItem(eventListener, this::showTarotDrawDialog),
                        new VersionTooLowViewBinder(eventListener),
                        new InviteReceiverViewBinder(eventListener),
                        new InviteSenderViewBinder(eventListener)
                ).withClassLinker(new
                                           ClassLinker<MsgListModel.MsgItem>() {
                                               @NonNull
                                               @Override
                                               public Class<? extends ItemViewBinder<MsgListModel.MsgItem, ?>> index(int position, @NonNull MsgListModel.MsgItem item) {
                                                   // Picks by message type and by whether the current
                                                   // user sent it: a TEXT row from me gets
                                                   // SenderTextMsgItem, one from the other side
                                                   // TextMsgItem.
                                                   boolean isMe = IsMeEnum.IS_ME.getCode() == item.getIsMe();
                                                   int msgType = item.getMsgType();
                                                   if (msgType == MsgType.TEXT.getCode()) {
                                                       return isMe ? SenderTextMsgItem.class : TextMsgItem.class;
                                                   } else if (msgType == MsgType.IMAGE.getCode()) {
                                                       return isMe ? ImageSenderViewBinder.class : ImageReceiverViewBinder.class;
                                                   } else if (msgType == MsgType.VOICE.getCode()) {
                                                       return isMe ? WarmReportSenderItem2.class : VoiceMessageItem.class;
                                                   } else if (msgType == MsgType.RECOMMEND_SERVER.getCode()) {
                                                       return isMe ? RecommendServerMsgSenderItem.class : RecommendServerItem.class;
                                                   } else if (msgType == MsgType.RECOMMEND_GOODS.getCode()) {
                                                       return isMe ? RecommendGoodsSenderViewBinder.class : RecommendGoodsReceiverViewBinder.class;
                                                   } else if (msgType == MsgType.PAY_SERVER.getCode()) {
                                                       return PayServerMsgViewBinder.class;
                                                   } else if (msgType == MsgType.REWARD.getCode()) {
                                                       return isMe ? RewardTeacherSenderItem.class : RewardTeacherReceiverItem.class;
                                                   } else if (msgType == MsgType.CALL_RESULT.getCode()) {
                                                       return isMe ? CallResultSenderAdapter.class : CallResultAdapter.class;
                                                   } else if (msgType == MsgType.COUPON.getCode()) {
                                                       // A coupon not sent by the teacher uses the platform
                                                       // binder whichever side the row belongs to.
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
                                                       // Gift tips have no eventListener; the binder is built
                                                       // with no arguments.
                                                       return NewComerGiftViewBinder.class;
                                                   } else if (msgType == MsgType.CONSULTANT_END.getCode()) {
                                                       return ServiceEndItem.class;
                                                   } else if (msgType == MsgType.SETMEAL_CALL_END.getCode()) {
                                                       return SetMealCallEndItem.class;
                                                   } else if (msgType == MsgType.IN_CALLING.getCode()) {
                                                       return TeacherCallingItem.class;
                                                   } else if (msgType == MsgType.DELAY_TIME.getCode()) {
                                                       return VersionTooLowViewBinder.class;
                                                   } else if (msgType == MsgType.SEE_REPORT.getCode()) {
                                                       return SeeReportItem.class;
                                                   } else if (msgType == MsgType.AUTOMATIC_RESPONSE.getCode()) {
                                                       // Automatic responses branch on their step. A
                                                       // missing payload, a live or teacher step without
                                                       // its data, or an unknown step falls back to
                                                       // VersionTooLowViewBinder.
                                                       AutomaticResponseMsg automaticResponseMsg = item.getAutomaticResponseMsg();
                                                       if (automaticResponseMsg == null) {
                                                           return VersionTooLowViewBinder.class;
                                                       }
                                                       if ("live_recommend".equals(automaticResponseMsg.getStep())
                                                               && automaticResponseMsg.getLiveInfoBean() != null) {
                                                           return LiveRecommendViewBinder.class;
                                                       }
                                                       if ("teacher_recommend".equals(automaticResponseMsg.getStep())
                                                               && automaticResponseMsg.getTeacher() != null) {
                                                           return RecommendTeacherItem.class;
                                                       }
                                                       if ("integral_shop".equals(automaticResponseMsg.getStep())) {
                                                           return RecommendScoreBinder.class;
                                                       }
                                                       if ("other_recommend".equals(automaticResponseMsg.getStep())) {
                                                           return RecommendCardViewBinder.class;
                                                       }
                                                       if ("cs_recommend".equals(automaticResponseMsg.getStep())) {
                                                           return CsRecommendItem.class;
                                                       }
                                                       if ("server_recommend".equals(automaticResponseMsg.getStep())) {
                                                           return RecommendServerItem2.class;
                                                       }
                                                       if ("ask_tags".equals(automaticResponseMsg.getStep())) {
                                                           return RecommendAsksItem.class;
                                                       }
                                                       if ("voc_card".equals(automaticResponseMsg.getStep())) {
                                                           return VocTagItemAdapter.class;
                                                       }
                                                       return VersionTooLowViewBinder.class;
                                                   } else if (msgType == MsgType.SYSTEM_SERVICE_RECOMMEND.getCode()) {
                                                       return RecommendMeasureBinder.class;
                                                   } else if (msgType == MsgType.EIGHT_TRAY.getCode()) {
                                                       return isMe ? TraySenderBinder.class : TrayItemBinder.class;
                                                   } else if (msgType == MsgType.TAROT_INFO_CARD.getCode()) {
                                                       return TarotCardItem.class;
                                                   } else if (msgType == MsgType.TOOL_INFO_CARD.getCode()) {
                                                       return ToolCardReceiverViewBinder.class;
                                                   } else if (msgType == MsgType.SHARE_CARD.getCode()) {
                                                       return isMe ? InviteSenderViewBinder.class : InviteReceiverViewBinder.class;
                                                   } else if (msgType == MsgType.RECOMMEND_ACTIVITY.getCode()) {
                                                       return RecommendActivityReceiverViewBinder.class;
                                                   }

                                                   // Any type not listed above gets VersionTooLowItem.
                                                   return VersionTooLowItem.class;
                                               }
                                           }
                );
        // Each non-message row model has its own binder.
        adapter.register(ChatNoMoreModel.class, new ChatNoMoreAdapter(eventListener));
        adapter.register(FinishConsultModel.class, new FinishConsultViewBinder(eventListener));
        adapter.register(ConsultTimeTipModel.class, new ConsultTimeTipViewBinder(eventListener));
        adapter.register(PayServerSuccessTipModel.class, new PayServerSuccessTipViewBinder(eventListener));
        adapter.register(PayServerFailTipModel.class, new PayServerFailTipViewBinder(eventListener));
        adapter.register(EvaluationSuccessTipModel.class, new EvaluationSuccessTipViewBinder(eventListener));
        adapter.register(SendingVoiceModel.class, new SendingVoiceItem(getBaseActivity(),eventListener));
        adapter.register(RecevingVoiceModel.class, new VoiceReceivingViewBinder(getBaseActivity(),eventListener));
        recyclerView.setAdapter(adapter);
        // A touch on the list collapses the tools and, when isFcPlatform holds, the footer bar and
        // chat panel; returning false keeps scrolling working.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                collapseTools();
                final ChatBottomView chatBottomView = getBottomView();
                if (isFcPlatform()) {
                    chatBottomView.collapseFooterBar();
                    if (chatBottomView.isChatPanelExpand()) {
                        chatBottomView.setChatPanelExpand(false);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Hides the guess-you-want panel and its mask together.
     */
    private void collapseTools() {
        guessYouWantLayout.setVisibility(View.GONE);
        maskView.setVisibility(View.GONE);
    }

    /**
     * Binds the room to a session; success sets hasMoreMsg through onSendResult, while a failure
     * or error toasts.
     */
    private void loadChatSession(String roomId, String sessionId) {
        this.sessionId = sessionId;
        chatRepository
                .getViewModel()
                .bindRoom(roomId, sessionId)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getBaseActivity()))
                .subscribe(this::onSendResult, this::onSendError);
    }

    /**
     * Asks for the room status; the subscription itself ignores the result.
     */
    private void loadStatus() {
        chatRepository
                .getViewModel()
                .checkRoomStatus()
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getBaseActivity()))
                .subscribe(RxClickUtils.ignoreResult());
    }

    /**
     * Requests the page starting at the given id; the subscription ignores the result, and pages
     * are handled in onMsgList.
     */
    private void loadMessageStatus(int messageId) {
        chatRepository
                .getViewModel()
                .getMsgList(messageId)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getBaseActivity()))
                .subscribe(RxClickUtils.ignoreResult());
    }

    /**
     * The larger of the free and paid counts: 0 free and 3 paid gives 3.
     */
    private int getRemainingCount() {
        return Math.max(leftMsgCount, leftPayMsgCount);
    }

    /**
     * Adds a received image row with its time row above it.
     */
    private void appendImageMsg(WssResponseModel<SendImgMsgModel> response) {
        addTimestampIfNeeded(response);
        MsgListModel.MsgItem msgItem2 = buildMsgItem(response);
        msgItem2.setImg(response.getData().getImg());
        addMsgItem(msgItem2);
    }

    /**
     * Adds the time row only when the payload has a date time. Callers add it before the message,
     * which then goes to index 0 and pushes the time row above it.
     */
    private void addTimestampIfNeeded(WssResponseModel<? extends SendMsgModel> responseModel) {
        if (responseModel.getData() != null && !TextUtils.isEmpty(responseModel.getData().getDateTime())) {
            addItemToTop(new ChatTimestampModel(responseModel.getData().getDateTime()));
        }
    }

    /**
     * Inserts at any index and keeps a near-bottom reader pinned to the newest row; rows carrying
     * a tip are logged as JSON.
     */
    private void insertMsgItem(int index, MsgListModel.MsgItem vvv) {
        if (vvv.getTip() != null) {
            Log.e("addMsgItemToFirst", GsonUtils.toJson(vvv.getTip()));
        }
        items.add(index, vvv);
        adapter.notifyItemInserted(index);
        refreshListState();
    }

    private void addMsgItem(MsgListModel.MsgItem vvv) {
        // Index 0 is the bottom of the reversed list, where the newest message goes.
        insertMsgItem(0, vvv);
    }

    /**
     * Requests message list 5; both the result and any error are ignored.
     */
    private void subscribeMsgStream() {
        chatRepository.getViewModel().getMsgList(5)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(activity))
                .subscribe(RxClickUtils.ignoreResult(), RxClickUtils.ignoreError());
    }

    // Uploads the image first, then submits its URL and thumbnail size for the message
    private void uploadImages(String imgPath, String roomId, String msg_id) {
        HashMap<String, Object> params = new HashMap<>();
        // The upload carries no extra fields, and the submit result is ignored.
        uploadClient.compressAndUploadImage("ChatPage", imgPath, params)
                .flatMap(new Function<Images, ObservableSource<HttpModel<Object>>>() {
                    @Override
                    public ObservableSource<HttpModel<Object>> apply(@NonNull Images images) {
                        return AnswerApi.submitTarotImage(getBaseActivity(), getClass().getName(), msg_id, roomId, images.getImageUrl(), images.getThumbWidth(), images.getThumbHeight()).subscribeOn(Schedulers.io());
                    }
                })
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getBaseActivity()))
                .subscribe(new Consumer<HttpModel>() {
                    @Override
                    public void accept(HttpModel model) throws Exception {

                    }
                }, RxClickUtils.ignoreError());

    }

    /**
     * A pending keyword popup turns the close into the relax dialog; otherwise the room is rebound
     * and the activity closes.
     */
    private void closePage() {
        if (hasMore) {
            showRelaxDialog();
            return;
        }
        onEnterRoom();
        getBaseActivity().closePage();
    }


    /**
     * Opens the camera or gallery through a delegate fragment; the picked paths become
     * placeholders and feed the image upload chain.
     */
    private void pickImages(boolean fromCamera) {
        TakePhotoDelegateFragment delegateFragment = DelegateFragmentHelper.getInstance().getOrCreateForActivity(getBaseActivity(), TakePhotoDelegateFragment.class);
        TakePhotoDelegateFragment.PhotoResultCallback callback = new TakePhotoDelegateFragment.PhotoResultCallback() {
            @Override
            public void onResult(ArrayList<String> filepath) {
                if (filepath != null && filepath.size() > 0) {
                    // Resets the batch: counter 0, pendingMsgs emptied, paths appended and one
                    // time row for the current hour and minute above the new images.
                    counter = 0;
                    pendingMsgs.clear();
                    pendingImagePaths.addAll(filepath);
                    SimpleDateFormat createTime = new SimpleDateFormat("HH:mm");
                    addItemToTop(new ChatTimestampModel(createTime.format(new Date())));
                    for (int i = 0; i < filepath.size(); i++) {
                        MsgListModel.MsgItem vvv = new MsgListModel.MsgItem();
                        RoomUserModel fromUser = new RoomUserModel();
                        fromUser.setAvatar(LoginStore.getAvatar());
                        fromUser.setId(LoginStore.getUserId());
                        vvv.setFromUser(fromUser);
                        vvv.setMsgType(MsgType.IMAGE.getCode());
                        vvv.setIsMe(1);
                        vvv.setImageTag("image_" + System.nanoTime());
                        vvv.setLocalImageUrl(filepath.get(i));
                        vvv.setUpload(true);
                        // Each placeholder goes to index 0, so the last picked image is the newest
                        // row.
                        addMsgItem(vvv);
                        pendingMsgs.add(vvv);
                    }
                    adapter.notifyDataSetChanged();
                    // The chain starts only when none is running; its last index is the number
                    // picked minus one, so three images give indexes 0 to 2.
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
            // Nine is both the default and the cap. Without hasMoreMsg the paid count is used when
            // above 0, else the free count: paid 0 and free 4 allows 4, paid 12 allows 9.
            int requestCount = 9;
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
     * Turns the socket message's text into a warn tip at the bottom; callers need not add the
     * returned row again.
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
     * Copies the fields every message shares, and the caller adds the typed payload; the data must
     * be non-null.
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
     * A null or empty list sends nothing; a failing send is resubscribed up to five times.
     */
    private void sendAutoMsgs(ArrayList<AutoSendMsgModel> autoSendMsgList) {
        if (autoSendMsgList != null && !autoSendMsgList.isEmpty()) {
            getChatView().getViewModel()
                    .sendAutoMsgs(autoSendMsgList)
                    .retry(5L)
                    .compose(ProviderFactory.create())
                    .as(LifecycleTransformers.bindLifecycle(getBaseActivity()))
                    .subscribe(RxClickUtils.ignoreResult());
        }
    }

    /**
     * Known relax tool types are tracked first; the popup request is sent for any type, and a
     * false result or an error toasts.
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
                .getViewModel()
                .warmHeartPopup(toolType)
                .compose(ProviderFactory.create())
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

    /**
     * Shared error handler for session binds and birthday posts.
     */
    private void onSendError(Throwable throwable) throws Exception {
        ToastUtils.showToastRes(getBaseActivity(), R.string.answer_ask_send_fail);
    }

    /**
     * True marks that more messages may be sent; false only toasts.
     */
    private void onSendResult(Boolean result) throws Exception {
        if (result) {
            hasMoreMsg = true;
        } else {
            ToastUtils.showToastRes(getBaseActivity(), R.string.answer_ask_send_fail);
        }
    }


    /**
     * Counts one finished upload in the current batch.
     */
    private void increaseCounter(Boolean result) throws Exception {
        counter++;
    }

    /**
     * Uploads the placeholder at the index, using its local path and tag.
     */
    private void uploadItemImage(List items, int index, ObservableEmitter emitter) throws Exception {
        uploadImage(((MsgListModel.MsgItem) items.get(index)).getLocalImageUrl(), ((MsgListModel.MsgItem) items.get(index)).getImageTag(),
                emitter);
    }

    private void refreshIfNeeded(String s) throws Exception {
        if (relaxDialogPending) {
            showRelaxDialog();
        }
    }

    /**
     * Called from a tarot card row. The draw dialog cannot be closed by touching outside;
     * returning null satisfies the Unit return type.
     */
    private Unit showTarotDrawDialog(String roomId) {
        new XPopup.Builder(getBaseActivity())
                .dismissOnTouchOutside(Boolean.FALSE)
                .asCustom(new TaroCardDrawDialog(getBaseActivity(), "", (localImageUrl, imageTag) -> sendTarotCard(roomId, localImageUrl, imageTag))).show();
        return null;
    }

    /**
     * Records the send and uploads the drawn card image.
     */
    private Unit sendTarotCard(String roomId, String localImageUrl, String imageTag) {
        ConsultEventTracker.onEvent("chat_room_order_tarot_send", "咨询室_塔罗订单抽牌卡片发送");
        uploadImages(localImageUrl, imageTag, roomId);
        return null;
    }

    /**
     * A user holding a seat in a live must leave first; otherwise the call starts with the client
     * user, which must be known.
     */
    private Unit startCallWithUser() {
        if (homeService.getCurrentLive() != null && homeService.getCurrentLive().isSeatUpUser()) {
            ToastUtils.showToast(getBaseActivity(), getString3(R.string.base_exit_room_first));
            return null;
        }
        ConsultAnalytics.trackChatRoomCallRecommend(getClientUser().getId());
        CallRouter.startCall(getBaseActivity(), getClientUser().getId());
        return null;
    }

    /**
     * Closes the page whatever the result.
     */
    private void onSendFinished(Boolean result) throws Exception {
        closePage();
    }

    /**
     * Reports confirm first and opens the relax index only after that succeeds.
     */
    private void openRelaxPage() {
        chatRepository.getViewModel().warmHeartPopup("confirm")
                .compose(RxSchedulers.ioToMain())
                .as(RxLifecycleUtils.bindLifecycle(activity))
                .subscribe(b -> AppRouter.navigation("/relax/index"),
                        RxConsumers.errorConsumer());
    }

    /**
     * Closes the panel and sends the chosen item; the result is ignored.
     */
    private Unit sendRelaxMsg(String fileUrl, String des) {
        collapseTools();
        chatRepository.getViewModel().sendRelax(fileUrl, des)
                .compose(RxSchedulers.ioToMain())
                .as(RxLifecycleUtils.bindLifecycle(activity))
                .subscribe(RxConsumers.emptyConsumer());
        return null;
    }

    private void onRetryClick(Object o) {
        ConsultAnalytics.trackCallColumnPromptly(getClientUser().getId());
        subscribeMsgStream();
    }

    /**
     * Follows the common pattern: time row, shared fields, typed payload, insert at the bottom.
     * There is no invalid check, so the data must be present.
     */
    @Override
    public void onShareCard(WssResponseModel<ShareCardMsg> model) {
        addTimestampIfNeeded(model);
        MsgListModel.MsgItem item = buildMsgItem(model);
        item.setShareCard(model.getData());
        addMsgItem(item);
    }

    @Override
    public void onServiceReport(WssResponseModel<ServiceReportModel> model) {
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
    public void onSendWarmTools(WssResponseModel<SendWarmToolsModel> model) {
        if (isInvalidResponse(model)) {
            return;
        }
        addTimestampIfNeeded(model);
        MsgListModel.MsgItem item = buildMsgItem(model);
        item.setWarmTools(model.getData().getWarmTools());
        addMsgItem(item);
    }

    @Override
    public void onCloseCountdownEnd() {
        chatBottomView.showPanelMode(0, 0, 0L);
    }

    @Override
    public void onToolCard(WssResponseModel<ToolCardModel> model) {
        addTimestampIfNeeded(model);
        MsgListModel.MsgItem item = buildMsgItem(model);
        item.setToolCardMsg(model.getData().getToolCardMsg());
        addMsgItem(item);
    }

    @Override
    public void onDeleteMsg(WssResponseModel<DeleteMsgModel> model) {
        // Removes the first row with the deleted id, skipping warn tips, which can carry the id of
        // the message they came with; only one row goes, and a removed voice stops the player if
        // it holds that source.
        if (items.size() > 0 && model.getData() != null) {
            for (int i = 0; i < items.size(); i++) {
                Object o = items.get(i);
                if (o instanceof MsgListModel.MsgItem) {
                    MsgListModel.MsgItem msgItem = (MsgListModel.MsgItem) o;
                    if (msgItem.getId() != null && msgItem.getId().equals(model.getData().getId()) && msgItem.getMsgType() != MsgType.WARN_TIP.getCode()) {
                        items.remove(i);
                        adapter.notifyItemRemoved(i);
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
        // Marks the chat as resumed globally; onSendText also calls it after a successful send.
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
        if (getBottomView().isEnabled()) {
            view.showPanelMode(2, 0, model.getData().getRoomCloseReOpenSeconds());
        }
    }

    @Override
    public void onSendAssessTools(WssResponseModel<SendAssessToolsModel> model) {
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
        String endTime = TimeFormatter.formatDate("MM\u6708dd\u65e5HH:mm",
                model.getData().getDelaytime().getEndTime() * 1000L);
        ChatBottomView view = getBottomView();
        if (getBottomView().isEnabled()) {
            view.showPanelMode(0, 0, 0L);
            view.setInputHint(getStringFormat(R.string.answer_chat_end_at, endTime));
        }
    }

    public void scrollToTop() {
        // Position 0 is the newest row at the bottom of the reversed list, so despite the name
        // this shows the latest messages.
        recyclerView.scrollToPosition(0);
    }

    /** The panel under the input opened: the newest messages stay in view above it. */
    @Override
    public void onPanelOpened() {
        scrollToTop();
    }

    /** A tip's link was followed: the messages are loaded again. */
    private void onWarnTipClick(Object result) {
        subscribeMsgStream();
    }

    /** Pulling the list down loads the earlier messages (the history page at pageIndex). */
    private void onPullRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
        loadMessageStatus(pageIndex);
        layout.finishRefresh();
    }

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
        // The activity is passed both as context and as lifecycle owner for the chatRepository.
        chatRepository = new ChatMessageDispatcher(activity,
                getChatTitle(), activity);
        // The voice queue and picked paths are created here, so socket callbacks that touch them
        // rely on init having run.
        msgList = new LinkedList<>();
        pendingImagePaths = new LinkedList<>();
        // Registers this page last, after every field it reads is set.
        onBindListeners();
    }

    /**
     * Clears the list and asks for the first page again; the arriving page counts as a first load
     * and sends the auto messages once more.
     */
    public void refresh() {
        items.clear();
        adapter.notifyDataSetChanged();
        isFirstLoad = true;
        pageIndex = 0;
        chatRepository.getViewModel()
                .getMsgList(0)
                .compose(RxSchedulers.ioToMain())
                .as(RxLifecycleUtils.bindLifecycle(getBaseActivity()))
                .subscribe(RxConsumers.emptyConsumer());
    }

    @Override
    public void onSetmealCallEnd(WssResponseModel<SetmealCallEndModel> model) {
        if (isInvalidResponse(model)) {
            return;
        }
        addTimestampIfNeeded(model);
        MsgListModel.MsgItem messageItem = buildMsgItem(model);
        messageItem.setVocpkgEnd(model.getData().getCallEnd());
        addMsgItem(messageItem);

    }

    @Override
    public void onRoomInfo(WssResponseModel<RoomInfoModel> model) {
        // roomInfo is stored first, since getConsultantUser and getClientUser read it.
        roomInfo = model.getData();
        String s = "onReceiveRoomInfo roomId = " + GsonUtils.toJson(roomInfo);
        if (getConsultantUser().isNormal()) {
            getBottomView().hideFooterInput();
        }

        // Gives the view model the ask id and room id, then starts the heartbeat and loads the
        // current history page.
        getChatView().getViewModel().setRoomParams(askId, roomId);

        // the two operators below are shrunk RxJava members
        chatRepository.getViewModel().startHeartBeat()
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getBaseActivity()))
                .subscribe(RxClickUtils.emptyConsumer());

        loadMessageStatus(pageIndex);

        RoomUserModel fromUser = roomInfo.getFromUser();
        // Without a sender or its permissions the tools row keeps its earlier state.
        if (fromUser == null || fromUser.getRoomPermission() == null) {
            return;
        }

        if (LoginStore.getVerified()) {
            toolsLayout.setVisibility(View.GONE);
        } else {
            toolsLayout.setVisibility(View.VISIBLE);
        }

        RoomUserModel.RoomPerModel roomPermission = fromUser.getRoomPermission();
        // Each tool button follows its own permission flag.
        baziText.setVisibility(roomPermission.isBaziTool() ? View.VISIBLE : View.GONE);
        taroCardView.setVisibility(roomPermission.isTarotTool() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSendAssessResult(WssResponseModel<SendAssessResultModel> model) {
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
        // The entry shows whenever a card exists.
        guessYourLikeView.setVisibility(guessCard == null ? View.GONE : View.VISIBLE);
        // Only the first card for an unverified user opens the list by itself; the timer closes it
        // after 3000 ms, and its 1000 ms ticks do nothing.
        if (guessCard != null && AskTeacherPrefs.isFirstShowGuessYouWant() && !LoginStore.getVerified()) {
            initGuessCardList();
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
        // the text stored in relaxContent.
        if (data == null) return;
        // hasMore makes the next closePage show the relax dialog with this title and text instead
        // of closing.
        DashiBaseSettings.setWarmKeyWordCanShow(true);
        hasMore = true;
        popupTitle = data.getTitle();
        relaxContent = data.getPopupText();
    }

    @Override
    public void onEnterRoom() {
        if (hasMore) {
            return;
        }
        try {
            getChatView().getViewModel().bindRoom(askId, roomId).subscribe(RxClickUtils.emptyConsumer(), RxClickUtils.errorConsumer());
        } catch (Exception e) {
        }
    }

    /**
     * 数据刷新了
     */
    @Override
    public void onDataRefresh() {
        // Sets the recharge-minute flag and redraws every row.
        DashiBaseSettings.setRechargeMinuteEnabled(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * 接收到文本消息
     *
     * @param model 文本消息
     */
    @Override
    public void onSendTextMsg(WssResponseModel<SendTextMsgModel> model) {
        // Adds the text row. If firstTextPending is set, this first text triggers one send of
        // pendingText as a local image and the flag is cleared.
        if (isInvalidResponse(model)) {
            return;
        }
        addTimestampIfNeeded(model);
        MsgListModel.MsgItem item = buildMsgItem(model);
        item.setText(model.getData().getText());
        addMsgItem(item);
        if (firstTextPending) {
            firstTextPending = false;
            sendLocalImage(pendingText);
        }
    }

    @Override
    public void onSendTextMsgAlt(WssResponseModel<SendTextMsgModel> model) {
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
    public void onSendMsghighServiceInfo(WssResponseModel<SendMsghighServiceInfoModel> model) {
        if (isInvalidResponse(model)) {
            return;
        }
        // Marks more messages as allowed and, when isFcPlatform holds, shows when the service
        // ends; the end time is scaled by 1000 as in onDelayTime.
        hasMoreMsg = true;
        String templet = "MM月dd日HH:mm";
        String serviceEndTime = TimeFormatter.formatDate(templet, model.getData().getServiceEndAt() * 1000L);
        ChatBottomView bottomView = getBottomView();
        if (isFcPlatform()) {
            bottomView.showPanelMode(0, 0,  0L);
            bottomView.setInputHint(getStringFormat(R.string.answer_chat_end_at, serviceEndTime));
        }
    }


    @Override
    public void onPayServerOrderMsg(WssResponseModel<PayServerOrderMsgModel> model) {
        if (isInvalidResponse(model)) {
            return;
        }
        addTimestampIfNeeded(model);

        MsgListModel.MsgItem item = buildMsgItem(model);
        item.setOrder(model.getData().getOrder());
        addMsgItem(item);
        // For a normal consultant user a loading dialog opens after the order row; it is created
        // once and reused.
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
    public void onSendVoiceMsg(WssResponseModel<SendVoiceMsgModel> model) {
        if (isInvalidResponse(model)) {
            return;
        }
        // Own and received voices follow one rule: with a media source the real row is added;
        // without one, a sending or receiving placeholder with the message id and sender avatar
        // goes in, which onSendVoiceMsgAlt later replaces.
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
        // A non-empty tag removes every placeholder with that tag that is still uploading, through
        // the iterator, then redraws the list. A warn tip with the message text is added in every
        // case.
        String msgTag = model.getMsgTag();
        if (!TextUtils.isEmpty(msgTag)) {
            Iterator<Object> iterator = items.iterator();
            while (iterator.hasNext()) {
                Object obj = iterator.next();
                if (obj instanceof MsgListModel.MsgItem) {
                    MsgListModel.MsgItem item = (MsgListModel.MsgItem) obj;
                    String imageTag = item.getImageTag();
                    if (item.isUpload() && msgTag.equals(imageTag)) {
                        iterator.remove();
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
        MsgListModel.MsgItem warnTipItem = createWarnTipItem(model);
    }

    @Override
    public void onSystemService(WssResponseModel<SystemServiceModel> model) {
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
    public void onStringMsg(final WssResponseModel<String> model) {
        // The payload is not read; when isFcPlatform holds, the panel is reset to mode 0.
        ChatBottomView bottomView = getBottomView();
        if (isFcPlatform()) {
            bottomView.showPanelMode(0, 0, 0L);
        }
    }

    @Override
    public void onTipAction() {
        RoomUserModel targetUser = getToUser();
        if (callService != null && targetUser != null) {
            callService.routerSetmeal(targetUser.getId(), 1);
        }
        ConsultAnalytics.trackChatRoomDirectOrderAsk();
    }

    public ChatBottomView getBottomView() {
        return chatBottomView;
    }

    /**
     * Resource string from the page's activity; needs init to have set the activity.
     */
    protected String getString3(int id) {
        return getBaseActivity().getString(id);
    }

    /**
     * Like getString3, with format arguments.
     */
    protected String getStringFormat(int resId, Object... formatArgs) {
        return getBaseActivity().getString(resId, formatArgs);
    }
    
    public RoomInfoModel getRoomInfo() {
        return roomInfo;
    }

    /**
     * Returns the room id; callers use it as the order source string.
     */
    public String getOrderSource() {
        return roomId;
    }

    /**
     * Returns the ask id.
     */
    public String getRoomKey() {
        return askId;
    }
    public ChatMessageDispatcher getChatView() {
        return chatRepository;
    }

    public mmc.image.ImageLoader getImageLoader() {
        return imageLoader;
    }

    public ConsultingRoomOnlineIndicator getOnlineIndicator() {
        return onlineIndicator;
    }

    /**
     * The activity passed to init must be a BaseLingJiActivity, or the cast throws
     * ClassCastException.
     */
    public BaseLingJiActivity getBaseActivity() {
        return (BaseLingJiActivity) activity;
    }

    /**
     * Inserts any row model at index 0, the bottom of the reversed list, and keeps a near-bottom
     * reader there.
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
        // A missing automatic payload would only reach the fallback binder, so it is dropped.
        if (response.getData().getAutomaticResponseMsg() == null) {
            return;
        }

        addTimestampIfNeeded(response);
        MsgListModel.MsgItem item = buildMsgItem(response);
        item.setAutomaticResponseMsg(response.getData().getAutomaticResponseMsg());
        addMsgItem(item);
    }

    @Override
    public void onErrorMsg(WssResponseModel<ErrorMsgModel> response) {
        // Error messages become warn tips carrying their text.
        createWarnTipItem(response);
    }

    @Override
    public void onRewardMsg(WssResponseModel<RewardMsgModel> response) {
        if (isInvalidResponse(response)) {
            return;
        }

        // The reward is tracked before its row is added.
        ConsultAnalytics.trackPaidConsultRewardSuccess(getBaseActivity());

        addTimestampIfNeeded(response);
        MsgListModel.MsgItem item = buildMsgItem(response);
        item.setReward(response.getData().getReward());
        addMsgItem(item);
    }

    @Override
    public void onSendMsgLimitAlt(WssResponseModel<SendMsgLimitModel> response) {
        if (isInvalidResponse(response)) {
            return;
        }

        SendMsgLimitModel data = response.getData();

        // limit becomes 1 or 0 for showPanelMode, and both counts replace the stored ones.
        int limit = data.limit() ? 1 : 0;
        leftMsgCount = data.getLeftMsgCount();
        leftPayMsgCount = data.getLeftPayMsgCount();

        String s = "onReceiveSendMsgLimitMsg leftCount = " + leftMsgCount + " leftPayMsgCount = " + leftPayMsgCount + " limit = " + (limit != 0);
        ChatBottomView bottomView = getBottomView();
        // The bar updates and the synthesized row happen only when isFcPlatform holds; the bubble
        // tips below are added on either platform.
        if (isFcPlatform()) {
            bottomView.setLimitMsgHint(response.getData().getText());
            bottomView.setLeftPayMsgCount(leftPayMsgCount);
            bottomView.showPanelMode(limit, leftMsgCount, 0L);
            // When isVocRecommend is set, event 1 is posted with the text. Otherwise empty text
            // with no service list returns at once, which also skips the bubble tips.
            if (response.getData().isVocRecommend()) {
                LimitMsgModel clearEditEvent = new LimitMsgModel("1", response.getData().getText());
                RxBus.getDefault().post("chat_free_finish", clearEditEvent);
            } else {
                if (TextUtils.isEmpty(response.getData().getText()) && response.getData().getServiceBeanList() == null) {
                    return;
                }
                // Wraps the text and services as a server_recommend automatic response, so the
                // linker draws it with RecommendServerItem2.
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

        // Each bubble tip becomes a pay jump tip with this message's id and times; each goes to
        // index 0, so the last tip ends up as the lowest row.
        List<Tip> bubbleTipsModel = data.getBubbleTipsModel();
        if (!ListUtils.isEmpty(bubbleTipsModel)) {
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

        // An own echo fills its placeholder and starts the next upload; other images are added as
        // new rows.
        if (items != null && items.size() > 0) {
            boolean matched = false;
            for (Object object : items) {
                // The loop only fills in a matching placeholder; any new row is added after the
                // loop, so the list is not changed while it is iterated.
                if (object instanceof MsgListModel.MsgItem) {
                    //本地图片的tag
                    MsgListModel.MsgItem msgItem = (MsgListModel.MsgItem) object;
                    String msgItemImgTag = msgItem.getImageTag();
                    // Matching needs equal non-empty tags and a row that is still uploading, so a
                    // second echo with the same tag cannot fill it again.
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
                        matched = true;
                        // Trace with three picked images: the first echo arrives with counter 1
                        // and last 2, so image 1 uploads next; after the third, counter 3 passes 2
                        // and the batch ends.
                        loadMessagesInRange(counter, pendingImagePaths.size() - 1, pendingMsgs);
                    }
                }
            }
            // While own images are pending, an own image without a placeholder is not added.
            if (!matched && (pendingMsgs == null || pendingMsgs.isEmpty()
                    || IsMeEnum.IS_ME.getCode() != response.getData().getIsMe())) {
                appendImageMsg(response);
            }
        } else {
            appendImageMsg(response);
        }
    }




    @Override
    public RoomUserModel getClientUser() {
        RoomUserModel consultantUser = getConsultantUser();
        if (getConsultantUser() == null) {
            return null;
        }

        RoomUserModel toUser = getToUser();
        if (consultantUser.isTeacher() || consultantUser.isSales()) {

            return consultantUser;
        }

        return toUser;
    }

    @Override
    public void onSendMsgLimit(WssResponseModel<SendMsgLimitModel> response) {
        if (isInvalidResponse(response)) {
            return;
        }

        SendMsgLimitModel data = response.getData();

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
    public void onSendVoiceMsgAlt(WssResponseModel<SendVoiceMsgModel> response) {
        if (isInvalidResponse(response)) {
            return;
        }

        SendVoiceMsgModel data = response.getData();
        // Looks for a placeholder with the same id. RecevingVoiceModel is assignable to
        // SendingVoiceModel, so one holder covers both kinds, and the first match ends the search.
        String id = data.getId();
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

        // The new voice row starts with a red dot.
        item.setShowRedDot(true);
        // A found placeholder is swapped for the real row near the same index; otherwise the row
        // goes to the bottom with its time row above it.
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
            MsgListModel.MsgItem msgItem = item;
            VoiceMsg voiceMsg = msgItem.getMedia();
            // A received voice with a source and a red dot joins the end of the unread queue, the
            // newest position, so the queue stays oldest first.
            if (voiceMsg != null
                    && msgItem.isShowRedDot()
                    && !msgItem.isMe()
                    && !TextUtils.isEmpty(voiceMsg.getMediaSrc())) {
                msgList.add(item);
            }
        }
    }

    @Override
    public void onMsgList(WssResponseModel<MsgListModel> response) {
        refreshLayout.finishRefresh();

        // The page's prevId becomes the id for the next older page.
        pageIndex = response.getData().getPrevId();
        List<MsgListModel.MsgItem> list = response.getData().getList();

        int originalLength = items.size();
        // The count starts at the number of messages plus one for each paid-service tip and each
        // timestamp row added, so it matches what was actually inserted.
        int increase = list.size();
        // Each message is added, preceded by a pay-service tip for a recommend-service message
        // from a normal user and followed by a time row when it has a date time; added later means
        // drawn higher.
        for (MsgListModel.MsgItem item : list) {
            if (item.getMsgType() == MsgType.RECOMMEND_SERVER.getCode()) {
                RoomUserModel fromUser = item.getFromUser();
                if (fromUser != null && fromUser.isNormal()) {
                    //普通用户的推荐服务消息需要加入付费服务提示
                    increase++;
                    items.add(new PayServerFailTipModel());
                }
            }
            items.add(item);
            //时间不为空时，添加时间数据
            if (!TextUtils.isEmpty(item.getDateTime())) {
                items.add(new ChatTimestampModel(item.getDateTime()));
                increase++;
            }
        }

        // Example: two messages with times, the first a recommend-service message from a normal
        // user, add 2 + 1 + 2 = 5 rows starting at the old size.
        adapter.notifyItemRangeInserted(originalLength, increase);
        // prevId 0 means no older page: pull-down is turned off and a no-more row is placed at the
        // very top.
        if (pageIndex == 0) {
            refreshLayout.setEnableRefresh(false);
            items.add(new ChatNoMoreModel());
            adapter.notifyItemInserted(items.size() - 1);
        }

        // Only the first page sends the auto messages and rechecks the scroll.
        if (isFirstLoad) {
            sendAutoMsgs(autoSendMessages);
            refreshListState();
            isFirstLoad = false;
        }
        // The unread voice queue is rebuilt from every row: received, red-dotted and with a
        // source. Rows run newest first, so the reverse below puts the queue oldest first.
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
    public void onRecommendServerMsg(WssResponseModel<RecommendServerMsgModel> response) {
        if (isInvalidResponse(response)) {
            return;
        }
        addTimestampIfNeeded(response);
        MsgListModel.MsgItem item = buildMsgItem(response);
        item.setService(response.getData().getService());
        addMsgItem(item);

        RoomUserModel fromUser = item.getFromUser();
        // A normal user's recommendation gets a pay-service tip at index 0, below the message, the
        // same order onMsgList builds.
        if (fromUser != null && fromUser.isNormal()) {
            addItemToTop(new PayServerFailTipModel());
        }
    }

    @Override
    public void onToUserOnline(WssResponseModel<ToUserOnlineModel> response) {
        // Without the top bar there is no indicator to update.
        if (getOnlineIndicator() == null) {
            return;
        }
        getOnlineIndicator().setPersonOnline(response.getData().getToUser().online());
    }

    @Override
    public void onCouponMsg(WssResponseModel<CouponMsgModel> response) {
        if (isInvalidResponse(response)) {
            return;
        }

        addTimestampIfNeeded(response);
        MsgListModel.MsgItem item = buildMsgItem(response);
        item.setCoupon(response.getData().getCoupon());
        addMsgItem(item);
    }

    @Override
    public void onRecommendGoodsMsg(WssResponseModel<RecommendGoodsMsgModel> response) {
        if (isInvalidResponse(response)) {
            return;
        }

        addTimestampIfNeeded(response);
        MsgListModel.MsgItem item = buildMsgItem(response);
        item.setGoods(response.getData().getGoods());
        addMsgItem(item);
    }

    @Override
    public RecyclerView getTeaListView() {
        return recyclerView;
    }

    @Override
    public void onError(Throwable e) {
        if (getOnlineIndicator() == null) {
            return;
        }

        getOnlineIndicator().setTitle(getString3(R.string.answer_ask_teacher_connect_chat_room_fail_tip));
    }


    @Override
    public void onChatRefresh2() {
        // Sets the recharge-minute flag without redrawing.
        DashiBaseSettings.setRechargeMinuteEnabled(true);
    }

    @Override
    public void onRewardClick() {
        // Rooms opened from history cannot reward; otherwise the reward dialog opens for the
        // client user and the tap is recorded.
        if (fromHistory) {
            ToastUtils2.showToastText(activity, activity.getString(R.string.answer_can_not_operat));
            return;
        }
        payHelper.showRewardDialog(getClientUser());
        StatisticsHelper.onEvent("chat_room_bottom_gift", "咨询室_底部栏_打赏");
    }

    @Override
    public void onTakePicture() {
        pickImages(true);
        HashMap<String, String> param = new HashMap<>(1);
        param.put("name", "拍照");
        StatisticsHelper.onEvent("chat_room_bottom_other", "咨询室_底部栏_其他");
    }

    @Override
    public void onSendText(String content) {
        if (TextUtils.isEmpty(content)) {
            ToastUtils2.showToast(getBaseActivity(), R.string.answer_ask_send_not_content_tip);
            return;
        }
        chatRepository.getViewModel().sendText(content).compose(ProviderFactory.create()).as(LifecycleTransformers.bindToLifecycle(getBaseActivity())).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isSuccess) throws Exception {
                if (isSuccess) {
                    chatBottomView.showFooterInput();
                    chatBottomView.collapseFooterBar();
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
    public void onAnswerReport() {
        HashMap<String, String> param = new HashMap<>(1);
        param.put("name", "咨询报告");
        StatisticsHelper.onEvent("chat_room_bottom_other", "咨询室_底部栏_其他");
        Bundle bundle = new Bundle();
        bundle.putString("ext_data", getClientUser().getId());
        NavigationHelper.navigateWithBundle("/answer/report_list", bundle);
    }

    @Override
    public void onOpen() {
        if (getOnlineIndicator() != null) {
            getOnlineIndicator().setTitle(getString3(R.string.answer_ask_teacher_chat_connected));
        }
        chatRepository.getViewModel().checkRoomStatus().compose(ProviderFactory.create()).as(LifecycleTransformers.bindToLifecycle(getBaseActivity())).subscribe(RxClickUtils.emptyConsumer());
        loadStatus();
    }

    @Override
    public void onExtraToolClick() {
        HashMap<String, String> param = new HashMap<>(1);
        param.put("name", "工具记录");
        StatisticsHelper.onEvent("chat_room_bottom_other", "咨询室_底部栏_其他");
        ConsultAnalytics.trackChatRoomReportOpen(getBaseActivity(), isFcPlatform());
        if (relaxService != null) {
            relaxService.showRelaxReportDialog(getBaseActivity(), getBaseActivity(), new com.talvavan.lingjidashi.base.lib.SafeClick.ValueCallback2<RelaxReportModel>() {
                @Override
                public void onValue(RelaxReportModel relaxReportModel) {
                    ConsultAnalytics.trackChatRoomReportSend(getBaseActivity(), isFcPlatform());
                    String ident = relaxReportModel.getIdent();
                    String duration = relaxReportModel.getDuration();
                    String score = String.valueOf(relaxReportModel.getScore());
                    String num = String.valueOf(relaxReportModel.getNum());
                    chatRepository.getViewModel().postRelaxReport(ident, duration, score, num).compose(ProviderFactory.create()).as(LifecycleTransformers.bindToLifecycle(getBaseActivity())).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean isSuccess) throws Exception {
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
    public void onChooseGallery() {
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

    /**
     * The socket callbacks from here to onReadMsg have no effect on this page.
     */
    @Override
    public void onSubscribe() {
    }

    @Override
    public void onClose() {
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
    public void onUserUsableCouponInfo(WssResponseModel<UserUsableCouponInfoModel> wssResponseModel) {
    }

    @Override
    public void onUpdateOverTime(WssResponseModel<UpdateOverTimeModel> wssResponseModel) {
    }

    @Override
    public void onRemindFreeCallTime(WssResponseModel<RemindFreeCallTimeModel> wssResponseModel) {
    }

    @Override
    public void onPhraseList(WssResponseModel<PhraseListModel> wssResponseModel) {
    }

    @Override
    public void onRecommendServerMsgList(WssResponseModel<List<RecommendServerMsg>> wssResponseModel) {
    }

    @Override
    public void onReadMsg(WssResponseModel<ReadMsgModel> wssResponseModel) {
    }

    /**
     * Registers this page as both the view callback and the message listener before subscribeAll;
     * chatRepository must already exist.
     */
    public void onBindListeners() {
        chatRepository.setCallback(this);
        chatRepository.addListener(this);
        chatRepository.subscribeAll();
    }

    @Override
    public void onViewClick(View view) {
        initViews(view);
    }

    @Override
    public void onRelaxReport() {
        ConsultAnalytics.trackSendMoodToolClick(getBaseActivity(), isFcPlatform());
        if (relaxService != null) {
            relaxService.showRelaxToolsDialog(getBaseActivity(), getBaseActivity(), type -> onRelaxToolClick(type));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 is the bazi page's birthday and gender result. With no messages left it only
        // toasts, and missing extras default to -1. It returns here so the pay helper does not see
        // this result.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            if (getRemainingCount() <= 0) {
                ToastUtils2.showToast(activity, R.string.answer_limit_msg_count);
                return;
            }
            long birthday = data.getLongExtra("extra_birthday", -1L);
            int gender = data.getIntExtra("extra_gender", -1);

            chatRepository.getViewModel().postBirthdayAndGender(birthday, gender)
                    .compose(ProviderFactory.create())
                    .as(LifecycleTransformers.bindToLifecycle(getBaseActivity()))
                    .subscribe(this::onSendResult, this::onSendError);
            return;
        }
        // Other results go to the pay helper, which exists only after initViews.
        if (payHelper != null) {
            payHelper.onPayResult(requestCode, resultCode, data);
        }
    }

    /** The socket starts connecting: the page shows it is connecting. */
    @Override
    public void onStart() {
        onConnecting();
    }

    /** The socket connects again after a drop: shown as connecting. */
    @Override
    public void onRetry() {
        onConnecting();
    }
}
