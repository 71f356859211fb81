/*
 * Builds the HTTP requests for the home screen and its related features (recommendations, live
 * lists, topics, banners, synastry records, user profile, push registration) and hands each one
 * back as an RxJava Observable. All but one method follow the same steps: capture the full generic
 * response type with a Gson TypeToken, pick a URL from ApiUrls or append a path to
 * ApiConstants.BASE_URL, choose GET or POST, fill HttpParams, and pass everything to
 * HttpRequestHelper.request, which builds the returned Observable. getAdSourceUrl instead builds
 * an OkGo GET request itself and emits the raw response body as a String. The class holds no
 * state, so the methods can be called in any order. Their only inputs beyond their arguments are
 * read at call time from UserSession, AppConfig, LoginStore, NotifyManager and AppContextHolder.
 */
package com.lanvovo.dashi.home.core;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.dailyactivity.model.NewComerActivityModel;
import com.lanvovo.dashi.home.composition.model.AlloyPlateMessageModel;
import com.lanvovo.dashi.home.composition.model.ChooseFriendModel;
import com.lanvovo.dashi.home.composition.model.CompoundRecordModel;
import com.lanvovo.dashi.home.composition.model.CompoundRecordModel;
import com.lanvovo.dashi.home.composition.model.InviteAlloyPlateModel;
import com.lanvovo.dashi.home.composition.model.InvitedModel;
import com.lanvovo.dashi.home.composition.model.MatchingAlloyPlateModel;
import com.lanvovo.dashi.home.composition.model.ShareAddressModel;
import com.lanvovo.dashi.home.dashi.mine.model.DaShiFortuneResponseModel;
import com.lanvovo.dashi.home.dashi.mine.model.DaShiMineDataModel;
import com.lanvovo.dashi.home.dialog.ActPayResult;
import com.lanvovo.dashi.home.dialog.model.ChatCardModel;
import com.lanvovo.dashi.home.dialog.model.DispatchModel;
import com.lanvovo.dashi.home.dialog.model.NewComerModel;
import com.lanvovo.dashi.home.dialog.model.RecommendTeacherInfoModel;
import com.lanvovo.dashi.home.recomm.model.CategoryInfoModel;
import com.lanvovo.dashi.home.recomm.model.DaySignModel;
import com.lanvovo.dashi.home.recomm.model.FMInfoModel;
import com.lanvovo.dashi.home.recomm.model.HomeRecommendModel;
import com.lanvovo.dashi.home.recomm.model.InstantTalkListModel;
import com.lanvovo.dashi.home.recomm.model.PetInteractiveTipsModel;
import com.lanvovo.dashi.home.recomm.model.PopularModel;
import com.lanvovo.dashi.home.recomm.model.RecommLiveInfoModel;
import com.lanvovo.dashi.home.recomm.model.TopicsModel;
import com.lanvovo.dashi.home.talkingout.model.TalkingOutModel;
import com.lanvovo.dashi.service.answer.model.NewPathModel;
import com.lanvovo.dashi.service.base.AdSourceEnum;
import com.lanvovo.dashi.service.fm.model.CommonClassModel;
import com.lanvovo.dashi.service.home.HomeRecommModel;
import com.lanvovo.dashi.service.home.VocRecentCallInfoModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveTypeModel;
import com.lanvovo.dashi.service.live.RankingModel;
import com.lanvovo.dashi.service.login.BirthdayInfo;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.model.UserFrameImageModel;
import com.lanvovo.dashi.service.mine.LiveRoomRecommendModel;
import com.lanvovo.dashi.service.mine.NewComerAreaModel;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.service.ucenter.FollowTeacherModel;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.event.AppConfig;
import com.talvavan.lingjidashi.base.lib.event.UserSession;
import com.talvavan.lingjidashi.base.lib.common.ApiUrls;
import com.talvavan.lingjidashi.base.lib.config.ApiConstants;
import com.lanvovo.dashi.home.talkingout.model.TalkingOutModel;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpHeaderUtils;
import com.talvavan.lingjidashi.base.lib.httpcallback.StateModel;
import com.talvavan.lingjidashi.base.lib.utils.channel.NotifyManager;
import com.talvavan.lingjidashi.base.lib.utils.HttpRequestHelper;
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

import oms.mmc.utils.DeviceUtils;
import com.talvavan.lingjidashi.base.lib.utils.AppUtils;

/**
 * Has no fields and only static methods, so nothing has to be set up or called first. Each method
 * builds a new request from its arguments and from global singletons read at the moment of the
 * call.
 */
public class HomeRequestApi {

    /**
     * 获取新手引导区域
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @return rx请求类
     */
    public static Observable<HttpModel<NewComerAreaModel>> getNewComerAreaInfo(Context context, String tag) {

        // The anonymous TypeToken subclass records the full generic type, HttpModel of
        // NewComerAreaModel. A plain class literal would lose the inner model to erasure, and the
        // response could then not be parsed into it. Every TypeToken in this class does this for
        // its own method.
        Type type = new TypeToken<HttpModel<NewComerAreaModel>>() {
        }.getType();
        // URLs come from the shared ApiUrls constants, so several methods here can target the same
        // endpoint and tell their requests apart only by parameters.
        String url = ApiUrls.NEW_COMER_AREA_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // Adds the "v" key with the String "2". Some other methods here pass "v" as an int instead
        // (2, 3, 4 or 5), so the value depends on which method is called.
        params.put("v", "2");

        // Builds no request here: the Context, tag, method, URL, Type and params go unchanged to
        // HttpRequestHelper.request, and its Observable is returned as is. The tag is the caller's
        // identifier for this request.
        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 获取入口数据
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @return rx请求类
     */
    public static Observable<HttpModel<ActionModel>> getActionBanner(Context context, String tag) {

        Type type = new TypeToken<HttpModel<ActionModel>>() {
        }.getType();
        String url = ApiUrls.ACTION_BANNER_URL;
        HttpMethod method = HttpMethod.GET;
        // An empty HttpParams is still passed, so this call uses the same request overload as the
        // calls that do send parameters.
        HttpParams params = new HttpParams();

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 邀请炼铜板
     *
     * @param context    上下文对象
     * @param tag        请求标识
     * @param inviteeUId 被邀请信息id
     * @param alloyType  炉子类型
     */
    public static Observable<HttpModel<InviteAlloyPlateModel>> inviteAlloyPlate(Context context, String tag, String inviteeUId, Integer alloyType) {

        Type type = new TypeToken<HttpModel<InviteAlloyPlateModel>>() {
        }.getType();
        String url = ApiUrls.INVITE_ALLOY_PLATE_URL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // The invitee id goes in as given; this method does not check it.
        params.put("invitee_uid", inviteeUId);

        // alloy_type is sent only when it is non-null and positive. A null, 0 or -1 leaves the key
        // out, while 2 sends alloy_type=2. Compare getShareAddress, which checks only for null.
        if (alloyType != null && alloyType > 0) {
            params.put("alloy_type", alloyType);
        }
        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 获取首页底部Tab 图标
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @return rx请求类
     */
    public static Observable<HttpModel<HttpListModel<HomeTabIconModel>>> getHomeTabIcons(Context context, String tag) {
        // The model is wrapped twice, HttpModel around HttpListModel, so the response's data field
        // is parsed as an HttpListModel of tab icon models rather than a bare list.
        Type type = new TypeToken<HttpModel<HttpListModel<HomeTabIconModel>>>() {
        }.getType();
        String url = ApiUrls.HOME_TAB_ICON_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // Sends "v" as the int 3; this is the only method here that uses that value.
        params.put("v", 3);

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 文章点赞
     *
     * @param context      上下文对象
     * @param tag          请求标识
     * @param articleId    文章id
     * @param articleValue 点赞值
     * @return Rx 请求对象
     */
    public static Observable<HttpModel> likeArticle(final Context context, final String tag, String articleId, int articleValue) {
        // A raw HttpModel with no type argument, so only the common response wrapper gets a
        // concrete type and no specific model class is asked for the data field.
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = ApiUrls.LIKE_URL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // An empty HttpHeaders is built only so the overload that takes headers is used; this
        // method adds no header itself.
        HttpHeaders headers = new HttpHeaders();
        params.put("id", articleId);
        // The like value is sent as the int the caller gives; this method neither checks nor
        // limits its range.
        params.put("value", articleValue);

        return HttpRequestHelper.request(context, tag, method, url, type, params, headers);
    }

    /**
     * 话题观点点赞
     *
     * @param context       上下文对象
     * @param tag           请求标识
     * @param topicAnswerId 话题回答id
     * @return Rx 请求对象
     */
    public static Observable<HttpModel> likeTopicAnswer(final Context context, String tag, String topicAnswerId) {
        // Uses the same raw HttpModel response type as likeArticle, since both go to the same
        // endpoint.
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        // Shares LIKE_URL with likeArticle. What marks this request as a topic-answer like is the
        // two extra fields added below, not a different URL.
        String url = ApiUrls.LIKE_URL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("id", topicAnswerId);
        // global_type and func_type are fixed literals. Together with the id they mark the request
        // as a viewpoint like under a topic, whereas likeArticle sends only id and value.
        params.put("global_type", "topic");
        params.put("func_type", "like_viewpoint");

        return HttpRequestHelper.request(context, tag, method, url, type, params, headers);
    }

    /**
     * 获取大师侃大山列表的数据
     *
     * @param context  上下文对象
     * @param tag      请求标识
     * @param tab_type 标签类型
     * @return Rx 请求对象
     */
    public static Observable<HttpModel<List<TalkingOutModel>>> getTalkingOutList(Context context, String tag, String tab_type) {

        // The data field is parsed as a plain List of TalkingOutModel, not an HttpListModel.
        // getVocTalk uses the same response type and the same "tab" key but a different URL.
        Type type = new TypeToken<HttpModel<List<TalkingOutModel>>>() {
        }.getType();
        String url = ApiUrls.TALKING_OUT_URL;
        HttpMethod method = HttpMethod.GET;

        HttpParams params = new HttpParams();
        // The tab value is passed on unchanged, including null or empty strings; nothing is
        // checked here.
        params.put("tab", tab_type);

        HttpHeaders headers = new HttpHeaders();

        return HttpRequestHelper.request(context, tag, method, url, type, params, headers);
    }

    /**
     * Fetches the recent-call info model with a parameterless GET. It passes empty params and
     * empty headers so it goes through the seven-argument request overload, like the other calls
     * here that build an HttpHeaders.
     */
    public static Observable<HttpModel<VocRecentCallInfoModel>> getRecentCallInfo(Context context, String tag) {
        Type type = new TypeToken<HttpModel<VocRecentCallInfoModel>>() {
        }.getType();
        String url = ApiUrls.RECENT_CALL_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();

        HttpHeaders headers = new HttpHeaders();


        return HttpRequestHelper.request(context, tag, method, url, type, params, headers);
    }

    /**
     * 获取分享次数
     *
     * @param tag 请求标识
     * @return Rx 对象
     */
    public static Observable<HttpModel<UserInviteNumModel>> getUserInviteNum(String tag) {
        // The data field is parsed as a UserInviteNumModel.
        Type type = new TypeToken<HttpModel<UserInviteNumModel>>() {
        }.getType();
        String url = ApiUrls.USER_INVITE_NUM_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // This method takes no Context and uses the application-wide one from AppContextHolder, so
        // it can be called from places without an Activity or View. That holder must already have
        // its context when this runs.
        return HttpRequestHelper.request(AppContextHolder.getInstance().getContext(), tag, method, url, type, params);
    }

    /**
     * 获取用户详情信息
     *
     * @param tag 请求标识
     * @return rx请求类
     */
    public static Observable<HttpModel<User>> getUserInfo(String tag) {
        Type type = new TypeToken<HttpModel<User>>() {
        }.getType();
        // USER_INFO_URL is read here with GET; updateUserInfo sends its changes to the same URL
        // with POST.
        String url = ApiUrls.USER_INFO_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();

        // Like getUserInviteNum, it relies on AppContextHolder's context, not one from the caller.
        return HttpRequestHelper.request(AppContextHolder.getInstance().getContext(), tag, method, url, type, params);
    }

    /**
     * 获取用户头像框
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @return rx请求类
     */
    public static Observable<HttpModel<UserFrameImageModel>> getUserFrameImage(Context context, String tag) {
        Type type = new TypeToken<HttpModel<UserFrameImageModel>>() {
        }.getType();
        // A plain GET with no parameters; the server is expected to tell which user from what
        // HttpRequestHelper adds to the request.
        String url = ApiUrls.USER_FRAME_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 获取服务器时间
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @return rx请求类
     */
    public static Observable<HttpModel<TimeModel>> getServerTime(Context context, String tag) {
        // The data field is parsed into a TimeModel.
        Type type = new TypeToken<HttpModel<TimeModel>>() {
        }.getType();
        // A GET with no parameters; the result is whatever time the server reports in its
        // response.
        String url = ApiUrls.SERVER_TIME_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 获取人气列表
     *
     * @param tag         请求标识
     * @param showLiveNum 是否获取全部（is_all）
     * @return rx请求类
     */
    public static Observable<HttpModel<PopularModel>> getPopularList(Context context, String tag, boolean showLiveNum, int size, String listType, String listSort) {
        // The data field is parsed as a PopularModel.
        Type type = new TypeToken<HttpModel<PopularModel>>() {
        }.getType();
        String url = ApiUrls.POPULAR_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // The boolean becomes 1 or 0: showLiveNum true sends is_all=1, false sends is_all=0. size
        // is sent as given, with no limit.
        params.put("is_all", showLiveNum ? 1 : 0);
        params.put("size", size);
        // TextUtils.isEmpty is true for both null and "", so either one leaves "type" out. For
        // example, listType "" and listSort "hot" send only sort=hot.
        if (!TextUtils.isEmpty(listType)) {
            params.put("type", listType);
        }
        if (!TextUtils.isEmpty(listSort)) {
            params.put("sort", listSort);
        }
        // "v" is added last, after the optional keys, and always as the int 2.
        params.put("v", 2);
        // Empty headers again choose the seven-argument overload; nothing is added here.
        HttpHeaders headers = new HttpHeaders();
        return HttpRequestHelper.request(context, tag, method, url, type, params, headers);
    }

    /**
     * 领取奖励
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @return rx请求类
     */
    public static Observable<HttpModel<RewardReceiveModel>> getRewardReceive(Context context, String tag) {
        // The data field is parsed as a RewardReceiveModel.
        Type type = new TypeToken<HttpModel<RewardReceiveModel>>() {
        }.getType();
        String url = ApiUrls.REWARD_RECEIVE_URL;
        HttpMethod method = HttpMethod.GET;

        // Uses the overload with no HttpParams at all, unlike most methods here, which pass an
        // empty HttpParams.
        return HttpRequestHelper.request(context, tag, method, url, type);
    }

    /**
     * 领取奖品
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @param id      奖品id
     * @return rx请求类
     */
    public static Observable<HttpModel<GetPrizeResponseModel>> getPrize(Context context, String tag, String id) {
        Type type = new TypeToken<HttpModel<GetPrizeResponseModel>>() {
        }.getType();
        // A POST whose only field is the prize id.
        String url = ApiUrls.PRIZE_URL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // The id is put as given; null or empty values reach the request helper unchecked.
        params.put("id", id);
        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 获取大师侃大山话题的数据
     *
     * @param context  上下文对象
     * @param tag      请求标识
     * @param page     请求第几页
     * @return Rx 请求对象
     */
    public static Observable<HttpModel<HttpListModel<TopicsModel>>> getTopicsList(Context context, String tag, int page) {

        // The response is an HttpListModel of TopicsModel, one page at a time.
        Type type = new TypeToken<HttpModel<HttpListModel<TopicsModel>>>() {
        }.getType();

        String url = ApiUrls.TOPICS_URL;

        HttpMethod method = HttpMethod.GET;

        HttpParams params = new HttpParams();
        // Only the page is sent; the page size is left to the server, unlike getTopicAllList,
        // which fixes 20.
        params.put("page", page);

        return HttpRequestHelper.request(context, tag, method, url, type, params);

    }

    /**
     * 获取全部话题列表
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @param page    请求第几页
     * @return Rx 请求对象
     */
    public static Observable<HttpModel<HttpListModel<TopicAllItemModel>>> getTopicAllList(final Context context, String tag, int page) {
        // The response is an HttpListModel of TopicAllItemModel.
        Type type = new TypeToken<HttpModel<HttpListModel<TopicAllItemModel>>>() {
        }.getType();
        String url = ApiUrls.TOPIC_ALL_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("page", page);
        // The page size is fixed at 20. A caller that finds 20 items on page 3 can ask for page 4;
        // fewer than 20 suggests no more pages, if the server follows size.
        params.put("size", 20);

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 获取推荐老师信息
     *
     * @param tag 请求标识
     * @return rx请求类
     */
    public static Observable<HttpModel<RecommendTeacherInfoModel>> getRecommendTeacherInfo(String tag) {
        // The data field is parsed as a RecommendTeacherInfoModel.
        Type type = new TypeToken<HttpModel<RecommendTeacherInfoModel>>() {
        }.getType();
        String url = ApiUrls.RECOMMEND_TEACHER_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();

        // Uses AppContextHolder's context because this method is not given a Context.
        return HttpRequestHelper.request(AppContextHolder.getInstance().getContext(), tag, method, url, type, params);
    }

    /**
     * 提交老师uid
     *
     * @param context    上下文对象
     * @param tag        请求标识
     * @param teacherUid 老师uid
     * @return rx请求类
     */
    public static Observable<HttpModel> submitTeacherUid(Context context, String tag, String teacherUid) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        // A POST with the teacher uid as its only field.
        String url = ApiUrls.TEACHER_SUBMIT_URL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // The same teacher_uid key and value are sent by submitTeacherUidAlternate; the two
        // methods differ only in their URL.
        params.put("teacher_uid", teacherUid);

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 向另一接口提交老师uid
     *
     * @param context    上下文对象
     * @param tag        请求标识
     * @param teacherUid 老师uid
     * @return rx请求类
     */
    public static Observable<HttpModel> submitTeacherUidAlternate(Context context, String tag, String teacherUid) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        // Same body as submitTeacherUid but a different endpoint, so the caller picks which
        // endpoint to hit by picking the method.
        String url = ApiUrls.TEACHER_SUBMIT_ALTERNATE_URL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("teacher_uid", teacherUid);

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 获取推荐直播
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @return rx请求类
     */
    public static Observable<HttpModel<RecommLiveInfoModel<HomeRecommModel>>> getRecommendLiveInfo(Context context, String tag) {
        // RecommLiveInfoModel is itself generic, here with HomeRecommModel as its item type.
        // getRecommLiveList parses its response into this same type.
        Type type = new TypeToken<HttpModel<RecommLiveInfoModel<HomeRecommModel>>>() {
        }.getType();
        String url = ApiUrls.RECOMMEND_LIVE_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // The size is fixed at 2, so this call asks for two recommended live items and the caller
        // has no way to change the count.
        params.put("size", 2);
        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 获取大师FM信息
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @return rx请求类
     */
    public static Observable<HttpModel<FMInfoModel>> getFmInfo(Context context, String tag) {
        Type type = new TypeToken<HttpModel<FMInfoModel>>() {
        }.getType();
        // A parameterless GET whose data field is parsed into FMInfoModel.
        String url = ApiUrls.FM_INFO_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 根据专题获取聊得好列表
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @param tagId   专区id
     * @param page    当前页数
     * @param size    数量
     * @return rx请求类
     */
    public static Observable<HttpModel<CategoryInfoModel>> getCategoryInfo(Context context, String tag, String tagId, int page, int size) {
        // The data field is parsed as a CategoryInfoModel.
        Type type = new TypeToken<HttpModel<CategoryInfoModel>>() {
        }.getType();
        // TAG_LIST_URL is shared with getInstantTalkList. That method adds show_type=all and
        // parses the data as a plain List instead of a CategoryInfoModel.
        String url = ApiUrls.TAG_LIST_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("tag_id", tagId);
        params.put("page", page);
        // page and size are both caller-chosen here; no default or limit is applied.
        params.put("size", size);

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 获取最近通话引导信息
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @return rx请求类
     */
    public static Observable<HttpModel<CallRecentModel>> getCallRecent(Context context, String tag) {
        // The data field is parsed as a CallRecentModel.
        Type type = new TypeToken<HttpModel<CallRecentModel>>() {
        }.getType();
        String url = ApiUrls.CALL_RECENT_URL;
        HttpMethod method = HttpMethod.GET;

        // Like getRewardReceive, this uses the overload that takes no HttpParams.
        return HttpRequestHelper.request(context, tag, method, url, type);
    }

    /**
     * 获取宠物互动提示
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @return rx请求类
     */
    public static Observable<HttpModel<PetInteractiveTipsModel>> getPetInteractiveTips(Context context, String tag) {
        // The data field is parsed as a PetInteractiveTipsModel.
        Type type = new TypeToken<HttpModel<PetInteractiveTipsModel>>() {
        }.getType();
        String url = ApiUrls.PET_TIPS_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // "v" is sent as the String "2", as in getNewComerAreaInfo and getNewPath.
        params.put("v", "2");
        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 首页新人任务引导路径
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @return rx请求类
     */
    public static Observable<HttpModel<NewPathModel>> getNewPath(Context context, String tag) {
        // The data field is parsed as a NewPathModel.
        Type type = new TypeToken<HttpModel<NewPathModel>>() {
        }.getType();
        String url = ApiUrls.NEW_PATH_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // The headers are created empty and left empty; they only choose the overload that takes
        // HttpHeaders.
        HttpHeaders headers = new HttpHeaders();
        params.put("v", "2");
        return HttpRequestHelper.request(context, tag, method, url, type, params, headers);
    }

    /**
     * 获取新人活动状态
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @return rx请求类
     */
    public static Observable<HttpModel<NewComerActivityModel>> getNewComerActivity(Context context, String tag) {
        // The data field is parsed as a NewComerActivityModel.
        Type type = new TypeToken<HttpModel<NewComerActivityModel>>() {
        }.getType();
        String url = ApiUrls.NEW_COMER_ACTIVITY_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // Here "v" is the int 2 rather than the String "2".
        params.put("v", 2);
        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 获取大师我的
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @return Rx 对象
     */
    public static Observable<HttpModel<List<DaShiMineDataModel>>> getDaShiMineList(Context context, String tag) {
        // The data field is a plain List of DaShiMineDataModel, not a paged HttpListModel.
        Type type = new TypeToken<HttpModel<List<DaShiMineDataModel>>>() {
        }.getType();
        String url = ApiUrls.DASHI_MINE_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("v", 2);
        // Empty headers, passed only to reach the overload that takes them.
        HttpHeaders headers = new HttpHeaders();
        return HttpRequestHelper.request(context, tag, method, url, type, params, headers);
    }

    /**
     * 重置默认头像
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @return Rx 对象
     */
    public static Observable<HttpModel> resetDefaultAvatar(Context context, String tag) {
        // A raw HttpModel again, so the data field is parsed into no specific model.
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = ApiUrls.RESET_AVATAR_URL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // The uid is read from UserSession when the request is built. If the session changes
        // before subscription, this request still carries the old value.
        params.put("uid", UserSession.getUid());
        // The device id comes from DeviceUtils for the given Context. That is why this method
        // needs a real Context and does not fall back to AppContextHolder.
        params.put("deviceid", DeviceUtils.getDeviceId(context));
        // A fixed value, not an image: every call asks for the same reset and carries no avatar
        // data.
        params.put("avatar", "set_default");

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 获取匹配的炼铜板（背调）列表
     *
     * @param tag 请求标识
     * @param sex 性别
     * @return rx请求类
     */
    public static Observable<HttpModel<HttpListModel<MatchingAlloyPlateModel>>> getMatchingAlloyPlates(String tag, int sex) {
        // The response is an HttpListModel of MatchingAlloyPlateModel.
        Type type = new TypeToken<HttpModel<HttpListModel<MatchingAlloyPlateModel>>>() {
        }.getType();
        String url = ApiUrls.MATCHING_ALLOY_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // The size is fixed at 5 and is not paged; sex is forwarded as the caller's int.
        params.put("size", 5);
        params.put("sex", sex);

        // Uses AppContextHolder's context because no Context is passed in.
        return HttpRequestHelper.request(AppContextHolder.getInstance().getContext(), tag, method, url, type, params);
    }

    /**
     * 根据广告位获取原始数据
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @return rx请求类
     */
    public static Observable<String> getAdSourceUrl(Context context, String tag, AdSourceEnum source) {
        // Same endpoint as getBannerList and getRecommendBannerList. This method differs by
        // returning the unparsed body rather than a typed model.
        String url = ApiUrls.AD_SOURCE_URL;
        HttpParams params = new HttpParams();
        // source.getType() is called without a null check, so a null source throws
        // NullPointerException before any request is made.
        params.put("class", source.getType());
        HttpHeaders headers = new HttpHeaders();
        // Builds the OkGo GET directly instead of going through HttpRequestHelper. That is why no
        // Gson Type is built: the body is never parsed into a model here.
        GetRequest request = OkGo.get(url);
        // The tag, the empty headers and the params are set on the request before the helper below
        // runs, so the helper sees a request that is already configured.
        request.tag(tag).headers(headers).params(params);

        // HttpHeaderUtils applies its headers to this hand-built request. The other methods get
        // that step, if at all, inside HttpRequestHelper.
        HttpHeaderUtils.applyToRequest(context, request);

        // StringConvert turns the body into a String and ObservableBody emits only that body. The
        // cast is unchecked because adapt returns a generic type.
        return (Observable<String>) request.converter(new StringConvert()).adapt(new ObservableBody());
    }

    /**
     * 获取推荐位banner列表
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @return rx请求类
     */
    public static Observable<HttpModel<List<BannerModel.Banner>>> getRecommendBannerList(Context context, String tag, AdSourceEnum source) {
        // Parses the data field as a plain List of BannerModel.Banner, the same type getBannerList
        // uses.
        Type type = new TypeToken<HttpModel<List<BannerModel.Banner>>>() {
        }.getType();
        String url = ApiUrls.AD_SOURCE_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("class", AdSourceEnum.RECOMMEND.getType());

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 根据广告位获取banner列表
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @param source  广告位
     * @return rx请求类
     */
    public static Observable<HttpModel<List<BannerModel.Banner>>> getBannerList(Context context, String tag, AdSourceEnum source) {
        // Same response type and URL as getRecommendBannerList; here the ad class comes from the
        // caller's source.
        Type type = new TypeToken<HttpModel<List<BannerModel.Banner>>>() {
        }.getType();
        String url = ApiUrls.AD_SOURCE_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // source must be non-null; a null source throws NullPointerException at getType() before
        // any request exists.
        params.put("class", source.getType());

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 获取首页推荐广告
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @return rx请求类
     */
    public static Observable<HttpModel<HomeRecommendAdModel>> getHomeRecommendAd(Context context, String tag) {
        // The data field is parsed into a HomeRecommendAdModel from a parameterless GET.
        Type type = new TypeToken<HttpModel<HomeRecommendAdModel>>() {
        }.getType();
        String url = ApiUrls.HOME_RECOMMEND_AD_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 获取获取直播类别信息
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @return rx请求类
     */
    public static Observable<HttpModel<List<LiveTypeModel>>> getLiveTypes(Context context, String tag) {
        // The data field is a plain List of LiveTypeModel; there is no paging.
        Type type = new TypeToken<HttpModel<List<LiveTypeModel>>>() {
        }.getType();
        String url = ApiUrls.LIVE_TYPES_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 获取直播间推荐的直播
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @return rx请求类
     */
    public static Observable<HttpModel<LiveRoomRecommendModel>> getLiveRoomRecommend(final Context context, String tag) {
        // The data field is parsed into a LiveRoomRecommendModel.
        Type type = new TypeToken<HttpModel<LiveRoomRecommendModel>>() {
        }.getType();
        String url = ApiUrls.LIVE_ROOM_RECOMMEND_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // Empty headers, passed only to reach the overload that takes them.
        HttpHeaders headers = new HttpHeaders();
        return HttpRequestHelper.request(context, tag, method, url, type, params, headers);

    }

    /**
     * 获取聊天卡壳数据
     *
     * @param tag 请求标识
     * @return rx请求类
     */
    public static Observable<HttpModel<ChatCardModel>> getChatCard(String tag) {
        // The data field is parsed as a ChatCardModel.
        Type type = new TypeToken<HttpModel<ChatCardModel>>() {
        }.getType();
        String url = ApiUrls.CHAT_CARD_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();

        // Uses AppContextHolder's context because this method is not given a Context.
        return HttpRequestHelper.request(AppContextHolder.getInstance().getContext(), tag, method, url, type, params);
    }

    /**
     * 获取首页推荐数据的第n页
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @param page    当前页面
     * @return rx请求类
     */
    public static Observable<HttpModel<HttpListModel<HomeRecommModel>>> getHomeRecommPage(Context context, String tag, int page) {
        // The response is an HttpListModel of HomeRecommModel, the same type as
        // getHomeRecommListByPage and getHomeRecommList.
        Type type = new TypeToken<HttpModel<HttpListModel<HomeRecommModel>>>() {
        }.getType();
        // The endpoint is chosen when the request is built. If AppConfig says the current user is
        // a teacher, the teacher list URL is used; otherwise the user list URL. A user whose role
        // changes between page 1 and page 2 would get the two pages from different endpoints.
        String url = AppConfig.getInstance().isTeacherUser()
                ? ApiUrls.TEACHER_RECOMM_LIST_URL
                : ApiUrls.USER_RECOMM_LIST_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("page", page);
        // "v" is the int 2 here, while getHomeRecommListByPage sends 5 with the same page key.
        params.put("v", 2);

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 分页获取首页推荐数据
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @param page    当前页面
     * @return rx请求类
     */
    public static Observable<HttpModel<HttpListModel<HomeRecommModel>>> getHomeRecommListByPage(Context context, String tag, int page) {
        // Same response type as getHomeRecommPage, but one fixed URL for all users.
        Type type = new TypeToken<HttpModel<HttpListModel<HomeRecommModel>>>() {
        }.getType();
        String url = ApiUrls.HOME_RECOMM_PAGE_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("page", page);
        // "v" is the int 5. Apart from the endpoint, this is the only difference from
        // getHomeRecommPage's parameters.
        params.put("v", 5);

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 获取首页推荐数据
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @return rx请求类
     */
    public static Observable<HttpModel<HttpListModel<HomeRecommModel>>> getHomeRecommList(final Context context, String tag) {
        // The same HttpListModel of HomeRecommModel, with no page parameter; only "v" is sent.
        Type type = new TypeToken<HttpModel<HttpListModel<HomeRecommModel>>>() {
        }.getType();
        String url = ApiUrls.HOME_RECOMM_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("v", 2);

        // Empty headers, passed only to reach the overload that takes them.
        HttpHeaders headers = new HttpHeaders();

        return HttpRequestHelper.request(context, tag, method, url, type, params, headers);
    }

    /**
     * 获取聊得好列表
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @param tagId   专区id
     * @param page    当前页数
     * @param size    数量
     * @return rx请求类
     */
    public static Observable<HttpModel<List<InstantTalkListModel>>> getInstantTalkList(Context context, String tag, String tagId, int page, int size) {
        // The data field is a plain List of InstantTalkListModel, unlike the CategoryInfoModel
        // that getCategoryInfo gets from the same URL.
        Type type = new TypeToken<HttpModel<List<InstantTalkListModel>>>() {
        }.getType();
        String url = ApiUrls.TAG_LIST_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("tag_id", tagId);
        params.put("page", page);
        params.put("size", size);
        // show_type is fixed at "all". Together with the different response type, this is what
        // sets this request apart from getCategoryInfo's.
        params.put("show_type", "all");

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 获取首页推荐栏目
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @param page    当前页数
     * @return rx请求类
     */
    public static Observable<HttpModel<HttpListModel<HomeRecommendModel>>> getHomeRecommendList(Context context, String tag, int page) {
        // The response is an HttpListModel of HomeRecommendModel, a different model from the
        // HomeRecommModel used by the calls above.
        Type type = new TypeToken<HttpModel<HttpListModel<HomeRecommendModel>>>() {
        }.getType();
        String url = ApiUrls.HOME_RECOMMEND_LIST_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // Only the page is sent; the page size is left to the server.
        params.put("page", page);

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 获取推荐直播
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @return rx请求类
     */
    public static Observable<HttpModel<RecommLiveInfoModel<HomeRecommModel>>> getRecommLiveList(Context context, String tag) {
        // Same generic RecommLiveInfoModel of HomeRecommModel as getRecommendLiveInfo, but from a
        // different URL and with no size parameter.
        Type type = new TypeToken<HttpModel<RecommLiveInfoModel<HomeRecommModel>>>() {
        }.getType();
        String url = ApiUrls.RECOMM_LIVE_LIST_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 获取直播排行数据
     *
     * @param context 上下文对象
     * @param sort    排序类型
     * @param limit   显示数量
     * @return rx请求类
     */
    public static Observable<HttpModel<HttpListModel<RankingModel>>> getRankingList(Context context, String sort, int limit) {
        // The response is an HttpListModel of RankingModel.
        Type type = new TypeToken<HttpModel<HttpListModel<RankingModel>>>() {
        }.getType();
        String url = ApiUrls.RANKING_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("sort", sort);
        // sort goes in as given (null included), and limit as the caller's int, with no range
        // check.
        params.put("limit", limit);

        return HttpRequestHelper.request(context, "tag", method, url, type, params);
    }

    /**
     * 获取直播数据
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @param page    当前页数
     * @return rx请求类
     */
    public static Observable<HttpModel<HttpListModel<LiveInfoModel>>> getLiveList(Context context, String tag, int page) {
        // The response is an HttpListModel of LiveInfoModel; getLiveListByType shares both this
        // type and this URL.
        Type type = new TypeToken<HttpModel<HttpListModel<LiveInfoModel>>>() {
        }.getType();
        String url = ApiUrls.LIVE_LIST_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("page", page);
        // The size is fixed at 20 and no live_type is sent. getLiveListByType asks for 30 and
        // filters by type.
        params.put("size", 20);

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 获取关注老师列表
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @param page    当前页数
     * @return rx请求类
     */
    public static Observable<HttpModel<HttpListModel<FollowTeacherModel>>> getFollowTeacherList(Context context, String tag, int page) {
        // The response is an HttpListModel of FollowTeacherModel.
        Type type = new TypeToken<HttpModel<HttpListModel<FollowTeacherModel>>>() {
        }.getType();
        String url = ApiUrls.FOLLOW_TEACHER_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // Only the page is sent; the page size is left to the server.
        params.put("page", page);

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 获取好友列表
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @param page    当前页数
     * @param type_1  列表类型
     * @param start   起始位置
     * @return rx请求类
     */
    public static Observable<HttpModel<HttpListModel<ChooseFriendModel>>> getChooseFriendList(Context context, String tag, int page, String type_1, int start) {
        // The local is named type, so the String list-type argument had to be given a different
        // name, type_1, to compile.
        Type type = new TypeToken<HttpModel<HttpListModel<ChooseFriendModel>>>() {
        }.getType();
        String url = ApiUrls.CHOOSE_FRIEND_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("type", type_1);
        // Both page and start are sent as given. This method does not keep them in step; it is up
        // to the caller which one the server uses.
        params.put("start", start);

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 获取今日所有数据
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @return rx请求类
     */
    public static Observable<HttpModel<DaySignModel>> getDaySign(final Context context, String tag) {
        // The data field is parsed into a DaySignModel from a GET with empty params and headers.
        Type type = new TypeToken<HttpModel<DaySignModel>>() {
        }.getType();
        String url = ApiUrls.DAY_SIGN_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        return HttpRequestHelper.request(context, tag, method, url, type, params, headers);
    }

    /**
     * 获取大师Fortune信息
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @param messId  消息id
     * @return rx请求类
     */
    public static Observable<HttpModel<DaShiFortuneResponseModel>> getDaShiFortune(Context context, String tag, String messId) {
        // The data field is parsed into a DaShiFortuneResponseModel.
        Type type = new TypeToken<HttpModel<DaShiFortuneResponseModel>>() {
        }.getType();
        String url = ApiUrls.DASHI_FORTUNE_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // mess_id is always sent, with whatever value the caller gives.
        params.put("mess_id", messId);
        // contents is added only when UserSession has no token (null or empty), and then carries
        // LoginStore's name. With a non-empty token, only mess_id is sent.
        if (TextUtils.isEmpty(UserSession.getToken())) {
            params.put("contents", LoginStore.getName());
        }

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 获取按照类型来获取直播
     *
     * @param context   上下文对象
     * @param tag       请求标识
     * @param livedType 直播类型
     * @param page      当前页数
     * @return rx请求类
     */
    public static Observable<HttpModel<HttpListModel<LiveInfoModel>>> getLiveListByType(Context context, String tag, int livedType, int page) {
        // Same response type and URL as getLiveList; this version adds the live type.
        Type type = new TypeToken<HttpModel<HttpListModel<LiveInfoModel>>>() {
        }.getType();
        String url = ApiUrls.LIVE_LIST_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("page", page);
        // The page size is 30 here, against 20 in getLiveList, so page numbers in the two calls do
        // not cover the same items.
        params.put("size", 30);
        // The int live type goes in as given; this method does not check its value.
        params.put("live_type", livedType);

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 获取常用测算列表
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @return rx请求类
     */
    public static Observable<HttpModel<HttpListModel<CommonClassModel>>> getCommonClassList(Context context, String tag) {
        // The response is an HttpListModel of CommonClassModel.
        Type type = new TypeToken<HttpModel<HttpListModel<CommonClassModel>>>() {
        }.getType();
        HttpMethod method = HttpMethod.GET;
        String url = ApiUrls.COMMON_CLASS_URL;
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();

        // Every value here is fixed: page 1 with size 3, so the call always gets only the first
        // three entries and the caller cannot page further.
        params.put("size", 3);
        params.put("page", 1);
        params.put("show", "index");
        // show and flag are fixed literals sent with each call; the caller has no way to change
        // them.
        params.put("flag", "rec_index");
        return HttpRequestHelper.request(context, tag, method, url, type, params, headers);
    }

    /**
     * 更新用户信息
     *
     * @param tag          请求标识
     * @param avatar       头像
     * @param nickName     昵称
     * @param birthdayInfo 生日
     * @param sex          性别
     * @param maritalState 婚恋
     * @param location     所在地
     * @param indexIds     标签id
     * @return rx请求类
     */
    public static Observable<HttpModel> updateUserInfo(Context context, String tag, String avatar, String nickName, BirthdayInfo birthdayInfo, Integer sex, Integer maritalState, String location, String indexIds, Integer isLimit) {
        // A raw HttpModel, so the response to this update is parsed into no specific model.
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        // The same URL as getUserInfo, but with POST, so reading and writing the profile share one
        // endpoint.
        String url = ApiUrls.USER_INFO_URL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // avatar and nickName are checked only for null, so an empty string is still sent.
        // location and indexIds, further down, are skipped when empty as well.
        if (avatar != null) {
            params.put("avatar", avatar);
        }
        if (nickName != null) {
            params.put("nickname", nickName);
        }
        if (birthdayInfo != null) {
            // getBirthday is treated as seconds and multiplied by 1000 to give milliseconds.
            // SimpleDateFormat uses the device's default time zone. For example, 946684800 becomes
            // "2000-01-01" in a UTC zone but "1999-12-31" in a zone west of UTC.
            long birthday = birthdayInfo.getBirthday();
            String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(birthday * 1000L));
            params.put("birthday", date);
            // is_calendar is sent only with a birthday. It is the code of the birthday's calendar
            // type, so birthday and calendar always arrive together.
            params.put("is_calendar", birthdayInfo.getCalendarType().getCode());
        }
        // The Integer fields sex and marital_status are sent only when non-null, so a caller can
        // change just one profile field by passing null for the others.
        if (sex != null) {
            params.put("sex", sex);
        }
        if (maritalState != null) {
            params.put("marital_status", maritalState);
        }
        if (isLimit != null) {
            params.put("is_limit", 0);
        }
        // TextUtils.isEmpty skips both null and "", so an empty location or tag list is never
        // sent.
        if (!TextUtils.isEmpty(location)) {
            params.put("location", location);
        }
        if (!TextUtils.isEmpty(indexIds)) {
            params.put("tag_ids", indexIds);
        }
        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 获取App更新数据
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @return rx请求类
     */
    public static Observable<HttpModel<AppUpdateModel>> getAppUpdate(Context context, String tag) {
        // The data field is parsed into an AppUpdateModel.
        Type type = new TypeToken<HttpModel<AppUpdateModel>>() {
        }.getType();
        String url = ApiUrls.APP_UPDATE_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // The client value is chosen at call time: "teacher" when AppConfig reports the teacher
        // app, "user" otherwise.
        params.put("client", AppConfig.getInstance().isTeacherApp() ? "teacher" : "user");

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 获取分享集炉的底部地址
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @param alloy   炉子类型
     * @return rx请求类
     */
    public static Observable<HttpModel<ShareAddressModel>> getShareAddress(Context context, String tag, Integer alloy) {
        // The data field is parsed into a ShareAddressModel.
        Type type = new TypeToken<HttpModel<ShareAddressModel>>() {
        }.getType();
        String url = ApiUrls.SHARE_ADDRESS_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // Only null is skipped. Unlike inviteAlloyPlate, 0 or a negative alloy type is still sent
        // as alloy_type.
        if (alloy != null) {
            params.put("alloy_type", alloy);
        }
        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 查询状态
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @param id      查询id
     * @return rx请求类
     */
    public static Observable<HttpModel<StateModel>> queryState(Context context, String tag, String id) {
        // The data field is parsed into the shared StateModel.
        Type type = new TypeToken<HttpModel<StateModel>>() {
        }.getType();
        String url = ApiUrls.QUERY_STATE_URL;
        // This lookup is sent as a POST with the id in the body, although it only reads a state.
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("id", id);
        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 获取完成记录
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @param page    当前页面
     * @param type    记录类型
     * @return Rx 对象
     */
    public static Observable<HttpModel<HttpListModel<CompoundRecordModel>>> getCompoundRecordList(Context context, String tag, int page, String type) {
        // Named typeClass because the parameter type, the String record type, already uses that
        // name in this scope.
        Type typeClass = new TypeToken<HttpModel<HttpListModel<CompoundRecordModel>>>() {
        }.getType();
        String url = ApiUrls.COMPOUND_RECORD_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("page", page);
        // The String type parameter is sent as given; getAlloyPlateList sends the same keys to a
        // different URL.
        params.put("type", type);
        return HttpRequestHelper.request(context, tag, method, url, typeClass, params);
    }

    /**
     * 获取炼铜板系统信息
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @param page    当前页面
     * @return Rx 对象
     */
    public static Observable<HttpModel<HttpListModel<AlloyPlateMessageModel>>> getAlloyPlateMessages(Context context, String tag, int page) {
        // The response is an HttpListModel of AlloyPlateMessageModel.
        Type type = new TypeToken<HttpModel<HttpListModel<AlloyPlateMessageModel>>>() {
        }.getType();
        String url = ApiUrls.ALLOY_MESSAGES_URL;
        HttpMethod method = HttpMethod.GET;

        HttpParams params = new HttpParams();
        params.put("page", page);
        // The page size is fixed at 10 for these messages.
        params.put("size", 10);
        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 获取已邀请的人
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @param page    第几页
     * @return Rx 对象
     */
    public static Observable<HttpModel<HttpListModel<InvitedModel>>> getInvitedList(Context context, String tag, int page) {
        // The response is an HttpListModel of InvitedModel.
        Type type = new TypeToken<HttpModel<HttpListModel<InvitedModel>>>() {
        }.getType();
        String url = ApiUrls.INVITED_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // Only the page is sent; the page size is left to the server.
        params.put("page", page);
        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 获取banner详细信息
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @return rx请求类
     */
    public static Observable<HttpModel<BannerModel.Banner>> getBannerDetail(Context context, String tag) {
        // A single BannerModel.Banner, not the list that getBannerList returns.
        Type type = new TypeToken<HttpModel<BannerModel.Banner>>() {
        }.getType();
        String url = ApiUrls.BANNER_DETAIL_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 获取banner 信息
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @return rx请求类
     */
    public static Observable<HttpModel<BannerModel.Banner>> getBannerInfo(Context context, String tag) {
        // Same single-Banner response type as getBannerDetail, but from BANNER_INFO_URL.
        Type type = new TypeToken<HttpModel<BannerModel.Banner>>() {
        }.getType();
        String url = ApiUrls.BANNER_INFO_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 获取新人信息
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @return rx请求类
     */
    public static Observable<HttpModel<NewComerModel>> getNewComerInfo(Context context, String tag) {
        // The data field is parsed into NewComerModel, the same type getNewComerNotice uses.
        Type type = new TypeToken<HttpModel<NewComerModel>>() {
        }.getType();
        String url = ApiUrls.NEW_COMER_INFO_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 获取新人信息
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @return rx请求类
     */
    public static Observable<HttpModel<NewComerModel>> getNewComerNotice(Context context, String tag) {
        Type type = new TypeToken<HttpModel<NewComerModel>>() {
        }.getType();
        // Same model and method as getNewComerInfo; only the URL differs.
        String url = ApiUrls.NEW_COMER_NOTICE_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 根据标签获取入口数据
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @param nTags   标签
     * @return rx请求类
     */
    public static Observable<HttpModel<ActionModel>> getActionByTags(Context context, String tag, String nTags) {
        // The data field is parsed into an ActionModel, the same type as getActionBanner and
        // getDispatchAction.
        Type type = new TypeToken<HttpModel<ActionModel>>() {
        }.getType();
        String url = ApiUrls.ACTION_TAGS_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // nTags goes in as the "tags" key without any check or splitting.
        params.put("tags", nTags);

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 获取大师调度信息
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @param nTags   调度类型
     * @return rx请求类
     */
    public static Observable<HttpModel<DispatchModel>> getDispatchByType(Context context, String tag, String nTags) {
        // The data field is parsed into a DispatchModel.
        Type type = new TypeToken<HttpModel<DispatchModel>>() {
        }.getType();
        String url = ApiUrls.DISPATCH_BY_TYPE_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // "v" is the int 4 here. The caller's nTags is sent under the key "type", not "tags".
        params.put("v", 4);
        params.put("type", nTags);

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 获取大师调度卡壳信息
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @return rx请求类
     */
    public static Observable<HttpModel<ActionModel>> getDispatchAction(Context context, String tag) {
        // A parameterless GET whose data field is parsed into an ActionModel.
        Type type = new TypeToken<HttpModel<ActionModel>>() {
        }.getType();
        String url = ApiUrls.DISPATCH_ACTION_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 关闭聊天
     *
     * @param context 上下文
     * @param tag     请求标识
     * @param chatId  聊天id
     * @return rx请求类
     */
    public static Observable<HttpModel<Object>> closeChat(Context context, String tag, String chatId) {
        // HttpModel of Object leaves the data field with no specific model; the caller can check
        // the response wrapper only.
        Type type = new TypeToken<HttpModel<Object>>() {
        }.getType();
        String url = ApiUrls.CLOSE_CHAT_URL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // A POST whose only field is chat_id.
        params.put("chat_id", chatId);

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 关闭集炉
     *
     * @param context     上下文对象
     * @param tag         请求标识
     * @param alloyPlateId 集炉id
     * @return rx请求类
     */
    public static Observable<HttpModel<Object>> closeAlloyPlate(Context context, String tag, String alloyPlateId) {
        // The data field is typed as Object, as in closeChat.
        Type type = new TypeToken<HttpModel<Object>>() {
        }.getType();
        String url = ApiUrls.CLOSE_ALLOY_PLATE_URL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // Sent under alloy_plate_id, the same key deleteAlloyPlate uses.
        params.put("alloy_plate_id", alloyPlateId);

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 上传个推clientid数据
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @param token   客户端id
     * @return rx请求类
     */
    public static Observable<HttpModel> registerPushToken(Context context, String tag, String token) {
        // A raw HttpModel; no model class is given for the data field.
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = ApiUrls.PUSH_REGISTER_URL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // The version name is read from the given Context each time, so the request reports the
        // installed app version.
        params.put("app_version", AppUtils.getVersionName(context));
        // push_channel is a fixed literal, and client_id carries the caller's token.
        params.put("push_channel", "getui");
        params.put("client_id", token);
        // Notification permission is read when the request is built: 1 if notifications are
        // enabled, 0 if not. Changing it later means calling this method again.
        params.put("system_notice", NotifyManager.getInstance().areNotificationsEnabled() ? 1 : 0);

        // A new empty HttpHeaders is passed inline to reach the overload that takes headers.
        return HttpRequestHelper.request(context, tag, method, url, type, params, new HttpHeaders());
    }


    /**
     * 获取LTV id
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @return rx请求类
     */
    public static Observable<HttpModel<LtvIdModel>> getLtvId(Context context, String tag) {
        // The data field is parsed into an LtvIdModel, the same type getLtvIdExt uses.
        Type type = new TypeToken<HttpModel<LtvIdModel>>() {
        }.getType();
        String url = ApiUrls.LTV_ID_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 获取扩展的 LTV id
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @return rx请求类
     */
    public static Observable<HttpModel<LtvIdModel>> getLtvIdExt(Context context, String tag) {
        Type type = new TypeToken<HttpModel<LtvIdModel>>() {
        }.getType();
        // Same model and method as getLtvId; only the URL differs.
        String url = ApiUrls.LTV_ID_EXT_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 获取一些配置信息
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @return rx请求类
     */
    public static Observable<HttpModel> getConfigInfo(Context context, String tag) {
        // A raw HttpModel, so no config model class is given for the data field.
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = ApiUrls.CONFIG_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 获取活动支付结果
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @return rx请求对象
     */
    public static Observable<HttpModel<ActPayResult>> getActPayResult(Context context, String tag) {
        // The data field is parsed into an ActPayResult.
        Type type = new TypeToken<HttpModel<ActPayResult>>() {
        }.getType();
        String url = ApiUrls.ACT_PAY_RESULT_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 获取塔罗引导内容
     *
     * @param context 上下文对象
     * @param tag     请求标识
     * @return rx请求对象
     */
    public static Observable<HttpModel<TarotGuideModel>> getTarotGuide(Context context, String tag) {
        // The data field is parsed into a TarotGuideModel.
        Type type = new TypeToken<HttpModel<TarotGuideModel>>() {
        }.getType();
        String url = ApiUrls.TAROT_GUIDE_URL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();

        return HttpRequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * The talk-out (voice consult) tabs with their masters; tab names which one is asked for.
     */
    public static Observable<HttpModel<List<TalkingOutModel>>> getVocTalk(Context context, String tag, String tab) {
        // Same response type and "tab" key as getTalkingOutList, but against a different endpoint.
        Type type = new TypeToken<HttpModel<List<TalkingOutModel>>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("tab", tab);
        // The URL is built by appending the path directly to ApiConstants.BASE_URL, not taken from
        // ApiUrls. Any slash between the two has to come from BASE_URL itself.
        return HttpRequestHelper.request(context, tag, HttpMethod.GET, ApiConstants.BASE_URL + "voc/talk", type, params);
    }

    /**
     * One page of the user's synastry records of a type (the record tabs).
     */
    public static Observable<HttpModel<HttpListModel<CompoundRecordModel>>> getAlloyPlateList(Context context, String tag, int page, String alloyType) {
        // Same response type and keys as getCompoundRecordList; only the URL is built differently.
        Type type = new TypeToken<HttpModel<HttpListModel<CompoundRecordModel>>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("type", alloyType);
        // GET with the path appended to BASE_URL. page and type are sent unchecked.
        return HttpRequestHelper.request(context, tag, HttpMethod.GET, ApiConstants.BASE_URL + "alloy/plate/list", type, params);
    }

    /**
     * Deletes one synastry record.
     */
    public static Observable<HttpModel<Object>> deleteAlloyPlate(Context context, String tag, String alloyPlateId) {
        // HttpModel of Object, so only the response wrapper tells whether the deletion worked.
        Type type = new TypeToken<HttpModel<Object>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("alloy_plate_id", alloyPlateId);
        // A POST to a path appended to BASE_URL. It sends the same alloy_plate_id key as
        // closeAlloyPlate, to a different endpoint.
        return HttpRequestHelper.request(context, tag, HttpMethod.POST, ApiConstants.BASE_URL + "alloy/plate/delete", type, params);
    }
}
