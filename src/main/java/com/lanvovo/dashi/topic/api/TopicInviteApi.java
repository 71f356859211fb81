/*
 * Wraps the app's topic HTTP endpoints as static calls. Each call builds one request to an
 * ApiContracts URL and turns the JSON reply into an HttpModel, using a Gson Type captured by a
 * TypeToken. Most methods return an RxJava Observable, built in one of two ways: directly on an
 * OkGo request (tag, shared headers from HttpRequestHeaders, a GsonResponseConverter and an
 * ObservableBody adapter), or by passing method, URL, type and params to HttpRequestUtils.
 * fetchTopic instead starts its request at once and reports through a HttpSuccessCallback. The
 * methods share no state, so they can be called in any order.
 */
package com.lanvovo.dashi.topic.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.topic.answer.model.RecommendModel;
import com.lanvovo.dashi.topic.answer.model.TopicAnswerDetailModel;
import com.lanvovo.dashi.topic.inviteteacher.model.InviteTeacherModel;
import com.lanvovo.dashi.topic.model.TopicDetailModel;
import com.lanvovo.dashi.topic.publish.model.TopicPublishParams;
import com.lanvovo.dashi.topic.publish.model.TopicTagModel;
import com.lanvovo.dashi.topic.topicdetail.model.TopicAnswerListModel;
import com.lanvovo.dashi.topic.topicdetail.model.TopicTeacherCardModel;
import com.lanvovo.dashi.topic.topiclist.SortTypeEnum;
import com.talvavan.lingjidashi.base.lib.api.ApiContracts;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpCallback;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpRequestHeaders;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback;
import com.talvavan.lingjidashi.base.lib.httpcallback.GsonResponseConverter;
import com.talvavan.lingjidashi.base.lib.list.addimg.Images;
import com.talvavan.lingjidashi.base.lib.utils.HttpRequestUtils;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import oms.mmc.util.AppHelper;

/**
 * 话题接口类
 */
public class TopicInviteApi {

    /**
     * 用户发表一个话题
     *
     * @param tag    请求标签
     * @param params TopicPublishParams
     * @return Observable<HttpModel<TopicDetailModel>>
     */
    public static Observable<HttpModel<TopicDetailModel>> publishTopic(Context context, String tag, TopicPublishParams params) {
        // Raw PostRequest: the generic response type is only fixed by the cast on the return line,
        // once the converter is attached.
        PostRequest request = OkGo.post(ApiContracts.TOPIC_PUBLISH);
        // The anonymous TypeToken subclass keeps the full generic type HttpModel<TopicDetailModel>
        // at runtime, which GsonResponseConverter needs to build nested objects instead of plain
        // maps.
        Type type = new TypeToken<HttpModel<TopicDetailModel>>() {
        }.getType();
        // The tag lets the caller cancel this request through OkGo by tag, for example when the
        // screen closes.
        request.tag(tag);
        // Headers go on before the body; the request is only sent once the returned Observable is
        // subscribed to.
        HttpRequestHeaders.applyRequest(context, request);
        // LinkedHashMap keeps insertion order, so the JSON keys come out in the order they are put
        // here. params must not be null, since its getters are called directly.
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("title", params.getTitle());
        linkedHashMap.put("description", params.getDescription());
        // anonymous is sent as a JSON string, for example "1" or "true" depending on the getter's
        // type, not as a JSON number or boolean.
        linkedHashMap.put("anonymous", String.valueOf(params.getAnonymous()));

        // images is left out of the body when null or empty, so the server never sees an empty
        // images array from this call.
        List<Images> images = params.getImages();
        if (images != null && images.size() != 0) {
            linkedHashMap.put("images", images);
        }

        // Same rule for tags: a null or zero-length list drops the key entirely.
        List<String> tags = params.getTags();
        if (tags != null && tags.size() > 0) {
            linkedHashMap.put("tags", tags);
        }

        // These two fixed keys are also sent by followTopic and publishViewpoint, each with its
        // own func_type value.
        linkedHashMap.put("global_type", "topic");
        linkedHashMap.put("func_type", "publish_topic");

        // The map is sent as a raw JSON body through upJson, not as form fields like most other
        // methods here.
        String json = GsonUtils.toJson(linkedHashMap);
        request.upJson(json);

        // The unchecked cast turns the raw request into a typed one so ObservableBody emits just
        // the parsed body, not the whole OkGo Response.
        return ((PostRequest<HttpModel<TopicDetailModel>>) request.converter(new GsonResponseConverter<HttpModel<TopicDetailModel>>(type))).adapt(new ObservableBody<>());
    }

    /**
     * 关注话题
     *
     * @param tag     TAG
     * @param topicId 话题的ID
     * @return Observable<HttpModel>
     */
    public static Observable<HttpModel> followTopic(Context context, String tag, String topicId) {
        // A raw HttpModel type is enough here because only the status part of the reply is read by
        // callers of this method.
        Type type = new TypeToken<HttpModel>() {
        }.getType();

        String url = ApiContracts.TOPIC_FOLLOW;
        HttpMethod httpMethod = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // Empty headers object: HttpRequestUtils.request receives it alongside params. Shared
        // headers are not added in this method itself.
        HttpHeaders headers = new HttpHeaders();

        // Unlike unfollowTopic, following also tags the call with global_type and func_type.
        params.put("id", topicId);
        params.put("global_type", "topic");
        params.put("func_type", "follow_topic");
        // The context, tag and all request parts are passed on; HttpRequestUtils builds and adapts
        // the request itself.
        return HttpRequestUtils.request(context, tag, httpMethod, url, type, params, headers);
    }

    /**
     * 设置话题的唯一的参数的值
     *
     * @param tag    TAG
     * @param id     话题的ID
     * @param status 话题的状态
     * @return Observable<HttpModel>
     */
    public static Observable<HttpModel> setTopicValue(Context context, String tag, String id, int status) {
        // setTopicValue, setTopicRating and setTopicWeight differ only in their URL and the
        // meaning of the int they send under the same "value" key.
        Type type = new TypeToken<HttpModel>() {
        }.getType();

        String url = ApiContracts.TOPIC_SET_VALUE;
        HttpMethod httpMethod = HttpMethod.POST;

        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("id", id);
        // status is an int and is sent as given, with no range check here.
        params.put("value", status);

        return HttpRequestUtils.request(context, tag, httpMethod, url, type, params, headers);
    }

    /**
     * 设置话题评分
     *
     * @param tag    TAG
     * @param id     话题的ID
     * @param rating 等级
     * @return Observable<HttpModel>
     */
    public static Observable<HttpModel> setTopicRating(Context context, String tag, String id, int rating) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();

        // Only the endpoint changes from setTopicValue; the rating goes out under "value" without
        // bounds checking.
        String url = ApiContracts.TOPIC_SET_RATING;
        HttpMethod httpMethod = HttpMethod.POST;

        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("id", id);
        params.put("value", rating);

        return HttpRequestUtils.request(context, tag, httpMethod, url, type, params, headers);
    }

    /**
     * 设置话题显示权重
     *
     * @param tag    TAG
     * @param id     话题的ID
     * @param weight 权重
     * @return Observable<HttpModel>
     */
    public static Observable<HttpModel> setTopicWeight(Context context, String tag, String id, int weight) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();

        // Weight endpoint; the weight int is passed through unchanged under "value".
        String url = ApiContracts.TOPIC_SET_WEIGHT;
        HttpMethod httpMethod = HttpMethod.POST;

        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("id", id);
        params.put("value", weight);
        return HttpRequestUtils.request(context, tag, httpMethod, url, type, params, headers);
    }

    /**
     * 根据关键字搜索老师
     *
     * @param tag     TAG
     * @param keyword 关键字
     * @return Observable<HttpModel<HttpListModel<InviteTeacherModel>>>
     */
    public static Observable<HttpModel<HttpListModel<InviteTeacherModel>>> searchInviteTeachers(Context context, String tag, int page, String keyword, String topicId) {

        // The reply is a paged list wrapper, HttpListModel, holding InviteTeacherModel items.
        Type type = new TypeToken<HttpModel<HttpListModel<InviteTeacherModel>>>() {
        }.getType();

        String url = ApiContracts.TOPIC_SEARCH_INVITE_TEACHERS;
        HttpMethod httpMethod = HttpMethod.GET;
        HttpParams params = new HttpParams();

        // A null or empty keyword is still put into the params; no check is made here.
        params.put("key_word", keyword);
        params.put("page", page);
        // Page size is fixed at 20, the same as the other paged lists in this class, so a caller
        // can treat a page shorter than 20 as the last one.
        params.put("size", 20);
        params.put("topic_id", topicId);

        // This GET uses the variant that takes no HttpHeaders argument.
        return HttpRequestUtils.requestWithoutHeaders(context, tag, httpMethod, url, type, params);
    }

    /**
     * 取消关注
     *
     * @param tag TAG
     * @param id  话题的ID
     * @return Observable<HttpModel>
     */
    public static Observable<HttpModel> unfollowTopic(Context context, String tag, String id) {
        // Built directly on OkGo like likeTopic; the id goes as a form field with no global_type
        // or func_type keys.
        Type type = new TypeToken<HttpModel>() {
        }.getType();

        PostRequest request = OkGo.post(ApiContracts.TOPIC_UNFOLLOW);
        request.tag(tag);
        HttpRequestHeaders.applyRequest(context, request);
        // Form parameter, so the body is URL-encoded rather than JSON.
        request.params("id", id);
        return ((PostRequest<HttpModel>) request.converter(new GsonResponseConverter<HttpModel>(type))).adapt(new ObservableBody<HttpModel>());
    }

    /**
     * 点赞
     *
     * @param tag TAG
     * @param id  话题的ID
     * @return Observable<HttpModel>
     */
    public static Observable<HttpModel> likeTopic(Context context, String tag, String id) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();

        // Same shape as unfollowTopic, only the URL differs.
        PostRequest request = OkGo.post(ApiContracts.TOPIC_LIKE);
        request.tag(tag);
        HttpRequestHeaders.applyRequest(context, request);
        request.params("id", id);
        return ((PostRequest<HttpModel>) request.converter(new GsonResponseConverter<HttpModel>(type))).adapt(new ObservableBody<HttpModel>());
    }

    /**
     * 对一个话题发表看法
     *
     * @param tag     TAG
     * @param id      话题的ID
     * @param content 观点的内容
     * @param cover   观点的图片链接
     * @return Observable<HttpModel<TopicAllItemModel>>
     */
    public static Observable<HttpModel<TopicAllItemModel>> publishViewpoint(Context context, String tag, String id, String content, String cover) {
        // The created viewpoint comes back as a TopicAllItemModel, the same item type used in the
        // topic lists.
        Type type = new TypeToken<HttpModel<TopicAllItemModel>>() {
        }.getType();
        String url = ApiContracts.TOPIC_PUBLISH_VIEWPOINT;
        HttpMethod httpMethod = HttpMethod.POST;

        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("id", id);
        params.put("content", content);
        // cover is put in even when null or empty; no filtering is done here.
        params.put("cover", cover);
        params.put("global_type", "topic");
        params.put("func_type", "publish_viewpoint");
        return HttpRequestUtils.request(context, tag, httpMethod, url, type, params, headers);
    }

    /**
     * 邀请用户为老师
     *
     * @param tag     请求标签
     * @param user_id 用户的ID
     * @return Observable<HttpModel>
     */
    public static Observable<HttpModel> inviteUserToTopic(Context context, String tag, String user_id, String topicId) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        // Both the invited user and the topic are sent as form fields named to_uid and topic_id.
        PostRequest request = OkGo.post(ApiContracts.TOPIC_INVITE_USER);
        request.tag(tag);
        HttpRequestHeaders.applyRequest(context, request);
        request.params("to_uid", user_id);
        request.params("topic_id", topicId);
        return ((PostRequest<HttpModel>) request.converter(new GsonResponseConverter<HttpModel>(type))).adapt(new ObservableBody<HttpModel>());
    }

    /**
     * 获取话题分类的标签
     *
     * @param tag 请求标签
     * @return Observable<HttpModel<List<TopicTagModel>>>
     */
    public static Observable<HttpModel<List<TopicTagModel>>> getTopicTags(Context context, String tag) {
        // The reply data is a plain List of tags, not the paged HttpListModel wrapper.
        Type type = new TypeToken<HttpModel<List<TopicTagModel>>>() {
        }.getType();
        String url = ApiContracts.TOPIC_TAGS;
        HttpMethod httpMethod = HttpMethod.GET;
        // No query parameters: params and headers are empty, and the endpoint alone decides the
        // result.
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        return HttpRequestUtils.request(context, tag, httpMethod, url, type, params, headers);
    }

    /**
     * 获取话题列表
     *
     * @param tag  TAG
     * @param sort 排序方式
     * @param page 页码
     * @return Observable<HttpModel<HttpListModel<TopicAllItemModel>>>
     */
    public static Observable<HttpModel<HttpListModel<TopicAllItemModel>>> getTopicList(Context context, String tag, SortTypeEnum sort, int page) {
        // Built directly on a GetRequest, so params become query string entries.
        Type type = new TypeToken<HttpModel<HttpListModel<TopicAllItemModel>>>() {
        }.getType();
        GetRequest request = OkGo.get(ApiContracts.TOPIC_LIST);
        request.tag(tag);
        HttpRequestHeaders.applyRequest(context, request);
        // sort must not be null, because its code is read directly; the code value, not the enum
        // name, is what gets sent.
        request.params("sort", sort.getCode());
        request.params("page", page);
        // Fixed page size of 20; page is passed through as given, with no lower bound check.
        request.params("size", 20);
        return ((GetRequest<HttpModel<HttpListModel<TopicAllItemModel>>>) request.converter(new GsonResponseConverter<HttpModel<HttpListModel<TopicAllItemModel>>>(type))).adapt(new ObservableBody<HttpModel<HttpListModel<TopicAllItemModel>>>());
    }

    /**
     * 获取一个老师的Card的信息
     *
     * @param tag         请求标签
     * @param teacher_uid 老师的UID
     * @return Observable<HttpModel<TopicTeacherCardModel>>
     */
    public static Observable<HttpModel<TopicTeacherCardModel>> getTeacherCard(Context context, String tag, String teacher_uid, String tagId) {
        // Both teacher_uid and tag_id go as query parameters of the GET.
        Type type = new TypeToken<HttpModel<TopicTeacherCardModel>>() {
        }.getType();
        String url = ApiContracts.TOPIC_TEACHER_CARD;
        HttpMethod httpMethod = HttpMethod.GET;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("teacher_uid", teacher_uid);
        params.put("tag_id", tagId);
        return HttpRequestUtils.request(context, tag, httpMethod, url, type, params, headers);
    }

    /**
     * 获取一个话题对应的回答列表内容
     *
     * @param tag  请求标签
     * @param id   话题的ID
     * @param page 页码
     * @return Observable<HttpModel<TopicAnswerListModel>>
     */
    public static Observable<HttpModel<TopicAnswerListModel>> getAnswerList(Context context, String tag, String id, int page) {
        Type type = new TypeToken<HttpModel<TopicAnswerListModel>>() {
        }.getType();
        // Answers are paged the same way as topics: page number from the caller, size fixed at 20.
        String url = ApiContracts.TOPIC_ANSWER_LIST;
        HttpMethod httpMethod = HttpMethod.GET;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("id", id);
        params.put("page", page);
        params.put("size", 20);
        return HttpRequestUtils.request(context, tag, httpMethod, url, type, params, headers);
    }

    /**
     * 获取回答的详情数据
     *
     * @param tag 请求标签
     * @param id  话题的ID
     * @return Observable<HttpModel<TopicAnswerDetailModel>>
     */
    public static Observable<HttpModel<TopicAnswerDetailModel>> getAnswerDetail(Context context, String tag, String id) {
        Type type = new TypeToken<HttpModel<TopicAnswerDetailModel>>() {
        }.getType();
        // Single-item lookup keyed only by id.
        String url = ApiContracts.TOPIC_ANSWER_DETAIL;
        HttpMethod httpMethod = HttpMethod.GET;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("id", id);
        return HttpRequestUtils.request(context, tag, httpMethod, url, type, params, headers);
    }

    /**
     * 获取几个用户
     *
     * @param tag TAG
     * @param sum 数量
     * @return Observable<HttpModel<List<User>>>
     */
    public static Observable<HttpModel<List<User>>> getRecentUsers(Context context, String tag, int sum) {
        // The request object is created before the TypeToken here; the order makes no difference
        // since nothing is sent until subscription.
        GetRequest request = OkGo.get(ApiContracts.RECENT_USERS);
        Type type = new TypeToken<HttpModel<List<User>>>() {
        }.getType();
        request.tag(tag);
        HttpRequestHeaders.applyRequest(context, request);
        // sum is how many users to ask for, sent as is.
        request.params("sum", sum);
        return ((GetRequest<HttpModel<List<User>>>) request.converter(new GsonResponseConverter<HttpModel<List<User>>>(type))).adapt(new ObservableBody<HttpModel<List<User>>>());
    }

    /**
     * 获取推荐用户
     *
     * @param tag TAG
     * @return Observable<HttpModel<List<User>>>
     */
    public static Observable<HttpModel<List<User>>> getRecommendUsers(Context context, String tag, String tagName) {
        Type type = new TypeToken<HttpModel<List<User>>>() {
        }.getType();
        String url = ApiContracts.RECOMMEND_USERS;
        HttpMethod httpMethod = HttpMethod.GET;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        // The recommend list is capped at 5 through the limit parameter, whatever the caller
        // needs.
        params.put("limit", 5);
        // TextUtils.isEmpty treats both null and "" as empty, so in either case the tag key is
        // left out and the server gets an untagged request.
        if (!TextUtils.isEmpty(tagName)) {
            params.put("tag", tagName);
        }
        return HttpRequestUtils.request(context, tag, httpMethod, url, type, params, headers);
    }

    /**
     * 获取话题推荐
     *
     * @param tag  TAG
     * @param id   用户的ID
     * @param size 数量
     * @return Observable<HttpModel<ArrayList<RecommendModel>>>
     */
    public static Observable<HttpModel<ArrayList<RecommendModel>>> getUserRecommend(Context context, String tag, String id, int size) {
        // Query parameters are uid and size, sent without the HttpHeaders argument like
        // searchInviteTeachers.
        Type type = new TypeToken<HttpModel<List<RecommendModel>>>() {
        }.getType();
        String url = ApiContracts.USER_RECOMMEND;
        HttpMethod httpMethod = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("uid", id);
        params.put("size", size);
        return HttpRequestUtils.requestWithoutHeaders(context, tag, httpMethod, url, type, params);
    }

    /**
     * 获取可以邀请的老师
     *
     * @param tag     TAG
     * @param topicId 话题ID
     * @param page    页码
     * @return Observable<HttpModel<HttpListModel<InviteTeacherModel>>>
     */
    public static Observable<HttpModel<HttpListModel<InviteTeacherModel>>> getTopicInviteTeachers(Context context, String tag, int page, String topicId) {
        // Same reply shape as searchInviteTeachers, but without a keyword; the fixed type
        // parameter below is always 0.
        Type type = new TypeToken<HttpModel<HttpListModel<InviteTeacherModel>>>() {
        }.getType();
        String url = ApiContracts.TOPIC_INVITE_TEACHERS;
        HttpMethod httpMethod = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // The value 0 is hard-coded; callers cannot choose another type through this method.
        params.put("type", 0);
        params.put("topic_id", topicId);
        params.put("page", page);
        params.put("size", 20);
        return HttpRequestUtils.requestWithoutHeaders(context, tag, httpMethod, url, type, params);
    }


    /**
     * 获取最新话题列表
     *
     * @param tag  TAG
     * @param page 页码
     * @return Observable<HttpModel<HttpListModel<TopicAllItemModel>>>
     */
    public static Observable<HttpModel<HttpListModel<TopicAllItemModel>>> getLatestTopics(Context context, String tag, int page) {
        // Same shape as getTopicList but without a sort parameter; the endpoint itself fixes the
        // order.
        Type type = new TypeToken<HttpModel<HttpListModel<TopicAllItemModel>>>() {
        }.getType();
        GetRequest request = OkGo.get(ApiContracts.TOPIC_LATEST);
        request.tag(tag);
        HttpRequestHeaders.applyRequest(context, request);
        request.params("page", page);
        request.params("size", 20);
        return ((GetRequest<HttpModel<HttpListModel<TopicAllItemModel>>>) request.converter(new GsonResponseConverter<HttpModel<HttpListModel<TopicAllItemModel>>>(type))).adapt(new ObservableBody<HttpModel<HttpListModel<TopicAllItemModel>>>());
    }

    /**
     * 获取话题列表
     *
     * @param tag       TAG
     * @param page      页码
     * @param topicType 话题类型
     * @return Observable<HttpModel<HttpListModel<TopicAllItemModel>>>
     */
    public static Observable<HttpModel<HttpListModel<TopicAllItemModel>>> getTopicsByType(Context context, String tag, int topicType, int page) {
        Type type = new TypeToken<HttpModel<HttpListModel<TopicAllItemModel>>>() {
        }.getType();
        GetRequest request = OkGo.get(ApiContracts.TOPIC_LIST_BY_TYPE);
        request.tag(tag);
        HttpRequestHeaders.applyRequest(context, request);
        // topicType is sent as a query int with no validation; the page size stays at 20.
        request.params("type", topicType);
        request.params("page", page);
        request.params("size", 20);
        return ((GetRequest<HttpModel<HttpListModel<TopicAllItemModel>>>) request.converter(new GsonResponseConverter<HttpModel<HttpListModel<TopicAllItemModel>>>(type))).adapt(new ObservableBody<HttpModel<HttpListModel<TopicAllItemModel>>>());
    }

    /**
     * 回复一段话题
     *
     * @param tag     TAG
     * @param id      话题的ID
     * @param content 回复的内容
     * @return Observable<HttpModel<TopicAllItemModel>>
     */
    public static Observable<HttpModel<TopicAllItemModel>> replyTopic(Context context, String tag, String id, String content) {
        // The reply is parsed into the same item model that publishViewpoint returns.
        Type type = new TypeToken<HttpModel<TopicAllItemModel>>() {
        }.getType();

        String url = ApiContracts.TOPIC_REPLY;
        HttpMethod httpMethod = HttpMethod.POST;

        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("id", id);
        params.put("content", content);
        return HttpRequestUtils.request(context, tag, httpMethod, url, type, params, headers);
    }

    /**
     * 用户编辑一个话题
     *
     * @param tag        请求标签
     * @param title      话题的标题
     * @param id         话题的ID
     * @param desc       话题的描述
     * @param imgNameArr 话题的图片数组（为null时不传此参数）
     * @return Observable<HttpModel<TopicDetailModel>>
     */
    public static Observable<HttpModel<TopicDetailModel>> editTopic(Context context, String tag, String id, String title, String desc, List<Images> imgNameArr) {
        // JSON body like publishTopic, sent through upJson with the same converter and adapter
        // steps.
        PostRequest request = OkGo.post(ApiContracts.TOPIC_EDIT);
        Type type = new TypeToken<HttpModel<TopicDetailModel>>() {
        }.getType();
        request.tag(tag);
        HttpRequestHeaders.applyRequest(context, request);
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("id", id);
        linkedHashMap.put("title", title);
        linkedHashMap.put("description", desc);
        // Only null drops the images key. An empty list is still put in, unlike publishTopic,
        // which drops empty lists too.
        if (imgNameArr != null) {
            linkedHashMap.put("images", imgNameArr);
        }

        // Serialisation follows the map's insertion order: id, title, description, then images
        // when present.
        String json = GsonUtils.toJson(linkedHashMap);
        request.upJson(json);
        return ((PostRequest<HttpModel<TopicDetailModel>>) request.converter(new GsonResponseConverter<HttpModel<TopicDetailModel>>(type))).adapt(new ObservableBody<HttpModel<TopicDetailModel>>());
    }

    /**
     * 删除话题
     *
     * @param tag TAG
     * @param id  话题的ID
     * @return Observable<HttpModel>
     */
    public static Observable<HttpModel> deleteTopic(Context context, String tag, String id) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        // POST with only the id; the reply carries no data model, so a raw HttpModel type is used.
        String url = ApiContracts.TOPIC_DELETE;
        HttpMethod httpMethod = HttpMethod.POST;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("id", id);
        return HttpRequestUtils.request(context, tag, httpMethod, url, type, params, headers);
    }

    /**
     * 获取话题详情
     *
     * @param tag      TAG
     * @param id       话题的ID
     * @param callback 请求结果回调
     */
    public static void fetchTopic(Context context, String tag, String id, final HttpSuccessCallback<HttpModel> callback) {
        // The only method that does not return an Observable: execute sends the request at once
        // and the result reaches the caller through the callback.
        PostRequest request = OkGo.post(ApiContracts.TOPIC_FETCH);
        request.tag(tag);
        HttpRequestHeaders.applyRequest(context, request);
        request.params("id", id);
        // HttpCallback's own conversion produces the HttpModel here; no TypeToken or
        // GsonResponseConverter is set on this request.
        request.execute(new HttpCallback<HttpModel>() {
            @Override
            public void onSuccess(Response<HttpModel> response) {
                // When AppHelper reports the activity behind context as gone, the result is
                // dropped, so the callback never touches a finished screen.
                if (AppHelper.isActivityGone(context)) {
                    return;
                }
                // callback must not be null, since it is called without a check.
                HttpModel model = response.body();
                callback.onSuccess(model);
            }

            @Override
            public void onError(Response<HttpModel> response) {
                // The base class error handling runs first, even when the activity is gone.
                super.onError(response);
                if (AppHelper.isActivityGone(context)) {
                    return;
                }
                // The failure reaches the caller with no arguments, so the Response and its error
                // details stay inside this method.
                callback.onError();
            }
        });
    }
}
