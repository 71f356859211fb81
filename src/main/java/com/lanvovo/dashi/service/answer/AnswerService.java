/*
 * Declares the answer module's service contract as an ARouter IProvider, so other modules can look
 * it up through ARouter and call it without compiling against its implementation. It offers three
 * kinds of call. Some return RxJava Observables of HttpModel, for preparing pay orders and for
 * reading or updating user bazi info. Some are void methods named router* or similar. Two return a
 * String. The interface itself holds no state and fixes no call order, so threading, lifecycle
 * handling and errors all depend on the implementation.
 */
package com.lanvovo.dashi.service.answer;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.lanvovo.dashi.service.answer.model.AutoSendMsgModel;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.lanvovo.dashi.service.login.AddUserBaziParamsModel;
import com.lanvovo.dashi.service.login.UserBaziInfoModel;
import com.lanvovo.dashi.service.pay.FastTestServerModel;
import com.lanvovo.dashi.service.pay.NormalQuestionServerModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.fragment.TabInFo;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface AnswerService extends IProvider {

    /**
     * The fast-test variant and the normal-question variant below both yield
     * PayConsultRoomServerModel, so callers read the order id, prices, discount and coupon the
     * same way whatever was bought.
     */
    Observable<HttpModel<PayConsultRoomServerModel>> preparePayFastTestServer(Activity activity, String qid, FastTestServerModel model);

    Observable<HttpModel<PayConsultRoomServerModel>> preparePayNormalServer(Activity activity, String qid, NormalQuestionServerModel model);

    String getTzqsServerFragment();

    /**
     * Unlike the other HTTP calls, this Observable uses a raw HttpModel, so subscribers get no
     * typed payload and must check only the wrapper.
     */
    Observable<HttpModel> updateUserBaziInfo(Context context, LifecycleOwner owner, AddUserBaziParamsModel params);

    Observable<HttpModel<UserBaziInfoModel>> getUserBaziInfo(Context context, LifecycleOwner owner, String userId);

    /**
     * Two overloads share this name, and the second only appends skuId. Arguments are all Strings
     * in the same order (qid, payType, uid, couponId, orderSource, then product type), so swapped
     * values compile silently.
     */
    Observable<HttpModel<PayConsultRoomServerModel>> preparePayConsultRoomServer(Activity activity, String qid, String payType, String uid, String couponId, String orderSource, String prodType);

    Observable<HttpModel<PayConsultRoomServerModel>> preparePayConsultRoomServer(Activity activity, String qid, String payType, String uid, String couponId, String orderSource, String productType, String skuId);

    void cancelConsultOrder(Context context, LifecycleOwner owner, String source, String orderId);

    void routerChooseMess(String topicId);

    void routerAddMess();

    void routerTeacherEvaluation(String orderId, String orderSource);

    void routerCategotyList(ArrayList<TabInFo> tabInFos, int scrollPostion);

    void routerCategotyList(String textName);

    void routerNewFamous(boolean isShowNewTips);

    void routerQuickAskNormalQuestion(String teaId, String questionType, String pos);

    void routerAskNormalQuestion(String teaId, String questionType, String pos);

    /**
     * Three overloads of this name differ only in their trailing parameters: a hasCoupon flag, an
     * ARouter NavigationCallback, or a list of AutoSendMsgModel items followed by a callback.
     */
    void routerFreeConsultingRoomAutoCreate(LifecycleOwner owner, String teacherId, boolean hasCoupon);

    void routerFreeConsultingRoomAutoCreate(LifecycleOwner owner, String teacherId, NavigationCallback callback);

    void routerMinFreeConsultingRoomAutoCreate(LifecycleOwner owner, String teacherId, NavigationCallback callback);

    void routerFreeConsultingRoomAutoCreate(LifecycleOwner owner, String teacherId, ArrayList<AutoSendMsgModel> autoSendMsgModelList, NavigationCallback callback);

    void routerPreConsultingRoom(String teaId, String questId, boolean hasCoupon);

    void routerPreConsultingRoomAuto(LifecycleOwner owner, String teacherId, String defaultMsg, String originId);

    void routerPayConsultingRoom(String teaId, String questId, boolean hasCoupon);

    void routerFreeConsultingRoomAutoCreateFromTea(LifecycleOwner owner, String teacherId, NavigationCallback callback);

    void routerAssistant(LifecycleOwner lifecycleOwner, String title, String prologue, String sourceId);

    void routerTopList(String title, String productType);

    void routerFastTest(int baseType);

    void routerEmotionAssess();

    void routerEmotionAssessDetail(String testId);

    void routerEmotionAssessDetail(String testId, String teacherId, boolean isChangeTeacher);

    void routerEmotionAssessDetail(String testId, boolean isFromEmotionAssessResult);

    void routerEmotionAssessResult(String testId, String teacherId);

    void routerMineAskFastTestDetail(String orderId, boolean isShowTip);

    void routerComplainDetail(String orderId, String complainAccId);

    String getServerFragment();

    void report(String uid);

    /**
     * The page is chosen by OrderTypeEnum rather than a String, and the overload below adds an
     * isFromResult flag.
     */
    void routerToOrder(OrderTypeEnum page);

    void routerToOrder(OrderTypeEnum page, boolean isFromResult);

    void routerReward(BaseLingJiActivity activity, String amount, String orderId, String teacherId);

    void routerFreeConsultingRoom(String uid, String qid, boolean hasCoupon);

    void routerMineAskQuestionDetail(String qid);

    /**
     * orderId is a boxed Long, unlike the String ids used elsewhere in this interface, so the type
     * itself admits null.
     */
    void showPlatformRecommendDialog(BaseLingJiActivity activity, String pos, Long orderId, boolean isNew, String source);
}
