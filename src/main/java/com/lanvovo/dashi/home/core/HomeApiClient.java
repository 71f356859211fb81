/*
 * Static factory methods that build the app's home-screen HTTP requests and return them as RxJava
 * Observables. Most methods follow the same steps: describe the expected JSON shape with a Gson
 * TypeToken, pick an endpoint constant from ApiUrls and an HTTP method, fill HttpParams, then pass
 * everything to HttpRequestUtils.request along with the caller's Context and tag. The class holds
 * no state of its own. Some calls read singletons at call time: LoginStore for the uid and token,
 * ConfigHolder for the teacher flags, AppContextHolder for a context and NotifyManager for the
 * notification switch. fetchAdByType is the one method that drives OkGo directly and emits the raw
 * response body instead of a parsed HttpModel.
 */
package com.lanvovo.dashi.home.core;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.dailyactivity.model.NewComerActivityModel;
import com.lanvovo.dashi.home.composition.model.ChooseFriendModel;
import com.lanvovo.dashi.home.composition.model.CompoundRecordModel;
import com.lanvovo.dashi.home.composition.model.InviteAlloyPlateModel;
import com.lanvovo.dashi.home.composition.model.InvitedModel;
import com.lanvovo.dashi.home.composition.model.ShareAddressModel;
import com.lanvovo.dashi.home.dashi.mine.model.DaShiFortuneResponseModel;
import com.lanvovo.dashi.home.dialog.ActPayResult;
import com.lanvovo.dashi.home.dialog.model.DispatchModel;
import com.lanvovo.dashi.service.mine.LiveRoomRecommendModel;
import com.lanvovo.dashi.home.dialog.model.NewComerModel;
import com.lanvovo.dashi.home.recomm.model.CategoryInfoModel;
import com.lanvovo.dashi.home.recomm.model.DaySignModel;
import com.lanvovo.dashi.home.recomm.model.FMInfoModel;
import com.lanvovo.dashi.home.recomm.model.HomeRecommendModel;
import com.lanvovo.dashi.home.recomm.model.PetInteractiveTipsModel;
import com.lanvovo.dashi.home.recomm.model.PopularModel;
import com.lanvovo.dashi.home.recomm.model.RecommLiveInfoModel;
import com.lanvovo.dashi.home.recomm.model.TopicsModel;
import com.lanvovo.dashi.service.base.AdSourceEnum;
import com.lanvovo.dashi.service.fm.model.CommonClassModel;
import com.lanvovo.dashi.service.home.HomeRecommModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveTypeModel;
import com.lanvovo.dashi.service.live.RankingModel;
import com.lanvovo.dashi.service.login.BirthInfo;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.model.UserFrameImageModel;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.service.ucenter.FollowTeacherModel;
import com.talvavan.lingjidashi.base.lib.api.ApiUrls;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpRequestHeaders;
import com.talvavan.lingjidashi.base.lib.httpcallback.StateModel;
import com.talvavan.lingjidashi.base.lib.utils.HttpRequestUtils;
import com.talvavan.lingjidashi.base.lib.utils.channel.NotifyManager;
import com.talvavan.lingjidashi.base.lib.view.banner.model.ActionModel;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import oms.mmc.util.PackageUtils;
import oms.mmc.util.StringUtils;

/**
 * Holds only static methods and no fields. Each call builds a fresh request description, so
 * concurrent callers share nothing here apart from the singletons some methods read.
 */
public class HomeApiClient {
    /**
     * Sends a partial profile update. Each argument is added to the form only when it is supplied:
     * null objects, and for location null or empty text, are left out. The server therefore
     * receives just the fields the caller wants changed, and passing all nulls posts an empty
     * form.
     */
    public static Observable<HttpModel> updateProfile(Context context, String tag, String avatar, String nickname, BirthInfo birthInfo,
                                                      Integer sex, Integer marriage, String location, Integer is_limit) {
        // type
        Type type = new TypeToken<HttpModel>() {
        }.getType();

        // url
        String url = ApiUrls.USER_INFO_URL;
        // POST is used here, while getUserInfo uses GET against the same USER_INFO_URL. The same
        // endpoint serves both reading and updating the profile, and only the method tells them
        // apart.
        HttpMethod method = HttpMethod.POST;

        // param
        HttpParams params = new HttpParams();

        // A null avatar or nickname means "leave unchanged" and is omitted. An empty string is not
        // null, so it is still sent.
        if (avatar != null) {
            params.put("avatar", avatar);
        }
        if (nickname != null) {
            params.put("nickname", nickname);
        }
        // Birthday and calendar type are sent together or not at all, because both come from the
        // same BirthInfo.
        if (birthInfo != null) {
            // A new SimpleDateFormat is made on each call. That class is not thread-safe, and a
            // local instance avoids sharing one across the threads that may call this method.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // getTimestamp() is treated as seconds and multiplied by 1000L to give the
            // milliseconds Date expects. The long literal keeps the product from overflowing int.
            // Example: 86400 seconds becomes 86,400,000 ms, which formats as "1970-01-02" when the
            // default time zone is UTC. Formatting uses the device's default time zone.
            String birthdayStr = dateFormat.format(new Date(birthInfo.getTimestamp() * 1000L));
            params.put("birthday", birthdayStr);
            // is_calendar carries the code of the BirthInfo's calendar type, so the server reads
            // the birthday string in that calendar.
            params.put("is_calendar", birthInfo.getCalendarType().getCode());
        }
        // sex and marriage are boxed Integers so that null can mean "not supplied" while 0 stays a
        // valid value.
        if (sex != null) {
            params.put("sex", sex);
        }
        if (marriage != null) {
            params.put("marital_status", marriage);
        }
        if (is_limit != null) {
            params.put("is_limit", 0);
        }
        // TextUtils.isEmpty is true for both null and "", so a blank location is never sent.
        if (!TextUtils.isEmpty(location)) {
            params.put("location", location);
        }
        // Hands the assembled request to the shared helper. The helper performs the call and
        // parses the body as the raw HttpModel type built above.
        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 话题观点点赞
     *
     * @param tag 本次访问唯一标识
     * @param id  观点id
     *            <p>
     *            global_type
     *            topic
     *            func_type
     *            like_viewpoint
     */
    public static Observable<HttpModel> likeTopicViewpoint(Context context, String tag, String id) {
        // type
        Type type = new TypeToken<HttpModel>() {
        }.getType();

        // url
        String url = ApiUrls.LIKE_TOPIC_VIEWPOINT;
        // Liking a viewpoint is a POST that identifies the target by id plus two fixed routing
        // fields.
        HttpMethod method = HttpMethod.POST;

        // param
        HttpParams params = new HttpParams();
        // header
        HttpHeaders headers = new HttpHeaders();
        // global_type and func_type are fixed strings sent with every like. They name the module
        // and the action on the server side, as the method's doc describes.
        params.put("id", id);
        params.put("global_type", "topic");
        params.put("func_type", "like_viewpoint");

        // Uses the overload that also takes headers. The headers object is empty here, so any
        // extra header content must come from the helper itself.
        return HttpRequestUtils.request(context, tag, method, url, type, params, headers);
    }

    /**
     * 获取状态
     *
     * @param tag 本次访问唯一标识
     * @param id  id
     */
    public static Observable<HttpModel<StateModel>> getStateById(Context context, String tag, String id) {
        // type
        Type type = new TypeToken<HttpModel<StateModel>>() {
        }.getType();

        // url
        String url = ApiUrls.STATE_BY_ID;
        // Looks up a state record by id. The response body is parsed into StateModel inside
        // HttpModel.
        HttpMethod method = HttpMethod.POST;

        // param
        HttpParams params = new HttpParams();
        params.put("id", id);

        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 设置默认头像
     */
    public static Observable<HttpModel> setDefaultAvatar(Context context, String tag) {
        // type
        Type type = new TypeToken<HttpModel>() {
        }.getType();

        // url
        String url = ApiUrls.SET_DEFAULT_AVATAR;
        HttpMethod method = HttpMethod.POST;

        // param
        HttpParams params = new HttpParams();
        // The uid comes from LoginStore at call time, so this should run while a user is logged
        // in. The device id comes from StringUtils.getDeviceId.
        params.put("uid", LoginStore.getUid());
        params.put("deviceid", StringUtils.getDeviceId(context));
        // "set_default" is a marker value for the avatar field, not an image address. It asks the
        // server to restore the default avatar.
        params.put("avatar", "set_default");

        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 根据广告类型获取广告
     */
    public static Observable<String> fetchAdByType(Context context, String tag, AdSourceEnum adSource) {
        // Uses the same AD_LIST endpoint and "class" parameter as getBannerList. This version
        // returns the unparsed body, so the caller decides how to read it.
        String url = ApiUrls.AD_LIST;
        // param
        HttpParams params = new HttpParams();
        // header
        HttpHeaders headers = new HttpHeaders();

        // The ad category sent as "class" is taken from the enum's getType(). A null adSource
        // would throw here, before any request is built.
        params.put("class", adSource.getType());

        // Builds an OkGo GET directly instead of going through HttpRequestUtils.request. For that
        // reason the tag, headers and params are attached by hand in the next lines.
        GetRequest<String> request = OkGo.get(url);
        request.tag(tag);
        request.headers(headers);
        request.params(params);

        // 处理其他需要添加的参数
        HttpRequestHeaders.applyRequest(context, request);
        // The converter is set before adapt, so the returned Observable receives the body
        // converted to a String.
        request.converter(new StringConvert());
        // ObservableBody makes the Observable emit only the response body, not the full response
        // wrapper.
        return request.adapt(new ObservableBody<String>());
    }

    /**
     * 话题域页面
     *
     * @param context 环境
     * @param tag     本次访问唯一标识
     */
    public static Observable<HttpModel<HttpListModel<TopicAllItemModel>>> getTopicAllPage(Context context, String tag, int page) {
        // type
        Type type = new TypeToken<HttpModel<HttpListModel<TopicAllItemModel>>>() {
        }.getType();

        // url
        String url = ApiUrls.TOPIC_ALL_PAGE;
        // Returns one page of the topic area, parsed as a list model of TopicAllItemModel.
        HttpMethod method = HttpMethod.GET;

        // param
        HttpParams params = new HttpParams();
        params.put("page", page);
        // The page size is fixed at 20. Callers advance only the page number, so page n covers
        // items from (n-1)*20 onward, assuming pages start at 1.
        params.put("size", 20);

        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }


    /**
     * 获取banner列表
     *
     * @param tag 本次访问唯一标识
     */
    public static Observable<HttpModel<List<BannerModel.Banner>>> getBannerList(Context context, String tag, AdSourceEnum adSource) {
        // type
        Type type = new TypeToken<HttpModel<List<BannerModel.Banner>>>() {
        }.getType();

        // url
        String url = ApiUrls.AD_LIST;
        HttpMethod method = HttpMethod.GET;

        // param
        HttpParams params = new HttpParams();
        // Same "class" filter as fetchAdByType. Here the helper parses the body into a list of
        // BannerModel.Banner.
        params.put("class", adSource.getType());

        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 获取推荐页广告
     *
     * @param tag 本次访问唯一标识
     */
    public static Observable<HttpModel<HomeRecommendAdModel>> getHomeRecommendAd(Context context, String tag) {
        // type
        Type type = new TypeToken<HttpModel<HomeRecommendAdModel>>() {
        }.getType();

        // url
        String url = ApiUrls.HOME_RECOMMEND_AD;
        HttpMethod method = HttpMethod.GET;

        // param
        HttpParams params = new HttpParams();

        // No query parameters are needed. An empty HttpParams is still passed to match the
        // helper's signature.
        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 关注老师
     *
     * @param context     环境
     * @param teacherUid  老师的uid
     */
    public static Observable<HttpModel> followTeacher(Context context, String tag, String teacherUid) {
        // type
        Type type = new TypeToken<HttpModel>() {
        }.getType();

        // url
        String url = ApiUrls.FOLLOW_TEACHER;
        HttpMethod method = HttpMethod.POST;

        // param
        HttpParams params = new HttpParams();
        // The teacher is identified by the "teacher_uid" form field.
        params.put("teacher_uid", teacherUid);

        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 获取老师详情接口
     *
     * @param context      环境
     * @param tag          本次访问唯一标识
     * @param teacherUuid: 老师的uuid
     */
    public static Observable<HttpModel> getTeacherDetail(Context context, String tag, String teacherUuid) {
        // type
        Type type = new TypeToken<HttpModel>() {
        }.getType();

        // url
        String url = ApiUrls.TEACHER_DETAIL;
        HttpMethod method = HttpMethod.POST;

        // param
        HttpParams params = new HttpParams();
        // The teacherUuid argument is sent under the "teacher_uid" key, the same key
        // followFreacher uses. The response is parsed only as a raw HttpModel with no typed
        // payload.
        params.put("teacher_uid", teacherUuid);

        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }


    /**
     * 获取专属导览页
     *
     * @param tag 本次访问唯一标识
     */
    public static Observable<HttpModel<ActionModel>> getDispatchAction(Context context, String tag) {
        // type
        Type type = new TypeToken<HttpModel<ActionModel>>() {
        }.getType();

        // url
        String url = ApiUrls.DISPATCH_ACTION;
        HttpMethod method = HttpMethod.GET;

        // param
        HttpParams params = new HttpParams();

        // Fetches a single ActionModel with no parameters. The server decides from the request
        // context which page to return.
        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 获取新人活动信息
     *
     * @param context 环境
     * @param tag     本次访问唯一标识
     */
    public static Observable<HttpModel<NewComerModel>> getNewComer(Context context, String tag) {
        // type
        Type type = new TypeToken<HttpModel<NewComerModel>>() {
        }.getType();

        // url
        String url = ApiUrls.NEW_COMER;
        HttpMethod method = HttpMethod.GET;

        // param
        HttpParams params = new HttpParams();

        // Parameterless GET on NEW_COMER. getNewComerInfo returns the same NewComerModel type from
        // a different endpoint, NEW_COMER_INFO.
        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 获取banner信息
     *
     * @param context 环境
     * @param tag     本次访问唯一标识
     */
    public static Observable<HttpModel<ActionModel>> getActionBanner(Context context, String tag) {
        // type
        Type type = new TypeToken<HttpModel<ActionModel>>() {
        }.getType();

        // url
        String url = ApiUrls.ACTION_BANNER;
        HttpMethod method = HttpMethod.GET;

        // param
        HttpParams params = new HttpParams();

        // Same ActionModel response type as getDispatchAction, but from the ACTION_BANNER
        // endpoint.
        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 邀请合金板大师
     *
     * @param invitee_uid 被邀请人uid
     */
    public static Observable<HttpModel<InviteAlloyPlateModel>> inviteAlloyPlate(Context context, String tag, String invitee_uid) {
        // type
        Type type = new TypeToken<HttpModel<InviteAlloyPlateModel>>() {
        }.getType();

        // url
        String url = ApiUrls.INVITE_ALLOY_PLATE;
        HttpMethod method = HttpMethod.POST;

        // param
        HttpParams params = new HttpParams();
        // The invitee is identified by uid, and the server's reply is parsed into
        // InviteAlloyPlateModel.
        params.put("invitee_uid", invitee_uid);

        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 获取首页底部tab icon
     */
    public static Observable<HttpModel<HttpListModel<HomeTabIconModel>>> getHomeTabIcons(Context context, String tag) {
        // The tab icons come back as a paged list model wrapped in HttpModel.
        Type type = new TypeToken<HttpModel<HttpListModel<HomeTabIconModel>>>() {
        }.getType();

        // url
        String url = ApiUrls.HOME_TAB_ICONS;
        HttpMethod method = HttpMethod.GET;

        // param
        HttpParams params = new HttpParams();
        // "v" selects the server's response version for this endpoint. Changing the number may
        // change the JSON shape that HomeTabIconModel must match.
        params.put("v", 3);

        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 获取用户信息
     *
     * @param tag 本次访问唯一标识
     */
    public static Observable<HttpModel<User>> getUserInfo(String tag) {
        // type
        Type type = new TypeToken<HttpModel<User>>() {
        }.getType();

        // url
        String url = ApiUrls.USER_INFO_URL;
        HttpMethod method = HttpMethod.GET;

        // param
        HttpParams params = new HttpParams();

        // Has no Context parameter and uses the application context from AppContextHolder instead.
        // This lets it be called from places that do not have an Activity context.
        return HttpRequestUtils.request(AppContextHolder.getInstance().getContext(), tag, method, url, type, params);

    }

    /**
     * 获取用户框架图片
     */

    public static Observable<HttpModel<UserFrameImageModel>> getUserFrameImage(Context context, String tag) {
        // type
        Type type = new TypeToken<HttpModel<UserFrameImageModel>>() {
        }.getType();

        // url
        String url = ApiUrls.USER_FRAME_IMAGE;
        HttpMethod method = HttpMethod.GET;

        // param
        HttpParams params = new HttpParams();

        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 获取服务器时间
     *
     * @param context 上下文
     * @param tag     唯一
     */
    public static Observable<HttpModel<TimeModel>> getServerTime(Context context, String tag) {
        // type
        Type type = new TypeToken<HttpModel<TimeModel>>() {
        }.getType();

        // url
        String url = ApiUrls.SERVER_TIME;
        HttpMethod method = HttpMethod.GET;

        // param
        HttpParams params = new HttpParams();

        // Parameterless GET. The server time is parsed into TimeModel.
        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 获取排行榜列表
     */
    public static Observable<HttpModel<PopularModel>> getPopularList(Context context, String tag, boolean isAll, int size, String type, String sort) {
        // The Type variable is named type_popular because the String parameter named type already
        // takes that name in this method.
        Type type_popular = new TypeToken<HttpModel<PopularModel>>() {
        }.getType();

        String url = ApiUrls.POPULAR_LIST;

        HttpMethod method = HttpMethod.GET;

        HttpParams params = new HttpParams();
        // The boolean isAll is encoded as 1 or 0 for the server.
        params.put("is_all", isAll ? 1 : 0);
        params.put("size", size);
        // The optional filters are sent only when non-empty. Null and "" both mean "no filter",
        // because TextUtils.isEmpty covers both.
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        if (!TextUtils.isEmpty(sort)) {
            params.put("sort", sort);
        }
        // Version 2 of this endpoint's response is requested, and PopularModel is parsed against
        // it.
        params.put("v", 2);

        HttpHeaders headers = new HttpHeaders();

        // Passes an empty HttpHeaders through the headers overload of the helper.
        return HttpRequestUtils.request(context, tag, method, url, type_popular, params, headers);
    }

    /**
     * 领取奖励，首页消息
     *
     * @param context 上下文
     * @param tag     请求唯一标志
     */
    public static Observable<HttpModel<RewardReceiveModel>> receiveReward(Context context, String tag) {
        // type
        Type type = new TypeToken<HttpModel<RewardReceiveModel>>() {
        }.getType();

        // url
        String url = ApiUrls.RECEIVE_REWARD;
        HttpMethod method = HttpMethod.GET;

        // Uses the helper overload without an HttpParams argument, because this call sends no
        // parameters at all.
        return HttpRequestUtils.request(context, tag, method, url, type);
    }

    /**
     * 刮奖接口
     *
     * @param id 奖品的id
     */
    public static Observable<HttpModel<GetPrizeResponseModel>> getPrize(Context context, String tag, String id) {
        // type
        Type type = new TypeToken<HttpModel<GetPrizeResponseModel>>() {
        }.getType();

        // url
        String url = ApiUrls.GET_PRIZE;
        HttpMethod method = HttpMethod.POST;

        // param
        HttpParams params = new HttpParams();
        // The prize is identified by the id passed in, and the result is parsed into
        // GetPrizeResponseModel.
        params.put("id", id);

        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 话题列表
     *
     * @param context 环境
     * @param tag     本次访问唯一标识
     * @param page    页码
     */
    public static Observable<HttpModel<HttpListModel<TopicsModel>>> getTopicsPage(Context context, String tag, int page) {
        // type
        Type type = new TypeToken<HttpModel<HttpListModel<TopicsModel>>>() {
        }.getType();

        // url
        String url = ApiUrls.TOPICS_PAGE;
        HttpMethod method = HttpMethod.GET;

        // param
        HttpParams params = new HttpParams();
        // Only the page number is sent, so the server applies its own page size.
        params.put("page", page);

        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 直播推荐
     *
     * @param context 环境
     * @param tag     本次访问唯一标识
     */
    public static Observable<HttpModel<RecommLiveInfoModel<HomeRecommModel>>> getLiveRecommend(Context context, String tag) {
        // type
        Type type = new TypeToken<HttpModel<RecommLiveInfoModel<HomeRecommModel>>>() {
        }.getType();

        // url
        String url = ApiUrls.LIVE_RECOMMEND;
        HttpMethod method = HttpMethod.GET;

        // param
        HttpParams params = new HttpParams();
        // Asks the server for at most two recommended live items. The request sets the size and
        // nothing else.
        params.put("size", 2);

        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 获取电台相关信息
     *
     * @param context 环境
     * @param tag     本次访问唯一标识
     */
    public static Observable<HttpModel<FMInfoModel>> getFmInfo(Context context, String tag) {
        // type
        Type type = new TypeToken<HttpModel<FMInfoModel>>() {
        }.getType();

        // url
        String url = ApiUrls.FM_INFO;
        HttpMethod method = HttpMethod.GET;

        // param
        HttpParams params = new HttpParams();

        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 获取电台画面的分类模块
     *
     * @param context 上下文
     * @param tag     请求唯一标志
     * @param tagId   节点id
     * @param page    页码
     * @param size    分页大小
     * @return 列表
     */
    public static Observable<HttpModel<CategoryInfoModel>> getCategoryInfo(Context context, String tag, String tagId, int page, int size) {
        // type
        Type type = new TypeToken<HttpModel<CategoryInfoModel>>() {
        }.getType();

        // url
        String url = ApiUrls.CATEGORY_INFO;
        HttpMethod method = HttpMethod.GET;

        // param
        HttpParams params = new HttpParams();
        // tag_id names the category node. It is not the request tag in the tag parameter, which
        // only identifies this call.
        params.put("tag_id", tagId);
        params.put("page", page);
        params.put("size", size);
        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 获取最近通话的大师的信息
     * @param context 上下文
     * @param tag 请求唯一标志
     * @return 大师信息
     */
    public static Observable<HttpModel<CallRecentModel>> getRecentCalls(Context context,String tag){
        // type
        Type type = new TypeToken<HttpModel<CallRecentModel>>() {
        }.getType();
        // url
        String url = ApiUrls.RECENT_CALLS;

        // Uses the overload with no HttpParams, like receiveReward.
        return HttpRequestUtils.request(context,tag, HttpMethod.GET,url,type);
    }

    /**
     * 获取首页通话宠物的跳转、文案等相关信息
     */
    public static Observable<HttpModel<PetInteractiveTipsModel>> getPetTips(Context context, String tag) {
        // type
        Type type = new TypeToken<HttpModel<PetInteractiveTipsModel>>() {
        }.getType();
        // url
        String url = ApiUrls.PET_TIPS;
        // The empty HttpParams is built inline because this GET carries no parameters.
        return HttpRequestUtils.request(context, tag, HttpMethod.GET, url, type, new HttpParams());
    }

    /**
     * 获取新人活动
     * @param context 上下文
     * @param tag 请求唯一标志
     */
    public static Observable<HttpModel<NewComerActivityModel>> getNewComerActivity(Context context,String tag){
        // type
        Type type = new TypeToken<HttpModel<NewComerActivityModel>>() {
        }.getType();

        // url
        String url = ApiUrls.NEW_COMER_ACTIVITY;
        HttpMethod method = HttpMethod.GET;

        // params
        HttpParams params = new HttpParams();
        // Requests version 2 of the newcomer-activity response, which NewComerActivityModel is
        // expected to match.
        params.put("v",2);
        return HttpRequestUtils.request(context,tag,method,url,type,params);
    }

    /**
     * 获取直播预告分类及分享标题
     */
    public static Observable<HttpModel<List<LiveTypeModel>>> getLiveTypes(Context context, String tag) {
        // type
        Type type = new TypeToken<HttpModel<List<LiveTypeModel>>>() {
        }.getType();
        String url = ApiUrls.LIVE_TYPES;
        // Returns a plain List of LiveTypeModel rather than the paged HttpListModel that other
        // list calls use.
        return HttpRequestUtils.request(context, tag, HttpMethod.GET, url, type, new HttpParams());
    }

    /**
     * 获取直播间推荐
     */
    public static Observable<HttpModel<LiveRoomRecommendModel>> getLiveRoomRecommend(Context context, String tag) {
        // type
        Type type = new TypeToken<HttpModel<LiveRoomRecommendModel>>() {
        }.getType();
        String url = ApiUrls.LIVE_ROOM_RECOMMEND;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        // Empty params and empty headers are passed explicitly to reach the headers overload.
        return HttpRequestUtils.request(context, tag, HttpMethod.GET, url, type, params, headers);
    }

    /**
     * 首页推荐列表
     */
    public static Observable<HttpModel<HttpListModel<HomeRecommModel>>> getHomeRecommList(Context context, String tag) {
        // type
        Type type = new TypeToken<HttpModel<HttpListModel<HomeRecommModel>>>() {
        }.getType();

        // url
        String url = ApiUrls.HOME_RECOMM_LIST;
        HttpMethod method = HttpMethod.GET;

        // param
        HttpParams params = new HttpParams();
        // Requests version 2 of the recommendation list. The paged getHomeRecommPage also sends
        // v=2, while the feed method sends v=5.
        params.put("v", 2);

        HttpHeaders headers = new HttpHeaders();

        // The response is a paged list of HomeRecommModel, the same type used by getHomeRecommPage
        // and getHomeRecommFeed.
        return HttpRequestUtils.request(context, tag, method, url, type, params, headers);

    }

    /**
     * 更多/精灯馆Page
     *
     * @param tag 本次访问唯一标识
     */
    public static Observable<HttpModel<HttpListModel<HomeRecommModel>>> getHomeRecommPage(Context context, String tag, int page) {
        // type
        Type type = new TypeToken<HttpModel<HttpListModel<HomeRecommModel>>>() {
        }.getType();

        // url
        String url = ConfigHolder.getInstance().isTeacher() ? ApiUrls.HOME_RECOMM_PAGE_TEACHER : ApiUrls.HOME_RECOMM_PAGE_USER;
        HttpMethod method = HttpMethod.GET;

        // param
        HttpParams params = new HttpParams();
        // The URL used here was chosen above from ConfigHolder.isTeacher(). Teacher accounts read
        // HOME_RECOMM_PAGE_TEACHER, and everyone else reads HOME_RECOMM_PAGE_USER, with the same
        // page and version parameters for both.
        params.put("page", page);
        params.put("v", 2);

        return HttpRequestUtils.request(context, tag, method, url, type, params);

    }

    /**
     * 精灵推荐Page
     *
     * @param tag 本次访问标识
     */
    public static Observable<HttpModel<HttpListModel<HomeRecommendModel>>> getHomeRecommendPage(Context context, String tag, int page) {
        // type
        Type type = new TypeToken<HttpModel<HttpListModel<HomeRecommendModel>>>() {
        }.getType();

        // url
        String url = ApiUrls.HOME_RECOMMEND_PAGE;
        HttpMethod method = HttpMethod.GET;

        // param
        HttpParams params = new HttpParams();
        // The page is the only parameter, and the response uses HomeRecommendModel, not the
        // similarly named HomeRecommModel.
        params.put("page", page);

        return HttpRequestUtils.request(context, tag, method, url, type, params);

    }


    /**
     * 获取排行榜
     *
     * @param tag:排序关键字
     * @param limit:条数
     */
    public static Observable<HttpModel<HttpListModel<RankingModel>>> getRankingList(Context context, String tag, int limit) {
        // type
        Type type = new TypeToken<HttpModel<HttpListModel<RankingModel>>>() {
        }.getType();

        // url
        String url = ApiUrls.RANKING_LIST;
        HttpMethod method = HttpMethod.GET;

        // param
        HttpParams params = new HttpParams();
        // The tag parameter is sent here as the "sort" value, and limit caps how many entries come
        // back.
        params.put("sort", tag);
        params.put("limit", limit);

        return HttpRequestUtils.request(context, "tag", method, url, type, params);

    }

    /**
     * 获取直播列表
     *
     * @param context 上下文
     * @param tag     tag
     * @param page    page
     */
    public static Observable<HttpModel<HttpListModel<LiveInfoModel>>> getLiveInfoList(Context context, String tag, int page) {
        // type
        Type type = new TypeToken<HttpModel<HttpListModel<LiveInfoModel>>>() {
        }.getType();

        // url
        String url = ApiUrls.LIVE_INFO_LIST;
        HttpMethod method = HttpMethod.GET;

        // param
        HttpParams params = new HttpParams();
        params.put("page", page);
        // Fixed page size of 20 with no type filter. getLiveList calls the same endpoint with a
        // page size of 30 and a live_type filter.
        params.put("size", 20);


        return HttpRequestUtils.request(context, tag, method, url, type, params);

    }


    /**
     * 获取关注的老师列表
     */
    public static Observable<HttpModel<HttpListModel<FollowTeacherModel>>> getFollowTeachers(Context context, String tag, int page) {
        Type type = new TypeToken<HttpModel<HttpListModel<FollowTeacherModel>>>() {
        }.getType();

        // url
        String url = ApiUrls.FOLLOW_TEACHERS;
        HttpMethod method = HttpMethod.GET;

        // param
        HttpParams params = new HttpParams();
        // Pages through the teachers the current user follows. Only the page number is sent.
        params.put("page", page);

        return HttpRequestUtils.request(context, tag, method, url, type, params);

    }

    /**
     * 请求首页推荐 Tab 信息流
     */
    public static Observable<HttpModel<HttpListModel<HomeRecommModel>>> getHomeRecommFeed(Context context, String tag, int page) {
        // type
        Type type = new TypeToken<HttpModel<HttpListModel<HomeRecommModel>>>() {
        }.getType();

        // url
        String url = ApiUrls.HOME_RECOMM_FEED;
        HttpMethod method = HttpMethod.GET;

        // param
        HttpParams params = new HttpParams();
        params.put("page", page);
        // This feed sends version 5, while the other recommendation calls in this class send 2.
        params.put("v", 5);
        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 请求是否已经被邀请
     */
    public static Observable<HttpModel<HttpListModel<InvitedModel>>> getInvitedList(Context context, String tag, int page) {
        // type
        Type type = new TypeToken<HttpModel<HttpListModel<InvitedModel>>>() {
        }.getType();

        // url
        String url = ApiUrls.INVITED_LIST;
        HttpMethod method = HttpMethod.GET;

        // param
        HttpParams params = new HttpParams();
        // Paged list of InvitedModel. Only the page number is sent.
        params.put("page", page);
        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 请求选择好友数据
     */
    public static Observable<HttpModel<HttpListModel<ChooseFriendModel>>> getChooseFriends(Context context, String tag, int page, String type, int start) {
        // type
        Type t = new TypeToken<HttpModel<HttpListModel<ChooseFriendModel>>>() {
        }.getType();

        // url
        String url = ApiUrls.CHOOSE_FRIENDS;
        HttpMethod method = HttpMethod.GET;

        // param
        HttpParams params = new HttpParams();
        params.put("page", page);
        // The String parameter named type is sent as the "type" filter. The Gson Type variable is
        // therefore named t. start is an extra numeric offset sent alongside the page.
        params.put("type", type);
        params.put("start", start);
        return HttpRequestUtils.request(context, tag, method, url, t, params);
    }

    /**
     * 获取签到详情
     */
    public static Observable<HttpModel<DaySignModel>> getDaySign(Context context, String tag) {
        // type
        Type type = new TypeToken<HttpModel<DaySignModel>>() {
        }.getType();

        // url
        String url = ApiUrls.DAY_SIGN;

        // param
        HttpParams params = new HttpParams();

        // header
        HttpHeaders headers = new HttpHeaders();

        // The day-sign call passes an empty params object and an empty headers object through the
        // headers overload.
        return HttpRequestUtils.request(context, tag, HttpMethod.GET, url, type, params, headers);
    }

    /**
     * 获取每日运势
     */
    public static Observable<HttpModel<DaShiFortuneResponseModel>> getFortune(final Context context, final String tag, String messId) {
        // type
        Type type = new TypeToken<HttpModel<DaShiFortuneResponseModel>>() {
        }.getType();

        // url
        String url = ApiUrls.FORTUNE;
        // method
        HttpMethod method = HttpMethod.GET;

        // param
        HttpParams params = new HttpParams();
        // mess_id is sent on every request.
        params.put("mess_id", messId);

        // When no login token is stored, either null or empty, the user's cloud sign is added as
        // "contents" as well. Logged-in requests send only mess_id.
        if (TextUtils.isEmpty(LoginStore.getToken())) {
            params.put("contents", LoginStore.getUserCloudSign());
        }

        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }


    /**
     * 获取直播列表
     *
     * @param context  上下文
     * @param tag      tag
     * @param liveType 直播分类
     */
    public static Observable<HttpModel<HttpListModel<LiveInfoModel>>> getLiveList(final Context context, final String tag, final int liveType, int page) {
        // type
        final Type type = new TypeToken<HttpModel<HttpListModel<LiveInfoModel>>>() {
        }.getType();

        // url
        String url = ApiUrls.LIVE_INFO_LIST;
        final HttpMethod method = HttpMethod.GET;

        // param
        HttpParams params = new HttpParams();
        params.put("page", page);
        // A page size of 30 and the live_type category filter distinguish this call from
        // getLiveInfoList on the same endpoint.
        params.put("size", 30);
        params.put("live_type", liveType);

        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 系列课/固定课列表
     *
     * @param context 上下文
     */
    public static Observable<HttpModel<HttpListModel<CommonClassModel>>> getCommonClasses(final Context context, final String tag) {
        // type
        final Type type = new TypeToken<HttpModel<HttpListModel<CommonClassModel>>>() {
        }.getType();
        final HttpMethod method = HttpMethod.GET;

        // url
        String url = ApiUrls.COMMON_CLASSES;

        // header
        HttpHeaders headers = new HttpHeaders();

        // param
        HttpParams params = new HttpParams();
        // Always requests the first page of three items, filtered with show=index and
        // flag=rec_index. No paging is exposed to callers.
        params.put("size", 3);
        params.put("page", 1);
        params.put("show", "index");
        params.put("flag", "rec_index");

        return HttpRequestUtils.request(context, tag, method, url, type, params, headers);
    }

    /**
     * @param context 上下文
     * @param tag     唯一
     */
    public static Observable<HttpModel<AppUpdateModel>> getAppUpdate(Context context, String tag) {
        // type
        Type type = new TypeToken<HttpModel<AppUpdateModel>>() {
        }.getType();

        // url
        String url = ApiUrls.APP_UPDATE;
        HttpMethod method = HttpMethod.GET;

        // param
        HttpParams params = new HttpParams();
        // The client flag comes from ConfigHolder.isTeacherClient() and is sent as "teacher" or
        // "user". This is a different check from the isTeacher() used by getHomeRecommPage.
        params.put("client", ConfigHolder.getInstance().isTeacherClient() ? "teacher" : "user");
        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 获取邀请分享地址
     */
    public static Observable<HttpModel<ShareAddressModel>> getShareAddress(Context context,String tag){
        // type
        Type type = new TypeToken<HttpModel<ShareAddressModel>>() {
        }.getType();

        // url
        String url = ApiUrls.SHARE_ADDRESS;
        // Parameterless GET. The share address is parsed into ShareAddressModel.
        return HttpRequestUtils.request(context, tag, HttpMethod.GET, url, type, new HttpParams());
    }
    /**
     *合盘分享/邀请记录列表
     */
    public static Observable<HttpModel<HttpListModel<CompoundRecordModel>>> getCompoundRecords(Context context,
        String tag,
        int page,
        String type){
        // type
        final Type t = new TypeToken<HttpModel<HttpListModel<CompoundRecordModel>>>() {
        }.getType();

        // url
        String url = ApiUrls.COMPOUND_RECORDS;
        HttpMethod method = HttpMethod.GET;

        // param
        HttpParams params = new HttpParams();
        params.put("page", page);
        // type filters the record list. The TypeToken variable is named t because a parameter
        // already uses the name type.
        params.put("type", type);
        return HttpRequestUtils.request(context, tag, method, url, t, params);
    }


    /**
     * banner跳转地址转换新地址
     */
    public static Observable<HttpModel<BannerModel.Banner>> getBannerDetail(Context context, String tag) {
        // type
        Type type = new TypeToken<HttpModel<BannerModel.Banner>>() {
        }.getType();

        // url
        String url = ApiUrls.BANNER_DETAIL;

        // param
        HttpParams params = new HttpParams();

        // Parameterless GET for the converted banner target, parsed as a single
        // BannerModel.Banner.
        return HttpRequestUtils.request(context,
            tag,
            HttpMethod.GET,
            url,
            type,
            params);
    }

    /**
     * 根据id获取banner
     */
    public static Observable<HttpModel<BannerModel.Banner>> getBannerById(Context context, String tag) {
        // type
        Type type = new TypeToken<HttpModel<BannerModel.Banner>>() {
        }.getType();

        // url
        String url = ApiUrls.BANNER_BY_ID;

        // param
        HttpParams params = new HttpParams();

        // Despite the method name, no id is sent. The call is a parameterless GET on BANNER_BY_ID.
        return HttpRequestUtils.request(context,
                tag,
                HttpMethod.GET,
                url,
                type,
                params);
    }

    /**
     * 获取新人活动信息
     */
    public static Observable<HttpModel<NewComerModel>> getNewComerInfo(Context context, String tag) {
        // type
        Type type = new TypeToken<HttpModel<NewComerModel>>() {
        }.getType();

        // url
        String url = ApiUrls.NEW_COMER_INFO;

        // param
        HttpParams params = new HttpParams();

        // Same NewComerModel response type as getNewComer, read from NEW_COMER_INFO instead.
        return HttpRequestUtils.request(context,
                tag,
                HttpMethod.GET,
                url,
                type,
                params);
    }

    /**
     * 根据tags获取首页动态入口
     */
    public static Observable<HttpModel<ActionModel>> getActionByTags(Context context, String tag, String tags) {
        // type
        Type type = new TypeToken<HttpModel<ActionModel>>() {
        }.getType();

        // url
        String url = ApiUrls.ACTION_BY_TAGS;
        HttpMethod method = HttpMethod.GET;

        // param
        HttpParams params = new HttpParams();
        // tags is sent as one string. Any joining of several tags is left to the caller.
        params.put("tags", tags);

        return HttpRequestUtils.request(context,
                tag,
                method,
                url,
                type,
                params);
    }

    /**
     * 根据type获取首页动态入口
     */
    public static Observable<HttpModel<DispatchModel>> getDispatchByType(Context context, String tag, String type_1) {
        // type
        Type type = new TypeToken<HttpModel<DispatchModel>>() {
        }.getType();

        // url
        String url = ApiUrls.DISPATCH_BY_TYPE;
        HttpMethod method = HttpMethod.GET;

        // param
        HttpParams params = new HttpParams();
        // Version 4 of the dispatch response is requested, and type_1 carries the entry type. It
        // is named that way because the local variable type already holds the Gson Type.
        params.put("v", 4);
        params.put("type", type_1);

        return HttpRequestUtils.request(context,
                tag,
                method,
                url,
                type,
                params);
    }

    /**
     * 获取合金板邀请页信息
     */
    public static Observable<HttpModel<Object>> getAlloyPlateInfo(Context context, String tag, String alloyPlateId) {
        // type
        Type type = new TypeToken<HttpModel<Object>>() {
        }.getType();

        // url
        String url = ApiUrls.ALLOY_PLATE_INFO;
        // A POST whose payload is parsed only as a generic Object. The caller has to read the
        // fields itself.
        HttpMethod method = HttpMethod.POST;

        // param
        HttpParams params = new HttpParams();
        // The alloy plate is identified by the "alloy_plate_id" form field.
        params.put("alloy_plate_id", alloyPlateId);

        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    /**
     * 玩法指导
     */
    public static Observable<HttpModel<TarotGuideModel>> getTarotGuide(Context context, String tag) {
        // type
        Type type = new TypeToken<HttpModel<TarotGuideModel>>() {
        }.getType();

        // url
        String url = ApiUrls.TAROT_GUIDE;
        // param
        HttpParams params = new HttpParams();
        // Parameterless GET. The guide content is parsed into TarotGuideModel.
        return HttpRequestUtils.request(context,
            tag,
            HttpMethod.GET,
            url,
            type,
            params);
    }

    /**
     * 推送注册
     */
    public static Observable<HttpModel> pushRegister(Context context, String tag, String clientId) {
        // type
        Type type = new TypeToken<HttpModel>() {
        }.getType();

        // url
        String url = ApiUrls.PUSH_REGISTER;
        HttpMethod method = HttpMethod.POST;

        // param
        HttpParams params = new HttpParams();
        // Registers the push client id together with the app version name read from the package.
        params.put("app_version", PackageUtils.getVersionName(context));
        params.put("push_channel", "getui");
        params.put("client_id", clientId);
        // system_notice reports whether the system currently allows notifications for the app, as
        // 1 or 0. It is read from NotifyManager each time this runs.
        params.put("system_notice", NotifyManager.getInstance().areNotificationsEnabled() ? 1 : 0);

        // Sends the registration as a POST with a new, empty HttpHeaders, using the headers
        // overload.
        return HttpRequestUtils.request(context,
            tag,
            method,
            url,
                type, params,
                new HttpHeaders());
    }

    /**
     * 获取ltv_id
     */
    public static Observable<HttpModel<LtvIdModel>> getLtvId(Context context, String tag) {
        // type
        Type type = new TypeToken<HttpModel<LtvIdModel>>() {
        }.getType();

        // url
        String url = ApiUrls.LTV_ID;
        // param
        HttpParams params = new HttpParams();
        // Parameterless GET on LTV_ID. The result is parsed into LtvIdModel.
        return HttpRequestUtils.request(context,
            tag,
            HttpMethod.GET,
            url,
            type,
            params);
    }

    /**
     * 获取ltv_id（另一接口）
     */
    public static Observable<HttpModel<LtvIdModel>> getLtvIdSecondary(Context context, String tag) {
        // type
        Type type = new TypeToken<HttpModel<LtvIdModel>>() {
        }.getType();

        // url
        String url = ApiUrls.LTV_ID_SECONDARY;
        // param
        HttpParams params = new HttpParams();
        // Same LtvIdModel response as getLtvId, read from LTV_ID_SECONDARY.
        return HttpRequestUtils.request(context,
            tag,
            HttpMethod.GET,
            url,
            type,
            params);
    }

    /**
     * 无用户信息上报
     */
    public static Observable<HttpModel> reportNoUserInfo(Context context, String tag) {
        // type
        Type type = new TypeToken<HttpModel>() {
        }.getType();

        // url
        String url = ApiUrls.NO_USER_INFO_REPORT;
        // param
        HttpParams params = new HttpParams();
        // A GET with no parameters. Only the status wrapper of the raw HttpModel is parsed.
        return HttpRequestUtils.request(context,
            tag,
            HttpMethod.GET,
            url,
            type,
            params);
    }

    /**
     * 获取购买结果
     */
    public static Observable<HttpModel<ActPayResult>> getActPayResult(Context context, String tag) {
        // type
        Type type = new TypeToken<HttpModel<ActPayResult>>() {
        }.getType();

        // url
        String url = ApiUrls.ACT_PAY_RESULT;
        // param
        HttpParams params = new HttpParams();
        // Parameterless GET. The purchase outcome is parsed into ActPayResult.
        return HttpRequestUtils.request(context,
            tag,
            HttpMethod.GET,
            url,
            type,
            params);
    }

    /**
     * 领取咨询卡（家族 id 可为空）
     */
    public static Observable<HttpModel> pickConsultCard(Context context, String tag, String familyId) {
        // Unlike the other methods, this one builds the request inline and needs no TypeToken.
        HttpParams params = new HttpParams();
        // familyId is put into the form as given, and the method's doc allows it to be empty.
        params.put("family_id", familyId);
        // The URL comes from a different ApiUrls class in the common package, with "/pick"
        // appended. HttpModel.class serves as the Type, since a Class is a Type, so the body is
        // parsed as a raw HttpModel with no typed payload.
        return HttpRequestUtils.request(context, tag, HttpMethod.POST, com.talvavan.lingjidashi.base.lib.common.ApiUrls.CHAT_CARD_URL + "/pick", HttpModel.class, params);
    }
}
