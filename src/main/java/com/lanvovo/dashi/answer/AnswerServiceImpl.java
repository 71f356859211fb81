/*
 * Implements the answer module's service behind an ARouter route, mostly forwarding navigation
 * requests to AnswerRouter and network requests to AnswerApi or to a fresh AskTeacherClient per
 * call. Free and pre consult-room requests are handed to the current live room when the user is
 * inside one, instead of opening a room page. The pay-preparation methods return the API's
 * Observable unchanged but add a side effect that records order submission through PayTracker once
 * a third-party order id comes back. The only mutable instance state is the recommend-dialog
 * timer, which each new show call replaces after dismissing the previous popup.
 */
package com.lanvovo.dashi.answer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.lanvovo.dashi.answer.dialog.PlatformRecommendTimer;
import com.lanvovo.dashi.answer.main.ServerMainFragment;
import com.lanvovo.dashi.answer.main.baidu.BaiduServerMainFragment;
import com.lanvovo.dashi.answer.main.dashi.fragment.DaShiServerMainFragment;
import com.lanvovo.dashi.answer.quesdetail.convert.RewardPayPresenter;
import com.lanvovo.dashi.pay.PayTracker;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.ConsultRoomTypeEnum;
import com.lanvovo.dashi.service.answer.OrderTypeEnum;
import com.lanvovo.dashi.service.answer.model.AutoSendMsgModel;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.lanvovo.dashi.service.base.FragmentStarter;
import com.lanvovo.dashi.service.login.AddUserBaziParamsModel;
import com.lanvovo.dashi.service.login.UserBaziInfoModel;
import com.lanvovo.dashi.service.pay.FastTestServerModel;
import com.lanvovo.dashi.service.pay.NormalQuestionServerModel;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.base.fragment.TabInFo;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * <p>Title:AnswerServiceImpl</p>
 * <p>Description : 问大师模块接口实现类</p>
 */
@Route(name = "问大师模块服务", path = "/answers/main")
public class AnswerServiceImpl extends FragmentStarter implements AnswerService {

    /**
     * Used as the request tag when cancelling a consult order.
     */
    private static final String TAG = AnswerServiceImpl.class.getSimpleName();

    /**
     * Keeps the most recently started recommend timer so the next call to
     * showPlatformRecommendDialog can dismiss its popup first.
     */
    private PlatformRecommendTimer timer;

    @Override
    public String getServerFragment() {
        // Baidu is checked before DaShi, so if both config flags are set the Baidu fragment wins;
        // with neither set the generic ServerMainFragment name is returned.
        if (ConfigHolder.getInstance().isBaiduServer()) {
            return BaiduServerMainFragment.class.getName();
        } else if (ConfigHolder.getInstance().isDaShiServer()) {
            return DaShiServerMainFragment.class.getName();
        }
        return ServerMainFragment.class.getName();
    }

    @Override
    public String getTzqsServerFragment() {
        // Always the generic fragment, whatever the server config says.
        return ServerMainFragment.class.getName();
    }

    @Override
    public void routerFreeConsultingRoom(String sid, String questionId, boolean isTest) {
        // Both checks are needed: being in a room with no current live object falls through to
        // opening a FREE consult room page with null extras.
        if (ConfigHolder.getInstance().isInRoom() && ConfigHolder.getInstance().getCurrentLive() != null) {
            // 当前如果在直播间，则交给直播间处理
            ConfigHolder.getInstance().getCurrentLive().sendMessage(sid, questionId);
        } else {
            AnswerRouter.openConsultRoom(sid, questionId, ConsultRoomTypeEnum.FREE, isTest, null, null);
        }
    }

    @Override
    public void routerFreeConsultingRoomAutoCreate(LifecycleOwner owner,
                                                   String sid,
                                                   NavigationCallback callback) {
        // Plain auto-create: no test flag, false for the fourth argument, and no messages to send.
        AnswerRouter.requestFreeConsultingRoomWithMsg(owner, sid, false, false, null, callback);
    }

    @Override
    public void routerFreeConsultingRoomAutoCreate(LifecycleOwner owner,
                                                   String sid,
                                                   ArrayList<AutoSendMsgModel> sendContents,
                                                   NavigationCallback callback) {
        // Same as the overload above, but passes the given messages to be sent once the room is
        // created.
        AnswerRouter.requestFreeConsultingRoomWithMsg(owner, sid, false, false, sendContents, callback);
    }

    @Override
    public void routerFreeConsultingRoomAutoCreate(LifecycleOwner owner,
                                                   String sid, boolean isTest) {
        // Passes the caller's test flag and no navigation callback, so the caller gets no result
        // of the navigation.
        AnswerRouter.requestFreeConsultingRoomWithMsg(owner, sid, isTest, false, null, null);
    }

    @Override
    public void routerMinFreeConsultingRoomAutoCreate(LifecycleOwner owner, String sid, NavigationCallback callback) {
        // Differs from the other auto-create overloads only by passing true as the fourth
        // argument.
        AnswerRouter.requestFreeConsultingRoomWithMsg(owner, sid, false, true, null, callback);
    }

    @Override
    public void routerFreeConsultingRoomAutoCreateFromTea(LifecycleOwner owner, String sid, NavigationCallback callback) {
        // Uses the request path without auto-send messages, with the test flag fixed to false.
        AnswerRouter.requestFreeConsultingRoom(owner, sid, false, callback);
    }

    @Override
    public void routerPreConsultingRoom(String sid, String questionId, boolean isTest) {
        // Same live-room hand-off as the free variant, but a page opened here uses the PRE room
        // type.
        if (ConfigHolder.getInstance().isInRoom() && ConfigHolder.getInstance().getCurrentLive() != null) {
            // 当前如果在直播间，则交给直播间处理
            ConfigHolder.getInstance().getCurrentLive().sendMessage(sid, questionId);
        } else {
            AnswerRouter.openConsultRoom(sid, questionId, ConsultRoomTypeEnum.PRE, isTest, null, null);
        }
    }

    @Override
    public void routerPreConsultingRoomAuto(LifecycleOwner owner,
                                            String sid,
                                            String type,
                                            String testType) {
        // Goes through routerAssistant, so both entry points share the same pre-room request.
        routerAssistant(owner, sid, type, testType);
    }

    @Override
    public void routerPayConsultingRoom(String sid, String orderId, boolean isTest) {
        // Unlike the FREE and PRE variants there is no live-room check; a paid room page is always
        // opened.
        AnswerRouter.openConsultRoom(sid, orderId, ConsultRoomTypeEnum.PAY, isTest,
                null, null);
    }

    @Override
    public Observable<HttpModel<PayConsultRoomServerModel>> preparePayConsultRoomServer(Activity activity,
                                                                                         String from,
                                                                                         String source,
                                                                                         String isOnline,
                                                                                         String sourceId,
                                                                                         String teacherUid,
                                                                                         String packageId,
                                                                                         String extraParam) {
        // sourceId and extraParam go to the API, while teacherUid and packageId are used only for
        // tracking; doOnNext leaves the emitted model untouched for the subscriber.
        return AnswerApi.createConsultRoomByService(activity, from, source, isOnline, sourceId, extraParam).doOnNext(payConsultRoomServerModel -> {
            // Tracking happens only when the response, its data and a non-empty third-party order
            // id are all present, so a failed or empty reply emits without being tracked.
            boolean resultIsTure =
                    payConsultRoomServerModel != null
                            && payConsultRoomServerModel.getData() != null
                            && !TextUtils.isEmpty(payConsultRoomServerModel.getData().getThirdOrderId());

            if (resultIsTure) {
                PayTracker.trackOrderSubmit(payConsultRoomServerModel.getData().getThirdOrderId(),
                        teacherUid, source, isOnline, packageId);
            }
        });
    }

    @Override
    public Observable<HttpModel<PayConsultRoomServerModel>> preparePayConsultRoomServer(Activity activity, String from, String source, String isOnline, String sourceId, String teacherUid, String packageId) {
        // Delegates with an empty extraParam.
        return preparePayConsultRoomServer(activity, from, source, isOnline, sourceId, teacherUid, packageId, "");
    }

    @Override
    public Observable<HttpModel<PayConsultRoomServerModel>> preparePayNormalServer(Activity activity, String from, NormalQuestionServerModel normalModel) {
        return AnswerApi.createNormalQuestion(activity, from, normalModel).doOnNext(payConsultRoomServerModel -> {
            // Same guard as the consult-room variant: no order id, no tracking.
            boolean resultIsTure =
                    payConsultRoomServerModel != null
                            && payConsultRoomServerModel.getData() != null
                            && !TextUtils.isEmpty(payConsultRoomServerModel.getData().getThirdOrderId());

            if (resultIsTure) {
                // Tracking values come from the normal-question model, with null for the online
                // flag and package id.
                PayTracker.trackOrderSubmit(payConsultRoomServerModel.getData().getThirdOrderId(),
                        normalModel.getSource(), normalModel.getTeacherUid(), null, null);
            }
        });
    }

    @Override
    public Observable<HttpModel<PayConsultRoomServerModel>> preparePayFastTestServer(Activity activity, String from, FastTestServerModel fastTestModel) {
        // Fast-test orders are returned without any PayTracker side effect.
        return AnswerApi.createFastTestQuestion(activity, from, fastTestModel);

    }

    @Override
    public void routerCategotyList(String path) {
        AnswerRouter.openAskTeacherList(path);
    }

    @Override
    public void routerCategotyList(ArrayList<TabInFo> data, int type) {
        AnswerRouter.openDashiCategoryTeacherList(data, type);
    }

    @Override
    public void routerComplainDetail(String orderId, String nickName) {
        AnswerRouter.openComplainProcess(orderId, nickName);
    }

    @Override
    public void routerEmotionAssess() {
        AnswerRouter.openAssess();
    }

    @Override
    public void routerEmotionAssessDetail(String id) {
        // Defaults to an empty source and a non-visual entry.
        routerEmotionAssessDetail(id, "", false);
    }

    @Override
    public void routerEmotionAssessDetail(String id, String source, boolean isFromVisual) {
        AnswerRouter.openEmotionAssessDetail(id, source, isFromVisual);
    }

    @Override
    public void routerEmotionAssessResult(String tid, String assessId) {
        AnswerRouter.openEmotionAssessUrl(tid, assessId);
    }

    @Override
    public void routerFastTest(int type) {
        AnswerRouter.openFastTest(type);
    }

    @Override
    public void routerNewFamous(boolean isHome) {
        AnswerRouter.openNewFamousList(isHome);
    }

    @Override
    public void routerQuickAskNormalQuestion(String questionId, String content, String type) {
        AnswerRouter.openQuickNormalQuestion(questionId, content, type);
    }

    @Override
    public void routerMineAskQuestionDetail(String questionId) {
        AnswerRouter.openNormalDetail(questionId);
    }

    @Override
    public void routerMineAskFastTestDetail(String questionId, boolean isPay) {
        AnswerRouter.openFlashTestDetail(questionId, isPay);
    }

    @Override
    public void routerAddMess() {
        AnswerRouter.openAddBazi();
    }

    @Override
    public void routerChooseMess(String content) {
        // Only the content is given; the other filters are null and the final flag false.
        AnswerRouter.openBaziList(content, null, null,
                null, null, false);
    }

    @Override
    public void routerTeacherEvaluation(String teacherId, String ext) {
        AnswerRouter.routerComment(teacherId, ext);
    }

    @Override
    public void routerTopList(String listId, String title) {
        AnswerRouter.openTopTeacherList(listId, title);
    }

    @Override
    public void routerAskNormalQuestion(String teaId, String vipId, String source) {
        AnswerRouter.openNormalQuestion(teaId, vipId, source);
    }

    @Override
    public void routerAssistant(LifecycleOwner owner, String sid, String type, String testType) {
        AnswerRouter.routerPreFreeConsultingRoom(owner, sid, type, testType);
    }

    @Override
    public void routerToOrder(OrderTypeEnum typeEnum) {
        // Defaults to showing all orders, not only those still awaiting evaluation.
        routerToOrder(typeEnum, false);
    }

    @Override
    public void routerToOrder(OrderTypeEnum typeEnum, boolean isOnlyNoEvaluate) {
        // While the user is in a seat, a tip toast is shown and no navigation happens.
        if (DashiBaseSettings.isInSeat()) {
            ToastUtils2.showToast(AppContextHolder.getInstance().getContext(), AppContextHolder.getInstance().getContext().getString(R.string.answer_can_reward_tips));
            return;
        }

        Bundle bundle = new Bundle();
        // typeEnum must be non-null, since its code is read here; the two extras are what the
        // order page reads to pick its tab and filter.
        bundle.putInt("extra_order_type", typeEnum.getCode());
        bundle.putBoolean("extra_order_only_no_evaluate", isOnlyNoEvaluate);
        NavigationHelper.navigateWithBundle("/answer/mine/order", bundle);
    }

    @Override
    public void routerReward(BaseLingJiActivity activity, String nickName, String avatar, String uid) {
        // The reward dialog only needs id, avatar and nickname, so a bare RoomUserModel is filled
        // with just those.
        RewardPayPresenter rewardPayPresenter = new RewardPayPresenter(activity);
        RoomUserModel teacher = new RoomUserModel();
        teacher.setId(uid);
        teacher.setAvatar(avatar);
        teacher.setNickname(nickName);
        rewardPayPresenter.showRewardDialog(teacher);
    }

    @Override
    public void cancelConsultOrder(Context context, LifecycleOwner owner, String source, String orderId) {
        // Fire-and-forget: the result is discarded by an empty consumer, errors go to the shared
        // error consumer, and the subscription is bound to the owner's lifecycle so it ends with
        // that owner.
        AnswerApi.cancelOrderById(context, TAG, orderId)
                .compose(com.talvavan.lingjidashi.base.lib.utils.ProviderFactory.create())
                .as(com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers.bindLifecycle(owner))
                .subscribe(com.talvavan.lingjidashi.base.lib.utils.RxClickUtils.emptyConsumer(), com.talvavan.lingjidashi.base.lib.utils.RxClickUtils.errorConsumer());
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void routerEmotionAssessDetail(String id, boolean isFromVisual) {
        // This two-argument overload opens the assessment as a live dialog rather than the detail
        // page used by the three-argument overload.
        AnswerRouter.openEmotionAssessLiveDialog(id);
    }

    @Override
    public void report(String teacherId) {
        AnswerRouter.reportTeacher(teacherId);
    }

    @Override
    public void showPlatformRecommendDialog(BaseLingJiActivity activity, String teacherUid, Long userCode, boolean isDisturb, String keyId) {
        // Dismissing the old popup before replacing the field keeps a single recommend popup on
        // screen.
        if (null != timer) {
            timer.dismissPopupView();
        }
        // The new timer is stored before start so a later call can still reach and dismiss it.
        timer = new PlatformRecommendTimer(activity, teacherUid, userCode, isDisturb, keyId);
        timer.start();
    }

    @Override
    public Observable<HttpModel<UserBaziInfoModel>> getUserBaziInfo(Context context, LifecycleOwner owner, String uid) {
        // The tag is the runtime class name, and a new client bound to the given owner is made for
        // every call.
        String tag = AnswerServiceImpl.this.getClass().getName();
        AskTeacherClient client = new AskTeacherClient(owner);
        return client.getUserBazi(context, tag, uid);
    }

    @Override
    public Observable<HttpModel> updateUserBaziInfo(Context context, LifecycleOwner owner, AddUserBaziParamsModel paramsModel) {
        // Same tagging and per-call client as getUserBaziInfo, but it submits the given parameters
        // instead of reading them.
        String tag = AnswerServiceImpl.this.getClass().getName();
        AskTeacherClient client = new AskTeacherClient(owner);
        return client.addUserBazi(context, tag, paramsModel);
    }
}
