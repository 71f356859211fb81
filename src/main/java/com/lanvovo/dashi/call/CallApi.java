/*
 * Builds the HTTP requests behind the voice-call feature: call and room state queries, starting
 * and confirming a call, error reports, time-left tips, pricing, free-call and gift counts, paid
 * consultation rooms, call history, expert lists, ad banners and evaluations. Every method is
 * static and follows one pattern: capture the expected response type with a Gson TypeToken, pick a
 * URL constant from ApiUrls and an HTTP method, fill an HttpParams with the server's field names,
 * then return the Observable produced by HttpRequestUtils. The class holds no fields, so no state
 * is shared between methods and nothing here enforces an order of calls; the sequence of a call
 * flow is up to the callers.
 */
package com.lanvovo.dashi.call;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.call.chat.model.RemainInfoModel;
import com.lanvovo.dashi.call.model.CallRecordModel;
import com.lanvovo.dashi.call.model.CallStateModel;
import com.lanvovo.dashi.call.model.CommitEvaluateModel;
import com.lanvovo.dashi.call.model.CreateConnectModel;
import com.lanvovo.dashi.call.model.EvaluateModel;
import com.lanvovo.dashi.call.model.EvaluateTagsModel;
import com.lanvovo.dashi.call.model.LeftTimeTipModel;
import com.lanvovo.dashi.call.model.RandLiveModel;
import com.lanvovo.dashi.call.model.RemainFreeCallModel;
import com.lanvovo.dashi.call.model.StateModel;
import com.lanvovo.dashi.call.setmeal.inner.model.ServerPriceModel;
import com.lanvovo.dashi.call.setmeal.inner.model.SetmealPriceModel;
import com.lanvovo.dashi.call.sort.CallTeacherModel;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUserVocCallInstructModel;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.lanvovo.dashi.service.base.AdSourceEnum;
import com.talvavan.lingjidashi.base.lib.api.ApiUrls;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.HttpRequestUtils;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.List;

/**
 * <p>关于通话系统的API</p>
 */
public class CallApi {

    /**
     * 获取当前通话记录状态信息
     *
     * @param context 上下文
     * @param token   token校验值
     * @param vocId   通话记录id
     * @return 通话记录状态信息
     */
    public static Observable<HttpModel<CallStateModel>> getCallState(Context context, String token,
                                                                    String vocId) {
        // The anonymous TypeToken subclass keeps the full generic type HttpModel<CallStateModel>,
        // which a plain class literal would lose to erasure; the same idiom opens every method
        // below, and the Type is handed to HttpRequestUtils along with the other request parts.
        final Type type = new TypeToken<HttpModel<CallStateModel>>() {
        }.getType();
        String url = ApiUrls.CALL_STATE;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // The call record id goes under the key "id"; getCallStateByRoom asks a different URL for
        // the same model but keys by "voc_roomid", so pick the method by which identifier the
        // caller holds.
        params.put("id", vocId);
        // Context and token pass straight through, and the Observable from HttpRequestUtils is
        // returned as is, with no operators added here.
        return HttpRequestUtils.request(
                context,
                token,
                method,
                url,
                type,
                params
        );
    }

    /**
     * 发起通话请求
     *
     * @param context     上下文
     * @param token       TOKEN校验值
     * @param teacherId   目标导师ID
     * @param isServerAdd 是否来自任务加时
     * @param isFree      是否为免费通话
     * @param urgent      是否为急速通话
     * @return 交互指令信息
     */
    public static Observable<HttpModel<IMUserVocCallInstructModel>> getVocCallInstruct(Context context,
                                                                                      String token,
                                                                                      String teacherId,
                                                                                      boolean isServerAdd,
                                                                                      boolean isFree,
                                                                                      boolean urgent) {
        final Type type = new TypeToken<HttpModel<IMUserVocCallInstructModel>>() {
        }.getType();
        String url = ApiUrls.VOC_CALL_INSTRUCT;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // The target expert id is always sent; the three flags below only add a field when true,
        // so a false flag leaves its key out rather than sending 0. For example isFree=true,
        // urgent=false, isServerAdd=true yields to_uid, force="call" and is_voc_package=1, with no
        // from_teacher key.
        params.put("to_uid", teacherId);
        if (isFree) {
            // A free call is marked by the string value "call" under "force", not by a numeric
            // flag.
            params.put("force", "call");
        }
        if (urgent) {
            // The urgent flag travels under the key "from_teacher" with the value 1.
            params.put("from_teacher", 1);
        }
        if (isServerAdd) {
            // The extra-time-from-task flag travels as is_voc_package=1.
            params.put("is_voc_package", 1);
        }
        return HttpRequestUtils.request(
                context,
                token,
                method,
                url,
                type,
                params
        );
    }


    /**
     * 获取通话状态
     *
     * @param context   上下文
     * @param token     token校验值
     * @param vocRoomId 房间ID
     * @return 通话状态信息
     */
    public static Observable<HttpModel<CallStateModel>> getCallStateByRoom(Context context,
                                                                          String token,
                                                                          String vocRoomId) {
        // Same response type as getCallState; only the URL and the parameter key differ.
        final Type type = new TypeToken<HttpModel<CallStateModel>>() {
        }.getType();
        String url = ApiUrls.ROOM_CALL_STATE;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // Keyed by room id under "voc_roomid", against ROOM_CALL_STATE.
        params.put("voc_roomid", vocRoomId);
        return HttpRequestUtils.request(
                context,
                token,
                method,
                url,
                type,
                params
        );
    }

    /**
     * 返回当前通话交互的状态信息
     *
     * @param context 上下文
     * @param token   token校验值
     * @param roomId  房间ID
     * @return 当前通话交互的状态信息
     */
    public static Observable<HttpModel<StateModel>> getCallStatus(Context context, String token,
                                                                 String roomId) {
        // Returns StateModel rather than the CallStateModel of the two state queries above, and
        // reads from CALL_STATUS.
        final Type type = new TypeToken<HttpModel<StateModel>>() {
        }.getType();
        String url = ApiUrls.CALL_STATUS;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // The room id is sent under "id" here, not "voc_roomid", even though the argument is a
        // room id; the key must match what this endpoint reads.
        params.put("id", roomId);
        return HttpRequestUtils.request(
                context,
                token,
                method,
                url,
                type,
                params
        );
    }

    /**
     * 上报通话相关错误
     *
     * @param context   上下文
     * @param token     token校验值
     * @param roomId    房间ID
     * @param errorCode 故障代码
     * @param content   故障描述
     * @return 上报结果状态
     */
    public static Observable<HttpModel<Object>> reportVocError(Context context, String token,
                                                              String roomId, Integer errorCode,
                                                              String content) {
        // HttpModel<Object> gives the caller the envelope with an untyped payload; only the result
        // status is of use for a report.
        final Type type = new TypeToken<HttpModel<Object>>() {
        }.getType();
        String url = ApiUrls.REPORT_ERROR;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("id", roomId);
        // The fixed "type" value "voc" labels the report as belonging to voice calls.
        params.put("type", "voc");
        // errorCode is a boxed Integer so callers can pass null; then error_code is left out and
        // only id, type and content are sent, while a non-null code is unboxed and sent as an int.
        if (errorCode != null) {
            params.put("error_code", errorCode.intValue());
        }
        // content is put whether or not a code was given.
        params.put("content", content);
        return HttpRequestUtils.request(
                context,
                token,
                method,
                url,
                type,
                params
        );
    }

    /**
     * 获取当前房间的剩余时间提醒
     *
     * @param context   上下文
     * @param token     token校验值
     * @param vocRoomId 房间ID
     * @return 剩余时间提醒信息
     */
    public static Observable<HttpModel<LeftTimeTipModel>> getLeftTimeTip(Context context,
                                                                        String token,
                                                                        String vocRoomId) {
        final Type type = new TypeToken<HttpModel<LeftTimeTipModel>>() {
        }.getType();
        String url = ApiUrls.LEFT_TIME_TIP;
        // One of the GET requests in this class; the room id is still passed through HttpParams
        // under "voc_roomid", and a LeftTimeTipModel is expected back.
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("voc_roomid", vocRoomId);
        return HttpRequestUtils.request(
                context,
                token,
                method,
                url,
                type,
                params
        );
    }

    /**
     * 确定连接通话
     *
     * @param context   上下文
     * @param token     token校验值
     * @param vocRoomId 房间ID
     * @return 确定连接通话的状态信息
     */
    public static Observable<HttpModel<CreateConnectModel>> createConnect(Context context, String token,
                                                                         String vocRoomId) {
        final Type type = new TypeToken<HttpModel<CreateConnectModel>>() {
        }.getType();
        String url = ApiUrls.CREATE_CONNECT;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // Confirming the connection posts the room id under "id" to CREATE_CONNECT and expects a
        // CreateConnectModel back.
        params.put("id", vocRoomId);
        return HttpRequestUtils.request(
                context,
                token,
                method,
                url,
                type,
                params
        );
    }

    /**
     * 提交通话相关行为
     *
     * @param context   上下文
     * @param token     token校验值
     * @param vocRoomId 房间ID
     * @return 上报结果状态
     */
    public static Observable<HttpModel<StateModel>> postCallAction(Context context, String token,
                                                                  String vocRoomId) {
        final Type type = new TypeToken<HttpModel<StateModel>>() {
        }.getType();
        String url = ApiUrls.CALL_ACTION;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // Same single "id" field as createConnect but a different URL and a StateModel result; no
        // field names the action, so the URL alone identifies it.
        params.put("id", vocRoomId);
        return HttpRequestUtils.request(
                context,
                token,
                method,
                url,
                type,
                params
        );
    }

    /**
     * 获取要通话的专家的状态信息
     *
     * @param context   上下文
     * @param token     token校验值
     * @param teacherId 导师ID
     * @return 专家状态信息
     */
    public static Observable<HttpModel> getTeacherCallState(Context context, String token,
                                                          String teacherId) {
        // The Type passed on nests HttpModel inside HttpModel, while the method's return type is
        // the raw HttpModel, so callers get no compile-time type for the payload and must read it
        // accordingly.
        final Type type = new TypeToken<HttpModel<HttpModel>>() {
        }.getType();
        String url = ApiUrls.TEACHER_CALL_STATE;
        HttpParams params = new HttpParams();
        // The expert id goes under "teacher_uid"; the HTTP method is passed inline below rather
        // than through a local, with the same effect.
        params.put("teacher_uid", teacherId);
        return HttpRequestUtils.request(
                context,
                token,
                HttpMethod.POST,
                url,
                type,
                params
        );
    }


    /**
     * Vip专家页面获取卡券信息
     *
     * @param context 上下文
     * @param token   token校验值
     * @param uid     用户ID
     * @return 获取卡券信息
     */
    public static Observable<HttpModel<HttpListModel<IMServerCardModel>>> getServerCards(Context context, String token,
                                                                                      String uid) {
        // Wrapping the payload in HttpListModel lets it be read as a list of IMServerCardModel
        // entries.
        final Type type = new TypeToken<HttpModel<HttpListModel<IMServerCardModel>>>() {
        }.getType();
        String url = ApiUrls.SERVER_CARDS;
        HttpParams params = new HttpParams();
        // Only the user id is sent, as the GET parameter "uid"; no paging fields are added.
        params.put("uid", uid);
        return HttpRequestUtils.request(
                context,
                token,
                HttpMethod.GET,
                url,
                type,
                params
        );
    }

    /**
     * 获取当前用户对Vip专家服务的计费价格
     *
     * @param context     上下文
     * @param token       token校验值
     * @param serverId    服务ID
     * @param forceTeacher 服务专家id
     * @return 当前用户对Vip专家服务的计费价格
     */
    public static Observable<HttpModel<ServerPriceModel>> getServerPrice(Context context, String token,
                                                                        String serverId,String forceTeacher) {
        final Type type = new TypeToken<HttpModel<ServerPriceModel>>() {
        }.getType();
        String url = ApiUrls.SERVER_PRICE;
        HttpParams params = new HttpParams();
        // serverId goes under "service_id" and forceTeacher under "teacher_id"; note the key here
        // is teacher_id, whereas the set-meal and remain-info requests use teacher_uid.
        params.put("service_id", serverId);
        params.put("teacher_id", forceTeacher);
        return HttpRequestUtils.request(
                context,
                token,
                HttpMethod.GET,
                url,
                type,
                params
        );
    }

    /**
     * 获取当前用户对套餐专家服务的计费价格
     *
     * @param context 上下文
     * @param token   token校验值
     * @param expertUid   当前通话专家ID
     * @param minute  服务时间
     * @return 当前用户对套餐专家服务的计费价格
     */
    public static Observable<HttpModel<SetmealPriceModel>> getSetmealPrice(Context context, String token,
                                                                          String expertUid,
                                                                          int minute) {
        final Type cardType = new TypeToken<HttpModel<SetmealPriceModel>>() {
        }.getType();
        String url = ApiUrls.SETMEAL_PRICE;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // The price is requested for one expert and one duration: an expert id with minute=30
        // posts teacher_uid and minute=30, the minute sent as an int.
        params.put("teacher_uid", expertUid);
        params.put("minute",minute);
        return HttpRequestUtils.request(
                context,
                token,
                method,
                url,
                cardType,
                params
        );
    }

    /**
     * 获取当前用户对当前服务的剩余附赠条数
     *
     * @param context 上下文
     * @param token   token校验值
     * @param expertUid   当前通话专家ID
     * @return 当前用户对当前服务的剩余附赠信息
     */
    public static Observable<HttpModel<RemainInfoModel>> getRemainInfo(Context context, String token,
                                                                      String expertUid) {
        final Type cardType = new TypeToken<HttpModel<RemainInfoModel>>() {
        }.getType();
        String url = ApiUrls.REMAIN_INFO;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // Only the expert id is sent, as the GET parameter "teacher_uid".
        params.put("teacher_uid", expertUid);
        return HttpRequestUtils.request(
                context,
                token,
                method,
                url,
                cardType,
                params
        );
    }

    /**
     * 获取进入通话界面的随机数判断
     *
     * @param context 上下文
     * @param token   token校验值
     * @return 判断结果
     */
    public static Observable<HttpModel<RandLiveModel>> getRandLive(Context context, String token) {
        // Takes no identifiers at all; the token is the only per-user input to this request.
        final Type cardType = new TypeToken<HttpModel<RandLiveModel>>() {
        }.getType();
        String url = ApiUrls.RAND_LIVE;
        HttpMethod method = HttpMethod.GET;
        // An empty HttpParams is built and passed to request, whereas getRemainFreeCall below uses
        // requestWithoutParams for the same no-parameter case.
        HttpParams params = new HttpParams();
        return HttpRequestUtils.request(
                context,
                token,
                method,
                url,
                cardType,
                params
        );
    }

    /**
     * 获取当前剩余免费通话次数
     *
     * @param context 上下文
     * @param token   token校验值
     * @return 剩余免费通话次数
     */
    public static Observable<HttpModel<RemainFreeCallModel>> getRemainFreeCall(Context context, String token) {
        final Type cardType = new TypeToken<HttpModel<RemainFreeCallModel>>() {
        }.getType();
        String url = ApiUrls.REMAIN_FREE_CALL;
        HttpMethod method = HttpMethod.GET;
        // No HttpParams are built; requestWithoutParams takes the same arguments as request minus
        // the params.
        return HttpRequestUtils.requestWithoutParams(
                context,
                token,
                method,
                url,
                cardType
        );
    }

    /**
     * 使用特权赠送
     *
     * @param context     上下文
     * @param token       token校验值
     * @param privilegeId 特权ID
     * @return 特权赠送结果
     */
    public static Observable<HttpModel> usePrivilege(Context context, String token, String privilegeId) {
        // The TypeToken is for the raw HttpModel, so the payload has no declared type and the
        // caller works with the envelope only.
        final Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = ApiUrls.USE_PRIVILEGE;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // privilegeId goes under "privilege_id" in a POST.
        params.put("privilege_id", privilegeId);
        return HttpRequestUtils.request(
                context,
                token,
                method,
                url,
                type,
                params
        );
    }

    /**
     * 创建付费咨询服务的房间
     *
     * @param context   上下文
     * @param token     token校验值
     * @param uid       要通话的专家ID
     * @param minute    服务时间
     * @param amount    服务价格
     * @param serverId  服务ID
     * @return 付费咨询服务的房间信息
     */
    public static Observable<HttpModel<PayConsultRoomServerModel>> createPayConsultRoom(Context context,
                                                                                      String token,
                                                                                      String uid,
                                                                                      int minute,
                                                                                      String amount,
                                                                                      String serverId) {
        final Type type = new TypeToken<HttpModel<PayConsultRoomServerModel>>() {
        }.getType();
        String url = ApiUrls.CREATE_PAY_CONSULT_ROOM;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // Four fields are posted: the expert id as teacher_uid, the duration as the int minute,
        // the price as the string amount, passed unchanged so its format is the caller's, and the
        // service id under the key "tag". For example minute=15 and amount "9.90" send minute=15
        // and amount="9.90".
        params.put("teacher_uid", uid);
        params.put("minute",minute);
        params.put("amount",amount);
        params.put("tag",serverId);
        return HttpRequestUtils.request(
                context,
                token,
                method,
                url,
                type,
                params
        );
    }


    /**
     * 获取通话记录
     *
     * @param context 上下文
     * @param token   token校验值
     * @param page    页码
     * @return 通话记录数据
     */
    public static Observable<HttpModel<HttpListModel<CallRecordModel>>> getCallRecords(Context context,
                                                                                     String token,
                                                                                     int page) {
        // Paged call history wraps CallRecordModel in HttpListModel, the same list envelope used
        // by the expert lists below.
        final Type type = new TypeToken<HttpModel<HttpListModel<CallRecordModel>>>() {
        }.getType();
        String url = ApiUrls.CALL_RECORDS;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // The page is caller-supplied while the page size is fixed at 20, so page=3 asks for the
        // third slice of 20 records; changing 20 here changes paging for every caller.
        params.put("page", page);
        params.put("size", 20);
        return HttpRequestUtils.request(
                context,
                token,
                method,
                url,
                type,
                params
        );
    }

    /**
     * 获取首页专家
     *
     * @param context 上下文
     * @param token   token校验值
     * @param isRand  是否为随机专家
     * @return 专家列表
     */
    public static Observable<HttpModel<HttpListModel<CallTeacherModel>>> getRandomTeachers(Context context, String token, boolean isRand) {
        // Both expert-list methods expect the same HttpListModel<CallTeacherModel> payload, so
        // their results can be handled by the same code.
        final Type type = new TypeToken<HttpModel<HttpListModel<CallTeacherModel>>>() {
        }.getType();
        String url = ApiUrls.RANDOM_TEACHERS;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // Size is fixed at 4 experts; isRand becomes 1 for true and 0 for false, so unlike the
        // flags in getVocCallInstruct this field is always present.
        params.put("size", 4);
        params.put("is_rand", isRand ? 1 : 0);
        return HttpRequestUtils.request(
                context,
                token,
                method,
                url,
                type,
                params
        );
    }

    /**
     * 获取排序专家
     *
     * @param context 上下文
     * @param token   token校验值
     * @param page    页码
     * @param order   排序
     * @param sort    排序
     * @return 排序专家
     */
    public static Observable<HttpModel<HttpListModel<CallTeacherModel>>> getSortedTeachers(Context context, String token, int page, String order, String sort) {
        final Type type = new TypeToken<HttpModel<HttpListModel<CallTeacherModel>>>() {
        }.getType();
        String url = ApiUrls.SORTED_TEACHERS;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // page, order and sort are passed through unchanged and no page size is sent; order and
        // sort are not checked here, so their allowed values are whatever the endpoint accepts.
        params.put("page", page);
        params.put("order", order);
        params.put("sort", sort);
        return HttpRequestUtils.request(
                context,
                token,
                method,
                url,
                type,
                params
        );
    }

    /**
     * 获取通话结束的广告位
     *
     * @param context 上下文
     * @param token   token校验值
     * @return 通话结束的广告位数据
     */
    public static Observable<HttpModel<List<BannerModel.Banner>>> getCallEndBanners(Context context, String token) {
        // Both banner methods share AD_BANNERS and the same list type; only the "class" value
        // taken from AdSourceEnum decides which ad slot is fetched.
        final Type type = new TypeToken<HttpModel<List<BannerModel.Banner>>>() {
        }.getType();
        String url = ApiUrls.AD_BANNERS;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // CALL_END selects the banners shown when a call finishes.
        params.put("class", AdSourceEnum.CALL_END.getType());
        return HttpRequestUtils.request(
                context,
                token,
                method,
                url,
                type,
                params
        );
    }

    /**
     * 获取通话中的广告数据
     *
     * @param context 上下文
     * @param token   token校验值
     * @return 通话中的广告数据
     */
    public static Observable<HttpModel<List<BannerModel.Banner>>> getChatAdBanners(Context context, String token) {
        final Type type = new TypeToken<HttpModel<List<BannerModel.Banner>>>() {
        }.getType();
        String url = ApiUrls.AD_BANNERS;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // CHAT_AD selects the ads shown during a call; everything else matches getCallEndBanners.
        params.put("class", AdSourceEnum.CHAT_AD.getType());
        return HttpRequestUtils.request(
                context,
                token,
                method,
                url,
                type,
                params
        );
    }

    /**
     * 获取评价的标签
     *
     * @param context   上下文
     * @param token     token校验值
     * @param vocRoomId 房间ID
     * @return 获取评价的标签
     */
    public static Observable<HttpModel<EvaluateTagsModel>> getEvaluateTags(Context context, String token, String vocRoomId) {
        final Type type = new TypeToken<HttpModel<EvaluateTagsModel>>() {
        }.getType();
        String url = ApiUrls.EVALUATE_TAGS;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // Tags are requested by room id under "voc_roomid" via POST.
        params.put("voc_roomid", vocRoomId);
        return HttpRequestUtils.request(
                context,
                token,
                method,
                url,
                type,
                params
        );
    }

    /**
     * 获取评价
     *
     * @param context 上下文
     * @param token   token校验值
     * @param id      房间ID
     * @return 评价
     */
    public static Observable<HttpModel<EvaluateModel>> getEvaluate(Context context, String token, String id) {
        final Type type = new TypeToken<HttpModel<EvaluateModel>>() {
        }.getType();
        String url = ApiUrls.EVALUATE;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // The room id is sent as "id" here, unlike getEvaluateTags which uses "voc_roomid".
        params.put("id",id);
        return HttpRequestUtils.request(
                context,
                token,
                method,
                url,
                type,
                params
        );
    }

    /**
     * 提交评价
     *
     * @param context 上下文
     * @param token   token校验值
     * @param model   评价模型
     * @return 评价结果字段
     */
    public static Observable<HttpModel<StateModel>> commitEvaluate(Context context, String token, CommitEvaluateModel model) {
        // The result is a StateModel, the same envelope as the other status-only calls.
        final Type type = new TypeToken<HttpModel<StateModel>>() {
        }.getType();
        String url = ApiUrls.COMMIT_EVALUATE;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // Three fields are copied from the model: the room id as voc_roomid, then score and
        // content; model must be non-null since its getters are called directly.
        params.put("voc_roomid",model.getVocRoomid());
        params.put("score",model.getScore());
        params.put("content",model.getContent());
        return HttpRequestUtils.request(
                context,
                token,
                method,
                url,
                type,
                params
        );
    }

    /**
     * 提交评价
     *
     * @param context 上下文
     * @param token   token校验值
     * @param model   评价模型
     * @return 提交字段
     */
    public static Observable<HttpModel<StateModel>> commitEvaluateById(Context context, String token, CommitEvaluateModel model) {
        final Type type = new TypeToken<HttpModel<StateModel>>() {
        }.getType();
        String url = ApiUrls.COMMIT_EVALUATE_BY_ID;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // Same three values as commitEvaluate, but the room id from getVocRoomid is sent under
        // "id" and the URL is COMMIT_EVALUATE_BY_ID, so choose between the two by which key the
        // endpoint expects.
        params.put("id",model.getVocRoomid());
        params.put("score",model.getScore());
        params.put("content",model.getContent());
        return HttpRequestUtils.request(
                context,
                token,
                method,
                url,
                type,
                params
        );
    }

    /**
     * 获取房间状态
     *
     * @param context   上下文
     * @param token     token校验值
     * @param vocRoomId 房间ID
     * @return 房间状态
     */
    public static Observable<HttpModel<StateModel>> getRoomState(Context context, String token, String vocRoomId) {
        final Type type = new TypeToken<HttpModel<StateModel>>() {
        }.getType();
        String url = ApiUrls.ROOM_STATE;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // Room state is posted by "voc_roomid" and returned as StateModel, the same result type as
        // getCallStatus and postCallAction.
        params.put("voc_roomid", vocRoomId);
        return HttpRequestUtils.request(
                context,
                token,
                method,
                url,
                type,
                params
        );
    }
}
