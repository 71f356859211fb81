/*
 * Builds the network calls behind the personal-center screens. Most methods pick a URL, an HTTP
 * method and form parameters, capture a Gson target type with a TypeToken, and pass them to an
 * HttpRequests helper that returns an RxJava Observable of the parsed HttpModel. The follow-status
 * and friend-list calls instead build an OkGo request directly and hand the parsed body to an
 * HttpSuccessCallback. The tag argument is attached to each request so it can be grouped with
 * other requests under the same tag. The class keeps no mutable state; only the fortune call reads
 * login data from LoginStore.
 */
package com.lanvovo.dashi.me.core;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.me.follow.model.FriendTypeEnum;
import com.lanvovo.dashi.me.fortune.model.MyFortuneResponseModel;
import com.lanvovo.dashi.me.main.model.BannerModel;
import com.lanvovo.dashi.me.main.model.MineDataModel;
import com.lanvovo.dashi.me.main.model.PetInteractiveTipsModel;
import com.lanvovo.dashi.me.main.model.UnReadMineCountModel;
import com.lanvovo.dashi.me.main.model.UnreadModel;
import com.lanvovo.dashi.me.main.model.UsefulCouponModel;
import com.lanvovo.dashi.me.main.model.VipUpdateModel;
import com.lanvovo.dashi.me.main.model.VisitHistoryModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.message.UnreadMessageModel;
import com.lanvovo.dashi.service.mine.FollowTeaRrequestModel;
import com.lanvovo.dashi.service.mine.NotifyModel;
import com.lanvovo.dashi.service.ucenter.FollowTeacherModelParent;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.config.ApiConstants;
import com.talvavan.lingjidashi.base.lib.httpcallback.AbstractGsonConverter;
import com.talvavan.lingjidashi.base.lib.httpcallback.GsonResponseConverter;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpRequestHeaders;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.utils.HttpRequests;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.AppHelper;

/**
 * Stateless holder of static request builders; every method creates a fresh params object and
 * request, so calls may be made in any order and from any caller.
 */
public class MeApi {

    /** Where a sign-out is reported. */
    public static final String LOGOUT_REPORT_URL = ApiConstants.BASE_URL + "logout/report";
    /**
     * 送出 device_token 获取消息通知
     *
     * @param context
     * @param tag
     * @param deviceToken 设备标识符
     * @return
     */
    public static Observable<HttpModel> postDeviceToken(Context context, String tag, String deviceToken) {
        // The anonymous TypeToken subclass keeps the generic type that erasure would drop, so Gson
        // knows the target class; here HttpModel is raw, so its payload is parsed without a
        // declared element type.
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = AppConfig.DEVICE_TOKEN_URL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // The empty boolean array fills OkGo's isReplace varargs, so the library default applies
        // to repeated keys.
        params.put("device_token", deviceToken, new boolean[0]);
        // An empty HttpHeaders is passed, so the only headers sent are whatever requestWithHeaders
        // itself adds.
        return HttpRequests.requestWithHeaders(context, tag, method, url, type, params, new HttpHeaders());
    }

    /**
     * 退出登录上报: tells the server that the given account signs out (forced or by the user).
     */
    public static Observable<HttpModel> submitReport(Context context, String tag, String account) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams params = new HttpParams();
        // The account string is sent under the key uid, the same key the other user lookups in
        // this class use.
        params.put("uid", account, new boolean[0]);
        return HttpRequests.requestWithHeaders(context, tag, HttpMethod.POST, LOGOUT_REPORT_URL, type, params,
                new HttpHeaders());
    }

    /**
     * 更新设置通知
     *
     * @param context
     * @param tag
     * @param model
     * @return
     */
    public static Observable<HttpModel> updateNotifySettings(Context context, String tag, NotifyModel model) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = AppConfig.NOTIFY_URL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // 1为接收通知 0为不接收
        params.put("free_chat", model.isFreeChat() ? 1 : 0, new boolean[0]);
        params.put("consultance", model.isConsultance() ? 1 : 0, new boolean[0]);
        params.put("live_start", model.isLiveStart() ? 1 : 0, new boolean[0]);
        params.put("ask_answer", model.isAskAnswer() ? 1 : 0, new boolean[0]);
        params.put("comment", model.isComment() ? 1 : 0, new boolean[0]);
        params.put("like", model.isLike() ? 1 : 0, new boolean[0]);
        params.put("topic_reply", model.isTopicReply() ? 1 : 0, new boolean[0]);
        params.put("topic_reply_follow", model.isTopicReplyFollow() ? 1 : 0, new boolean[0]);
        params.put("topic_invite", model.isTopicInvite() ? 1 : 0, new boolean[0]);
        // All nine flags are sent on every call, so the server receives the whole settings set at
        // once; for example, a model with only like enabled sends like=1 and the other eight keys
        // as 0.
        return HttpRequests.requestWithHeaders(context, tag, method, url, type, params, new HttpHeaders());
    }

    /**
     * 获取用户关注状态
     *
     * @param context
     * @param tag
     * @param uids
     * @return
     */
    public static Observable<HttpModel<List<FollowTeaRrequestModel>>> fetchFollowStatus(Context context, String tag, List<String> uids) {
        // The type is built here because the converter needs the full generic type at runtime,
        // which the request's declared type parameter cannot supply.
        Type type = new TypeToken<HttpModel<List<FollowTeaRrequestModel>>>() {
        }.getType();
        // The request comes from the same builder as requestFollowStatus, so the Observable and
        // callback variants send identical URL, tag, headers and uid parameter.
        PostRequest<HttpModel<List<FollowTeaRrequestModel>>> request = buildFollowStatusRequest(context, tag, uids);
        // The converter must be set before adapt; ObservableBody then emits only the converted
        // body, not the OkGo Response wrapper.
        return request.converter(new GsonResponseConverter
                <HttpModel<List<FollowTeaRrequestModel>>>(type)).adapt(new ObservableBody<HttpModel<List<FollowTeaRrequestModel>>>());
    }

    /**
     * Callback variant of fetchFollowStatus. The callback may be null, in which case the request
     * still runs and its result is dropped; unlike getFriendList, there is no check whether the
     * Activity is still alive.
     */
    public static void requestFollowStatus(Activity context, String tag, List<String> uids, final HttpSuccessCallback<HttpModel<List<FollowTeaRrequestModel>>> callback) {
        PostRequest<HttpModel<List<FollowTeaRrequestModel>>> request = buildFollowStatusRequest(context, tag, uids);
        // execute starts the request immediately, so there is no Observable to subscribe to or
        // dispose here.
        request.execute(new AbstractGsonConverter<HttpModel<List<FollowTeaRrequestModel>>>() {
            @Override
            public void onSuccess(Response<HttpModel<List<FollowTeaRrequestModel>>> response) {
                // The null check lets callers fire the request without listening for its result.
                if (callback != null) {
                    callback.onSuccess(response.body());
                }
            }

            @Override
            public void onError(Response<HttpModel<List<FollowTeaRrequestModel>>> response) {
                if (callback != null) {
                    callback.onSuccess(response.body());
                }
            }
        });
    }

    /**
     * Shared builder for both follow-status calls: it sets the tag, applies the common request
     * headers for the context, and sends all ids as one uid parameter.
     */
    private static PostRequest<HttpModel<List<FollowTeaRrequestModel>>> buildFollowStatusRequest(Context context, String tag, List<String> uids) {
        PostRequest<HttpModel<List<FollowTeaRrequestModel>>> request = OkGo.post(AppConfig.FOLLOW_STATUS_URL);
        request.tag(tag);
        HttpRequestHeaders.applyRequest(context, request);
        // The whole list goes out as one string built by ListUtils.joinWithComma rather than as
        // repeated uid keys.
        request.params("uid", ListUtils.joinWithComma(uids), new boolean[0]);
        return request;
    }

    /**
     * 根据ID获取用户
     *
     * @param context
     * @param tag
     * @param uid     用户ID
     * @return
     */
    public static Observable<HttpModel> getUserById(Context context, String tag, String uid) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = AppConfig.USER_BY_ID_URL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        return HttpRequests.requestWithHeaders(context, tag, method, url, type, params, new HttpHeaders());
    }

    /**
     * 访问记录
     *
     * @param context
     * @param tag
     * @param page    页码
     * @return
     */
    public static Observable<HttpModel<List<VisitHistoryModel>>> getVisitHistory(Context context, String tag, int page) {
        Type type = new TypeToken<HttpModel<List<VisitHistoryModel>>>() {
        }.getType();
        String url = AppConfig.VISIT_HISTORY_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // The page number is sent as given; no lower bound is enforced here.
        params.put("page", page, new boolean[0]);
        // Page length is fixed at 20 entries per request.
        params.put("size", 20, new boolean[0]);
        // This uses requestWithParams, which takes no HttpHeaders argument, unlike the
        // requestWithHeaders calls elsewhere in the class.
        return HttpRequests.requestWithParams(context, tag, method, url, type, params);
    }

    /**
     * 会员等级升级提醒
     *
     * @param context
     * @param tag
     * @return
     */
    public static Observable<HttpModel<VipUpdateModel>> getVipUpdate(Context context, String tag) {
        Type type = new TypeToken<HttpModel<VipUpdateModel>>() {
        }.getType();
        String url = AppConfig.VIP_UPDATE_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // The type value is fixed, so this endpoint is only ever asked about level-upgrade
        // reminders.
        params.put("type", "level_update", new boolean[0]);
        return HttpRequests.requestWithParams(context, tag, method, url, type, params);
    }

    /**
     * 我的中心可用优惠券的接口
     */
    public static Observable<HttpModel<UsefulCouponModel>> getUsefulCoupon(Context context, String tag) {
        Type type = new TypeToken<HttpModel<UsefulCouponModel>>() {
        }.getType();
        String url = AppConfig.USEFUL_COUPON_URL;
        // No query parameters are needed; the request is identified only by the URL and whatever
        // the helper attaches.
        return HttpRequests.requestWithHeaders(context, tag, HttpMethod.GET, url, type, new HttpParams(),
                new HttpHeaders());
    }

    /**
     * 获取未读消息
     */
    public static Observable<HttpModel<UnreadMessageModel>> getUnreadMessage(Context context, String tag) {
        Type type = new TypeToken<HttpModel<UnreadMessageModel>>() {
        }.getType();
        String url = AppConfig.UNREAD_MESSAGE_URL;
        return HttpRequests.requestWithHeaders(context, tag, HttpMethod.GET, url, type, new HttpParams(),
                new HttpHeaders());
    }

    public static Observable<HttpModel<List<UnReadMineCountModel>>> getUnreadMineCount(Context context, String tag) {
        Type type = new TypeToken<HttpModel<List<UnReadMineCountModel>>>() {
        }.getType();
        String url = AppConfig.UNREAD_MINE_COUNT_URL;
        return HttpRequests.requestWithHeaders(context, tag, HttpMethod.GET, url, type, new HttpParams(),
                new HttpHeaders());
    }

    /**
     * 获取宠物互动提示
     */
    public static Observable<HttpModel<PetInteractiveTipsModel>> getPetInteractiveTips(Context context, String tag) {
        Type type = new TypeToken<HttpModel<PetInteractiveTipsModel>>() {
        }.getType();
        String url = AppConfig.PET_INTERACTIVE_TIPS_URL;
        // Same no-parameter GET as the coupon and unread calls, but sent through
        // requestWithParams.
        return HttpRequests.requestWithParams(context, tag, HttpMethod.GET, url, type, new HttpParams());
    }

    /**
     * 获取消息通知
     *
     * @param context
     * @param tag
     * @return
     */
    public static Observable<HttpModel<NotifyModel>> getNotify(Context context, String tag) {
        Type type = new TypeToken<HttpModel<NotifyModel>>() {
        }.getType();
        // Shares NOTIFY_URL with updateNotifySettings: GET reads the current switches, POST writes
        // them.
        String url = AppConfig.NOTIFY_URL;
        return HttpRequests.requestWithHeaders(context, tag, HttpMethod.GET, url, type, new HttpParams(),
                new HttpHeaders());
    }

    /**
     * 获取我的页面数据
     *
     * @param context
     * @param tag
     * @return
     */
    public static Observable<HttpModel<List<MineDataModel>>> getMineData(Context context, String tag) {
        Type type = new TypeToken<HttpModel<List<MineDataModel>>>() {
        }.getType();
        String url = AppConfig.MINE_DATA_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // The v parameter is always 2 for this endpoint.
        params.put("v", 2, new boolean[0]);
        return HttpRequests.requestWithHeaders(context, tag, method, url, type, params, new HttpHeaders());
    }

    /**
     * 获取朋友列表，self 为 true 时获取自己的列表，否则获取 uid 对应用户的列表
     *
     * @param activity
     * @param types
     * @param uid
     * @param size
     * @param self
     * @param callback
     */
    public static void getFriendList(Context activity, String types, int size, FriendTypeEnum type, String uid, boolean self, final HttpSuccessCallback<HttpModel<HttpListModel<User>>> callback) {
        // Named type2 because the parameter name type is already taken by the FriendTypeEnum
        // argument.
        Type type2 = new TypeToken<HttpModel<HttpListModel<User>>>() {
        }.getType();
        // The self flag only chooses between two URLs; uid is sent in both cases.
        Request request = OkGo.get(self ? AppConfig.FRIEND_LIST_URL : AppConfig.FRIEND_LIST_OTHER_URL);
        // The types string serves as the OkGo tag here, not as a filter value.
        request.tag(types);
        HttpRequestHeaders.applyRequest(activity, request);
        // type must not be null, since getType is called on it while building the request.
        request.params("type", type.getType(), new boolean[0]);
        request.params("uid", uid, new boolean[0]);
        request.params("page", size, new boolean[0]);
        // The page length is fixed at 20, matching getVisitHistory.
        request.params("size", 20, new boolean[0]);
        // Unlike requestFollowStatus, the converter here receives the captured type2 explicitly.
        request.execute(new AbstractGsonConverter<HttpModel<HttpListModel<User>>>(type2) {
            @Override
            public void onSuccess(Response<HttpModel<HttpListModel<User>>> response) {
                // If the Activity has already gone, the result is dropped and the callback is
                // never invoked, so callers must not rely on it to clear loading state. The
                // callback itself is not null-checked, so a non-null one is required.
                if (AppHelper.isActivityGone(activity)) {
                    return;
                }
                callback.onSuccess(response.body());
            }

            @Override
            public void onError(Response<HttpModel<HttpListModel<User>>> response) {
                // Same liveness check as the success path, so a closed screen gets no callback
                // either way.
                if (AppHelper.isActivityGone(activity)) {
                    return;
                }
                callback.onSuccess(response.body());
            }
        });
    }

    /***
     * 获取未读提醒
     * @param context 上下文
     * @param types 请求标记
     * @return
     */
    public static Observable<HttpModel<UnreadModel>> getUnread(Context context, String types) {
        Type type = new TypeToken<HttpModel<UnreadModel>>() {
        }.getType();
        String url = AppConfig.UNREAD_URL;
        // The plain request helper is used because this endpoint takes no parameters.
        return HttpRequests.request(context, types, HttpMethod.GET, url, type);
    }

    /***
     * 获取我的运势接口
     * @param context 上下文
     * @param types 请求标记
     * @param type 消息id
     * @return
     */
    public static Observable<HttpModel<MyFortuneResponseModel>> getMyFortune(Context context,
                                                                            String types, String type) {
        Type type1 = new TypeToken<HttpModel<MyFortuneResponseModel>>() {
        }.getType();
        String url = AppConfig.MY_FORTUNE_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // The argument named type is the message id and is sent under mess_id.
        params.put("mess_id", type, new boolean[0]);
        // The login name is added as contents only when LoginStore holds no token (null or empty
        // for TextUtils.isEmpty); a signed-in user's request carries just mess_id.
        if (TextUtils.isEmpty(LoginStore.getToken())) {
            params.put("contents", LoginStore.getName(), new boolean[0]);
        }
        return HttpRequests.requestWithParams(context, types, method, url, type1, params);
    }

    /**
     * banner图片。
     * @param context
     * @param tag
     * @return
     */
    public static Observable<HttpModel<ArrayList<BannerModel>>> getBanners(Context context,
                                                                          String tag) {
        Type type = new TypeToken<HttpModel<ArrayList<BannerModel>>>() {
        }.getType();
        String url = AppConfig.BANNERS_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // The class value is fixed at 29 on every call, so this method always fetches the same
        // banner group.
        params.put("class", 29, new boolean[0]);
        return HttpRequests.requestWithHeaders(context, tag, method, url, type, params, new HttpHeaders());
    }

    /**
     * 取得关注的老师列表。
     * @param context
     * @param tag
     * @param surplus
     * @return
     */
    public static Observable<HttpModel<FollowTeacherModelParent>> getFollowTeacher(Context context,
                                                                                  String tag, String surplus) {
        Type type = new TypeToken<HttpModel<FollowTeacherModelParent>>() {
        }.getType();
        String url = AppConfig.FOLLOW_TEACHER_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // The surplus argument is sent as the uid whose followed teachers are listed.
        params.put("uid", surplus, new boolean[0]);
        return HttpRequests.requestWithParams(context, tag, method, url, type, params);
    }

    /**
     * 上报统计事件 id
     */
    public static Observable<HttpModel<Object>> postIdAction(Context context, String tag, int id) {
        // The payload is typed as Object, so Gson leaves any data as generic maps or lists.
        Type type = new TypeToken<HttpModel<Object>>() {
        }.getType();
        String url = AppConfig.POST_ID_ACTION_URL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // The event id is sent as an integer form field in a POST.
        params.put("id", id, new boolean[0]);
        return HttpRequests.requestWithHeaders(context, tag, method, url, type, params, new HttpHeaders());
    }
}
