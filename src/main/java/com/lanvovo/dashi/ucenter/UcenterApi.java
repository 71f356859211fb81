/*
 * Builds the HTTP requests behind a user's or teacher's profile pages and returns each one as an
 * RxJava Observable of a Gson-parsed HttpModel. Most requests fill an HttpParams and pass the
 * method, path, TypeToken-captured type and params to RequestUtils. Four GET requests
 * (getTeaServiceList, getTopicList, getTeaService and getTeacherServerPrice) instead build an OkGo
 * request directly: they tag it, apply the shared headers, add params, then attach a
 * GsonResponseConverter and an ObservableBody adapter. The second half of the class is made of
 * aliases that forward to these requests or to CommentApi, sometimes dropping or fixing arguments.
 * No state is kept, and each call builds a fresh request.
 */
package com.lanvovo.dashi.ucenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.comment.tconsult.model.TeacherEvaluateTagModel;
import com.lanvovo.dashi.livestream.model.IMRewardListModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.answer.category.model.PreSales;
import com.lanvovo.dashi.ucenter.service.model.TeaServiceModel;
import com.lanvovo.dashi.ucenter.service.model.TeacherFansTrackModel;
import com.lanvovo.dashi.ucenter.service.model.TeacherSeniorityModel;
import com.lanvovo.dashi.ucenter.service.model.TeacherServerPriceModel;
import com.lanvovo.dashi.ucenter.tcenter.model.InviteAlloyPlateModel;
import com.lanvovo.dashi.ucenter.tcenter.model.UserPageAlloyStatusModel;
import com.talvavan.lingjidashi.base.lib.api.ApiPaths;
import com.talvavan.lingjidashi.base.lib.httpcallback.GsonResponseConverter;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpRequestHeaders;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.utils.RequestUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.List;

public class UcenterApi {

    public static Observable<HttpModel<PreSales>> getPreSalesInfo(Context context, String tag, String teacherUid) {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson can
        // fill the data field as PreSales instead of a generic map; the same pattern is used
        // throughout the class.
        Type type = new TypeToken<HttpModel<PreSales>>() {
        }.getType();
        // The uid is sent as a path segment, not a query param, so the params are empty:
        // teacherUid "123" requests PRE_SALES_INFO + "/123". A null uid becomes the text "null" in
        // the path through string concatenation.
        return RequestUtils.request(context, tag, HttpMethod.GET, ApiPaths.PRE_SALES_INFO + "/" + teacherUid, type, new HttpParams());
    }

    public static Observable<HttpModel<Object>> postSourceIdent(Context context, String tag, String source, String ident) {
        // This token names the same singly wrapped model as the declared return type, so the
        // parsed object and the declared type share one shape.
        Type type = new TypeToken<HttpModel<Object>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // An empty boolean array fills OkGo's varargs replace flag with nothing, which leaves the
        // library's default for repeated keys.
        params.put("source", source, new boolean[0]);
        params.put("ident", ident, new boolean[0]);
        return RequestUtils.request(context, tag, HttpMethod.POST, ApiPaths.SOURCE_IDENT, type, params);
    }

    public static Observable<HttpModel<PreSales>> getPreSalesDetail(Context context, String tag, String teacherUid) {
        Type type = new TypeToken<HttpModel<PreSales>>() {
        }.getType();
        // Same path-segment shape as getPreSalesInfo, but at PRE_SALES_DETAIL, so the uid never
        // appears as a query param.
        return RequestUtils.request(context, tag, HttpMethod.GET, ApiPaths.PRE_SALES_DETAIL + "/" + teacherUid, type, new HttpParams());
    }

    /**
     * 搭档申请
     */
    public static Observable<HttpModel<InviteAlloyPlateModel>> postInviteeAlloy(Context context, String tag, String inviteeUid) {
        Type type = new TypeToken<HttpModel<InviteAlloyPlateModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // The invitee's uid is posted under the key invitee_uid.
        params.put("invitee_uid", inviteeUid, new boolean[0]);
        return RequestUtils.request(context, tag, HttpMethod.POST, ApiPaths.INVITEE_ALLOY, type, params);
    }


    /**
     * 获取老师所有服务
     */

    public static Observable<HttpModel<HttpListModel<TeaServiceModel>>> getTeaServiceList(Context context, String tag, String teacherUid, String serviceId) {
        // Built directly with OkGo instead of RequestUtils. The raw Request type is why the result
        // needs a cast at the end.
        Request request = OkGo.<String>get(ApiPaths.TEA_SERVICE_LIST);
        Type jsonType = new TypeToken<HttpModel<HttpListModel<TeaServiceModel>>>() {
        }.getType();
        // Setting the tag lets OkGo find and cancel this request by that tag.
        request.tag(tag);
        // Shared request headers are applied using the context before any params are added.
        HttpRequestHeaders.applyRequest(context, request);
        request.params("uid", teacherUid, new boolean[0]);
        // TextUtils.isEmpty is true for both null and "", so a call with no service id, such as
        // the one from getServiceGroups, sends only uid.
        if (!TextUtils.isEmpty(serviceId)) {
            request.params("service_id", serviceId, new boolean[0]);
        }
        // The converter parses the response body into jsonType, and ObservableBody makes the
        // Observable emit only that parsed body. The cast is needed because the raw Request loses
        // the generic type.
        return (Observable<HttpModel<HttpListModel<TeaServiceModel>>>) request.converter(new GsonResponseConverter<HttpModel<HttpListModel<TeaServiceModel>>>(jsonType))
                .adapt(new ObservableBody<HttpModel<HttpListModel<TeaServiceModel>>>());

    }

    /**
     * 获取老师的帖子列表
     */
    public static Observable<HttpModel<HttpListModel<TopicAllItemModel>>> getTopicList(Context context, String tag, String uid, int page) {
        Request request = OkGo.<String>get(ApiPaths.TOPIC_LIST);
        Type jsonType = new TypeToken<HttpModel<HttpListModel<TopicAllItemModel>>>() {
        }.getType();
        request.tag(tag);
        HttpRequestHeaders.applyRequest(context, request);
        // The uid is optional here. When it is null or empty, the request carries no uid at all.
        if (!TextUtils.isEmpty(uid)) {
            request.params("uid", uid, new boolean[0]);
        }
        // The version and page size are fixed and only the page varies: page 2 sends v=3, page=2,
        // size=20.
        request.params("v", 3, new boolean[0]);
        request.params("page", page, new boolean[0]);
        request.params("size", 20, new boolean[0]);
        return (Observable<HttpModel<HttpListModel<TopicAllItemModel>>>) request.converter(new GsonResponseConverter<HttpModel<HttpListModel<TopicAllItemModel>>>(jsonType))
                .adapt(new ObservableBody<HttpModel<HttpListModel<TopicAllItemModel>>>());
    }

    /**
     * 获取搭档状态
     */
    public static Observable<HttpModel<UserPageAlloyStatusModel>> getInviteeAlloyStatus(Context context, String tag, String uid) {
        Type type = new TypeToken<HttpModel<UserPageAlloyStatusModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // The uid argument is sent under the key invitee_uid, which matches postInviteeAlloy.
        params.put("invitee_uid", uid, new boolean[0]);
        return RequestUtils.request(context, tag, HttpMethod.GET, ApiPaths.INVITEE_ALLOY_STATUS, type, params);
    }

    /**
     * 获取单个服务
     */
    public static Observable<HttpModel<TeaServiceModel>> getTeaService(Context context, String tag, String uid, String serviceId) {
        Request request = OkGo.<String>get(ApiPaths.TEA_SERVICE);
        Type jsonType = new TypeToken<HttpModel<TeaServiceModel>>() {
        }.getType();
        request.tag(tag);
        HttpRequestHeaders.applyRequest(context, request);
        request.params("uid", uid, new boolean[0]);
        // The service id is optional, as in getTeaServiceList; getTeacherServices passes null, so
        // it sends only uid.
        if (!TextUtils.isEmpty(serviceId)) {
            request.params("service_id", serviceId, new boolean[0]);
        }

        return (Observable<HttpModel<TeaServiceModel>>) request.converter(new GsonResponseConverter<HttpModel<TeaServiceModel>>(jsonType))
                .adapt(new ObservableBody<HttpModel<TeaServiceModel>>());

    }

    /**
     * 获取老师服务价格
     */
    public static Observable<HttpModel<TeacherServerPriceModel>> getTeacherServerPrice(Context context, String tag, String serviceId, String uid) {
        Request request = OkGo.<String>get(ApiPaths.TEACHER_SERVER_PRICE);
        Type jsonType = new TypeToken<HttpModel<TeacherServerPriceModel>>() {
        }.getType();
        request.tag(tag);
        HttpRequestHeaders.applyRequest(context, request);
        // Argument order is serviceId first, then uid, and the uid is sent under the key
        // teacher_id.
        request.params("service_id", serviceId, new boolean[0]);
        request.params("teacher_id", uid, new boolean[0]);

        return (Observable<HttpModel<TeacherServerPriceModel>>) request.converter(new GsonResponseConverter<HttpModel<TeacherServerPriceModel>>(jsonType))
                .adapt(new ObservableBody<HttpModel<TeacherServerPriceModel>>());

    }

    /**
     * 老师资历信息
     */
    public static Observable<HttpModel<TeacherSeniorityModel>> getTeacherSeniority(Context context, String tag, String uid) {
        Type type = new TypeToken<HttpModel<TeacherSeniorityModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // The uid is sent under the key teacher_uid, while the evaluate-tag and service-card
        // requests use the key uid.
        params.put("teacher_uid", uid, new boolean[0]);
        return RequestUtils.request(context, tag, HttpMethod.GET, ApiPaths.TEACHER_SENIORITY, type, params);
    }

    public static Observable<HttpModel<List<TeacherFansTrackModel>>> getTeacherFansTrack(Context context, String tag, String uid) {
        // The data here is a bare list rather than an HttpListModel wrapper, and the token must
        // match that shape or Gson parsing fails.
        Type type = new TypeToken<HttpModel<List<TeacherFansTrackModel>>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("teacher_uid", uid, new boolean[0]);
        return RequestUtils.request(context, tag, HttpMethod.GET, ApiPaths.TEACHER_FANS_TRACK, type, params);
    }

    /**
     * 老师评价标签
     */
    public static Observable<HttpModel<HttpListModel<TeacherEvaluateTagModel>>> getTeacherEvaluateTags(Context context, String tag, String uid) {
        Type type = new TypeToken<HttpModel<HttpListModel<TeacherEvaluateTagModel>>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // The uid is sent as plain uid, not teacher_uid.
        params.put("uid", uid, new boolean[0]);
        return RequestUtils.request(context, tag, HttpMethod.GET, ApiPaths.TEACHER_EVALUATE_TAGS, type, params);
    }

    /**
     * 查询用户的服务卡列表
     */
    public static Observable<HttpModel<HttpListModel<IMServerCardModel>>> getImServerCards(Context context, String tag, String uid) {
        Type type = new TypeToken<HttpModel<HttpListModel<IMServerCardModel>>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // The user's uid is sent as plain uid to the service-card path.
        params.put("uid", uid, new boolean[0]);
        return RequestUtils.request(context, tag, HttpMethod.GET, ApiPaths.IM_SERVER_CARDS, type, params);
    }

    /**
     * 打赏成员列表
     */
    public static Observable<HttpModel<IMRewardListModel>> getImRewardList(Context context, String tag, String lid, String rewardType, String uid) {
        Type type = new TypeToken<HttpModel<IMRewardListModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("lid", lid, new boolean[0]);
        params.put("type", rewardType, new boolean[0]);
        // teacher_uid is added only when the uid is non-empty; lid and type are always sent, even
        // when null.
        if (!TextUtils.isEmpty(uid)) {
            params.put("teacher_uid", uid, new boolean[0]);
        }
        return RequestUtils.request(context, tag, HttpMethod.GET, ApiPaths.IM_REWARD_LIST, type, params);
    }

    public static Observable<HttpModel<IMRoomInfoModel>> getImRoomInfo(Context context, String tag, String uid) {
        Type type = new TypeToken<HttpModel<IMRoomInfoModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // The id is sent as 0 on every call, so only teacher_uid varies between calls.
        params.put("id", 0, new boolean[0]);
        params.put("teacher_uid", uid, new boolean[0]);
        return RequestUtils.request(context, tag, HttpMethod.GET, ApiPaths.IM_ROOM_INFO, type, params);
    }

    public static Observable<HttpModel<User>> getUserInfo(Context context, String tag, String uid) {
        Type type = new TypeToken<HttpModel<User>>() {
        }.getType();
        // An empty HttpHeaders object is passed, so only whatever requestWithHeaders adds itself
        // goes with this request.
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        // source=teacher_index is added only when the uid is someone other than the logged-in
        // user. With the logged-in uid "7", asking for "7" sends uid only, while asking for "9"
        // also sends the source.
        if (!LoginStore.getUid().equals(uid)) {
            params.put("source", "teacher_index", new boolean[0]);
        }
        return RequestUtils.requestWithHeaders(context, tag, HttpMethod.GET, ApiPaths.USER_INFO, type, params, headers);
    }

    // The requests above under the names (and argument orders) the other versions of the ucenter
    // pages call them by.

    public static Observable<HttpModel<User>> getTeacherInfo(Context context, String tag, String uid) {
        // Same request as getUserInfo with unchanged arguments.
        return getUserInfo(context, tag, uid);
    }

    public static Observable<HttpModel<User>> getTeacherInfo(Context context, String tag, String source, String uid) {
        // The source argument is not forwarded; the source param is decided inside getUserInfo by
        // comparing uid with the logged-in uid.
        return getUserInfo(context, tag, uid);
    }

    /** All the master's services, in one model (the services page sorts them itself). */
    public static Observable<HttpModel<TeaServiceModel>> getTeacherServices(Context context, String tag, String uid) {
        // Passing null as the service id means no service_id param is sent, so the request carries
        // only uid.
        return getTeaService(context, tag, uid, null);
    }

    public static Observable<HttpModel<HttpListModel<TeaServiceModel>>> getServiceGroups(Context context, String tag, String uid, String teacherId) {
        // The teacherId argument is not forwarded, and the service id is null, so the request
        // sends only uid.
        return getTeaServiceList(context, tag, uid, null);
    }

    public static Observable<HttpModel<HttpListModel<IMServerCardModel>>> getCustomServices(Context context, String tag, String uid) {
        return getImServerCards(context, tag, uid);
    }

    public static Observable<HttpModel<com.lanvovo.dashi.comment.tconsult.model.TeacherEvaluateModel>> getTeacherEvaluate(
            Context context, String tag, String uid, String tagIds) {
        // The last two arguments are fixed at 1 and 20, so callers cannot choose them through this
        // alias.
        return com.lanvovo.dashi.comment.CommentApi.getTeacherEvaluateList(context, tag, uid, tagIds, 1, 20);
    }

    public static Observable<HttpModel<TeacherSeniorityModel>> getTeacherAdvisory(Context context, String tag, String uid) {
        return getTeacherSeniority(context, tag, uid);
    }

    public static Observable<HttpModel<TeacherServerPriceModel>> getServerPrice(Context context, String tag, String serviceId, String uid) {
        // Forwards with the argument order unchanged: service id first, then the uid that becomes
        // teacher_id.
        return getTeacherServerPrice(context, tag, serviceId, uid);
    }

    public static Observable<HttpModel<TeacherServerPriceModel>> getServicePrice(Context context, String tag, String serviceId, String uid) {
        // Same request as getServerPrice; both names end up in getTeacherServerPrice.
        return getTeacherServerPrice(context, tag, serviceId, uid);
    }

    public static Observable<HttpModel<PreSales>> getPreSales(Context context, String tag, String teacherUid) {
        return getPreSalesInfo(context, tag, teacherUid);
    }

    public static Observable<HttpModel<Object>> reportBrowseTask(Context context, String tag, String source, String uid) {
        // The uid is posted as the ident field, next to the given source.
        return postSourceIdent(context, tag, source, uid);
    }

    public static Observable<HttpModel<IMRewardListModel>> getRewardList(Context context, String tag, String lid, String rewardType, String uid) {
        // All five arguments pass through unchanged, so teacher_uid is still sent only when uid is
        // non-empty.
        return getImRewardList(context, tag, lid, rewardType, uid);
    }

    public static Observable<HttpModel<List<TeacherFansTrackModel>>> getFansTrackList(Context context, String tag, String uid) {
        return getTeacherFansTrack(context, tag, uid);
    }

    public static Observable<HttpModel<HttpListModel<TeacherEvaluateTagModel>>> getEvaluateTags(Context context, String tag, String uid) {
        return getTeacherEvaluateTags(context, tag, uid);
    }

    public static Observable<HttpModel<IMRoomInfoModel>> getLiveRoomInfo(Context context, String tag, String uid) {
        return getImRoomInfo(context, tag, uid);
    }

    public static Observable<HttpModel<HttpListModel<TopicAllItemModel>>> getTopics(Context context, String tag, String uid, int page) {
        // The page number passes through unchanged, and the page size stays fixed at 20.
        return getTopicList(context, tag, uid, page);
    }

    public static Observable<HttpModel<InviteAlloyPlateModel>> inviteAlloyPlate(Context context, String tag, String inviteeUid) {
        return postInviteeAlloy(context, tag, inviteeUid);
    }

    public static Observable<HttpModel<UserPageAlloyStatusModel>> getAlloyPlateStatus(Context context, String tag, String uid) {
        return getInviteeAlloyStatus(context, tag, uid);
    }
}
