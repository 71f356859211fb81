/*
 * Builds navigation requests for the consulting pages. Most public methods put their arguments
 * into a Bundle under fixed "extra_" or "ext_data" keys and pass it with a route path to
 * NavigationHelper. Three methods first ask AnswerApi to create a consulting room, with the
 * subscription tied to a LifecycleOwner. On a successful reply with a non-empty teacher uid and
 * room id, they reach openConsultRoomFull, which picks the chat-room route. Teacher logins are
 * sent to the HomeService at "/homes/main" instead for normal and flash-test question details and
 * for paid rooms; the emotion-assessment helpers also hand their URLs to that service.
 */
package com.lanvovo.dashi.answer;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.lanvovo.dashi.answer.enums.QuestionTypeEnum;
import com.lanvovo.dashi.answer.quesdetail.model.QuesInfoModel;
import com.lanvovo.dashi.comment.CommentRouter;
import com.lanvovo.dashi.consultservice.code.QuestionParams;
import com.lanvovo.dashi.service.answer.ConsultRoomTypeEnum;
import com.lanvovo.dashi.service.answer.model.AutoSendMsgModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.websocket.model.CreateConsultingRoomModel;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.lanvovo.dashi.websocket.model.response.msg.RecommendServerMsg;
import com.talvavan.lingjidashi.base.lib.AppConfig.ConfigStore;
import com.talvavan.lingjidashi.base.lib.AppConfig.LoginStore;
import com.talvavan.lingjidashi.base.lib.analytics.UrlConstants;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.fragment.TabInFo;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

/**
 * <p>
 * Description: 咨询模块相关的路由
 * </p>
 */
public class AnswerRouter {

    /**
     * Private constructor so the class cannot be instantiated; every member is static and the
     * class keeps no state.
     */
    private AnswerRouter() {
    }

    /**
     * 打开大师排行榜列表
     */
    public static void openTopTeacherList(String topListType, String sortType) {
        // Both strings are stored unchanged, nulls included; the receiving route reads these key
        // names, so renaming one breaks the link.
        Bundle bundle = new Bundle();
        bundle.putString("extra_top_list_type", topListType);
        bundle.putString("extra_top_sort_type", sortType);
        NavigationHelper.navigateWithBundle("/answer/top_teacher_list", bundle);
    }

    /**
     * 评论
     */
    public static void routerComment(String messId, String teacherUid) {
        // Passes straight through to the comment module's teacher-evaluation page with the same
        // two arguments.
        CommentRouter.openTeacherEvaluation(messId, teacherUid);
    }

    /**
     * 举报大师
     */
    public static void reportTeacher(String teacherUid) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_teacher_uid", teacherUid);
        NavigationHelper.navigateWithBundle("/answer/report_teacher", bundle);
    }

    /**
     * 疑难快问
     */
    public static void openQuickNormalQuestion(String messId, String teacherUid, String type) {
        // The three values go in as-is; nothing here checks for null or empty ids.
        Bundle bundle = new Bundle();
        bundle.putString("extra_mess_id", messId);
        bundle.putString("extra_teacher_uid", teacherUid);
        bundle.putString("extra_type", type);
        NavigationHelper.navigateWithBundle("/answer/quick_normal_question", bundle);
    }

    /**
     * 打开问题详情，透传是否返利
     */
    private static void openQuestionDetail(String path, String questionId, boolean isFanli, QuestionTypeEnum quesType) {
        // For a teacher login, NORMAL and FLASH_TEST questions go to HomeService teacher pages
        // instead of the answer detail route, and path and isFanli are dropped; TOUTING and any
        // other type fall through to the Bundle branch for teachers as well.
        if (LoginStore.isTeacher()) {
            if (quesType == QuestionTypeEnum.NORMAL || quesType == QuestionTypeEnum.FLASH_TEST) {
                HomeService service = (HomeService) NavigationHelper.navigation("/homes/main");
                if (null != service) {
                    if (quesType == QuestionTypeEnum.NORMAL) {
                        service.routerTeacherNormalQues(questionId);
                    } else if (quesType == QuestionTypeEnum.FLASH_TEST) {
                        service.routerTeacherFastQues(questionId);
                    }
                }
                // This return is outside the null check, so a teacher whose service lookup fails
                // gets no page at all rather than the answer detail page.
                return;
            }
        }

        Bundle bundle = new Bundle();
        bundle.putString("extra_question_id", questionId);
        bundle.putBoolean("extra_question_fanli", isFanli);
        // The enum is stored as a Serializable, so the receiver gets the QuestionTypeEnum constant
        // back, not a string.
        bundle.putSerializable("extra_ask_type", quesType);
        NavigationHelper.navigateWithBundle(path, bundle);
    }

    /**
     * 创建预咨询房间并打开
     *
     * @param activity    activity
     */
    public static void routerPreFreeConsultingRoom(LifecycleOwner activity, String consultType, final String kolUid, final String kolName) {
        // Uses the application context from AppContextHolder and the tag
        // "routerPreFreeConsultingRoom". The subscription is bound to the given owner's lifecycle,
        // and request errors go to the shared error consumer from RxClickUtils.
        AnswerApi.createConsultRoom(AppContextHolder.getInstance().getContext(), "routerPreFreeConsultingRoom", consultType, kolUid, kolName)
                .compose(ProviderFactory.<HttpModel<CreateConsultingRoomModel>>create())
                .as(com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers.bindToLifecycle(activity))
                .subscribe(new Consumer<HttpModel<CreateConsultingRoomModel>>() {
                    @Override
                    public void accept(HttpModel<CreateConsultingRoomModel> model) throws Exception {
                        // A room opens only when the reply succeeds and carries both a non-empty
                        // uid and room id. Any other reply is dropped without notice. The room
                        // opens as PRE, not from living, with no auto-send messages and no
                        // callback.
                        if (BaseClient.isSuccess(model)) {
                            String teacherUid = model.getData().getFromUid();
                            String roomId = model.getData().getRoomId();
                            if (!TextUtils.isEmpty(teacherUid) && !TextUtils.isEmpty(roomId)) {
                                openConsultRoom(teacherUid, roomId, ConsultRoomTypeEnum.PRE, false, null, null);
                            }
                        }
                    }
                }, RxClickUtils.getErrorConsumer());
    }

    /**
     * 新名师榜
     */
    public static void openNewFamousList(boolean defaultToClassic) {
        // The defaultToClassic flag travels under the key "extra_famous_teacher".
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_famous_teacher", defaultToClassic);
        NavigationHelper.navigateWithBundle("/answer/new_famous_list", bundle);
    }

    /**
     * 问题详情（TOUTING）
     */
    public static void openToutingDetail(String questionId) {
        // The three detail openers share one route and differ only in the question type and fanli
        // flag; only the flash-test opener takes fanli from its caller, the others fix it to
        // false.
        openQuestionDetail("/answer/mine/detail/detail", questionId, false, QuestionTypeEnum.TOUTING);
    }

    /**
     * 普通咨询详情
     */
    public static void openNormalDetail(String questionId) {
        openQuestionDetail("/answer/mine/detail/detail", questionId, false, QuestionTypeEnum.NORMAL);
    }

    /**
     * 极速快问详情
     */
    public static void openFlashTestDetail(String questionId, boolean isFanli) {
        openQuestionDetail("/answer/mine/detail/detail", questionId, isFanli, QuestionTypeEnum.FLASH_TEST);
    }

    /**
     * 创建免费咨询房间并打开
     */
    public static void requestFreeConsultingRoom(LifecycleOwner lifecycleOwner, String kolUid, final boolean isFromLiving, final NavigationCallback callback) {
        // Same flow as routerPreFreeConsultingRoom, but it calls the user-side create request with
        // only kolUid and opens the room as FREE, with the caller's isFromLiving and callback.
        AnswerApi.createConsultRoomForUser(AppContextHolder.getInstance().getContext(), "routerFreeConsultingRoom", kolUid)
                .compose(ProviderFactory.<HttpModel<CreateConsultingRoomModel>>create())
                .as(com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers.bindToLifecycle(lifecycleOwner))
                .subscribe(new Consumer<HttpModel<CreateConsultingRoomModel>>() {
                    @Override
                    public void accept(HttpModel<CreateConsultingRoomModel> model) throws Exception {
                        if (BaseClient.isSuccess(model)) {
                            String teacherUid = model.getData().getFromUid();
                            String roomId = model.getData().getRoomId();
                            if (!TextUtils.isEmpty(teacherUid) && !TextUtils.isEmpty(roomId)) {
                                openConsultRoom(teacherUid, roomId, ConsultRoomTypeEnum.FREE, isFromLiving, null, callback);
                            }
                        }
                    }
                }, RxClickUtils.getErrorConsumer());
    }

    /**
     * 创建免费咨询房间并打开，可带自动发送的消息；大师端不能发起
     */
    public static void requestFreeConsultingRoomWithMsg(LifecycleOwner lifecycleOwner, String kolUid, final boolean isFromLiving, final boolean withRequestCode, final ArrayList<AutoSendMsgModel> autoSendMsgList, final NavigationCallback callback) {
        // The application context is used for both the toast and the request, so no Activity
        // context is held by the call.
        Context applicationContext = AppContextHolder.getInstance().getContext();
        // The teacher check runs before the request, so a teacher login creates no room and only
        // sees the toast.
        if (LoginStore.isTeacher()) {
            ToastUtils2.showToast(applicationContext, R.string.base_teacher_no_chat);
            return;
        }
        AnswerApi.createConsultRoomForUser(applicationContext, "routerFreeConsultingRoom", kolUid)
                .compose(ProviderFactory.<HttpModel<CreateConsultingRoomModel>>create())
                .as(LifecycleTransformers.<HttpModel<CreateConsultingRoomModel>>bindToLifecycle(lifecycleOwner))
                .subscribe(new Consumer<HttpModel<CreateConsultingRoomModel>>() {
                    @Override
                    public void accept(HttpModel<CreateConsultingRoomModel> model) throws Exception {
                        if (BaseClient.isSuccess(model)) {
                            String teacherUid = model.getData().getFromUid();
                            String roomId = model.getData().getRoomId();
                            if (!TextUtils.isEmpty(teacherUid) && !TextUtils.isEmpty(roomId)) {
                                // Calls openConsultRoomFull directly so that withRequestCode and
                                // the auto-send list reach navigation; the other two room creators
                                // go through openConsultRoom, which fixes withRequestCode to false
                                // and passes no messages.
                                openConsultRoomFull(teacherUid, roomId, ConsultRoomTypeEnum.FREE, isFromLiving, withRequestCode, autoSendMsgList, callback);
                            }
                        }
                    }
                }, RxClickUtils.getErrorConsumer());
    }

    /**
     * 打开极速测试
     */
    public static void openFastTest(int vipId) {
        // The route string must match exactly, including the "/answers" group used only here;
        // vipId is stored as an int under "extra_fast_test_id".
        Bundle bundle = new Bundle();
        bundle.putInt("extra_fast_test_id", vipId);
        NavigationHelper.navigateWithBundle("/answers/fast_test", bundle);
    }

    /**
     * 打开用户退款页面
     */
    public static void openUserRefund(int position, String review) {
        // The generic keys do not follow parameter order: review goes under "ext_data" and
        // position under "ext_data_1".
        Bundle bundle = new Bundle();
        bundle.putString("ext_data", review);
        bundle.putInt("ext_data_1", position);
        NavigationHelper.navigateWithBundle("/answer/user_refund", bundle);
    }

    /**
     * 跳转评论模块发送消息
     */
    public static void routerSendMessage(int type, String messId, String fromUid, String fromName, String content, User teacherInfo) {
        // Pure pass-through; every argument reaches the comment module unchanged, nulls included.
        CommentRouter.openEvaluateTeacher(type, messId, fromUid, fromName, content, teacherInfo);
    }

    /**
     * 发送推荐服务消息
     */
    public static void sendRecommendServerMsg(RoomUserModel userModel, String messId, RecommendServerMsg recommend) {
        // Does nothing unless the user model and recommendation are non-null and messId is
        // non-empty, so callers get no signal when the send is skipped.
        if (null != userModel && !TextUtils.isEmpty(messId) && null != recommend) {
            // Builds a minimal User from the room user; only id, nickname and avatar are copied.
            User teacherInfo = new User();
            teacherInfo.setId(userModel.getId());
            teacherInfo.setNickname(userModel.getNickname());
            // Job title is set to an empty string rather than taken from the room user.
            teacherInfo.setJobTitle("");
            teacherInfo.setAvatar(userModel.getAvatar());
            // fromUid is passed as null, and the recommendation's name and detail become fromName
            // and content; the type 10002 is passed on unchanged.
            routerSendMessage(10002, messId, null, recommend.getName(), recommend.getDetail(), teacherInfo);
        }
    }

    /**
     * 命格推荐分类
     *
     * @param serverList server列表
     * @param nav        类型
     */
    public static void openDashiCategoryTeacherList(ArrayList<TabInFo> serverList, int nav) {
        // Uses the same two keys as openCategoryServerList; only the route path differs, so both
        // pages receive data in the same shape.
        Bundle bundle = new Bundle();
        bundle.putInt("extra_category_server_list_type", nav);
        bundle.putParcelableArrayList("extra_category_server_list", serverList);
        NavigationHelper.navigateWithBundle("/answer/dashi_category_teacher_list", bundle);
    }

    /**
     * 投诉详情处理中页面
     */
    public static void openComplainProcess(String problem, String complainId) {
        // Key order is the reverse of the parameters: complainId goes under "ext_data" and problem
        // under "ext_data_1".
        Bundle bundle = new Bundle();
        bundle.putString("ext_data", complainId);
        bundle.putString("ext_data_1", problem);
        NavigationHelper.navigateWithBundle("/answer/complain_process", bundle);
    }

    /**
     * 发起投诉页面
     */
    public static void openComplain(QuesInfoModel quesInfoModel) {
        Bundle bundle = new Bundle();
        // The whole question model is serialised into the Bundle, so QuesInfoModel must stay
        // Serializable.
        bundle.putSerializable("ext_data", quesInfoModel);
        NavigationHelper.navigateWithBundle("/answer/complain", bundle);
    }

    /**
     * 打开课堂的包含全详细的参数
     *
     * @param fromUid            用户id
     * @param roomId             课堂id
     * @param consultRoomType    课堂类型
     * @param isFromLiving       是否来自直播
     * @param autoSendMsgModels  自动发送的消息列表
     */
    public static void openConsultRoomFull(String fromUid, String roomId, ConsultRoomTypeEnum consultRoomType,
                                           boolean isFromLiving, boolean withRequestCode,
                                           ArrayList<AutoSendMsgModel> autoSendMsgModels, NavigationCallback callback) {
        // A teacher login with a PAY room goes to the HomeService teacher chat page and returns.
        // No Bundle is built and the callback is never invoked. FREE and PRE rooms fall through to
        // the normal chat routes, even for teachers.
        if (LoginStore.isTeacher()) {
            if (consultRoomType == ConsultRoomTypeEnum.PAY) {
                HomeService service = (HomeService) NavigationHelper.navigation("/homes/main");
                if (null != service) {
                    service.routerTeacherPayChatRoom(fromUid, roomId);
                }
                return;
            }
        }

        // The auto-send list may be null, since openConsultRoom callers in this class pass null;
        // it is stored as a Serializable ArrayList either way.
        Bundle bundle = new Bundle();
        bundle.putString("extra_from_uid", fromUid);
        bundle.putString("extra_room_id", roomId);
        bundle.putBoolean("extra_from_living", isFromLiving);
        bundle.putSerializable("extra_consult_room_type", consultRoomType);
        bundle.putSerializable("extra_consult_room_auto_send_msg_list", autoSendMsgModels);
        // isFromLiving wins over withRequestCode. For example, isFromLiving=true with
        // withRequestCode=true opens "/answer/chat_room_living" by plain navigate, and the request
        // code and flags are never used.
        if (isFromLiving) {
            NavigationHelper.navigate("/answer/chat_room_living", bundle, callback);
        } else if (withRequestCode) {
            // NEW_TASK | CLEAR_TOP | SINGLE_TOP
            NavigationHelper.navigateWithRequestCode("/answer/chat_room", bundle, 872415232, callback);
        } else {
            // The default case is a plain navigation to the chat room with the caller's callback.
            NavigationHelper.navigate("/answer/chat_room", bundle, callback);
        }
    }

    /**
     * 打开课堂
     *
     * @param fromUid            用户id
     * @param roomId             课堂id
     * @param consultRoomType    课堂类型
     * @param isFromLiving       是否来自直播
     * @param autoSendMsgModels  自动发送的消息列表
     */
    public static void openConsultRoom(String fromUid, String roomId, ConsultRoomTypeEnum consultRoomType,
                                       boolean isFromLiving,
                                       ArrayList<AutoSendMsgModel> autoSendMsgModels, NavigationCallback callback) {
        // Fixes withRequestCode to false, so rooms opened this way always take the plain navigate
        // or the living route.
        openConsultRoomFull(fromUid, roomId, consultRoomType, isFromLiving, false, autoSendMsgModels, callback);
    }

    /**
     * 快问快答子项列表
     *
     * @param serverList server列表
     * @param nav        类型
     */
    public static void openCategoryServerList(ArrayList<TabInFo> serverList, int nav) {
        // Same keys as openDashiCategoryTeacherList: nav is stored as the list type and the list
        // as a Parcelable ArrayList, so TabInFo must stay Parcelable.
        Bundle bundle = new Bundle();
        bundle.putInt("extra_category_server_list_type", nav);
        bundle.putParcelableArrayList("extra_category_server_list", serverList);
        NavigationHelper.navigateWithBundle("/answer/category_server_list", bundle);
    }

    /**
     * 快问快答问事解惑
     * @param categoryServerId 问事解惑子项 serverId
     */
    public static void openAskTeacherList(String categoryServerId) {
        // Only the server id is passed; a null id is stored as null.
        Bundle bundle = new Bundle();
        bundle.putString("extra_category_server_id", categoryServerId);
        NavigationHelper.navigateWithBundle("/answer/ask_teacher_list", bundle);
    }

    /**
     * 打开八字列表
     *
     * @param messId          消息id
     * @param kolId           大师ID
     * @param kolName         大师名称
     * @param vipName         vipName
     * @param askTeacherInfo  问事解惑question参数
     * @param isNext          是否走下一步
     */
    public static void openBaziList(String messId, String kolId, String kolName, String vipName, QuestionParams.AskTeacherInfo askTeacherInfo, boolean isNext) {
        // vipName is stored under the general key "extra_content", not a vip-specific key.
        Bundle bundle = new Bundle();
        bundle.putString("extra_mess_id", messId);
        bundle.putString("extra_teacher_uid", kolId);
        bundle.putString("extra_teacher_name", kolName);
        bundle.putString("extra_content", vipName);
        bundle.putSerializable("extra_ask_teacher_info", askTeacherInfo);
        bundle.putBoolean("extra_next", isNext);
        NavigationHelper.navigateWithBundle("/answer/bazi_list", bundle);
    }

    /**
     * 老师助手
     *
     * @param lifecycleOwner act
     * @param orderId        订单
     * @param kolUid         大师ID
     * @param questionType   问题类型
     */
    public static void openTeacherAssistant(LifecycleOwner lifecycleOwner, String orderId, String kolUid, String questionType) {
        // The click is tracked before the Bundle is built, so it is counted whether or not
        // navigation then succeeds.
        ConsultAnalytics.trackFastAskConsultClick();
        Bundle bundle = new Bundle();
        // The three strings use the generic keys in parameter order: orderId, then kolUid, then
        // questionType.
        bundle.putString("ext_data", orderId);
        bundle.putString("ext_data_1", kolUid);
        bundle.putString("ext_data_2", questionType);
        NavigationHelper.navigateWithBundle("/answer/teacher_assistant", bundle);
    }

    /**
     * 打开情绪测评结果页面
     *
     * @param ao    ao
     * @param apath uid
     */
    public static void openEmotionAssessUrl(String ao, String apath) {
        // When the HomeService cannot be found, no URL is built and nothing opens.
        HomeService service = (HomeService) NavigationHelper.navigation("/homes/main");
        if (null != service) {
            String emotionAssessResultUrl = ConfigStore.getInstance().getString("emotion_assess_result_url", "");
            // If the configured base is empty or does not start with "http", the default result
            // page is used instead. ao is appended directly with no separator, so the base must
            // end with its own query start.
            String url = (TextUtils.isEmpty(emotionAssessResultUrl) || !emotionAssessResultUrl.startsWith("http")
                    ? UrlConstants.DEFAULT_EMOTION_ASSESS_RESULT_URL : emotionAssessResultUrl) + ao;
            // uid is appended only for a non-empty apath. For example, base B, ao "x" and apath
            // "7" give B + "x&uid=7"; with an empty apath the result is just B + "x".
            if (!TextUtils.isEmpty(apath)) {
                url += "&uid=" + apath;
            }
            service.routerUrl(url);
        }
    }

    /**
     * 打开情绪评估详情页面
     *
     * @param ao         ao
     * @param identId    identId
     * @param fromIsFree false（付费） true（免费）
     */
    public static void openEmotionAssessDetail(String ao, String identId, boolean fromIsFree) {
        HomeService service = (HomeService) NavigationHelper.navigation("/homes/main");
        if (null != service) {
            // The source label follows the flag: true gives "free_chat_room", false gives
            // "pay_chat_room".
            String source = fromIsFree ? "free_chat_room" : "pay_chat_room";
            // Reads the detail-URL config key and uses the same fallback rule as
            // openEmotionAssessUrl, with the detail default.
            String emotionAssessResultUrl = ConfigStore.getInstance().getString("emotion_assess_detail_url", "");
            String url = (TextUtils.isEmpty(emotionAssessResultUrl) || !emotionAssessResultUrl.startsWith("http")
                    ? UrlConstants.DEFAULT_EMOTION_ASSESS_DETAIL_URL : emotionAssessResultUrl) + ao;
            // source and ident_id are appended together only for a non-empty identId. For example,
            // an empty identId yields base + ao alone, so fromIsFree then has no effect on the
            // URL.
            if (!TextUtils.isEmpty(identId)) {
                url += "&source=" + source + "&ident_id=" + identId;
            }
            service.routerUrl(url);
        }
    }

    /**
     * App直播
     *
     * @param ao         ao
     */
    public static void openEmotionAssessLiveDialog(String ao) {
        HomeService service = (HomeService) NavigationHelper.navigation("/homes/main");
        if (null != service) {
            // The source is fixed to "live" and is always appended, with no identId part.
            String source = "live";
            String emotionAssessResultUrl = ConfigStore.getInstance().getString("emotion_assess_detail_url", "");
            // Same config key and fallback as openEmotionAssessDetail; only the suffix and the way
            // the page opens differ.
            String url = (TextUtils.isEmpty(emotionAssessResultUrl) || !emotionAssessResultUrl.startsWith("http")
                    ? UrlConstants.DEFAULT_EMOTION_ASSESS_DETAIL_URL : emotionAssessResultUrl) + ao;
                url += "&source=" + source ;
            // Opens the URL in the service's dialog activity rather than through routerUrl.
            service.routerUrlDialogActivity(url);
        }
    }
    /**
     * 打开咨询情绪测评记录
     */
    public static void openAssess() {
        // Navigates with no Bundle, so the target page gets no arguments from here.
        NavigationHelper.navigation("/answer/assess");
    }

    /**
     * 普通咨询页
     */
    public static void openNormalQuestion(String teacherUid, String vipId, String appSource) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_teacher_uid", teacherUid);
        bundle.putString("extra_vip_id", vipId);
        // The source key is "appsource", without the "extra_" prefix used by the other two keys.
        bundle.putString("appsource", appSource);
        NavigationHelper.navigateWithBundle("/answer/normal_question", bundle);
    }

    /**
     * 打开添加八字页面
     */
    public static void openAddBazi() {
        // Plain navigation with no arguments.
        NavigationHelper.navigation("/answer/add_bazi");
    }

    /**
     * 请求平台推荐，结果不做处理
     */
    public static void requestPlatformRecommend(Context context, LifecycleOwner activity, String vipId, String teacherUid, String bid) {
        // Uses the caller's context, unlike the room creators. The reply is discarded by the empty
        // consumer, so this method only fires the request, bound to the given owner's lifecycle.
        AnswerApi.getPlatformRecommendBySource(context, vipId, teacherUid, bid)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(activity))
                .subscribe(RxClickUtils.getEmptyConsumer());
    }
}
