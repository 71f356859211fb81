/*
 * Wraps the audio, album, comment and profile endpoints as static calls that each return an RxJava
 * Observable of a typed HttpModel. Most methods follow the same path: build a Gson Type for the
 * expected response, pick GET or POST and an ApiContracts URL, fill an HttpParams with form keys,
 * and hand everything to HttpRequest.request. getUnread is the exception and goes through
 * HttpRequest.requestWithoutParams. The class holds no mutable state, so calls are independent and
 * may be made in any order. Several endpoints are reached by more than one method with different
 * key sets, for example PLAY_DURATION, RECORD_BROWSE, USER_RECORDS and SUBSCRIBE_ALBUM.
 */
package com.lanvovo.dashi.fm;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.dailyactivity.ad.model.AdModel;
import com.lanvovo.dashi.fm.broadcaststation.model.AlbumModel;
import com.lanvovo.dashi.fm.live.model.AlbumInfoModel;
import com.lanvovo.dashi.fm.live.model.AudioLyricModel;
import com.lanvovo.dashi.fm.live.model.AudioUnlockModel;
import com.lanvovo.dashi.fm.live.model.CommentListItemModel;
import com.lanvovo.dashi.fm.main.fm.model.ClassifiedTabModel;
import com.lanvovo.dashi.fm.main.fm.model.ContentTagModel;
import com.lanvovo.dashi.fm.main.fm.model.UnreadModel;
import com.lanvovo.dashi.fm.reward.Model.RewardModel;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.lanvovo.dashi.service.fm.model.AudioListItemModel;
import com.lanvovo.dashi.service.fm.model.CommonClassModel;
import com.lanvovo.dashi.service.fm.model.CommonRecommFmModel;
import com.lanvovo.dashi.service.fm.model.RecommendBsModelWraper;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.analytics.ApiContracts;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.HttpRequest;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.List;

/**
 * All members are static and the only fields are two constants, so nothing here needs an instance
 * or depends on earlier calls.
 */
public class FmApi {
    /**
     * Literal values for the action key of reportPageAction; the server receives exactly these
     * strings, so renaming the constant is fine but changing its value changes the request.
     */
    public static final String QUIT_ACTION = "quit";
    public static final String ENTER_ACTION = "enter";

    /**
     * 提交标签
     *
     * @param tags 标签
     */
    public static Observable<HttpModel> postTags(Context context, String token, String tags) {

        // The anonymous TypeToken subclass keeps the full generic type at runtime despite erasure,
        // which is what lets the response be parsed into the right HttpModel shape; the same
        // pattern repeats in every method below.
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        HttpMethod method = HttpMethod.POST;
        String url = ApiContracts.POST_TAGS;

        // Headers start empty and nothing is added to them, here or in any later method, so only
        // what HttpRequest adds itself reaches the server.
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        // The tags string is sent as one value exactly as the caller built it; no joining or
        // splitting of several tags happens here.
        params.put("tags", tags);
        return HttpRequest.request(context, token, method, url, type, params, headers);
    }

    /**
     * 更新音频状态
     *
     * @param id     音频id
     * @param status 状态
     */
    public static Observable<HttpModel> updateAudioStatus(Context context, String token, String id, String status) {

        // A raw HttpModel is requested with no payload type, so callers of this and the other
        // raw-typed methods get no typed data field and should only rely on the wrapper.
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        HttpMethod method = HttpMethod.POST;
        String url = ApiContracts.UPDATE_AUDIO_STATUS;

        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("status", status);
        return HttpRequest.request(context, token, method, url, type, params, headers);

    }

    /**
     * 举报评论
     *
     * @param audioId   音频Id
     * @param commentId 评论Id
     */
    public static Observable<HttpModel> reportComment(Context context, String token, String audioId, String commentId) {

        Type type = new TypeToken<HttpModel>() {
        }.getType();
        HttpMethod method = HttpMethod.POST;
        String url = ApiContracts.REPORT_COMMENT;

        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        // This call uses the keys audio_id and comment_id, while zanComment sends its audio id
        // under id; keep each method's key names as they are, since each endpoint expects its own
        // form.
        params.put("audio_id", audioId);
        params.put("comment_id", commentId);
        return HttpRequest.request(context, token, method, url, type, params, headers);

    }

    /**
     * 支付老师咨询
     *
     * @param teacherUid 老师uid
     * @param audioId    音频id
     * @param amount     数量
     */
    public static Observable<HttpModel<PayConsultRoomServerModel>> payTeacherConsult(Context context, String token,
                                                                                     String teacherUid, String audioId, String amount) {
        // The response payload is typed as PayConsultRoomServerModel, so the Observable yields
        // that model inside HttpModel; amount travels as a string and is not checked or converted
        // here.
        Type type = new TypeToken<HttpModel<PayConsultRoomServerModel>>() {
        }.getType();
        HttpMethod method = HttpMethod.POST;
        String url = ApiContracts.PAY_TEACHER_CONSULT;

        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("teacher_uid", teacherUid);
        params.put("audio_id", audioId);
        params.put("amount", amount);
        return HttpRequest.request(context, token, method, url, type, params, headers);
    }

    /**
     * 获取内容标签
     *
     * @param type 标签类型
     */
    public static Observable<HttpModel<HttpListModel<ContentTagModel>>> getContentTags(Context context, String token, String type) {

        // The local is named modelType because the String parameter already uses the name type;
        // reusing that name for the Type would not compile.
        Type modelType = new TypeToken<HttpModel<HttpListModel<ContentTagModel>>>() {
        }.getType();
        HttpMethod method = HttpMethod.GET;
        String url = ApiContracts.CONTENT_TAGS;

        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("type", type);
        return HttpRequest.request(context, token, method, url, modelType, params, headers);
    }

    /**
     * 获取打赏内容
     *
     * @param audioId 音频id
     */
    public static Observable<HttpModel<RewardModel>> getAudioReward(Context context, String token, String audioId) {

        Type modelType = new TypeToken<HttpModel<RewardModel>>() {
        }.getType();
        HttpMethod method = HttpMethod.GET;
        String url = ApiContracts.AUDIO_REWARD;

        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("audio_id", audioId);
        return HttpRequest.request(context, token, method, url, modelType, params, headers);

    }

    /**
     * 获取推荐列表
     */
    public static Observable<HttpModel<HttpListModel<RecommendBsModelWraper.RecommendBsModel>>>
    getRecommendBsList(Context context, String token, Integer page, Integer size) {

        // page and size are boxed Integer rather than int, unlike the other paged calls, so
        // callers pass objects here; the values go into the params unchanged.
        Type type = new TypeToken<HttpModel<HttpListModel<RecommendBsModelWraper.RecommendBsModel>>>() {
        }.getType();
        HttpMethod method = HttpMethod.GET;
        String url = ApiContracts.RECOMMEND_BS_LIST;

        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        // The page/size pair is the paging contract shared with getAudioList and getAlbumList; the
        // result comes back wrapped in HttpListModel.
        params.put("page", page);
        params.put("size", size);
        return HttpRequest.request(context, token, method, url, type, params, headers);
    }

    /**
     * 获取用户的课程列表
     *
     * @param page 请求第几页
     * @param uid  需要获取的用户uid
     */
    public static Observable<HttpModel<HttpListModel<CommonClassModel>>>
    getUserClassList(Context context, String token, int page, String uid) {

        // Only page and uid are sent, so page size is left to the server; passing a different uid
        // lists another user's classes.
        Type type = new TypeToken<HttpModel<HttpListModel<CommonClassModel>>>() {
        }.getType();
        HttpMethod method = HttpMethod.GET;
        String url = ApiContracts.USER_CLASS_LIST;

        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("uid", uid);
        return HttpRequest.request(context, token, method, url, type, params, headers);
    }

    /**
     * 获取广告
     */
    public static Observable<HttpModel<AdModel>> getAd(Context context, String token) {

        Type type = new TypeToken<HttpModel<AdModel>>() {
        }.getType();
        HttpMethod method = HttpMethod.GET;
        String url = ApiContracts.AD;

        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        // The platform value is read from the AppConfig singleton on every call, so it reflects
        // whatever the config holds at request time.
        params.put("platform", AppConfig.getInstance().getPlatform());
        return HttpRequest.request(context, token, method, url, type, params, headers);
    }

    /**
     * 获取未读消息
     */
    public static Observable<HttpModel<UnreadModel>> getUnread(Context context, String token) {
        // No params and no headers are needed here, so the request goes through
        // requestWithoutParams instead of the common request helper.
        Type type = new TypeToken<HttpModel<UnreadModel>>() {
        }.getType();
        String url = ApiContracts.UNREAD;
        return HttpRequest.requestWithoutParams(context, token, HttpMethod.GET, url, type);
    }

    /**
     * 获取用户信息
     */
    public static Observable<HttpModel<User>> getUserInfo(Context context, String token, String uid) {
        Type type = new TypeToken<HttpModel<User>>() {
        }.getType();
        HttpMethod method = HttpMethod.GET;
        String url = ApiContracts.USER_INFO;

        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        return HttpRequest.request(context, token, method, url, type, params, headers);
    }

    /**
     * 获取精选列表
     *
     * @param page 页
     * @param size 一页个数
     */
    public static Observable<HttpModel<HttpListModel<CommonClassModel>>>
    getHomeRecommendList(Context context, String token, int page, String show, int size) {
        // Same response type and CommonClassModel items as getUserClassList, but it targets
        // HOME_RECOMMEND_LIST and adds show and flag.
        Type type = new TypeToken<HttpModel<HttpListModel<CommonClassModel>>>() {
        }.getType();
        HttpMethod method = HttpMethod.GET;
        String url = ApiContracts.HOME_RECOMMEND_LIST;

        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("size", size);
        params.put("page", page);
        params.put("show", show);
        // The flag key always carries the fixed value rec_index, whatever arguments the caller
        // gives.
        params.put("flag", "rec_index");
        return HttpRequest.request(context, token, method, url, type, params, headers);
    }

    /**
     * 获取精选列表tag
     */
    public static Observable<HttpModel<HttpListModel<ContentTagModel>>>
    getContentTagList(Context context, String token) {
        Type type = new TypeToken<HttpModel<HttpListModel<ContentTagModel>>>() {
        }.getType();
        HttpMethod method = HttpMethod.GET;
        String url = ApiContracts.CONTENT_TAG_LIST;
        HttpHeaders headers = new HttpHeaders();
        // Passes a new empty HttpParams through the common helper rather than using
        // requestWithoutParams, so headers are still supplied even though no form keys are set.
        return HttpRequest.request(context, token, method, url, type, new HttpParams(), headers);
    }

    /**
     * 获取音频列表
     */
    public static Observable<HttpModel<HttpListModel<AudioListItemModel>>>
    getAudioList(Context context, String token, String id, String order, int page, int size) {
        Type type = new TypeToken<HttpModel<HttpListModel<AudioListItemModel>>>() {
        }.getType();
        HttpMethod method = HttpMethod.GET;
        String url = ApiContracts.AUDIO_LIST;

        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        // id and order are passed through as raw strings; this method does not restrict which
        // order values are allowed.
        params.put("id", id);
        params.put("order", order);
        params.put("page", page);
        params.put("size", size);
        return HttpRequest.request(context, token, method, url, type, params, headers);
    }

    /**
     * 获取精选列表Tab
     */
    public static Observable<HttpModel<HttpListModel<ClassifiedTabModel>>> getClassifiedTabList(Context context, String token) {
        Type type = new TypeToken<HttpModel<HttpListModel<ClassifiedTabModel>>>() {
        }.getType();
        HttpMethod method = HttpMethod.GET;
        String url = ApiContracts.CLASSIFIED_TAB_LIST;
        HttpHeaders headers = new HttpHeaders();
        // Like getContentTagList, it sends empty params through the common helper; only the URL
        // and the ClassifiedTabModel list type differ.
        return HttpRequest.request(context, token, method, url, type, new HttpParams(), headers);
    }

    /**
     * 获取推荐电台列表
     */
    public static Observable<HttpModel<List<CommonRecommFmModel>>> getRecommendFmList(Context context, String token, String type) {
        // The payload is a plain List rather than HttpListModel, so this response has no paging
        // wrapper and takes no page argument.
        Type modelType = new TypeToken<HttpModel<List<CommonRecommFmModel>>>() {
        }.getType();
        HttpMethod method = HttpMethod.GET;
        String url = ApiContracts.RECOMMEND_FM_LIST;
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("type", type);
        return HttpRequest.request(context, token, method, url, modelType, params, headers);
    }

    /**
     * 获取轮播图列表
     */
    public static Observable<HttpModel<List<BannerModel.Banner>>> getBannerList(Context context, String token) {
        Type type = new TypeToken<HttpModel<List<BannerModel.Banner>>>() {
        }.getType();
        HttpMethod method = HttpMethod.GET;
        String url = ApiContracts.BANNER_LIST;

        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        // class is always sent as the fixed value 23, so every caller gets the same banner set; it
        // is an int, not a string.
        params.put("class", 23);
        return HttpRequest.request(context, token, method, url, type, params, headers);
    }

    /**
     * 获取音频歌词
     */
    public static Observable<HttpModel<AudioLyricModel>> getAudioLyric(Context context, String token, String id) {
        Type type = new TypeToken<HttpModel<AudioLyricModel>>() {
        }.getType();
        HttpMethod method = HttpMethod.GET;
        String url = ApiContracts.AUDIO_LYRIC;

        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("id", id);
        return HttpRequest.request(context, token, method, url, type, params, headers);
    }

    /**
     * 获取音频详情
     */
    public static Observable<HttpModel<AudioListItemModel>> getAudioDetail(Context context, String token, String id) {
        // The detail payload reuses AudioListItemModel, the same type as the list entries, so one
        // parsed item can feed both list and detail screens.
        Type type = new TypeToken<HttpModel<AudioListItemModel>>() {
        }.getType();
        HttpMethod method = HttpMethod.GET;
        String url = ApiContracts.AUDIO_DETAIL;

        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("id", id);
        return HttpRequest.request(context, token, method, url, type, params, headers);
    }

    /**
     * 获取最新音频列表
     */
    public static Observable<HttpModel<HttpListModel<AudioListItemModel>>> getLatestAudioList(Context context, String token, int page) {
        Type type = new TypeToken<HttpModel<HttpListModel<AudioListItemModel>>>() {
        }.getType();
        HttpMethod method = HttpMethod.GET;
        String url = ApiContracts.LATEST_AUDIO_LIST;

        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        // Only page is sent, so the page size is left to the server, unlike getAudioList where
        // size is passed.
        params.put("page", page);
        return HttpRequest.request(context, token, method, url, type, params, headers);
    }

    /**
     * 获取音频评论列表
     *
     * @param id   音频 ID
     * @param page 页码
     */
    public static Observable<HttpModel<HttpListModel<CommentListItemModel>>> getCommentList(Context context, String token, String id, String page) {
        // page is a String here, unlike the int pages elsewhere, so callers must turn a page
        // number into text first.
        Type type = new TypeToken<HttpModel<HttpListModel<CommentListItemModel>>>() {
        }.getType();
        HttpMethod method = HttpMethod.GET;
        // getCommentPage below has the same keys and response type but posts to COMMENT_PAGE; the
        // choice of method decides which endpoint is hit.
        String url = ApiContracts.COMMENT_LIST;

        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("page", page);
        return HttpRequest.request(context, token, method, url, type, params, headers);
    }

    /**
     * 获取内容信息
     *
     * @param type 内容类型
     * @param id   内容 ID
     */
    public static Observable<HttpModel<AlbumInfoModel>> getAlbumInfo(Context context, String token, String type, String id, String sort) {
        Type modelType = new TypeToken<HttpModel<AlbumInfoModel>>() {
        }.getType();
        HttpMethod method = HttpMethod.GET;
        String url = ApiContracts.ALBUM_INFO;


        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("id", id);
        // sort is the only key that sets this apart from getAlbumDetail, which calls the same
        // ALBUM_INFO URL without it.
        params.put("sort", sort);
        return HttpRequest.request(context, token, method, url, modelType, params, headers);
    }

    /**
     * 获取内容信息
     *
     * @param type 内容类型
     * @param id   内容 ID
     */
    public static Observable<HttpModel<AlbumInfoModel>> getAlbumDetail(Context context, String token, String type, String id) {
        Type modelType = new TypeToken<HttpModel<AlbumInfoModel>>() {
        }.getType();
        HttpMethod method = HttpMethod.GET;
        // Same endpoint as getAlbumInfo; leaving out sort is the only difference in the request.
        String url = ApiContracts.ALBUM_INFO;


        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("id", id);
        return HttpRequest.request(context, token, method, url, modelType, params, headers);
    }

    /**
     * 获取内容列表
     */
    public static Observable<HttpModel<HttpListModel<AlbumModel>>> getAlbumList(Context context, String token, int size, int page) {
        Type modelType = new TypeToken<HttpModel<HttpListModel<AlbumModel>>>() {
        }.getType();
        HttpMethod method = HttpMethod.GET;
        // The signature takes size before page, but the values are keyed by name, so order in the
        // form does not matter; getAlbumList(ctx, token, 20, 1) sends page=1 and size=20.
        String url = ApiContracts.ALBUM_LIST;


        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("size", size);
        return HttpRequest.request(context, token, method, url, modelType, params, headers);
    }

    /**
     * 评论列表分页
     *
     * @param id   音频 ID
     * @param page 页码
     */
    public static Observable<HttpModel<HttpListModel<CommentListItemModel>>> getCommentPage(Context context, String token, String id, String page) {
        Type type = new TypeToken<HttpModel<HttpListModel<CommentListItemModel>>>() {
        }.getType();
        HttpMethod method = HttpMethod.GET;
        // Same keys and CommentListItemModel list as getCommentList, but posts to COMMENT_PAGE
        // instead of COMMENT_LIST.
        String url = ApiContracts.COMMENT_PAGE;

        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("page", page);
        return HttpRequest.request(context, token, method, url, type, params, headers);
    }

    /**
     * 记录浏览
     */
    public static Observable<HttpModel<Object>> recordBrowse(Context context, String token) {
        Type type = new TypeToken<HttpModel<Object>>() {
        }.getType();
        HttpMethod method = HttpMethod.POST;
        String url = ApiContracts.RECORD_BROWSE;

        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        // ident is always the literal browse; reportPageAction hits the same RECORD_BROWSE
        // endpoint with id, action and album_id instead.
        params.put("ident", "browse");
        return HttpRequest.request(context, token, method, url, type, params, headers);
    }

    /**
     * 解锁音频
     */
    public static Observable<HttpModel<AudioUnlockModel>> unlockAudio(Context context, String token, String id) {
        Type modelType = new TypeToken<HttpModel<AudioUnlockModel>>() {
        }.getType();
        HttpMethod method = HttpMethod.POST;
        // A POST carrying only the audio id; the unlock result comes back typed as
        // AudioUnlockModel.
        String url = ApiContracts.UNLOCK_AUDIO;


        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("id", id);
        return HttpRequest.request(context, token, method, url, modelType, params, headers);
    }

    /**
     * 上报音频播放时长
     *
     * @param id           音频 ID
     * @param albumId      内容 ID
     * @param playDuration 播放时长
     * @param albumType    内容类型
     */
    public static Observable<HttpModel> reportPlayDuration(Context context, String token, String id, String albumId, String playDuration, String albumType) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpMethod method = HttpMethod.POST;
        // PLAY_DURATION is shared by this method, the five-argument reportPlayDuration overload
        // and reportPlayEnd; only this one sends play_duration.
        String url = ApiContracts.PLAY_DURATION;

        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("album_id", albumId);
        // The duration is passed as a string, so unit and format are whatever the caller supplies;
        // no conversion happens here.
        params.put("play_duration", playDuration);
        params.put("album_type", albumType);
        return HttpRequest.request(context, token, method, url, modelType, params, headers);
    }

    /**
     * 更新内容状态
     *
     * @param id     音频Id
     */
    public static Observable<HttpModel> updateAlbumStatus(Context context, String token,
                                                          String id, String status) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpMethod method = HttpMethod.POST;
        String url = ApiContracts.UPDATE_ALBUM_STATUS;

        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("id", id);
        // status goes out unchanged; updateAudioStatus sends the same id/status pair to
        // UPDATE_AUDIO_STATUS instead.
        params.put("status", status);
        return HttpRequest.request(context, token, method, url,
                modelType, params, headers);
    }

    /**
     *  订阅内容
     *
     * @param id           音频 ID
     * @param albumId      内容 ID
     * @param albumType    内容类型
     */
    public static Observable<HttpModel> subscribeAlbum(Context context, String token, String id, String albumId, String albumType) {
        // Five-argument overload: it sends id, album_id and album_type, while the four-argument
        // overload below sends album_id and status to the same URL. Java picks one by argument
        // count, so adding or removing an argument switches which form is sent.
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpMethod method = HttpMethod.POST;
        String url = ApiContracts.SUBSCRIBE_ALBUM;

        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("album_id", albumId);
        params.put("album_type", albumType);
        return HttpRequest.request(context, token, method, url, modelType, params, headers);
    }

    /**
     *  获取内容页记录
     * @param uid 需要查看的用户UID
     * @param type 记录类型
     */
    public static Observable<HttpModel> getUserRecords(Context context, String token, String uid, String type) {
        // Raw HttpModel response; requestFavoriteList uses the same USER_RECORDS URL but fixes
        // type to favorite and parses a typed list.
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpMethod method = HttpMethod.GET;
        String url = ApiContracts.USER_RECORDS;

        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        params.put("type", type);
        return HttpRequest.request(context, token, method, url, modelType, params, headers);
    }

    /**
     * 内容编辑设置
     * @param id           音频 ID
     * @param albumId      内容 ID
     * @param albumType    内容类型
     */
    public static Observable<HttpModel> updateAlbumSetting(Context context, String token,
                                                          String id, String albumId, String albumType) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpMethod method = HttpMethod.POST;
        // Sends the same three keys as the five-argument subscribeAlbum but to
        // UPDATE_ALBUM_SETTING, so only the URL tells the two apart.
        String url = ApiContracts.UPDATE_ALBUM_SETTING;

        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("album_id", albumId);
        params.put("album_type", albumType);
        return HttpRequest.request(context, token, method, url,
                modelType, params, headers);
    }

    /**
     *  设置弹窗提醒
     * @param id           音频 ID
     * @param content      弹窗内容
     * @param popupTime    弹窗时间
     */
    public static Observable<HttpModel> setPopupReminder(Context context, String token,
                                                           String id, String content, String popupTime) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpMethod method = HttpMethod.POST;
        String url = ApiContracts.POPUP_REMINDER;

        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("content", content);
        // content and popupTime are passed through as strings; no time parsing or range check
        // happens here.
        params.put("popup_time", popupTime);
        return HttpRequest.request(context, token, method, url,
                modelType, params, headers);
    }

    /**
     * 更新内容类型
     * @param id           音频 ID
     * @param albumType    内容类型
     */
    public static Observable<HttpModel> updateAlbumType(Context context, String token,
                                                           String id, String type, String albumType) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpMethod method = HttpMethod.POST;
        String url = ApiContracts.UPDATE_ALBUM_TYPE;

        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("id", id);
        // Both type and album_type are sent; type is a separate argument from albumType and
        // reaches the server unchanged.
        params.put("type", type);
        params.put("album_type", albumType);
        return HttpRequest.request(context, token, method, url,
                modelType, params, headers);
    }
    /**
     * 评论点赞
     *
     * @param audioId   音频 ID
     * @param commentId 评论 ID
     */
    public static Observable<HttpModel> zanComment(Context context, String token, String audioId, String commentId) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        // The audio id goes out under the key id, unlike reportComment, which uses audio_id for
        // the same value.
        params.put("id", audioId);
        params.put("comment_id", commentId);
        return HttpRequest.request(context, token, HttpMethod.POST, ApiContracts.ZAN_COMMENT, modelType, params, headers);
    }

    /**
     * 订阅/取消订阅专辑
     *
     * @param albumId 专辑 ID
     * @param status  "1" 订阅, "0" 取消
     */
    public static Observable<HttpModel> subscribeAlbum(Context context, String token, String albumId, String status) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        // This overload sends no audio id, only album_id and status, so it acts on the whole
        // album; the status values are the ones named in the doc comment above.
        params.put("album_id", albumId);
        params.put("status", status);
        return HttpRequest.request(context, token, HttpMethod.POST, ApiContracts.SUBSCRIBE_ALBUM, modelType, params, headers);
    }

    /**
     * 上报开始播放 (no duration yet)
     */
    public static Observable<HttpModel> reportPlayDuration(Context context, String token, String id, String albumId, String albumType) {
        // Five-argument overload of reportPlayDuration: same keys as the six-argument one minus
        // play_duration. A call with albumType as the last argument resolves here, one with
        // playDuration and albumType resolves to the other.
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("album_id", albumId);
        params.put("album_type", albumType);
        return HttpRequest.request(context, token, HttpMethod.POST, ApiContracts.PLAY_DURATION, modelType, params, headers);
    }

    /**
     * 上报播放完毕
     */
    public static Observable<HttpModel> reportPlayEnd(Context context, String token, String id, String albumId, String albumType) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("album_id", albumId);
        params.put("album_type", albumType);
        // status end is the only thing that separates this request from the five-argument
        // reportPlayDuration; both post to PLAY_DURATION with id, album_id and album_type.
        params.put("status", "end");
        return HttpRequest.request(context, token, HttpMethod.POST, ApiContracts.PLAY_DURATION, modelType, params, headers);
    }

    /**
     * 上报进入/离开播放页 (ENTER_ACTION / QUIT_ACTION)
     */
    public static Observable<HttpModel> reportPageAction(Context context, String token, String audioId, String action, String albumId) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("id", audioId);
        // action is sent as given; callers are expected to pass ENTER_ACTION or QUIT_ACTION, but
        // any string is accepted here.
        params.put("action", action);
        params.put("album_id", albumId);
        return HttpRequest.request(context, token, HttpMethod.POST, ApiContracts.RECORD_BROWSE, modelType, params, headers);
    }

    /**
     * 我收藏的音频
     *
     * @param page 页码
     */
    public static Observable<HttpModel<HttpListModel<AudioListItemModel>>> requestFavoriteList(Context context, String token, int page) {
        Type modelType = new TypeToken<HttpModel<HttpListModel<AudioListItemModel>>>() {
        }.getType();
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        // type is fixed to favorite, so requestFavoriteList(ctx, token, 2) sends
        // type=favorite&page=2 to USER_RECORDS with no uid. The reply is parsed as a list of
        // AudioListItemModel.
        params.put("type", "favorite");
        params.put("page", page);
        return HttpRequest.request(context, token, HttpMethod.GET, ApiContracts.USER_RECORDS, modelType, params, headers);
    }
}
