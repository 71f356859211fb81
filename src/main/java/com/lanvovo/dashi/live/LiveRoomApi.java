/*
 * Static gateway to the live-room HTTP endpoints; the class has no fields, so nothing is shared
 * between calls. Each public method builds one request and returns it as an RxJava Observable.
 * Most capture the full generic response type with a Gson TypeToken and fill an HttpParams with
 * form or query keys. They then pass the method, a path from LiveApiPaths, the type and the params
 * to RequestUtils.request, requestNoParams or requestWithHeaders. A few build OkGo requests
 * directly, apply shared headers through HttpRequestHeaders, and attach their own converter and
 * Observable adapter. Optional fields are added only when non-empty, non-null or non-zero, so a
 * left-out key and an empty value reach the server differently.
 */
package com.lanvovo.dashi.live;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.dailyactivity.ad.model.AdModel;
import com.lanvovo.dashi.live.applyfor.livetype.LiveTypeModel;
import com.lanvovo.dashi.live.applyfor.model.ApplyForLiveModel;
import com.lanvovo.dashi.live.applyfor.model.ApplyResult;
import com.lanvovo.dashi.live.applyfor.model.TitleModel;
import com.lanvovo.dashi.live.room.NewYearResultModel;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.bazi.model.BaziDetailModel;
import com.lanvovo.dashi.live.room.model.AddRoomPopularityModel;
import com.lanvovo.dashi.live.room.model.AnnualResultModel;
import com.lanvovo.dashi.live.room.model.ReceivePbModel;
import com.lanvovo.dashi.live.room.model.RoomUserListModel;
import com.lanvovo.dashi.live.room.model.RoomUserStatusModel;
import com.lanvovo.dashi.live.room.model.SeatUpUserProfileModel;
import com.lanvovo.dashi.live.room.model.TarotModel;
import com.lanvovo.dashi.live.room.ui.component.impl.AnnualComponent;
import com.lanvovo.dashi.live.room.ui.dialog.ExitRecommendLiveDialog;
import com.lanvovo.dashi.live.room.ui.dialog.annual.ShareCardModel;
import com.lanvovo.dashi.live.room.upseat.ApplySeatModel;
import com.lanvovo.dashi.livestream.model.IMActivityModel;
import com.lanvovo.dashi.livestream.model.PKRankInfoModel;
import com.lanvovo.dashi.livestream.model.IMAnnualModel;
import com.lanvovo.dashi.livestream.model.IMApplySeatWrapperModel;
import com.lanvovo.dashi.livestream.model.IMClassModel;
import com.lanvovo.dashi.livestream.model.IMGoodsModel;
import com.lanvovo.dashi.livestream.model.IMOverLiveModel;
import com.lanvovo.dashi.livestream.model.IMPbStateUpdateModel;
import com.lanvovo.dashi.livestream.model.IMRewardListModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSeatListModel;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveInfoResponseModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.model.UserFrameImageModel;
import com.lanvovo.dashi.live.LiveApiPaths;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpRequestHeaders;
import com.talvavan.lingjidashi.base.lib.httpcallback.StateModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.GsonResponseConverter;
import com.talvavan.lingjidashi.base.lib.utils.RequestUtils;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播相关接口
 */
public class LiveRoomApi {

    /**
     * The liveId is appended to the LIVE_INFO_RESPONSE path, so the id travels in the URL rather
     * than as a parameter. Java string concatenation turns a null liveId into the text null at the
     * end of the path. The request is a POST with no body fields, sent through requestNoParams.
     */
    public static Observable<HttpModel<LiveInfoResponseModel>> fetchLiveInfoResponse(Context context, String tag, String liveId) {
        // The anonymous TypeToken subclass keeps the full generic type
        // HttpModel<LiveInfoResponseModel> at runtime, which a plain class literal would lose to
        // erasure. Every method below repeats this pattern so its response is read into the
        // matching nested model.
        Type type = new TypeToken<HttpModel<LiveInfoResponseModel>>() {
        }.getType();
        String url = LiveApiPaths.LIVE_INFO_RESPONSE + liveId;
        return RequestUtils.requestNoParams(context, tag, HttpMethod.POST, url, type);
    }

    /**
     * 获取当前直播状态
     *
     * @param context 上下文
     * @param tag     取消tag
     */
    public static Observable<HttpModel<LiveInfoModel>> fetchCurrentLiveInfo(Context context, String tag) {
        // No identifier is sent here, unlike fetchLiveInfo. The fixed CURRENT_LIVE_INFO path is
        // posted with no parameters, and the response is read into the same LiveInfoModel that
        // fetchLiveInfo uses.
        Type type = new TypeToken<HttpModel<LiveInfoModel>>() {
        }.getType();
        String url = LiveApiPaths.CURRENT_LIVE_INFO;
        return RequestUtils.requestNoParams(context, tag, HttpMethod.POST, url, type);
    }

    /**
     * 根据直播Id获取直播信息
     *
     * @param context 上下文
     * @param tag     取消tag
     * @param liveId  直播Id
     */
    public static Observable<HttpModel<LiveInfoModel>> fetchLiveInfo(Context context, String tag, String liveId) {
        Type type = new TypeToken<HttpModel<LiveInfoModel>>() {
        }.getType();
        String url = LiveApiPaths.LIVE_INFO;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // The id goes as the live_id form field. fetchLiveInfoResponse instead carries the id in
        // the URL path, so the two look-ups are not interchangeable.
        params.put("live_id", liveId);
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 获取直播间绑定的商品列表
     *
     * @param context 上下文
     * @param lid     直播间Id
     */
    public static Observable<HttpModel<HttpListModel<IMGoodsModel>>> fetchGoodsByLid(Context context, String tag, String lid) {
        Type type = new TypeToken<HttpModel<HttpListModel<IMGoodsModel>>>() {
        }.getType();
        String url = LiveApiPaths.GOODS_BY_LID;
        HttpParams params = new HttpParams();
        // The headers object is created and left empty, so requestWithHeaders receives no extra
        // headers from this method. The only query key is lid.
        HttpHeaders headers = new HttpHeaders();
        params.put("lid", lid);
        return RequestUtils.requestWithHeaders(context, tag, HttpMethod.GET, url, type, params, headers);
    }

    /**
     * 搜索直播间商品列表
     *
     * @param context    上下文
     * @param page       页码
     * @param teacherUid 老师Id
     * @param keyword    关键字
     */
    public static Observable<HttpModel<HttpListModel<IMGoodsModel>>> searchGoods(Context context, String tag, int page, String teacherUid, String keyword) {
        Type type = new TypeToken<HttpModel<HttpListModel<IMGoodsModel>>>() {
        }.getType();
        String url = LiveApiPaths.SEARCH_GOODS;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        // page is passed through as given, with no range check here, so 0 or a negative number
        // reaches the server unchanged. teacher_uid and keyword are always sent, even when empty.
        params.put("page", page);
        params.put("teacher_uid", teacherUid);
        params.put("keyword", keyword);
        return RequestUtils.requestWithHeaders(context, tag, HttpMethod.GET, url, type, params, headers);
    }

    /**
     * 上下线商品
     *
     * @param context    上下文
     * @param id         商品Id
     * @param actionCode 0 表示添加，其他表示移除
     */
    public static Observable<HttpModel> toggleGoods(Context context, String tag, String id, int actionCode) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        HttpMethod method = HttpMethod.POST;
        String url = LiveApiPaths.TOGGLE_GOODS;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("goods_id", id);
        // actionCode is turned into text: exactly 0 gives add, and every other value gives remove
        // (1, -1 or 2 all remove). Only an explicit 0 adds the goods.
        params.put("action", actionCode == 0 ? "add" : "remove");
        return RequestUtils.requestWithHeaders(context, tag, method, url, type, params, headers);
    }

    /**
     * 获取直播间首页列表
     */
    public static Observable<HttpModel<HttpListModel<IMClassModel>>> fetchClassList(Context context, String tag, int page, String uid) {
        Type type = new TypeToken<HttpModel<HttpListModel<IMClassModel>>>() {
        }.getType();
        String url = LiveApiPaths.CLASS_LIST;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("page", page);
        params.put("uid", uid);
        // show and flag are fixed on every call, so only page and uid vary between requests to the
        // class list.
        params.put("show", "index");
        params.put("flag", "rec_index");
        return RequestUtils.requestWithHeaders(context, tag, HttpMethod.GET, url, type, params, headers);
    }

    /**
     * 获取年度数据.
     */
    public static Observable<HttpModel<IMAnnualModel>> fetchAnnualData(Context context, String tag, String lid) {
        Type type = new TypeToken<HttpModel<IMAnnualModel>>() {
        }.getType();
        // This is a GET carrying lid as its only query key, and the headers passed are empty.
        // fetchAnnualInfo builds an identical request against the ANNUAL_INFO path and parses into
        // the same IMAnnualModel.
        HttpMethod method = HttpMethod.GET;
        String url = LiveApiPaths.ANNUAL_DATA;
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        return RequestUtils.requestWithHeaders(context, tag, method, url, type, params, headers);
    }

    /**
     * 获取年度结果数据.
     */
    public static Observable<HttpModel<AnnualResultModel>> fetchAnnualResult(Context context, String tag, String lid) {
        Type type = new TypeToken<HttpModel<AnnualResultModel>>() {
        }.getType();
        // The lid field is the same one fetchAnnualData sends, but here it is posted to
        // ANNUAL_RESULT and the reply is read as AnnualResultModel instead.
        HttpMethod method = HttpMethod.POST;
        String url = LiveApiPaths.ANNUAL_RESULT;
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        return RequestUtils.requestWithHeaders(context, tag, method, url, type, params, headers);
    }

    /**
     * 获取当前时间.
     */
    public static Observable<HttpModel<AnnualComponent.CurrentTime>> fetchCurrentTime(Context context, String tag) {
        Type type = new TypeToken<HttpModel<AnnualComponent.CurrentTime>>() {
        }.getType();
        HttpMethod method = HttpMethod.GET;
        String url = LiveApiPaths.CURRENT_TIME;
        HttpHeaders headers = new HttpHeaders();
        // A new empty HttpParams and empty headers are passed, so the GET carries no query keys.
        // The response model type is the CurrentTime class nested in AnnualComponent.
        return RequestUtils.requestWithHeaders(context, tag, method, url, type, new HttpParams(), headers);
    }

    /**
     * 获取卡片分享数据.
     */
    public static Observable<HttpModel<ShareCardModel>> fetchShareCard(Context context, String tag, String imGroupId, String cardId, String type) {
        // The local is called modelType because the String parameter named type is already in
        // scope and is sent as a form field below.
        Type modelType = new TypeToken<HttpModel<ShareCardModel>>() {
        }.getType();
        HttpMethod method = HttpMethod.POST;
        String url = LiveApiPaths.SHARE_CARD;
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        // imGroupId is sent under batch and cardId under id. The caller's type string goes out
        // unchanged as the type field, with no check on its value.
        params.put("batch", imGroupId);
        params.put("id", cardId);
        params.put("type", type);
        return RequestUtils.requestWithHeaders(context, tag, method, url, modelType, params, headers);
    }

    /**
     * 获取直播间用户状态.
     */
    public static Observable<HttpModel<RoomUserStatusModel>> fetchUserStatus(Context context, String tag, String lid, String uid) {
        Type type = new TypeToken<HttpModel<RoomUserStatusModel>>() {
        }.getType();
        String url = LiveApiPaths.USER_STATUS;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        params.put("uid", uid);
        HttpMethod method = HttpMethod.GET;
        // Unlike the methods above, this calls RequestUtils.request with no headers object. lid
        // and uid are both always sent as GET query keys, even when empty.
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 获取直播间用户.
     */
    public static Observable<HttpModel<RoomUserListModel>> fetchRoomUserList(Context context, String tag, String lid, String imGroupId, String searchName) {
        Type type = new TypeToken<HttpModel<RoomUserListModel>>() {
        }.getType();
        String url = LiveApiPaths.ROOM_USER_LIST;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        // imGroupId is sent under the live_id key, while lid keeps its own key, so the room id and
        // the group id both go out.
        params.put("live_id", imGroupId);
        // TextUtils.isEmpty treats null and "" alike, so search_name is added only for real text.
        // An empty search therefore sends just lid and live_id.
        if (!TextUtils.isEmpty(searchName)) {
            params.put("search_name", searchName);
        }
        HttpMethod method = HttpMethod.GET;
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 获取上麦用户信息.
     */
    public static Observable<HttpModel<SeatUpUserProfileModel>> fetchSeatUpUserProfile(Context context, String tag, String uid) {
        Type type = new TypeToken<HttpModel<SeatUpUserProfileModel>>() {
        }.getType();
        // The uid is appended to the path, and the GET carries no parameters. A null uid becomes
        // the text null in the URL.
        String url = LiveApiPaths.SEAT_UP_USER_PROFILE + uid;
        return RequestUtils.requestNoParams(context, tag, HttpMethod.GET, url, type);
    }

    /**
     * 获取直播间麦位信息.
     */
    public static Observable<HttpModel<IMSeatListModel>> fetchSeatList(Context context, String tag, String lid, String imGroupId, int page) {
        Type type = new TypeToken<HttpModel<IMSeatListModel>>() {
        }.getType();
        String url = LiveApiPaths.SEAT_LIST;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        params.put("live_id", imGroupId);
        // The value the caller passes as page is sent under the limit key, so whatever number is
        // passed reaches the server as limit.
        params.put("limit", page);
        HttpMethod method = HttpMethod.GET;
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 提交直播间设置.
     */
    public static Observable<HttpModel> fetchLiveSetting(Context context, String tag, String lid, String type) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        String url = LiveApiPaths.LIVE_SETTING;
        // Despite the fetch prefix, this is a POST of lid and the setting type. The response is
        // described only by the raw HttpModel class, with no type argument for its data.
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        params.put("type", type);
        return RequestUtils.request(context, tag, method, url, modelType, params);
    }

    /**
     * 获取打赏列表.
     *
     * @param context    上下文
     * @param lid        直播间Id
     * @param type       打赏类型
     * @param teacherUid 老师Id
     */
    public static Observable<HttpModel<IMRewardListModel>> fetchRewardList(Context context, String tag, String lid, String type, String teacherUid) {
        Type modelType = new TypeToken<HttpModel<IMRewardListModel>>() {
        }.getType();
        String url = LiveApiPaths.REWARD_LIST;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        params.put("type", type);
        // teacher_uid is optional: a null or empty teacherUid leaves the key out, and the request
        // then carries only lid and type.
        if (!TextUtils.isEmpty(teacherUid)) {
            params.put("teacher_uid", teacherUid);
        }
        return RequestUtils.request(context, tag, method, url, modelType, params);
    }

    /**
     * 获取服务卡列表.
     */
    public static Observable<HttpModel<HttpListModel<IMServerCardModel>>> fetchServerCard(Context context, String tag, String uid) {
        Type type = new TypeToken<HttpModel<HttpListModel<IMServerCardModel>>>() {
        }.getType();
        String url = LiveApiPaths.SERVER_CARD_LIST;
        HttpParams params = new HttpParams();
        // The list comes wrapped in HttpListModel, while fetchServerCardsByIds reads a plain List
        // of the same card model.
        params.put("uid", uid);
        HttpMethod method = HttpMethod.GET;
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 根据服务Ids获取服务卡列表.
     */
    public static Observable<HttpModel<List<IMServerCardModel>>> fetchServerCardsByIds(Context context, String tag, String serviceIds, String uid) {
        Type type = new TypeToken<HttpModel<List<IMServerCardModel>>>() {
        }.getType();
        String url = LiveApiPaths.SERVER_CARDS_BY_IDS;
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        // serviceIds is sent as one string under serve_ids, so several ids have to arrive already
        // joined in that string. uid is always sent alongside it.
        params.put("serve_ids", serviceIds);
        HttpMethod method = HttpMethod.GET;
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 获取直播间活动.
     */
    public static Observable<HttpModel<List<IMActivityModel>>> fetchActivityList(Context context, String tag) {
        Type type = new TypeToken<HttpModel<List<IMActivityModel>>>() {
        }.getType();
        String url = LiveApiPaths.ACTIVITY_LIST;
        // A new empty HttpParams is passed, so the GET to ACTIVITY_LIST carries no query keys. The
        // data is read as a plain List.
        return RequestUtils.request(context, tag, HttpMethod.GET, url, type, new HttpParams());
    }

    /**
     * 申请上麦.
     */
    public static Observable<HttpModel<ApplySeatModel>> applySeat(Context context, String tag, ApplySeatModel model) {
        Type type = new TypeToken<HttpModel<ApplySeatModel>>() {
        }.getType();
        String url = LiveApiPaths.APPLY_SEAT;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // lid and live_id are always taken from the model and sent, even when empty. The remaining
        // fields depend on what the model holds.
        params.put("lid", model.getLid());
        params.put("live_id", model.getLiveId());
        // issue, sex, images and result_id follow the same rule: each is added only when its value
        // is non-null and non-empty.
        if (!TextUtils.isEmpty(model.getIssue())) {
            params.put("issue", model.getIssue());
        }
        if (!TextUtils.isEmpty(model.getSex())) {
            params.put("sex", model.getSex());
        }
        // birth_time and is_calendar travel together. A birth time of 0 counts as unset and drops
        // both keys: birthTime 0 with a calendar value set sends neither. Any non-zero time, even
        // a negative one, sends both.
        if (model.getBirthTime() != 0L) {
            params.put("is_calendar", model.getCalendar());
            params.put("birth_time", model.getBirthTime());
        }
        if (!TextUtils.isEmpty(model.getImages())) {
            params.put("images", model.getImages());
        }
        // is_fast is always present, as 1 when getFast() is true and 0 when it is false.
        params.put("is_fast", model.getFast() ? 1 : 0);
        if (!TextUtils.isEmpty(model.getResultId())) {
            params.put("result_id", model.getResultId());
        }
        // v is always sent with the fixed value 3. submitSeatApply does not send it.
        params.put("v", 3);
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 退出申请上麦.
     */
    public static Observable<HttpModel> exitSeatApply(Context context, String tag, String lid, String imGroupId, String applyId, boolean isCancelCall) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = LiveApiPaths.EXIT_SEAT_APPLY;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        params.put("live_id", imGroupId);
        params.put("apply_id", applyId);
        // With isCancelCall false, the action field is set to out_live. With isCancelCall true,
        // the request carries no action field at all, only the room, group and apply ids.
        if (!isCancelCall) {
            params.put("action", "out_live");
        }
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 结束连麦并上报通话时长.
     */
    public static Observable<HttpModel> finishPubCall(Context context, String tag, String lid, String imGroupId, String applyId) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = LiveApiPaths.FINISH_PUB_CALL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        params.put("live_id", imGroupId);
        params.put("apply_id", applyId);
        // The room-state value of the LiveRoomManager singleton is sent as pub_call_duration only
        // when it is above 0. Zero or a negative value leaves the key out, so the POST carries
        // just lid, live_id and apply_id.
        if (LiveRoomManager.getInstance().getRoomState() > 0) {
            params.put("pub_call_duration", LiveRoomManager.getInstance().getRoomState());
        }
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 提交原因.
     */
    public static Observable<HttpModel> submitAppealCause(Context context, String tag, String lid, String liveId, String orderId, Integer causeType, String cause, String appealType) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = LiveApiPaths.APPEAL_CAUSE;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        params.put("live_id", liveId);
        // orderId is sent under the apply_id key, and appealType below is sent under role. cause
        // itself is always sent, even when empty.
        params.put("apply_id", orderId);
        // causeType is a boxed Integer so that null can mean not given. null drops cause_type,
        // while 0 is still sent as 0.
        if (causeType != null) {
            params.put("cause_type", causeType);
        }
        params.put("cause", cause);
        params.put("role", appealType);
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 获取直播间当前用户是否上麦，是否可以连麦.
     */
    public static Observable<HttpModel> fetchUserCallStatus(Context context, String tag, String lid, String uid) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = LiveApiPaths.USER_CALL_STATUS;
        // This is a POST of lid and uid with the raw HttpModel class as its type, so no data model
        // is named for the reply.
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        params.put("uid", uid);
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 获取直播间用户信息.
     */
    public static Observable<HttpModel> fetchRoomUserInfo(Context context, String tag, String lid, String liveId, String uid) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = LiveApiPaths.ROOM_USER_INFO;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        params.put("live_id", liveId);
        // liveId is sent as live_id, beside lid and uid. All three are always sent, and the reply
        // again uses the raw HttpModel.
        params.put("uid", uid);
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 获取用户头像框.
     *
     * @param teacherUid 老师Id，为空时不传
     */
    public static Observable<HttpModel<UserFrameImageModel>> fetchUserFrameImage(Context context, String tag, String teacherUid) {
        Type type = new TypeToken<HttpModel<UserFrameImageModel>>() {
        }.getType();
        String url = LiveApiPaths.USER_FRAME_IMAGE;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(teacherUid)) {
            params.put("teacher_uid", teacherUid);
        }
        // With an empty teacherUid, the GET goes out with an empty parameter set rather than an
        // empty teacher_uid value.
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 获取老师状态
     */
    public static Observable<HttpModel> fetchRoomStatus(Context context, String tag, String lid) {
        // read as a list of goods (LiveRoomViewModel casts the data to HttpListModel)
        Type type = new TypeToken<HttpModel<HttpListModel<Object>>>() {
        }.getType();
        // The POST carries only lid. The return type is declared as the raw HttpModel even though
        // the token above names a list type.
        String url = LiveApiPaths.ROOM_STATUS;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 调整用户麦位
     */
    public static Observable<HttpModel> moveSeat(Context context, String tag, String lid, String imGroupId, int position, String uid) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = LiveApiPaths.MOVE_SEAT;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        params.put("live_id", imGroupId);
        // position is sent as given, with no seat-range check here, so an out-of-range index is
        // left to the server.
        params.put("position", position);
        params.put("uid", uid);
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 继续通话.
     */
    public static Observable<HttpModel<IMSeatListModel>> updateSeatList(Context context, String tag, String sittingId, int hangUpAction) {
        Type type = new TypeToken<HttpModel<IMSeatListModel>>() {
        }.getType();
        String url = LiveApiPaths.UPDATE_SEAT_LIST;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("sitting_id", sittingId);
        // hangUpAction is sent under the duration key, and only sitting_id accompanies it, with no
        // lid or live_id. The reply is parsed as the same IMSeatListModel that fetchSeatList
        // returns.
        params.put("duration", hangUpAction);
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 获取IM连麦信息
     *
     * @param context 上下文
     */
    public static Observable<HttpModel<IMApplySeatWrapperModel>> fetchSeatApplyInfo(Context context, String tag, String lid, String imGroupId, String uid) {
        Type type = new TypeToken<HttpModel<IMApplySeatWrapperModel>>() {
        }.getType();
        String url = LiveApiPaths.SEAT_APPLY_INFO;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        // imGroupId goes as live_id. The reply is read as IMApplySeatWrapperModel, which is a
        // different type from the ApplySeatModel that applySeat returns.
        params.put("live_id", imGroupId);
        params.put("uid", uid);
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 开启群聊.
     *
     * @param context 上下文
     */
    public static Observable<HttpModel> enableImGroup(Context context, String tag, String lid, String imGroupId, String groupId, String uid) {
        // Delegates to setImGroupStatus with true. disableImGroup passes false, so both build the
        // same request and differ only in the type field.
        return setImGroupStatus(context, tag, lid, imGroupId, groupId, uid, true);
    }

    /**
     * 设置Im群的开启状态.
     */
    private static Observable<HttpModel> setImGroupStatus(Context context, String tag, String lid, String imGroupId, String groupId, String uid, boolean status) {
        // imGroupId is sent as live_id and groupId as im_group_id, so two separate group
        // identifiers reach the server together with lid and uid.
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = LiveApiPaths.IM_GROUP_STATUS;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        params.put("live_id", imGroupId);
        params.put("im_group_id", groupId);
        params.put("uid", uid);
        // The flag is sent as the string "1" for true and "0" for false, not as a boolean or an
        // integer.
        params.put("type", status ? "1" : "0");
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 关闭群聊.
     *
     * @param context 上下文
     */
    public static Observable<HttpModel> disableImGroup(Context context, String tag, String lid, String imGroupId, String groupId, String uid) {
        return setImGroupStatus(context, tag, lid, imGroupId, groupId, uid, false);
    }

    /**
     * 获取Banner
     *
     * @param context 上下文
     * @param tag     取消标签
     */
    public static Observable<HttpModel<BannerModel>> fetchBanner(Context context, String tag) {
        // The OkGo GET is built directly instead of through RequestUtils. The request needs the
        // tag, the shared headers and a converter set on it before adapt turns it into an
        // Observable.
        GetRequest<HttpModel<BannerModel>> request = OkGo.get(LiveApiPaths.BANNER);
        Type type = new TypeToken<HttpModel<BannerModel>>() {
        }.getType();
        // The tag set here is the OkGo request tag, used as this request's cancel tag.
        request.tag(tag);
        // applyRequest is given the context and this request, so the shared headers are attached
        // before the converter is set.
        HttpRequestHeaders.applyRequest(context, request);
        // GsonResponseConverter is built from the captured type, and ObservableBody adapts the
        // request so subscribers receive only the parsed body.
        return request.converter(new GsonResponseConverter<HttpModel<BannerModel>>(type))
                .adapt(new com.lzy.okrx2.adapter.ObservableBody<HttpModel<BannerModel>>());
    }

    /**
     * 发起连麦
     *
     * @param context 上下文
     */
    public static Observable<HttpModel> submitSeatApply(Context context, String tag, ApplySeatModel model) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = LiveApiPaths.SUBMIT_SEAT_APPLY;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("lid", model.getLid());
        // apply_id comes from model.getId(). issue is sent even when empty, unlike applySeat, and
        // is_fast, result_id and v are not sent here at all.
        params.put("apply_id", model.getId());
        params.put("live_id", model.getLiveId());
        params.put("issue", model.getIssue());
        if (!TextUtils.isEmpty(model.getSex())) {
            params.put("sex", model.getSex());
        }
        // This is the same rule as in applySeat: a birth time of 0 leaves out both birth_time and
        // is_calendar, and any non-zero value sends both.
        if (model.getBirthTime() != 0L) {
            params.put("is_calendar", model.getCalendar());
            params.put("birth_time", model.getBirthTime());
        }
        if (!TextUtils.isEmpty(model.getImages())) {
            params.put("images", model.getImages());
        }
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 确认支付信息
     *
     * @param context  上下文
     * @param applyId  申请信息Id
     * @param resultId 费用详情Id
     */
    public static Observable<HttpModel<StateModel>> confirmApplyResult(Context context, String tag, String applyId, String resultId) {
        Type type = new TypeToken<HttpModel<StateModel>>() {
        }.getType();
        String url = LiveApiPaths.CONFIRM_APPLY_RESULT;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // applyId and resultId are both always sent. rejectApplyResult posts the same two keys to
        // a different path and reads the same StateModel.
        params.put("apply_id", applyId);
        params.put("result_id", resultId);
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 获取标题信息
     *
     * @param context  上下文
     */
    public static Observable<HttpModel<TitleModel>> fetchTitle(Context context, String tag) {
        Type type = new TypeToken<HttpModel<TitleModel>>() {
        }.getType();
        String url = LiveApiPaths.TITLE;
        // The GET carries an empty parameter set through request, unlike fetchLiveTypes, which
        // uses requestNoParams.
        return RequestUtils.request(context, tag, HttpMethod.GET, url, type, new HttpParams());
    }

    /**
     * 获取直播间类别
     *
     * @param context  上下文
     */
    public static Observable<HttpModel<List<LiveTypeModel>>> fetchLiveTypes(Context context, String tag) {
        Type type = new TypeToken<HttpModel<List<LiveTypeModel>>>() {
        }.getType();
        String url = LiveApiPaths.LIVE_TYPES;
        // The path is used as it stands, with no parameters, and the reply is a plain List of
        // LiveTypeModel.
        return RequestUtils.requestNoParams(context, tag, HttpMethod.GET, url, type);
    }

    /**
     * Sends the application as a JSON body rather than form fields. It builds the OkGo POST
     * directly, sets the tag and shared headers, serialises a map of fields and adapts the request
     * to an Observable of the parsed ApplyResult.
     */
    public static Observable<HttpModel<ApplyResult>> applyForLive(Context context, String tag, ApplyForLiveModel model) {
        PostRequest<HttpModel<ApplyResult>> request = OkGo.post(LiveApiPaths.APPLY_FOR_LIVE);
        Type type = new TypeToken<HttpModel<ApplyResult>>() {
        }.getType();
        request.tag(tag);
        HttpRequestHeaders.applyRequest(context, request);
        // A LinkedHashMap keeps insertion order, so the JSON keys come out in the order they are
        // put here.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("id", model.getId());
        params.put("type", model.getType());
        // The announcement value comes from getAnnounement, whose name is used as it stands on the
        // model.
        params.put("announcement", model.getAnnounement());
        params.put("cover", model.getCover());
        params.put("start_time", model.getStartTime());
        params.put("title", model.getTitle());
        params.put("recommend_server_id", model.getRecommendServerId());
        params.put("recommend_question", model.getRecommendQuestion());
        // Every field is put in the map whatever its value; how GsonUtils.toJson writes null
        // values decides whether empty fields appear in the body.
        String json = GsonUtils.toJson(params);
        // upJson sets the serialised map as the request body, which replaces form parameters for
        // this POST.
        request.upJson(json);
        // Responses are parsed with the captured ApplyResult type, and ObservableBody emits only
        // the converted body to subscribers.
        return request.converter(new GsonResponseConverter<HttpModel<ApplyResult>>(type))
                .adapt(new com.lzy.okrx2.adapter.ObservableBody<HttpModel<ApplyResult>>());
    }

    /**
     * 获取带标签的用户列表，请求的取消标签同为 tag.
     */
    public static Observable<HttpModel<List<User>>> fetchTaggedUsers(Context context, String uid, String tag) {
        // The parameter order is context, uid, tag, unlike the context, tag order of the other
        // methods, so swapped arguments still compile.
        Type type = new TypeToken<HttpModel<List<User>>>() {
        }.getType();
        String url = LiveApiPaths.TAGGED_USERS;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("uid", uid);
        // limit is fixed at 4 on every call, and the caller's tag string is also sent as the tag
        // query value.
        params.put("limit", 4);
        params.put("tag", tag);
        return RequestUtils.requestWithHeaders(context, tag, method, url, type, params, headers);
    }

    /**
     * uid and id are always sent as GET query keys. The reply is a paged HttpListModel of plain
     * strings.
     */
    public static Observable<HttpModel<HttpListModel<String>>> fetchStringList(Context context, String tag, String uid, String id) {
        Type type = new TypeToken<HttpModel<HttpListModel<String>>>() {
        }.getType();
        String url = LiveApiPaths.USER_STRING_LIST;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        params.put("id", id);
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * The uid argument is sent under the teacher_uid key, so the caller passes a teacher's id
     * here.
     */
    public static Observable<HttpModel<HttpListModel<ExitRecommendLiveDialog.RecommendLiveModel>>> fetchRecommendLives(Context context, String tag, String uid) {
        Type type = new TypeToken<HttpModel<HttpListModel<ExitRecommendLiveDialog.RecommendLiveModel>>>() {
        }.getType();
        String url = LiveApiPaths.RECOMMEND_LIVES;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("teacher_uid", uid);
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * GET of lid alone. receivePb posts the same lid to RECEIVE_PB, and its reply is read as
     * ReceivePbModel.
     */
    public static Observable<HttpModel<IMPbStateUpdateModel>> fetchPbState(Context context, String tag, String lid) {
        Type type = new TypeToken<HttpModel<IMPbStateUpdateModel>>() {
        }.getType();
        String url = LiveApiPaths.PB_STATE;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * Same single lid field as fetchPbState, but sent as POST to RECEIVE_PB.
     */
    public static Observable<HttpModel<ReceivePbModel>> receivePb(Context context, String tag, String lid) {
        Type type = new TypeToken<HttpModel<ReceivePbModel>>() {
        }.getType();
        String url = LiveApiPaths.RECEIVE_PB;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 获取直播间拉取信息.
     *
     * @param context 上下文
     * @param roomId  直播间Id
     */
    public static Observable<HttpModel<IMRoomInfoModel>> fetchRoomInfo(Context context, String tag, String roomId, String needCallStatus) {
        Type type = new TypeToken<HttpModel<IMRoomInfoModel>>() {
        }.getType();
        String url = LiveApiPaths.ROOM_INFO;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // Both keys are optional. With roomId and needCallStatus both empty, the GET goes out with
        // no parameters.
        if (!TextUtils.isEmpty(roomId)) {
            params.put("id", roomId);
        }
        // needCallStatus is a String sent under the jump key, and only when it is non-empty.
        if (!TextUtils.isEmpty(needCallStatus)) {
            params.put("jump", needCallStatus);
        }
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 获取直播间拉取信息.
     *
     * @param context 上下文
     * @param roomId  直播间Id
     */
    public static Observable<HttpModel<IMRoomInfoModel>> fetchRoomInfoById(Context context, String tag, String roomId) {
        Type type = new TypeToken<HttpModel<IMRoomInfoModel>>() {
        }.getType();
        // roomId is appended to the path, with no parameters. A null roomId becomes the text null
        // in the URL.
        String url = LiveApiPaths.ROOM_INFO_BY_ID + roomId;
        return RequestUtils.requestNoParams(context, tag, HttpMethod.GET, url, type);
    }

    /**
     * 获取直播将要结束的信息.
     */
    public static Observable<HttpModel<IMOverLiveModel>> fetchOverLiveInfo(Context context, String tag, String lid,
                                                                           String liveId) {
        Type type = new TypeToken<HttpModel<IMOverLiveModel>>() {
        }.getType();
        String url = LiveApiPaths.OVER_LIVE_INFO;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // lid and liveId are always sent as query keys, even when empty.
        params.put("lid", lid);
        params.put("live_id", liveId);
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 获取新年活动结果.
     *
     * @param lid 直播间Id
     */
    public static Observable<HttpModel<NewYearResultModel>> fetchNewYearResult(Context context, String tag, String lid) {
        Type type = new TypeToken<HttpModel<NewYearResultModel>>() {
        }.getType();
        // POST of lid with empty headers. The reply is read as NewYearResultModel from the room
        // package.
        HttpMethod method = HttpMethod.POST;
        String url = LiveApiPaths.NEW_YEAR_RESULT;
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        return RequestUtils.requestWithHeaders(context, tag, method, url, type, params, headers);
    }

    /**
     * 获取年度信息.
     *
     * @param lid 直播间Id
     */
    public static Observable<HttpModel<IMAnnualModel>> fetchAnnualInfo(Context context, String tag, String lid) {
        Type type = new TypeToken<HttpModel<IMAnnualModel>>() {
        }.getType();
        // This matches fetchAnnualData field for field, but targets ANNUAL_INFO.
        HttpMethod method = HttpMethod.GET;
        String url = LiveApiPaths.ANNUAL_INFO;
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        return RequestUtils.requestWithHeaders(context, tag, method, url, type, params, headers);
    }

    /**
     * 领取打赏.
     *
     * @param context 上下文
     */
    public static Observable<HttpModel> receiveReward(Context context, String tag, String type, String receiveId,
                                                      String id) {
        // The local is called typeModel because the String parameter type is the reward type sent
        // as a field.
        Type typeModel = new TypeToken<HttpModel>() {
        }.getType();
        HttpMethod method = HttpMethod.POST;
        String url = LiveApiPaths.RECEIVE_REWARD;
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        // type, receive_id and id are all always sent, even when empty, with no headers added.
        params.put("type", type);
        params.put("receive_id", receiveId);
        params.put("id", id);
        return RequestUtils.requestWithHeaders(context, tag, method, url, typeModel, params, headers);
    }

    /**
     * 获取八字详情.
     *
     * @param context 上下文
     */
    public static Observable<HttpModel<BaziDetailModel>> fetchBaziDetail(Context context, String tag, long birthday, int gender, String module) {
        Type modelType = new TypeToken<HttpModel<BaziDetailModel>>() {
        }.getType();
        String url = LiveApiPaths.BAZI_DETAIL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("birthday", birthday);
        params.put("gender", gender);
        // module is sent under the key moudule, spelled as it stands. birthday is a long and
        // gender an int, passed without conversion.
        params.put("moudule", module);
        return RequestUtils.request(context, tag, method, url, modelType, params);
    }

    /**
     * 获取八字原始文本.
     *
     * @param context 上下文
     */
    public static Observable<String> fetchBaziText(Context context, String tag, long birthday, int gender) {
        // Returns the raw response text instead of a parsed HttpModel, so callers get the body
        // string as the server sent it.
        String url = LiveApiPaths.BAZI_TEXT;
        HttpParams params = new HttpParams();
        params.put("birthday", birthday);
        params.put("gender", gender);
        // The OkGo GET is built directly. The tag, then the params, then the shared headers are
        // set on it before the converter.
        GetRequest<String> request = OkGo.get(url);
        request.tag(tag);
        request.params(params);
        HttpRequestHeaders.applyRequest(context, request);
        // StringConvert reads the body as a String, and ObservableBody emits that string alone.
        return request.converter(new StringConvert())
                .adapt(new com.lzy.okrx2.adapter.ObservableBody<String>());
    }

    /**
     * 直播间广告（部分直播间显示）.
     *
     * @param context 参数
     * @param tag     取消标签
     */
    public static Observable<HttpModel<AdModel>> fetchAd(Context context, String tag) {
        Type type = new TypeToken<HttpModel<AdModel>>() {
        }.getType();
        String url = LiveApiPaths.AD;
        // The AD path is called as a GET with no parameters, and the reply is read as AdModel.
        return RequestUtils.requestNoParams(context, tag, HttpMethod.GET, url, type);
    }

    /**
     * 提交订单附加信息.
     *
     * @param context 参数
     * @param tag     取消标签
     * @param orderId 订单Id
     */
    public static Observable<HttpModel> submitOrderAttach(Context context, String tag, String orderId, String lotteryId) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = LiveApiPaths.ORDER_ATTACH;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("order_id", orderId);
        // lotteryId is sent under the attach key, next to order_id. Both are always sent.
        params.put("attach", lotteryId);
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 直播回顾时的评价.
     *
     * @param context  参数
     * @param tag      取消标签
     * @param lid      直播间ID
     * @param submitId 申请ID
     * @param score    分数
     * @param content  评论内容
     */
    public static Observable<HttpModel> submitScore(Context context, String tag, String lid, String submitId, String score, String content) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = LiveApiPaths.SUBMIT_SCORE;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        params.put("apply_id", submitId);
        // score is a String and is sent unchanged, so no numeric range is checked here.
        params.put("score", score);
        params.put("content", content);
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * Like applyForLive, this sends a JSON body, but with a different field set. It has no id
     * field and adds live_conclusion, is_video, recommend_goods_id and is_paid_call.
     */
    public static Observable<HttpModel<ApplyResult>> updateLive(Context context, String tag, ApplyForLiveModel model) {
        PostRequest<HttpModel<ApplyResult>> request = OkGo.post(LiveApiPaths.UPDATE_LIVE);
        Type type = new TypeToken<HttpModel<ApplyResult>>() {
        }.getType();
        request.tag(tag);
        HttpRequestHeaders.applyRequest(context, request);
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("type", model.getType());
        params.put("announcement", model.getAnnounement());
        params.put("live_conclusion", model.getLiveConclusion());
        String cover = model.getCover();
        // cover is the only conditional field: a null or empty cover leaves the key out of the
        // JSON, while every other field is always put in.
        if(!TextUtils.isEmpty(cover)){
            params.put("cover", cover);
        }
        params.put("is_video", model.getIsVideo());
        params.put("recommend_goods_id", model.getRecommendGoodsId());
        params.put("start_time", model.getStartTime());
        params.put("title", model.getTitle());
        params.put("is_paid_call", model.getIsPaidCall());
        params.put("recommend_server_id", model.getRecommendServerId());
        params.put("recommend_question", model.getRecommendQuestion());
        // The field map is serialised and set as the body, the same way applyForLive does it.
        String json = GsonUtils.toJson(params);
        request.upJson(json);
        return request.converter(new GsonResponseConverter<HttpModel<ApplyResult>>(type))
                .adapt(new com.lzy.okrx2.adapter.ObservableBody<HttpModel<ApplyResult>>());
    }

    /**
     * 获取塔罗牌列表.
     */
    public static Observable<HttpModel<HttpListModel<TarotModel>>> fetchTarotList(Context context, String tag) {
        // The GET has one fixed parameter, and the cards come back wrapped in HttpListModel.
        Type type = new TypeToken<HttpModel<HttpListModel<TarotModel>>>() {
        }.getType();
        String url = LiveApiPaths.TAROT_LIST;
        HttpMethod method = HttpMethod.GET;
        // 请求的牌数
        HttpParams params = new HttpParams();
        params.put("num", 3);
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 删除直播间.
     *
     * @param context 参数
     * @param tag     取消标签
     * @param lid     直播间ID
     */
    public static Observable<HttpModel> cancelLive(Context context, String tag, String lid) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = LiveApiPaths.CANCEL_LIVE;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // The POST carries only lid under its own key. endLive instead sends its id under live_id.
        params.put("lid", lid);
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 按Id提交直播间.
     *
     * @param id 直播间ID
     */
    public static Observable<HttpModel<Object>> submitLiveId(Context context, String tag, String id) {
        // The reply's data is typed as Object, so callers get no specific model for it.
        Type type = new TypeToken<HttpModel<Object>>() {
        }.getType();
        String url = LiveApiPaths.LIVE_ID_SUBMIT;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("id", id);
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 结束直播间.
     *
     * @param context 参数
     * @param tag     取消标签
     * @param lid     直播间ID
     */
    public static Observable<HttpModel> endLive(Context context, String tag, String lid) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = LiveApiPaths.END_LIVE;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // The argument named lid is sent under the live_id key, so this POST has no lid field.
        params.put("live_id", lid);
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * POST of lid and uid. updateRoomUser sends the same two keys to ROOM_USER_UPDATE.
     */
    public static Observable<HttpModel> submitRoomUser(Context context, String tag, String lid, String uid) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = LiveApiPaths.ROOM_USER_SUBMIT;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        params.put("uid", uid);
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * Same fields as submitRoomUser, but sent to ROOM_USER_UPDATE.
     */
    public static Observable<HttpModel> updateRoomUser(Context context, String tag, String lid, String uid) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = LiveApiPaths.ROOM_USER_UPDATE;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        params.put("uid", uid);
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 设置推荐的服务卡.
     */
    public static Observable<HttpModel> setRecommendServer(Context context, String tag, String lid, String recommendId) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = LiveApiPaths.RECOMMEND_SERVER;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // The argument named lid is sent under the id key, and recommendId under
        // recommend_server_id.
        params.put("id", lid);
        params.put("recommend_server_id", recommendId);
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 记录直播间的报错信息。
     *
     * @param id   直播间ID
     * @param code 错误码
     */
    public static Observable<HttpModel<Object>> reportLiveError(Context context, String tag, String id, Integer code, String content) {
        Type type = new TypeToken<HttpModel<Object>>() {
        }.getType();
        String url = LiveApiPaths.LIVE_ERROR_REPORT;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("id", id);
        // type is always the fixed string live, so every report from this method is labelled the
        // same way.
        params.put("type", "live");
        // code is a boxed Integer so that null can mean no code. null drops error_code, while
        // content is still always sent.
        if (code != null) {
            params.put("error_code", code);
        }
        params.put("content", content);
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 设置老师管理员.
     *
     * @param context 参数
     * @param tag     取消标签
     * @param lid     直播间房间号
     * @param liveId  Im群Id
     * @param uid     用户Id
     * @param isAdd   是添加还是移除
     */
    private static Observable<HttpModel> setRoomAdmin(Context context, String tag, String lid, String liveId, String uid, boolean isAdd) {
        // Shared by addRoomAdmin and removeRoomAdmin. Both send lid, live_id and uid, and differ
        // only in the type text.
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = LiveApiPaths.ROOM_ADMIN;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        params.put("live_id", liveId);
        params.put("uid", uid);
        // true gives the text add and false gives remove.
        params.put("type", isAdd ? "add" : "remove");
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * The id argument is sent under the lid key, next to live_id and the popularity count. The
     * reply is read as AddRoomPopularityModel.
     */
    public static Observable<HttpModel<AddRoomPopularityModel>> addPopularity(Context context, String tag, String id, String liveId, int popularity) {
        Type type = new TypeToken<HttpModel<AddRoomPopularityModel>>() {
        }.getType();
        String url = LiveApiPaths.ADD_POPULARITY;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // popularity is passed unchanged, so zero or negative counts are not filtered here.
        params.put("lid", id);
        params.put("live_id", liveId);
        params.put("popularity", popularity);
        return RequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * Passes false to setRoomAdmin, so the request sends type remove.
     */
    public static Observable<HttpModel> removeRoomAdmin(Context context, String tag, String lid, String liveId, String uid) {
        return setRoomAdmin(context, tag, lid, liveId, uid, false);
    }

    /**
     * Passes true to setRoomAdmin, so the request sends type add.
     */
    public static Observable<HttpModel> addRoomAdmin(Context context, String tag, String lid, String liveId, String uid) {
        return setRoomAdmin(context, tag, lid, liveId, uid, true);
    }

    /**
     * 获取已推荐（置顶）的服务卡列表.
     */
    public static Observable<HttpModel<List<IMServerCardModel>>> requestPriorityList(Context context, String tag) {
        Type type = new TypeToken<HttpModel<List<IMServerCardModel>>>() {
        }.getType();
        String url = LiveApiPaths.SERVER_PRIORITY_LIST;
        HttpMethod method = HttpMethod.GET;
        // The GET has no parameters, and the reply is a plain List of IMServerCardModel.
        return RequestUtils.requestNoParams(context, tag, method, url, type);
    }

    /**
     * 拒绝通话申请.
     */
    public static Observable<HttpModel<StateModel>> rejectApplyResult(Context context, String tag, String applyId, String resultId) {
        Type type = new TypeToken<HttpModel<StateModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("apply_id", applyId);
        params.put("result_id", resultId);
        // Sends the same apply_id and result_id as confirmApplyResult, but posts them to
        // REJECT_APPLY_RESULT.
        return RequestUtils.request(context, tag, HttpMethod.POST, LiveApiPaths.REJECT_APPLY_RESULT, type, params);
    }

    /**
     * 申请通话（直播间的通话状态）.
     */
    public static Observable<HttpModel> fetchCallState(Context context, String tag, String lid) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        // POST of lid alone, with the reply typed as the raw HttpModel.
        return RequestUtils.request(context, tag, HttpMethod.POST, LiveApiPaths.CALL_STATE, type, params);
    }

    /**
     * 上报塔罗牌抽取结果.
     */
    public static Observable<HttpModel<Object>> reportTarotResult(Context context, String tag, String lid, String result) {
        Type type = new TypeToken<HttpModel<Object>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        params.put("result", result);
        // lid and result are both always sent, and the reply data is typed as Object.
        return RequestUtils.request(context, tag, HttpMethod.POST, LiveApiPaths.TAROT_RESULT, type, params);
    }

    /** Both sides' contribution ranks of a PK (PKContributeListFragment). */
    public static Observable<HttpModel<PKRankInfoModel>> fetchPkRank(Context context, String tag, String pkId) {
        Type type = new TypeToken<HttpModel<PKRankInfoModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // pk_id is the only query key, and the PK_RANK path is passed straight into the call.
        params.put("pk_id", pkId);
        return RequestUtils.request(context, tag, HttpMethod.GET, LiveApiPaths.PK_RANK, type, params);
    }
}
