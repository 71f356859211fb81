package com.lanvovo.dashi.answer.chat.page;

import com.lanvovo.dashi.answer.ConsultEventTracker;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.AnswerRouter;
import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.lanvovo.dashi.answer.chat.message.ChatMessageDispatcher;
import com.lanvovo.dashi.answer.chat.item.BaseMsgItem;
import com.lanvovo.dashi.answer.report.ReportResultModel;
import com.lanvovo.dashi.answer.widget.ChatBottomView;
import com.lanvovo.dashi.service.answer.AnswerService;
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
import com.lanvovo.dashi.service.relax.RelaxService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.share.api.Platform;
import com.lanvovo.dashi.share.callback.ShareCallback;
import com.lanvovo.dashi.websocket.listener.SocketConnectListener;
import com.lanvovo.dashi.websocket.listener.SocketMessageListener;
import com.lanvovo.dashi.websocket.model.FinishConsultModel;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.RoomInfoModel;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.lanvovo.dashi.websocket.model.response.msg.CouponMsg;
import com.lanvovo.dashi.websocket.model.response.msg.RecommendServerMsg;
import com.lanvovo.dashi.websocket.model.response.msg.ServiceEnd;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.common.UrlConstants;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.helper.FastClickUtils;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulers;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.view.share.ShareHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import me.drakeet.multitype.Items;

/**
 * 类描述:咨询Page
 */
public abstract class BaseChatPage implements ConsultingChatPageView, SocketConnectListener, SocketMessageListener,
		ChatBottomView.ChatBottomListener {

	/**
	 * Routes clicks and callbacks from chat message items to services, routers and the page. Most
	 * handlers do nothing in free chat beyond a "no operate" toast, and a service that is null
	 * turns its action into a no-op.
	 */
	private BaseMsgItem.ChatEventListener eventListener = new BaseMsgItem.ChatEventListener() {

		@Override
		public void onRecommendServer(RecommendServerMsg message) {
			RoomUserModel teacher = getClientUser();
			if (teacher != null) {
				// A recommendation without its own teacher id falls back to the current room
				// teacher. With no teacher in the room nothing is paid.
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
			// A service that has already been evaluated only shows a toast and never opens the
			// evaluation screen again.
			if (message.isEvaluate()) {
				ToastUtils2.showToast(activity, R.string.answer_chat_had_evaluated_txt);
				return;
			}
			// Unlike onRecommendServer, getClientUser() is not null-checked here, so this path
			// needs a teacher to be present in the room.
			RoomUserModel teacher = getClientUser();
			User user = new User();
			user.setId(teacher.getId());
			// User type 2 marks the evaluated party as the teacher. The same value is set in
			// onConsultFinish.
			user.setUserType(2);
			user.setAvatar(teacher.getAvatar());
			user.setNickname(teacher.getNickname());
			user.setJobTitle(teacher.getJobTitle());
			user.setScore(teacher.getScore());
			// Request code 10002 is shared with onConsultFinish; both open the send-message screen
			// for the same service evaluation.
			AnswerRouter.routerSendMessage(10002,
					message.getRoomId(), null, message.getServiceName(), message.getServiceIntro(), user);
		}

		@Override
		public void onActionClick(String id, String action) {
			// Fire-and-forget: the result is ignored, the call runs on IO and delivers on main,
			// and it is dropped when the activity lifecycle ends.
			chatDispatcher.getApi().postSimpleAction(id, action)
									 .compose(RxSchedulers.ioMain())
									 .as(LifecycleTransformers.bindToLifecycle(activity))
									 .subscribe(RxClickUtils.emptyConsumer());
		}

		@Override
		public void onPanelShow() {
			// Drops repeated taps so that a double click does not start two calls.
			if (FastClickUtils.isFastClick()) {
				return;
			}
			if (freeChat) {
				ToastUtils2.showToast(getActivity(), R.string.base_no_operate);
			} else {
				RoomUserModel teacher = getClientUser();
				// A teacher who is currently live cannot be called. The call is also tracked as
				// unanswered before dialling.
				if (teacher != null && !teacher.isLiving()) {
					String teacherId = teacher.getId();
					ConsultAnalytics.trackPrivateChatCallUnanswered(getActivity(), teacherId);
					CallRouter.callUser(getActivity(), teacherId, false);
				} else {
					ToastUtils2.showToast(getActivity(), R.string.base_no_operate);
				}
			}
		}

		@Override
		public void onCardAction(String userId, String ident) {
			if (homeService != null) {
				// A configured report URL is used only if it is non-empty and starts with "http".
				// Otherwise the built-in default is used. The query string is appended as-is, so
				// the base URL must not already contain '?'.
				String detailUrl = AppConfig.getStore().getString("heart_warm_report_detail_url", "");
				if (TextUtils.isEmpty(detailUrl) || !detailUrl.startsWith("http")) {
					detailUrl = UrlConstants.DEFAULT_WARM_REPORT_URL;
				}
				homeService.routerUrl(detailUrl + "?uid=" + userId + "&ident=" + ident);
			}
		}

		@Override
		public void onRefresh() {
			refreshChatRoom();
		}

		@Override
		public void onAudioPlay(String url) {
			if (freeChat) {
				ToastUtils2.showToast(getActivity(), R.string.base_no_operate);
			} else {
				if (homeService != null) {
					homeService.routerUrl(url);
				}
			}
		}

		@Override
		public void onVoiceState(String id, boolean isRead) {
			if (answerService != null) {
				answerService.routerEmotionAssessDetail(id, getOrderSource(), isFcPlatform());
			}
		}

		@Override
		public void onMsgStatus(int msgSendStatus, String msgId) {
			getChatView().getInputLayout().showMsgStatus(msgId);
		}

		@Override
		public void onMsgDelete(String msgId) {
			// Same fire-and-forget pattern as onActionClick. The local list is not changed here.
			chatDispatcher.getApi().deleteMsg(msgId)
									 .compose(RxSchedulers.ioMain())
									 .as(LifecycleTransformers.bindToLifecycle(activity))
									 .subscribe(RxClickUtils.emptyConsumer());
		}

		@Override
		public void onCouponReceived(int type, CouponMsg couponMsg, boolean isClick) {
			// Drops rapid repeat taps so that a coupon is not claimed or opened twice.
			if (FastClickUtils.isFastClick()) {
				return;
			}

			// A click claims the coupon. Otherwise a coupon sent by the teacher opens the
			// teacher's centre, and any other coupon opens the package page.
			if (isClick) {
				requestCouponService(type, couponMsg);
			} else {
				if (couponMsg.isTeacherSend()) {
					if (uCenterService != null) {
						// The order source follows the platform: the FC variant on the FC
						// platform, and the PC variant everywhere else.
						OrderSourceEnum orderSourceEnum = isFcPlatform() ? OrderSourceEnum.LJDS_FC_TX : OrderSourceEnum.LJDS_PC_TX;
						// getClientUser() is dereferenced without a null check on this branch,
						// unlike the else branch below.
						uCenterService.goUCenter(getClientUser().getId(), orderSourceEnum.getSource(), null);
					}
				} else {
					// Resolves the call service by route each time; when it is not found, the
					// action is skipped.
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
			if (freeChat) {
				ToastUtils2.showToast(getActivity(), R.string.base_no_operate);
			} else {
				if (success) {
					if (loginService != null) {
						loginService.routerUserAvatarModify(getActivity(), false, true, false);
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
			if (freeChat) {
				ToastUtils2.showToast(getActivity(), R.string.base_no_operate);
				return;
			}
			ConsultAnalytics.trackFinishConsultClick(getActivity());
			// Both the server info and the teacher from the finish model are dereferenced
			// directly, so neither may be null.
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

			// The page closes only after the evaluation route has been started.
			closePage();
		}

	  @Override
	  public void onImageClick(String id) {
			if (freeChat) {
				ToastUtils2.showToast(getActivity(), R.string.base_no_operate);
			} else {
				ConsultAnalytics.trackRecommendQuestionPopup(getActivity(), isFcPlatform(), id);
				if (relaxService != null) {
					// The user id may be null when no teacher is in the room; the relax detail
					// still opens.
					String userId = getClientUser() == null ? null : getClientUser().getId();
					relaxService.goRelaxDetail(id, isFcPlatform() ? GoRelaxSourceEnum.FREE_CHAT : GoRelaxSourceEnum.PAY_CHAT, userId);
				}
			}
		}

		@Override
		public void onRating(final int score, final String content) {
			RoomUserModel teacher = getClientUser();
			if (teacher == null) {
				return;
			}
			// The room id is passed twice, in two separate argument positions.
			StatisticsHelper.trackRating(getActivity(), "ChatPage", teacher.getId(), roomId, roomId, null)
					.compose(RxSchedulers.ioMain())
					.as(LifecycleTransformers.bindToLifecycle(getActivity()))
					.subscribe(new Consumer<HttpModel<ReportResultModel>>() {

						@Override
						public void accept(HttpModel<ReportResultModel> response) throws Exception {
							if (BaseClient.isSuccess(response)) {
								// On success, onMsgStatus is called with the score in place of the
								// status and the comment in place of the message id.
								onMsgStatus(score, content);
								// Assumes that a successful response always carries a data object
								// with a message.
								ToastUtils2.showToastMsg(getActivity(), response.getData().getMessage());
							} else {
								ToastUtils2.showToast(getActivity(), R.string.base_net_error);
							}
						}
					}, new Consumer<Throwable>() {
						@Override
						public void accept(Throwable throwable) throws Exception {
							ToastUtils2.showToast(getActivity(), R.string.base_net_error);
						}
					});
		}

		@Override
		public void onMsgLongPress(final String chatId, MsgListModel.MsgItem msgItem) {
			// Clears any pending finish subject before starting new playback, but only when the
			// presenter already holds a message list.
			if (voicePresenter.getMsgList() != null) {
				voicePresenter.setFinishSubject(null);
			}
			if (msgItem != null) {
				// 1、判断语音数量是否至少2个
				if (msgList != null && msgList.size() > 1) {
					// 2、截取当前语音及之后的语音
					if (msgList.contains(msgItem)) {
						int currentPosition = msgList.indexOf(msgItem);
						// Batch playback needs at least one item after the pressed one. When the
						// pressed item is last, it is only marked read.
						if ((currentPosition + 1) <= msgList.size() - 1) {
							// Sublist runs from the pressed voice item to the end of msgList, so
							// playback starts at the pressed item and continues through every
							// later one.
							List<MsgListModel.MsgItem> dataList = msgList.subList(currentPosition, msgList.size());
							voicePresenter.setMsgList(msgList);
							List<MsgListModel.MsgItem> voiceList = new ArrayList<>();
							// Copies the sublist into a fresh ArrayList. A subList view of a
							// LinkedList throws ConcurrentModificationException once msgList is
							// changed structurally, and new messages may arrive during playback.
							voiceList.addAll(dataList);
							voicePresenter.playVoiceList(voiceList, chatDispatcher);
						} else {
							voicePresenter.markVoiceRead(chatId, msgItem, chatDispatcher);
						}
					} else {
						voicePresenter.markVoiceRead(chatId, msgItem, chatDispatcher);
					}
				} else {
					voicePresenter.markVoiceRead(chatId, msgItem, chatDispatcher);
				}
			}
		}

		@Override
		public void onLinkOpen(String link, String orderSourceStr) {
			if (answerService != null) {
				answerService.routerEmotionAssessResult(link, orderSourceStr);
			}
		}

		@Override
		public void onUserAvatarClick(FinishConsultModel finishModel) {
			RoomUserModel roomUserModel = getClientUser();
			if (callService != null && roomUserModel != null) {
				callService.routerSetmeal(roomUserModel.getId(), 1);
			}
		}

		@Override
		public void onRoomEnter(String objectId) {
			getChatView().getInputLayout().setInputText(objectId);
		}

		@Override
		public void onSetmealAfterFinish(String serviceId) {
			// Looks up the service by route on every call, even though the callService field
			// exists.
			CallService service = (CallService) NavigationHelper.navigate("/calls/main");
			if (service != null) {
				service.goToEvaluate(getActivity(), serviceId, true);
			}
		}

		@Override
		public void onRoomShare(String roomId) {
			RoomUserModel roomUserModel = getClientUser();
			// Dereferences getClientUser() without a null check, so sharing needs a teacher
			// present. The passed roomId shadows the field.
			ShareHelper.shareImage(activity, roomId,
					activity.getString(R.string.answer_invite_title, roomUserModel.getNickname(), roomUserModel.getJobTitle()),
					roomUserModel.getIntroduce(), roomUserModel.getAvatar(), "", null,
					new ShareCallback() {
						@Override
						public void onShareSuccess(Platform platform) {
							HashMap<String, String> map = new HashMap<>();
							map.put("channel_classification", platform.toString());
							ConsultEventTracker.onEvent("chat_room_suggest_card_go",
									"\u54a8\u8be2\u5ba4_\u63a8\u8350\u597d\u53cb\u5361\u7247_\u63a8\u8350\u7ed9\u670b\u53cb",
									map);
							// Calls the callback's default success handling after the tracking
							// event.
							super.onShareSuccess(platform);
						}
					});
		}
	};
	private ConstraintLayout rootLayout;
	/**
	 * Starts at zero.
	 */
	private int counter = 0;
	/**
	 * 刷新控件
	 */
	private SmartRefreshLayout refreshLayout;
	/**
	 * 消息数据
	 */
	private LinkedList<MsgListModel.MsgItem> msgList;
	private RAdapter adapter;
	private Items items;
	/**
	 * 所在 Activity
	 */
	private FragmentActivity activity;
	private LoginService loginService;
	private AnswerService answerService;
	private RoomInfoModel roomInfo;
	private ChatRoomPayHelper payHelper;
	private VoiceChatPresenter voicePresenter;
	private boolean freeChat;
	private boolean hasMoreMsg;
	private boolean firstTextPending;
	private boolean fromHistory;
	/**
	 * 自动发送消息
	 */
	private ArrayList<AutoSendMsgModel> autoSendMessages;
	private TextView baziText;
	private TextView titleView;
	private LinearLayout bottomLayout;
	private String roomId;
	private String askId;
	private String chatId;

	private UserFrameImageModel userFrameImage;

	private HomeService homeService;
	private CallService callService;
	private RelaxService relaxService;
	private UCenterService uCenterService;
	private LiveService liveService;
	private ChatMessageDispatcher chatDispatcher;
}
