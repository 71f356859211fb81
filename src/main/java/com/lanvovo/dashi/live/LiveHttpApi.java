/*
 * Wraps the live-room HTTP endpoints as static factory methods. Each one turns its arguments into
 * request fields and returns an RxJava Observable of the parsed response. Nearly every method
 * follows one pattern: capture the response type with a Gson TypeToken, take the URL from
 * OperationProvider, fill an HttpParams, and hand these to HttpRequestUtil through request,
 * requestWithHeaders (always given an empty HttpHeaders here) or requestNoParams. Four methods
 * build an OkGo request themselves instead: getBanner, getBaziData, applyForLive and createLive.
 * They apply the shared headers through HttpHeaderUtils and adapt the call with ObservableBody.
 * The class keeps no state, and only applySeat (FreeCardManager) and endCall (the LiveRoomManager
 * singleton) read outside state while building a request.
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
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.NewYearResultModel;
import com.lanvovo.dashi.live.room.bazi.model.BaziDetailModel;
import com.lanvovo.dashi.live.room.model.AddRoomPopularityModel;
import com.lanvovo.dashi.live.room.model.AnnualFestivalResultModel;
import com.lanvovo.dashi.live.room.model.AnnualResultModel;
import com.lanvovo.dashi.live.room.model.ReceivePbModel;
import com.lanvovo.dashi.live.room.model.RemainFreeTimeModel;
import com.lanvovo.dashi.live.room.model.RoomUserListModel;
import com.lanvovo.dashi.live.room.model.RoomUserStatusModel;
import com.lanvovo.dashi.live.room.model.SeatUpUserProfileModel;
import com.lanvovo.dashi.live.room.model.TarotModel;
import com.lanvovo.dashi.live.room.ui.component.impl.AnnualComponent;
import com.lanvovo.dashi.live.room.ui.dialog.ExitRecommendLiveDialog;
import com.lanvovo.dashi.live.room.ui.dialog.annual.ShareCardModel;
import com.lanvovo.dashi.live.room.upseat.ApplySeatModel;
import com.lanvovo.dashi.livestream.model.IMActivityModel;
import com.lanvovo.dashi.livestream.model.IMAnnualFestivalModel;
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
import com.lanvovo.dashi.livestream.model.PKRankInfoModel;
import com.lanvovo.dashi.livestream.model.TeaServiceModel;
import com.lanvovo.dashi.livestream.model.TeacherConnInfoModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveInfoResponseModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.model.UserFrameImageModel;
import com.lanvovo.dashi.service.ucenter.SVIPInfoModel;
import com.talvavan.lingjidashi.base.lib.common.OperationProvider;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseEmptyModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpHeaderUtils;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.JsonConvert;
import com.talvavan.lingjidashi.base.lib.httpcallback.StateModel;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;
import com.talvavan.lingjidashi.base.lib.utils.HttpRequestUtil;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The class declares no fields, so its methods share no state and each call builds its own request
 * objects from scratch.
 */
public class LiveHttpApi {

    /**
     * Reports an error for the item vocId under the fixed type "live". The reply is parsed as
     * HttpModel<Object>, so its data field is left as generic Gson output rather than mapped onto
     * a model class.
     */
    public static Observable<HttpModel<Object>> reportLiveError(Context context, String tag, String vocId,
            Integer errorCode, String errorContent) {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, which a plain
        // class literal cannot. Gson needs it to parse the body as HttpModel<Object>, and every
        // method below repeats this step with its own type.
        Type type = new TypeToken<HttpModel<Object>>() {}.getType();
        String url = OperationProvider.LIVE_ERROR_REPORT;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("id", vocId);
        params.put("type", "live");
        // error_code is optional because errorCode is a boxed Integer. Null leaves the key out
        // entirely, while content is always sent.
        if (errorCode != null) {
            params.put("error_code", errorCode);
        }
        params.put("content", errorContent);
        // HttpRequestUtil.request takes the method, URL, response type and params, and no headers
        // object. Most POST and GET calls in this class go through it.
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * Sets the recommended service for the item id, sending recommendId as recommend_server_id.
     * The raw HttpModel type means the reply's data is not mapped to a model.
     */
    public static Observable<HttpModel> setRecommendServer(Context context, String tag, String id,
            String recommendId) {
        Type type = new TypeToken<HttpModel>() {}.getType();
        String url = OperationProvider.SET_RECOMMEND_SERVER;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("recommend_server_id", recommendId);
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * Builds a seat application from applySeatModel. lid, live_id, is_fast and v are always sent,
     * while the other fields are sent only when present, so a missing answer becomes an absent key
     * rather than an empty value.
     */
    public static Observable<HttpModel<ApplySeatModel>> applySeat(Context context, String tag,
            ApplySeatModel applySeatModel) {
        Type type = new TypeToken<HttpModel<ApplySeatModel>>() {}.getType();
        String url = OperationProvider.APPLY_SEAT;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("lid", applySeatModel.getLid());
        params.put("live_id", applySeatModel.getLiveId());
        // TextUtils.isEmpty is true for both null and "", so a null issue and an empty issue are
        // treated alike: neither sends the issue key. The same holds for sex, images and result_id
        // below.
        if (!TextUtils.isEmpty(applySeatModel.getIssue())) {
            params.put("issue", applySeatModel.getIssue());
        }
        if (!TextUtils.isEmpty(applySeatModel.getSex())) {
            params.put("sex", applySeatModel.getSex());
        }
        // A birth time of 0 stands for no birth data. is_calendar belongs with birth_time, so both
        // are sent together or neither is. For example, birthTime 0 sends neither key, whatever
        // getCalendar returns.
        if (applySeatModel.getBirthTime() != 0L) {
            params.put("is_calendar", applySeatModel.getCalendar());
            params.put("birth_time", applySeatModel.getBirthTime());
        }
        if (!TextUtils.isEmpty(applySeatModel.getImages())) {
            params.put("images", applySeatModel.getImages());
        }
        // The boolean fast flag goes out as an integer: true becomes 1 and false becomes 0.
        params.put("is_fast", applySeatModel.getFast() ? 1 : 0);
        if (!TextUtils.isEmpty(applySeatModel.getResultId())) {
            params.put("result_id", applySeatModel.getResultId());
        }
        // FreeCardManager is read at the moment the request is built. If it reports a free card,
        // freecard_apply=1 is added; otherwise the key is absent rather than sent as 0.
        if (FreeCardManager.hasFreeCard()) {
            params.put("freecard_apply", 1);
        }
        // The fixed value 3 is always sent under "v". updateSeatApply, which edits an application,
        // does not send it.
        params.put("v", 3);
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * Sends lid, live_id and apply_id to identify the seat application being left.
     */
    public static Observable<HttpModel> exitSeat(Context context, String tag, String lid, String liveId,
            String applyId, boolean refuseSit) {
        Type type = new TypeToken<HttpModel>() {}.getType();
        String url = OperationProvider.EXIT_SEAT;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        params.put("live_id", liveId);
        params.put("apply_id", applyId);
        // refuseSit changes exactly one thing. When it is false, action=out_live is added; when it
        // is true, no action key is sent at all.
        if (!refuseSit) {
            params.put("action", "out_live");
        }
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * Posts the PK state for a room. The liveId argument is sent under the key lid, not live_id,
     * with state as given.
     */
    public static Observable<HttpListModel<BaseEmptyModel>> updatePkState(Context context, String tag,
            String liveId, int state) {
        Type type = new TypeToken<HttpListModel<PKRankInfoModel>>() {}.getType();
        HttpMethod method = HttpMethod.POST;
        String url = OperationProvider.PK_STATE;
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("lid", liveId);
        params.put("state", state);
        // requestWithHeaders is handed a freshly created, empty HttpHeaders. Every call to it in
        // this class does the same, so no extra headers are added at this level.
        return HttpRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
    }

    /**
     * Fetches one live session by live_id using POST. Compare getMyLiveInfo, which posts no
     * parameters at all.
     */
    public static Observable<HttpModel<LiveInfoModel>> getLiveInfo(Context context, String tag, String liveId) {
        Type type = new TypeToken<HttpModel<LiveInfoModel>>() {}.getType();
        String url = OperationProvider.LIVE_INFO;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("live_id", liveId);
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * The String parameter named type is a request field. The Gson type is therefore held in
     * responseType to avoid the name clash, and it is also the variable passed as the response
     * type.
     */
    public static Observable<HttpModel> receiveReward(Context context, String tag, String type, String receiveId,
            String id) {
        // The raw HttpModel token leaves the data field unmapped, so callers should read only the
        // envelope of the reply.
        Type responseType = new TypeToken<HttpModel>() {}.getType();
        HttpMethod method = HttpMethod.POST;
        String url = OperationProvider.RECEIVE_REWARD;
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("receive_id", receiveId);
        params.put("id", id);
        return HttpRequestUtil.requestWithHeaders(context, tag, method, url, responseType, params, headers);
    }

    /**
     * Shared by addRoomUser and removeRoomUser against the ROOM_USER endpoint. isAdd picks the
     * type value: true sends type=add and false sends type=remove.
     */
    private static Observable<HttpModel> changeRoomUser(Context context, String tag, String lid, String liveId,
            String uid, boolean isAdd) {
        Type type = new TypeToken<HttpModel>() {}.getType();
        String url = OperationProvider.ROOM_USER;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        params.put("live_id", liveId);
        params.put("uid", uid);
        params.put("type", isAdd ? "add" : "remove");
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * Sends an invitation to another room, whose id goes out as to_lid. The replies to an
     * invitation (accept, refuse, ignore and timeout) send the inviting room as from_lid instead.
     */
    public static Observable<HttpModel<BaseEmptyModel>> invitePk(Context context, String tag, String id) {
        Type type = new TypeToken<HttpModel<BaseEmptyModel>>() {}.getType();
        HttpMethod method = HttpMethod.POST;
        String url = OperationProvider.PK_INVITE;
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("to_lid", id);
        return HttpRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
    }

    /**
     * Invites user uid onto a seat in the given room and live. The reply's data is parsed as
     * IMApplySeatWrapperModel.
     */
    public static Observable<HttpModel<IMApplySeatWrapperModel>> inviteSeat(Context context, String tag, String lid,
            String liveId, String uid) {
        Type type = new TypeToken<HttpModel<IMApplySeatWrapperModel>>() {}.getType();
        String url = OperationProvider.INVITE_SEAT;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        params.put("live_id", liveId);
        params.put("uid", uid);
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * Moves user uid to the given seat position. position is sent exactly as passed, with no range
     * check in this method.
     */
    public static Observable<HttpModel> changeSeatPosition(Context context, String tag, String lid, String liveId,
            int position, String uid) {
        Type type = new TypeToken<HttpModel>() {}.getType();
        String url = OperationProvider.SEAT_POSITION;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        params.put("live_id", liveId);
        params.put("position", position);
        params.put("uid", uid);
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * @param isForbid true sends type "1", false sends type "0"
     */
    private static Observable<HttpModel> setMicForbidden(Context context, String tag, String lid, String liveId,
            String imGroupId, String uid, boolean isForbid) {
        Type type = new TypeToken<HttpModel>() {}.getType();
        String url = OperationProvider.FORBID_MIC;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        params.put("live_id", liveId);
        // im_group_id travels with lid and live_id, so callers of forbidMic and cancelForbidMic
        // must supply the IM group as well as the room.
        params.put("im_group_id", imGroupId);
        params.put("uid", uid);
        params.put("type", isForbid ? "1" : "0");
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * Builds the GET with OkGo directly instead of HttpRequestUtil. It sets the tag, adds the
     * shared headers from HttpHeaderUtils, and parses with a JsonConvert for the captured type. No
     * query parameters are set.
     */
    public static Observable<HttpModel<BannerModel>> getBanner(final Context context, String tag) {
        Request request = OkGo.get(OperationProvider.BANNER);
        Type type = new TypeToken<HttpModel<BannerModel>>() {}.getType();
        request.tag(tag);
        // Headers are applied to the request before the converter is attached, so they are part of
        // the request that adapt later sends.
        HttpHeaderUtils.applyToRequest(context, request);
        // converter hands back a loosely typed builder, so it is cast to GetRequest to reach
        // adapt. ObservableBody makes the Observable emit only the converted body, and the raw
        // Observable cast bridges to the declared generic type.
        return (Observable) ((GetRequest) request.converter(new JsonConvert<>(type)))
                .adapt(new ObservableBody());
    }

    /**
     * Starts a call for the seat application applyId, passing resultId as result_id. The reply is
     * parsed as HttpModel<StateModel>.
     */
    public static Observable<HttpModel<StateModel>> startCall(Context context, String tag, String applyId,
            String resultId) {
        Type type = new TypeToken<HttpModel<StateModel>>() {}.getType();
        String url = OperationProvider.START_CALL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("apply_id", applyId);
        params.put("result_id", resultId);
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * Delegates to changeRoomUser with isAdd false, so the request carries type=remove.
     */
    public static Observable<HttpModel> removeRoomUser(Context context, String tag, String lid, String liveId,
            String uid) {
        return changeRoomUser(context, tag, lid, liveId, uid, false);
    }

    /**
     * id names the room that sent the invitation and goes out as from_lid.
     */
    public static Observable<HttpModel<BaseEmptyModel>> acceptPkInvite(Context context, String tag, String id) {
        Type type = new TypeToken<HttpModel<BaseEmptyModel>>() {}.getType();
        HttpMethod method = HttpMethod.POST;
        String url = OperationProvider.PK_ACCEPT;
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("from_lid", id);
        return HttpRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
    }

    /**
     * Has the same request shape as acceptPkInvite; only the endpoint constant differs.
     */
    public static Observable<HttpModel<BaseEmptyModel>> refusePkInvite(Context context, String tag, String id) {
        Type type = new TypeToken<HttpModel<BaseEmptyModel>>() {}.getType();
        HttpMethod method = HttpMethod.POST;
        String url = OperationProvider.PK_REFUSE;
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("from_lid", id);
        return HttpRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
    }

    /**
     * @param isAdd 0 adds the goods, any other value removes it
     */
    public static Observable<HttpModel> updateRecommendGoods(Context context, String tag, String goods_id,
            int isAdd) {
        Type type = new TypeToken<HttpModel>() {}.getType();
        HttpMethod method = HttpMethod.POST;
        String url = OperationProvider.RECOMMEND_GOODS;
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("goods_id", goods_id);
        params.put("action", isAdd == 0 ? "add" : "remove");
        return HttpRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
    }

    /**
     * A GET with uid and id as query values. The data is an HttpListModel of plain strings nested
     * inside HttpModel.
     */
    public static Observable<HttpModel<HttpListModel<String>>> getRewardAvatars(Context context, String tag,
            String uid, String id) {
        Type type = new TypeToken<HttpModel<HttpListModel<String>>>() {}.getType();
        String url = OperationProvider.REWARD_AVATARS;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        params.put("id", id);
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * Unlike most lookups here, the id is part of the path, not a parameter.
     */
    public static Observable<HttpModel<SeatUpUserProfileModel>> getSeatUserProfile(Context context, String tag,
            String applyId) {
        Type type = new TypeToken<HttpModel<SeatUpUserProfileModel>>() {}.getType();
        // applyId is concatenated onto the SEAT_USER_PROFILE base with no separator or encoding
        // added, so the base must already end where the id belongs. A null applyId becomes the
        // text "null" in the URL.
        String url = OperationProvider.SEAT_USER_PROFILE + applyId;
        return HttpRequestUtil.requestNoParams(context, tag, HttpMethod.GET, url, type);
    }

    /**
     * Posts lid with forbidType, which is sent unchanged as the type field.
     */
    public static Observable<HttpModel> forbidRoom(Context context, String tag, String lid, String forbidType) {
        Type type = new TypeToken<HttpModel>() {}.getType();
        String url = OperationProvider.ROOM_FORBID;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        params.put("type", forbidType);
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * Files a report about the call applyId in the given room and live. The caseType value goes
     * out under the key cause_type, and caseStr under cause.
     */
    public static Observable<HttpModel> report(Context context, String tag, String lid, String liveId,
            String applyId, Integer caseType, String caseStr, String role) {
        Type type = new TypeToken<HttpModel>() {}.getType();
        String url = OperationProvider.REPORT;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        params.put("live_id", liveId);
        params.put("apply_id", applyId);
        // cause_type is optional: a null caseType omits it. cause and role are always sent, even
        // when null.
        if (caseType != null) {
            params.put("cause_type", caseType);
        }
        params.put("cause", caseStr);
        params.put("role", role);
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * Takes user uid off a seat. Unlike kickUser, it also sends live_id.
     */
    public static Observable<HttpModel> removeSeatUser(Context context, String tag, String lid, String liveId,
            String uid) {
        Type type = new TypeToken<HttpModel>() {}.getType();
        String url = OperationProvider.REMOVE_SEAT_USER;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        params.put("live_id", liveId);
        params.put("uid", uid);
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * Confirms the paid call paidId. The data field is parsed as a list of BaseEmptyModel, so only
     * the envelope and the count of entries carry information.
     */
    public static Observable<HttpModel<List<BaseEmptyModel>>> confirmPaidCall(Context context, String tag,
            String paidId) {
        Type type = new TypeToken<HttpModel<List<BaseEmptyModel>>>() {}.getType();
        String url = OperationProvider.PAID_CALL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("paid_id", paidId);
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * Ends the call identified by lid, live_id and apply_id, with an optional duration.
     */
    public static Observable<HttpModel> endCall(Context context, String tag, String lid, String liveId,
            String applyId) {
        Type type = new TypeToken<HttpModel>() {}.getType();
        String url = OperationProvider.END_CALL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        params.put("live_id", liveId);
        params.put("apply_id", applyId);
        // The public call duration comes from the LiveRoomManager singleton at build time. It is
        // sent only when positive, so 0 or a negative value leaves pub_call_duration out. The
        // getter is called twice, once for the check and once for the value sent.
        if (LiveRoomManager.getInstance().getPubCallDuration() > 0) {
            params.put("pub_call_duration", LiveRoomManager.getInstance().getPubCallDuration());
        }
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * Removes uid from room lid; only these two keys are sent, without live_id.
     */
    public static Observable<HttpModel> kickUser(Context context, String tag, String lid, String uid) {
        Type type = new TypeToken<HttpModel>() {}.getType();
        String url = OperationProvider.KICK_USER;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        params.put("uid", uid);
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * Looks up the frame image, optionally for one teacher.
     */
    public static Observable<HttpModel<UserFrameImageModel>> getUserFrameImage(Context context, String tag,
            String tuid) {
        Type type = new TypeToken<HttpModel<UserFrameImageModel>>() {}.getType();
        String url = OperationProvider.USER_FRAME_IMAGE;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // With a null or empty tuid, the GET goes out with no parameters at all.
        if (!TextUtils.isEmpty(tuid)) {
            params.put("teacher_uid", tuid);
        }
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * Lists the services of user uid as an HttpListModel of TeaServiceModel.
     */
    public static Observable<HttpModel<HttpListModel<TeaServiceModel>>> getTeacherServices(final Context context,
            String tag, String uid) {
        Type type = new TypeToken<HttpModel<HttpListModel<TeaServiceModel>>>() {}.getType();
        String url = OperationProvider.TEACHER_SERVICES;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * serverId is sent under the key serve_ids, spelled exactly so, as a single string next to
     * uid.
     */
    public static Observable<HttpModel<List<IMServerCardModel>>> getServerCards(final Context context, String tag,
            String serverId, String uid) {
        Type type = new TypeToken<HttpModel<List<IMServerCardModel>>>() {}.getType();
        String url = OperationProvider.SERVER_CARDS;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        params.put("serve_ids", serverId);
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * The id argument is a room id and goes out as lid.
     */
    public static Observable<HttpModel<TeacherConnInfoModel>> getTeacherConnInfo(Context context, String tag,
            String id) {
        Type type = new TypeToken<HttpModel<TeacherConnInfoModel>>() {}.getType();
        HttpMethod method = HttpMethod.GET;
        String url = OperationProvider.TEACHER_CONN_INFO;
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("lid", id);
        return HttpRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
    }

    /**
     * Passes an empty HttpParams through request rather than calling requestNoParams.
     */
    public static Observable<HttpModel<List<IMActivityModel>>> getActivities(final Context context, String tag) {
        Type type = new TypeToken<HttpModel<List<IMActivityModel>>>() {}.getType();
        String url = OperationProvider.ACTIVITIES;
        return HttpRequestUtil.request(context, tag, HttpMethod.GET, url, type, new HttpParams());
    }

    /**
     * lid is sent under the key id, not lid; batch and type go through unchanged. The response
     * type is named responseType because type is already a parameter.
     */
    public static Observable<HttpModel<ShareCardModel>> getShareCard(Context context, String tag, String batch,
            String lid, String type) {
        Type responseType = new TypeToken<HttpModel<ShareCardModel>>() {}.getType();
        HttpMethod method = HttpMethod.POST;
        String url = OperationProvider.SHARE_CARD;
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("batch", batch);
        params.put("id", lid);
        params.put("type", type);
        return HttpRequestUtil.requestWithHeaders(context, tag, method, url, responseType, params, headers);
    }

    /**
     * Looks up the state of user uid inside room lid with a GET.
     */
    public static Observable<HttpModel<RoomUserStatusModel>> getRoomUserStatus(Context context, String tag,
            String lid, String uid) {
        Type type = new TypeToken<HttpModel<RoomUserStatusModel>>() {}.getType();
        String url = OperationProvider.ROOM_USER_STATUS;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        params.put("uid", uid);
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * Lists the users of a room and live, optionally filtered by a keyword.
     */
    public static Observable<HttpModel<RoomUserListModel>> getRoomUsers(Context context, String tag, String lid,
            String liveId, String keyword) {
        Type type = new TypeToken<HttpModel<RoomUserListModel>>() {}.getType();
        String url = OperationProvider.ROOM_USERS;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        params.put("live_id", liveId);
        // search_name is added only for a non-empty keyword, so a null or "" keyword sends no
        // search_name key.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("search_name", keyword);
        }
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * limit is sent exactly as given, alongside lid and live_id.
     */
    public static Observable<HttpModel<IMSeatListModel>> getSeatList(Context context, String tag, String lid,
            String liveId, int limit) {
        Type type = new TypeToken<HttpModel<IMSeatListModel>>() {}.getType();
        String url = OperationProvider.SEAT_LIST;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        params.put("live_id", liveId);
        params.put("limit", limit);
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * rankType goes out as type.
     */
    public static Observable<HttpModel<IMRewardListModel>> getRewardRank(Context context, String tag, String lid,
            String rankType, String teacherUid) {
        Type type = new TypeToken<HttpModel<IMRewardListModel>>() {}.getType();
        String url = OperationProvider.REWARD_RANK;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        params.put("type", rankType);
        // teacher_uid is added only when teacherUid is non-empty.
        if (!TextUtils.isEmpty(teacherUid)) {
            params.put("teacher_uid", teacherUid);
        }
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * uid comes before tag in this signature, unlike the other methods. The same tag string is
     * both handed to requestWithHeaders and sent as the "tag" query value, and limit is fixed at
     * 4.
     */
    public static Observable<HttpModel<List<User>>> getRecommendUsers(Context context, String uid, String tag) {
        Type type = new TypeToken<HttpModel<List<User>>>() {}.getType();
        String url = OperationProvider.RECOMMEND_USERS;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("uid", uid);
        params.put("limit", 4);
        params.put("tag", tag);
        return HttpRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
    }

    /**
     * uid is sent as teacher_uid. The list elements use the RecommendLiveModel type nested in
     * ExitRecommendLiveDialog.
     */
    public static Observable<HttpModel<HttpListModel<ExitRecommendLiveDialog.RecommendLiveModel>>> getExitRecommendLives(
            Context context, String tag, String uid) {
        Type type = new TypeToken<HttpModel<HttpListModel<ExitRecommendLiveDialog.RecommendLiveModel>>>() {}
                .getType();
        String url = OperationProvider.EXIT_RECOMMEND_LIVES;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("teacher_uid", uid);
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * A GET of the state for room lid. receivePb posts the same lid to the RECEIVE_PB endpoint.
     */
    public static Observable<HttpModel<IMPbStateUpdateModel>> getPbState(Context context, String tag, String lid) {
        Type type = new TypeToken<HttpModel<IMPbStateUpdateModel>>() {}.getType();
        String url = OperationProvider.PB_STATE;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * Uses POST with lid as its only field, and parses the reply as ReceivePbModel.
     */
    public static Observable<HttpModel<ReceivePbModel>> receivePb(Context context, String tag, String lid) {
        Type type = new TypeToken<HttpModel<ReceivePbModel>>() {}.getType();
        String url = OperationProvider.RECEIVE_PB;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * Queries by pk_id; cancelPk posts the same key.
     */
    public static Observable<HttpModel<PKRankInfoModel>> getPkRank(Context context, String tag, String pkId) {
        Type type = new TypeToken<HttpModel<PKRankInfoModel>>() {}.getType();
        HttpMethod method = HttpMethod.GET;
        String url = OperationProvider.PK_RANK;
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("pk_id", pkId);
        return HttpRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
    }

    /**
     * A GET by lid that pairs with drawNewYear, which posts the same lid. The annual and annual
     * festival methods follow the same GET-info and POST-draw pairing.
     */
    public static Observable<HttpModel<IMAnnualModel>> getNewYearInfo(Context context, String tag, String lid) {
        Type type = new TypeToken<HttpModel<IMAnnualModel>>() {}.getType();
        HttpMethod method = HttpMethod.GET;
        String url = OperationProvider.NEW_YEAR_INFO;
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        return HttpRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
    }

    /**
     * Posts lid to the draw endpoint and parses the result as NewYearResultModel.
     */
    public static Observable<HttpModel<NewYearResultModel>> drawNewYear(Context context, String tag, String lid) {
        Type type = new TypeToken<HttpModel<NewYearResultModel>>() {}.getType();
        HttpMethod method = HttpMethod.POST;
        String url = OperationProvider.NEW_YEAR_DRAW;
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        return HttpRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
    }

    /**
     * Takes no inputs, so it calls requestNoParams with GET.
     */
    public static Observable<HttpModel<List<LiveTypeModel>>> getLiveTypes(Context context, String tag) {
        Type type = new TypeToken<HttpModel<List<LiveTypeModel>>>() {}.getType();
        String url = OperationProvider.LIVE_TYPES;
        return HttpRequestUtil.requestNoParams(context, tag, HttpMethod.GET, url, type);
    }

    /**
     * Sends an empty HttpParams through request instead of using requestNoParams as getLiveTypes
     * does.
     */
    public static Observable<HttpModel<TitleModel>> getLiveTitle(Context context, String tag) {
        Type type = new TypeToken<HttpModel<TitleModel>>() {}.getType();
        String url = OperationProvider.LIVE_TITLE;
        return HttpRequestUtil.request(context, tag, HttpMethod.GET, url, type, new HttpParams());
    }

    /**
     * A parameterless GET parsed as SVIPInfoModel.
     */
    public static Observable<HttpModel<SVIPInfoModel>> getSvipInfo(Context context, String tag) {
        Type type = new TypeToken<HttpModel<SVIPInfoModel>>() {}.getType();
        String url = OperationProvider.SVIP_INFO;
        return HttpRequestUtil.requestNoParams(context, tag, HttpMethod.GET, url, type);
    }

    /**
     * Both id and jump are optional. Each one is added only when non-empty, so with both null or
     * "" the GET carries no parameters.
     */
    public static Observable<HttpModel<IMRoomInfoModel>> getRoomInfo(Context context, String tag, String id,
            String jump) {
        Type type = new TypeToken<HttpModel<IMRoomInfoModel>>() {}.getType();
        String url = OperationProvider.ROOM_INFO;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        if (!TextUtils.isEmpty(jump)) {
            params.put("jump", jump);
        }
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * Unlike getRoomInfo, the id is appended to the ROOM_INFO_BY_ID path as is rather than sent as
     * a parameter. A null id becomes the text "null".
     */
    public static Observable<HttpModel<IMRoomInfoModel>> getRoomInfoById(Context context, String tag, String id) {
        Type type = new TypeToken<HttpModel<IMRoomInfoModel>>() {}.getType();
        String url = OperationProvider.ROOM_INFO_BY_ID + id;
        return HttpRequestUtil.requestNoParams(context, tag, HttpMethod.GET, url, type);
    }

    /**
     * Fetches the end-of-live data for lid and live_id with a GET.
     */
    public static Observable<HttpModel<IMOverLiveModel>> getOverLiveInfo(Context context, String tag, String lid,
            String liveId) {
        Type type = new TypeToken<HttpModel<IMOverLiveModel>>() {}.getType();
        String url = OperationProvider.OVER_LIVE;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        params.put("live_id", liveId);
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * A POST with no body parameters; the id rides in the path after the START_LIVE base.
     */
    public static Observable<HttpModel<LiveInfoResponseModel>> startLive(Context context, String tag, String id) {
        Type type = new TypeToken<HttpModel<LiveInfoResponseModel>>() {}.getType();
        String url = OperationProvider.START_LIVE + id;
        return HttpRequestUtil.requestNoParams(context, tag, HttpMethod.POST, url, type);
    }

    /**
     * A parameterless POST whose reply shares the LiveInfoModel type with getLiveInfo.
     */
    public static Observable<HttpModel<LiveInfoModel>> getMyLiveInfo(Context context, String tag) {
        Type type = new TypeToken<HttpModel<LiveInfoModel>>() {}.getType();
        String url = OperationProvider.MY_LIVE_INFO;
        return HttpRequestUtil.requestNoParams(context, tag, HttpMethod.POST, url, type);
    }

    /**
     * Lists the goods of room lid as an HttpListModel of IMGoodsModel.
     */
    public static Observable<HttpModel<HttpListModel<IMGoodsModel>>> getRoomGoods(Context context, String tag,
            String lid) {
        Type type = new TypeToken<HttpModel<HttpListModel<IMGoodsModel>>>() {}.getType();
        HttpMethod method = HttpMethod.GET;
        String url = OperationProvider.ROOM_GOODS;
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        return HttpRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
    }

    /**
     * page, teacher_uid and keyword are always sent. Unlike the optional strings elsewhere in this
     * class, key is not checked for emptiness.
     */
    public static Observable<HttpModel<HttpListModel<IMGoodsModel>>> searchTeacherGoods(Context context, String tag,
            int page, String uid, String key) {
        Type type = new TypeToken<HttpModel<HttpListModel<IMGoodsModel>>>() {}.getType();
        HttpMethod method = HttpMethod.GET;
        String url = OperationProvider.TEACHER_GOODS;
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("teacher_uid", uid);
        params.put("keyword", key);
        return HttpRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
    }

    /**
     * uid is optional: with null or "" the GET has no parameters.
     */
    public static Observable<HttpModel<RemainFreeTimeModel>> getRemainFreeTime(Context context, String tag,
            String uid) {
        Type type = new TypeToken<HttpModel<RemainFreeTimeModel>>() {}.getType();
        String url = OperationProvider.REMAIN_FREE_TIME;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
        }
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * Takes no parameters and parses the reply into the CurrentTime type nested in
     * AnnualComponent.
     */
    public static Observable<HttpModel<AnnualComponent.CurrentTime>> getCurrentTime(Context context, String tag) {
        Type type = new TypeToken<HttpModel<AnnualComponent.CurrentTime>>() {}.getType();
        HttpMethod method = HttpMethod.GET;
        String url = OperationProvider.CURRENT_TIME;
        HttpHeaders headers = new HttpHeaders();
        return HttpRequestUtil.requestWithHeaders(context, tag, method, url, type, new HttpParams(), headers);
    }

    /**
     * show=index and flag=rec_index are fixed; only page and uid vary between calls.
     */
    public static Observable<HttpModel<HttpListModel<IMClassModel>>> getRecommendClasses(Context context, String tag,
            int page, String uid) {
        Type type = new TypeToken<HttpModel<HttpListModel<IMClassModel>>>() {}.getType();
        HttpMethod method = HttpMethod.GET;
        String url = OperationProvider.RECOMMEND_CLASSES;
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("uid", uid);
        params.put("show", "index");
        params.put("flag", "rec_index");
        return HttpRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
    }

    /**
     * birthday is a long and gender an int, both sent as given. The last value goes out under the
     * key moudule, spelled exactly as the parameter is.
     */
    public static Observable<HttpModel<BaziDetailModel>> getBaziDetail(Context context, String tag, long birthday,
            int gender, String moudule) {
        Type type = new TypeToken<HttpModel<BaziDetailModel>>() {}.getType();
        String url = OperationProvider.BAZI_DETAIL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("birthday", birthday);
        params.put("gender", gender);
        params.put("moudule", moudule);
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * Returns the raw response body as a string.
     */
    public static Observable<String> getBaziData(Context context, String tag, long birthday, int gender) {
        String url = OperationProvider.BAZI_DATA;
        HttpParams params = new HttpParams();
        params.put("birthday", birthday);
        params.put("gender", gender);
        // Built directly with OkGo so that a StringConvert can replace JSON parsing. Params set on
        // a GET request are placed in the query string.
        Request request = OkGo.get(url);
        request.tag(tag);
        request.params(params);
        HttpHeaderUtils.applyToRequest(context, request);
        // Cast to GetRequest after converter to reach adapt. The Observable emits the body text
        // with no JSON parsing, leaving that to the caller.
        return (Observable) ((GetRequest) request.converter(new StringConvert()))
                .adapt(new ObservableBody());
    }

    /**
     * A GET by lid that pairs with drawAnnual, which posts the same lid.
     */
    public static Observable<HttpModel<IMAnnualModel>> getAnnualInfo(Context context, String tag, String lid) {
        Type type = new TypeToken<HttpModel<IMAnnualModel>>() {}.getType();
        HttpMethod method = HttpMethod.GET;
        String url = OperationProvider.ANNUAL_INFO;
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        return HttpRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
    }

    /**
     * Posts lid to the annual draw endpoint and parses the result as AnnualResultModel.
     */
    public static Observable<HttpModel<AnnualResultModel>> drawAnnual(Context context, String tag, String lid) {
        Type type = new TypeToken<HttpModel<AnnualResultModel>>() {}.getType();
        HttpMethod method = HttpMethod.POST;
        String url = OperationProvider.ANNUAL_DRAW;
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        return HttpRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
    }

    /**
     * A GET by lid that pairs with drawAnnualFestival.
     */
    public static Observable<HttpModel<IMAnnualFestivalModel>> getAnnualFestivalInfo(Context context, String tag,
            String lid) {
        Type type = new TypeToken<HttpModel<IMAnnualFestivalModel>>() {}.getType();
        HttpMethod method = HttpMethod.GET;
        String url = OperationProvider.ANNUAL_FESTIVAL_INFO;
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        return HttpRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
    }

    /**
     * Posts lid and parses the result as AnnualFestivalResultModel.
     */
    public static Observable<HttpModel<AnnualFestivalResultModel>> drawAnnualFestival(Context context, String tag,
            String lid) {
        Type type = new TypeToken<HttpModel<AnnualFestivalResultModel>>() {}.getType();
        HttpMethod method = HttpMethod.POST;
        String url = OperationProvider.ANNUAL_FESTIVAL_DRAW;
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        return HttpRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
    }

    /**
     * A parameterless GET parsed as AdModel.
     */
    public static Observable<HttpModel<AdModel>> getRoomAd(Context context, String tag) {
        Type type = new TypeToken<HttpModel<AdModel>>() {}.getType();
        String url = OperationProvider.ROOM_AD;
        return HttpRequestUtil.requestNoParams(context, tag, HttpMethod.GET, url, type);
    }

    /**
     * Delegates to setMicForbidden with true, so type "1" is sent.
     */
    public static Observable<HttpModel> forbidMic(Context context, String tag, String lid, String liveId,
            String imGroupId, String uid) {
        return setMicForbidden(context, tag, lid, liveId, imGroupId, uid, true);
    }

    /**
     * Posts pk_id, the same key getPkRank queries by.
     */
    public static Observable<HttpModel<BaseEmptyModel>> cancelPk(Context context, String tag, String pkId) {
        Type type = new TypeToken<HttpModel<BaseEmptyModel>>() {}.getType();
        HttpMethod method = HttpMethod.POST;
        String url = OperationProvider.PK_CANCEL;
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("pk_id", pkId);
        return HttpRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
    }

    /**
     * Starts matching with no fields: an empty HttpParams and empty headers.
     */
    public static Observable<HttpModel<BaseEmptyModel>> startPkMatch(Context context, String tag) {
        Type type = new TypeToken<HttpModel<BaseEmptyModel>>() {}.getType();
        HttpMethod method = HttpMethod.POST;
        String url = OperationProvider.PK_MATCH;
        HttpHeaders headers = new HttpHeaders();
        return HttpRequestUtil.requestWithHeaders(context, tag, method, url, type, new HttpParams(), headers);
    }

    /**
     * Edits an existing seat application. It adds apply_id, taken from getId, and sends issue even
     * when empty, unlike applySeat. is_fast, result_id, freecard_apply and v are not sent.
     */
    public static Observable<HttpModel> updateSeatApply(Context context, String tag, ApplySeatModel applySeatModel) {
        Type type = new TypeToken<HttpModel>() {}.getType();
        String url = OperationProvider.UPDATE_SEAT_APPLY;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("lid", applySeatModel.getLid());
        params.put("apply_id", applySeatModel.getId());
        params.put("live_id", applySeatModel.getLiveId());
        params.put("issue", applySeatModel.getIssue());
        if (!TextUtils.isEmpty(applySeatModel.getSex())) {
            params.put("sex", applySeatModel.getSex());
        }
        // As in applySeat, is_calendar and birth_time travel together, and a birth time of 0 omits
        // both.
        if (applySeatModel.getBirthTime() != 0L) {
            params.put("is_calendar", applySeatModel.getCalendar());
            params.put("birth_time", applySeatModel.getBirthTime());
        }
        if (!TextUtils.isEmpty(applySeatModel.getImages())) {
            params.put("images", applySeatModel.getImages());
        }
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * Sends its fields as a JSON body rather than form parameters, which is why it builds the OkGo
     * POST itself.
     */
    public static Observable<HttpModel<ApplyResult>> applyForLive(Context context, String tag,
            ApplyForLiveModel model) {

        PostRequest request = OkGo.post(OperationProvider.APPLY_FOR_LIVE);

        Type type = new TypeToken<HttpModel<ApplyResult>>() {}.getType();

        request.tag(tag);
        // Shared headers go on before the body and converter, matching the other direct builders.
        HttpHeaderUtils.applyToRequest(context, request);

        // LinkedHashMap keeps insertion order, so the JSON keys appear in the order they are put
        // below.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("id", model.getId());
        params.put("type", model.getType());
        // The model getter is spelled getAnnounement; its value goes under the key announcement.
        params.put("announcement", model.getAnnounement());
        params.put("cover", model.getCover());
        params.put("start_time", model.getStartTime());
        params.put("title", model.getTitle());
        params.put("recommend_server_id", model.getRecommendServerId());
        params.put("recommend_question", model.getRecommendQuestion());
        // upJson makes the Gson text the request body with a JSON content type. Nothing is added
        // to HttpParams, so the map is the whole payload.
        request.upJson(GsonUtils.toJson(params));
        // Cast back to PostRequest after converter to reach adapt. ObservableBody yields the
        // parsed HttpModel<ApplyResult> body.
        return (Observable) ((PostRequest) request.converter(new JsonConvert<>(type)))
                .adapt(new ObservableBody());
    }

    public static Observable<HttpModel<HttpListModel<TarotModel>>> getTarotCards(Context context, String tag) {
        Type type = new TypeToken<HttpModel<HttpListModel<TarotModel>>>() {}.getType();
        String url = OperationProvider.TAROT_CARDS;
        HttpMethod method = HttpMethod.GET;
        // The number of cards is sent as "num".
        HttpParams params = new HttpParams();
        // The count is fixed here and is not a parameter of the method.
        params.put("num", 3);
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * type is the setting value sent as the type field, so the Gson type lives in responseType.
     */
    public static Observable<HttpModel<List<BaseEmptyModel>>> updateRoomSetting(Context context, String tag,
            String type) {
        Type responseType = new TypeToken<HttpModel<List<BaseEmptyModel>>>() {}.getType();
        HttpMethod method = HttpMethod.POST;
        String url = OperationProvider.ROOM_SETTING;
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("type", type);
        return HttpRequestUtil.requestWithHeaders(context, tag, method, url, responseType, params, headers);
    }

    /**
     * Posts only live_id, the same key getLiveInfo uses.
     */
    public static Observable<HttpModel> finishLive(Context context, String tag, String liveId) {
        Type type = new TypeToken<HttpModel>() {}.getType();
        String url = OperationProvider.FINISH_LIVE;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("live_id", liveId);
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * Delegates to setMicForbidden with false, so type "0" is sent.
     */
    public static Observable<HttpModel> cancelForbidMic(Context context, String tag, String lid, String liveId,
            String imGroupId, String uid) {
        return setMicForbidden(context, tag, lid, liveId, imGroupId, uid, false);
    }

    /**
     * Posts id and parses the reply's data as a generic Object.
     */
    public static Observable<HttpModel<Object>> cancelLiveApply(Context context, String tag, String id) {
        Type type = new TypeToken<HttpModel<Object>>() {}.getType();
        String url = OperationProvider.CANCEL_LIVE_APPLY;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("id", id);
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * Posts order_id together with the attach text, both sent as given.
     */
    public static Observable<HttpModel> submitOrderAttach(Context context, String tag, String order_id,
            String attach) {
        Type type = new TypeToken<HttpModel>() {}.getType();
        String url = OperationProvider.ORDER_ATTACH;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("order_id", order_id);
        params.put("attach", attach);
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * Posts only lid to the ROOM_READ endpoint.
     */
    public static Observable<HttpModel> markRoomRead(Context context, String tag, String lid) {
        Type type = new TypeToken<HttpModel>() {}.getType();
        String url = OperationProvider.ROOM_READ;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * score is a String and is sent as given, with lid, apply_id and content.
     */
    public static Observable<HttpModel> rateCall(Context context, String tag, String lid, String applyId,
            String score, String content) {
        Type type = new TypeToken<HttpModel>() {}.getType();
        String url = OperationProvider.CALL_RATE;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        params.put("apply_id", applyId);
        params.put("score", score);
        params.put("content", content);
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * Like applyForLive, this is a JSON POST built directly. It sends no id, adds live_conclusion,
     * is_video, recommend_goods_id and is_paid_call, and makes cover and paid_call_price optional.
     */
    public static Observable<HttpModel<ApplyResult>> createLive(Context context, String tag,
            ApplyForLiveModel model) {

        PostRequest request = OkGo.post(OperationProvider.CREATE_LIVE);

        Type type = new TypeToken<HttpModel<ApplyResult>>() {}.getType();

        request.tag(tag);
        HttpHeaderUtils.applyToRequest(context, request);

        Map<String, Object> params = new LinkedHashMap<>();
        params.put("type", model.getType());
        params.put("announcement", model.getAnnounement());
        params.put("live_conclusion", model.getLiveConclusion());
        // cover is read once into a local, so the emptiness check and the value sent come from one
        // read. An empty cover omits the key.
        String cover = model.getCover();
        if (!TextUtils.isEmpty(cover)) {
            params.put("cover", cover);
        }
        params.put("is_video", model.getIsVideo());
        params.put("recommend_goods_id", model.getRecommendGoodsId());
        params.put("start_time", model.getStartTime());
        params.put("title", model.getTitle());
        params.put("is_paid_call", model.getIsPaidCall());
        params.put("recommend_server_id", model.getRecommendServerId());
        params.put("recommend_question", model.getRecommendQuestion());
        // paid_call_price is included only when non-empty, while is_paid_call is always sent. For
        // example, a null or "" price sends is_paid_call alone.
        if (!TextUtils.isEmpty(model.getPaidCallPrice())) {
            params.put("paid_call_price", model.getPaidCallPrice());
        }
        request.upJson(GsonUtils.toJson(params));
        // The cast back to PostRequest is needed to reach adapt, as in applyForLive.
        return (Observable) ((PostRequest) request.converter(new JsonConvert<>(type)))
                .adapt(new ObservableBody());
    }

    /**
     * muteUser and unmuteUser send the same lid and uid and differ only in their endpoint.
     */
    public static Observable<HttpModel> muteUser(Context context, String tag, String lid, String uid) {
        Type type = new TypeToken<HttpModel>() {}.getType();
        String url = OperationProvider.MUTE_USER;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        params.put("uid", uid);
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    public static Observable<HttpModel> unmuteUser(Context context, String tag, String lid, String uid) {
        Type type = new TypeToken<HttpModel>() {}.getType();
        String url = OperationProvider.UNMUTE_USER;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        params.put("uid", uid);
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * Posts only lid; no live_id is sent.
     */
    public static Observable<HttpModel> closeRoom(Context context, String tag, String lid) {
        Type type = new TypeToken<HttpModel>() {}.getType();
        String url = OperationProvider.CLOSE_ROOM;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * Same request shape as acceptPkInvite, with the inviter sent as from_lid.
     */
    public static Observable<HttpModel<BaseEmptyModel>> ignorePkInvite(Context context, String tag, String id) {
        Type type = new TypeToken<HttpModel<BaseEmptyModel>>() {}.getType();
        HttpMethod method = HttpMethod.POST;
        String url = OperationProvider.PK_IGNORE;
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("from_lid", id);
        return HttpRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
    }

    /**
     * duration is an int sent as given with sitting_id. The reply is parsed as IMSeatListModel,
     * the same type getSeatList returns.
     */
    public static Observable<HttpModel<IMSeatListModel>> reportSeatDuration(Context context, String tag,
            String sittingId, int duration) {
        Type type = new TypeToken<HttpModel<IMSeatListModel>>() {}.getType();
        String url = OperationProvider.SEAT_DURATION;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("sitting_id", sittingId);
        params.put("duration", duration);
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * popularity is an int sent as given, with lid and live_id. The reply is parsed as
     * AddRoomPopularityModel.
     */
    public static Observable<HttpModel<AddRoomPopularityModel>> addRoomPopularity(Context context, String tag,
            String lid, String liveId, int popularity) {
        Type type = new TypeToken<HttpModel<AddRoomPopularityModel>>() {}.getType();
        String url = OperationProvider.ROOM_POPULARITY;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("lid", lid);
        params.put("live_id", liveId);
        params.put("popularity", popularity);
        return HttpRequestUtil.request(context, tag, method, url, type, params);
    }

    /**
     * Delegates to changeRoomUser with isAdd true, so the request carries type=add.
     */
    public static Observable<HttpModel> addRoomUser(Context context, String tag, String lid, String liveId,
            String uid) {
        return changeRoomUser(context, tag, lid, liveId, uid, true);
    }

    /**
     * Same request shape as the other invitation replies: the inviting room goes out as from_lid.
     */
    public static Observable<HttpModel<BaseEmptyModel>> timeoutPkInvite(Context context, String tag, String id) {
        Type type = new TypeToken<HttpModel<BaseEmptyModel>>() {}.getType();
        HttpMethod method = HttpMethod.POST;
        String url = OperationProvider.PK_TIMEOUT;
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("from_lid", id);
        return HttpRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
    }
}
