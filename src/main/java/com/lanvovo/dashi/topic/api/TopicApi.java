/*
 * Builds the client-side HTTP requests for topics, their answers ("解签"), invitable teachers, tags
 * and related user lists, and parses each JSON response with Gson into an HttpModel envelope. Each
 * method except deleteTopic returns an RxJava Observable, so the caller decides when the request
 * runs and on which thread. Requests are built in one of two ways: directly as an OkGo GetRequest
 * or PostRequest with headers from HttpHeaderUtils and a GsonResponseConverter, or by handing
 * method, URL, Type and params to HttpRequestHelper. deleteTopic instead executes at once and
 * reports through a callback. The class keeps no fields, so its methods share no state and can be
 * called in any order.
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
import com.lanvovo.dashi.topic.model.LikeOrNotModel;
import com.lanvovo.dashi.topic.model.TopicDetailModel;
import com.lanvovo.dashi.topic.publish.model.TopicPublishParams;
import com.lanvovo.dashi.topic.publish.model.TopicTagModel;
import com.lanvovo.dashi.topic.topicdetail.model.TopicAnswerListModel;
import com.lanvovo.dashi.topic.topicdetail.model.TopicTeacherCardModel;
import com.lanvovo.dashi.topic.topiclist.SortTypeEnum;
import com.talvavan.lingjidashi.base.lib.common.TopicUrls;
import com.talvavan.lingjidashi.base.lib.httpcallback.BaseCallback;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpCallback;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback;
import com.talvavan.lingjidashi.base.lib.httpcallback.GsonCallback;
import com.talvavan.lingjidashi.base.lib.httpcallback.GsonResponseConverter;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpHeaderUtils;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.addimg.Images;
import com.talvavan.lingjidashi.base.lib.utils.AppUtils;
import com.talvavan.lingjidashi.base.lib.utils.HttpRequestHelper;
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

import oms.mmc.util.ContextUtils;

/**
 * 话题相关接口
 */

public class TopicApi {

    /**
     * 话题列表
     */
    public static Observable<HttpModel<HttpListModel<TopicAllItemModel>>> getTopicList(final Context context,
                                                                                       String tag,
                                                                                       SortTypeEnum sortTypeEnum,
                                                                                       int page) {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, which erasure
        // would otherwise lose. GsonResponseConverter needs it to build the nested HttpModel,
        // HttpListModel and TopicAllItemModel objects rather than untyped maps.
        Type type = new TypeToken<HttpModel<HttpListModel<TopicAllItemModel>>>() {
        }.getType();
        // OkGo.get only builds the request here; with the ObservableBody adapter below, nothing is
        // sent until the returned Observable is subscribed.
        GetRequest request = OkGo.get(TopicUrls.TOPIC_LIST);
        // The caller's tag is attached so that OkGo can cancel this request together with others
        // that share the tag, for example when the owning screen closes.
        request.tag(tag);
        // Headers are applied to the request object itself, before the query parameters are added;
        // the other direct OkGo methods below do the same.
        HttpHeaderUtils.applyToRequest(context, request);
        // sortTypeEnum is dereferenced at once, so a null sort type throws a NullPointerException
        // while the request is still being built, before any Observable exists.
        request.params("sort", sortTypeEnum.getCode());
        request.params("page", page);
        // The page size is fixed at 20, the same value as the other paged endpoints here. A caller
        // can treat a page with fewer than 20 items as a hint that it reached the end.
        request.params("size", 20);
        // converter() and adapt() return loosely typed
        // results; the element type is only guaranteed by the converter's TypeToken matching the
        // declared return type.
        return ((GetRequest) request.converter(new GsonResponseConverter<HttpModel<HttpListModel<TopicAllItemModel>>>(type)))
                .adapt(new ObservableBody<HttpModel<HttpListModel<TopicAllItemModel>>>());
    }

    /**
     * 获取老师名片
     *
     * @param context   上下文
     * @param tag       标签
     * @param teacherId 老师ID
     * @param tagId     标签ID
     * @param articleId 文章ID
     * @return HttpModel<TopicTeacherCardModel>
     */
    public static Observable<HttpModel<TopicTeacherCardModel>> getTeacherCard(final Context context,
                                                                              String tag,
                                                                              String teacherId,
                                                                              String tagId,
                                                                              String articleId) {
        // The teacher card endpoint goes through HttpRequestHelper.request, which takes the
        // method, URL, response Type, params and an empty HttpHeaders object in place of a builder
        // chain.
        Type type = new TypeToken<HttpModel<TopicTeacherCardModel>>() {
        }.getType();

        String url = TopicUrls.TEACHER_CARD;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("teacher_uid", teacherId);
        params.put("tag_id", tagId);
        params.put("article_id", articleId);
        // All three ids are put into params even when null or empty; how such values are encoded
        // is left to HttpParams and HttpRequestHelper.
        return HttpRequestHelper.request(context, tag, method, url, type, params, headers);
    }


    /**
     * 获取话题下的解签列表
     */
    public static Observable<HttpModel<TopicAnswerListModel>> getTopicAnswers(final Context context,
                                                                              String tag,
                                                                              String topicId,
                                                                              int page) {
        // Answer lists are parsed straight into TopicAnswerListModel rather than the generic
        // HttpListModel wrapper that the topic lists use.
        Type type = new TypeToken<HttpModel<TopicAnswerListModel>>() {
        }.getType();
        String url = TopicUrls.TOPIC_ANSWERS;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        // The topic id is sent under the generic key "id", which many endpoints in this class also
        // use for topic or answer ids.
        params.put("id", topicId);
        params.put("page", page);
        params.put("size", 20);
        return HttpRequestHelper.request(context, tag, method, url, type, params, headers);
    }


    /**
     * 解签内容
     *
     * @param topicAnswerId 解签ID
     */
    public static Observable<HttpModel<TopicAnswerDetailModel>> getTopicAnswerDetail(final Context context,
                                                                                     String tag,
                                                                                     String topicAnswerId) {
        // The answer detail is fetched by a single id; no page or size is sent.
        Type type = new TypeToken<HttpModel<TopicAnswerDetailModel>>() {
        }.getType();
        String url = TopicUrls.TOPIC_ANSWER_DETAIL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("id", topicAnswerId);
        return HttpRequestHelper.request(context, tag, method, url, type, params, headers);
    }

    /**
     * 获取最近的用户列表
     *
     * @param count 数量
     */
    public static Observable<HttpModel<List<User>>> getRecentUsers(final Context context, String tag, int count) {
        // Same direct OkGo pattern as getTopicList, but the payload is a plain List of User with
        // no paging wrapper.
        Type type = new TypeToken<HttpModel<List<User>>>() {
        }.getType();
        GetRequest request = OkGo.get(TopicUrls.RECENT_USERS);
        request.tag(tag);
        HttpHeaderUtils.applyToRequest(context, request);
        // The caller's count goes out as the query parameter "sum", so a count of 8 sends sum=8.
        request.params("sum", count);
        return ((GetRequest) request.converter(new GsonResponseConverter<HttpModel<List<User>>>(type)))
                .adapt(new ObservableBody<HttpModel<List<User>>>());
    }

    /**
     * 获取按标签筛选的用户
     *
     * @param questionTag 问题标签，为空时不传
     */
    public static Observable<HttpModel<List<User>>> getTagUsers(Context context, String tag, String questionTag) {
        // Tag users are requested through the helper with a fixed limit of 5 and an optional tag
        // filter.
        Type type = new TypeToken<HttpModel<List<User>>>() {
        }.getType();
        String url = TopicUrls.TAG_USERS;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("limit", 5);
        // TextUtils.isEmpty is true for both null and "", so in either case the "tag" key is left
        // out and only limit=5 is sent.
        if (!TextUtils.isEmpty(questionTag)) {
            params.put("tag", questionTag);
        }
        return HttpRequestHelper.request(context, tag, method, url, type, params, headers);
    }

    /**
     * 获取推荐解签列表
     */
    public static Observable<HttpModel<ArrayList<RecommendModel>>> getRecommendList(Context context,
                                                                                    String tag,
                                                                                    String teacherUid,
                                                                                    int size) {
        // Unlike most methods here, this call passes no HttpHeaders object; it uses
        // requestWithoutHeaders with the same method, URL, Type and params arguments.
        Type type = new TypeToken<HttpModel<List<RecommendModel>>>() {
        }.getType();
        String url = TopicUrls.RECOMMEND_LIST;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("uid", teacherUid);
        params.put("size", size);
        // The uid and size values come straight from the caller; a size of 3 sends size=3.
        return HttpRequestHelper.requestWithoutHeaders(context, tag, method, url, type, params);
    }

    /**
     * 邀请老师列表
     *
     * @param context 上下文
     * @param tag     标签
     * @param topicId 话题ID
     */
    public static Observable<HttpModel<HttpListModel<InviteTeacherModel>>> getInviteList(final Context context,
                                                                                         String tag,
                                                                                         int page,
                                                                                         String topicId) {
        // The invite list is paged with the fixed size of 20 and the page passed in by the caller.
        Type type = new TypeToken<HttpModel<HttpListModel<InviteTeacherModel>>>() {
        }.getType();
        String url = TopicUrls.INVITE_LIST;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // The constant type value 0 goes with every invite-list request; the keyword search below
        // does not send it.
        params.put("type", 0);
        params.put("topic_id", topicId);
        params.put("page", page);
        params.put("size", 20);
        return HttpRequestHelper.requestWithoutHeaders(context, tag, method, url, type, params);
    }

    /**
     * 按关键字搜索可邀请的老师
     *
     * @param keyWord 关键字
     * @param topicId 话题ID
     */
    public static Observable<HttpModel<HttpListModel<InviteTeacherModel>>> searchInviteTeachers(final Context context,
                                                                                                String tag,
                                                                                                int page,
                                                                                                String keyWord,
                                                                                                String topicId) {
        Type type = new TypeToken<HttpModel<HttpListModel<InviteTeacherModel>>>() {
        }.getType();
        String url = TopicUrls.SEARCH_INVITE_TEACHERS;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // The keyword is passed through as typed, with no trimming or empty check, alongside the
        // same page, size and topic_id keys as getInviteList.
        params.put("key_word", keyWord);
        params.put("page", page);
        params.put("size", 20);
        params.put("topic_id", topicId);
        return HttpRequestHelper.requestWithoutHeaders(context, tag, method, url, type, params);
    }


    /**
     * 提交话题
     *
     * @param context 上下文
     * @param tag     标签
     */
    public static Observable<HttpModel<TopicDetailModel>> publishTopic(final Context context,
                                                                        String tag,
                                                                        TopicPublishParams publishParams) {

        // Publishing posts a JSON body rather than form parameters, so the fields are collected
        // into a map and serialised once before the converter is set.
        PostRequest request = OkGo.post(TopicUrls.PUBLISH_TOPIC);
        Type type = new TypeToken<HttpModel<TopicDetailModel>>() {
        }.getType();
        request.tag(tag);
        HttpHeaderUtils.applyToRequest(context, request);
        // LinkedHashMap keeps insertion order, so the serialised JSON lists keys in the order they
        // are put below: title, description, anonymous, then the optional images and tags, then
        // the two type markers.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("title", publishParams.getTitle());
        map.put("description", publishParams.getDescription());
        // The anonymous value is sent as a JSON string, not a number or boolean. If getAnonymous
        // returns 1, the body carries "anonymous":"1".
        map.put("anonymous", String.valueOf(publishParams.getAnonymous()));
        List<Images> images = publishParams.getImages();
        // Images are added only when the list is non-null and has at least one entry; otherwise
        // the "images" key is missing from the body entirely.
        if (images != null && images.size() != 0) {
            map.put("images", images);
        }
        List<String> tags = publishParams.getTags();
        // Tags follow the same rule as images: a null or empty list leaves the "tags" key out.
        if (tags != null && tags.size() > 0) {
            map.put("tags", tags);
        }
        // These two fixed markers are always added, with the same values passed as form params in
        // publishViewpoint and followTopic.
        map.put("global_type", "topic");
        map.put("func_type", "publish_topic");
        // upJson replaces form encoding with the JSON string from AppUtils.toJson, so the whole
        // map must be complete before this call.
        request.upJson(AppUtils.toJson(map));

        // The response is parsed as a TopicDetailModel, the same type that editTopic returns.
        return ((PostRequest) request.converter(new GsonResponseConverter<HttpModel<TopicDetailModel>>(type)))
                .adapt(new ObservableBody<HttpModel<TopicDetailModel>>());
    }

    /**
     * 修改话题
     */
    public static Observable<HttpModel<TopicDetailModel>> editTopic(final Context context, String tag,
                                                                    String topicId, String title,
                                                                    String description,
                                                                    List<Images> images) {
        // Editing uses the same JSON-body pattern as publishTopic, keyed by the topic id and
        // without the anonymous flag, tags or type markers.
        PostRequest request = OkGo.post(TopicUrls.EDIT_TOPIC);
        Type type = new TypeToken<HttpModel<TopicDetailModel>>() {
        }.getType();
        request.tag(tag);
        HttpHeaderUtils.applyToRequest(context, request);
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("id", topicId);
        map.put("title", title);
        map.put("description", description);
        // Unlike publishTopic, only null is checked here, so an empty list is still sent as
        // "images":[], while a null list leaves the key out.
        if (images != null) {
            map.put("images", images);
        }

        // Title and description are put into the map even when null; whether such keys appear in
        // the JSON depends on AppUtils.toJson.
        request.upJson(AppUtils.toJson(map));

        return ((PostRequest) request.converter(new GsonResponseConverter<HttpModel<TopicDetailModel>>(type)))
                .adapt(new ObservableBody<HttpModel<TopicDetailModel>>());
    }


    /**
     * 发表观点
     *
     * @param context 上下文
     * @param tag     标签
     * @param topicId 话题ID
     * @param content 内容
     * @param cover   封面
     */
    public static Observable<HttpModel<TopicAllItemModel>> publishViewpoint(final Context context,
                                                                            String tag,
                                                                            String topicId,
                                                                            String content,
                                                                            String cover) {
        // Posting a viewpoint goes through HttpRequestHelper with form params, and the result is
        // parsed as a single TopicAllItemModel.
        Type type = new TypeToken<HttpModel<TopicAllItemModel>>() {
        }.getType();
        String url = TopicUrls.PUBLISH_VIEWPOINT;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("id", topicId);
        params.put("content", content);
        // cover is forwarded as given, with no null or empty check, unlike the optional fields in
        // publishTopic.
        params.put("cover", cover);
        // Same global_type and func_type markers as in publishTopic, here with the func_type value
        // "publish_viewpoint".
        params.put("global_type", "topic");
        params.put("func_type", "publish_viewpoint");
        return HttpRequestHelper.request(context, tag, method, url, type, params, headers);
    }

    /**
     * 点赞解签
     */
    public static Observable<HttpModel<LikeOrNotModel>> likeAnswer(final Context context, String tag,
                                                                   String topicAnswerId, int value) {
        // The like result is parsed into LikeOrNotModel; the int value is passed through unchanged
        // with no range check.
        Type type = new TypeToken<HttpModel<LikeOrNotModel>>() {
        }.getType();
        String url = TopicUrls.ANSWER_LIKE;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("id", topicAnswerId);
        params.put("value", value);
        return HttpRequestHelper.request(context, tag, method, url, type, params, headers);
    }


    /**
     * 取消喜欢、赞
     */
    public static Observable<HttpModel> dislikeAnswer(final Context context, String tag,
                                                      String topicAnswerId, int value) {
        // The raw HttpModel TypeToken carries no type argument, so Gson leaves the payload untyped
        // and callers should rely only on the envelope.
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = TopicUrls.ANSWER_DISLIKE;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("id", topicAnswerId);
        params.put("value", value);
        return HttpRequestHelper.request(context, tag, method, url, type, params, headers);
    }


    /**
     * 邀请老师解签
     *
     * @param context 上下文
     * @param tag     标签
     * @param toUid   被邀请解签老师UID
     * @param topicId 话题ID
     */
    public static Observable<HttpModel> inviteTeacher(Context context,
                                                      String tag,
                                                      String toUid,
                                                      String topicId) {

        // The invitation is posted as form params on a direct OkGo PostRequest with the shared
        // headers.
        PostRequest request = OkGo.post(TopicUrls.INVITE_TEACHER);
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        request.tag(tag);
        HttpHeaderUtils.applyToRequest(context, request);

        // The invited teacher's uid goes under "to_uid" and the topic under "topic_id", not under
        // the generic "id" key.
        request.params("to_uid", toUid);
        request.params("topic_id", topicId);

        return ((PostRequest) request.converter(new GsonResponseConverter<HttpModel>(type)))
                .adapt(new ObservableBody<HttpModel>());
    }

    /**
     * Unfollows a topic by id through a direct OkGo POST whose reply is parsed as a raw HttpModel
     * envelope. Unlike followTopic, it sends no global_type or func_type markers.
     */
    public static Observable<HttpModel> unfollowTopic(Context context,
                                                      String tag,
                                                      String id) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        // Here the Type is built before the request, the reverse of inviteTeacher; the order has
        // no effect because the Type is only read when the converter is set.
        PostRequest request = OkGo.post(TopicUrls.UNFOLLOW_TOPIC);
        request.tag(tag);
        HttpHeaderUtils.applyToRequest(context, request);

        request.params("id", id);
        return ((PostRequest) request.converter(new GsonResponseConverter<HttpModel>(type)))
                .adapt(new ObservableBody<HttpModel>());
    }

    /**
     * 对指定话题提交操作
     *
     * @param id 话题ID
     */
    public static Observable<HttpModel> postTopicAction(Context context,
                                                        String tag,
                                                        String id) {
        // Same shape as unfollowTopic, but posted to the TOPIC_ACTION URL; only the id is sent.
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        PostRequest request = OkGo.post(TopicUrls.TOPIC_ACTION);
        request.tag(tag);
        HttpHeaderUtils.applyToRequest(context, request);

        request.params("id", id);
        return ((PostRequest) request.converter(new GsonResponseConverter<HttpModel>(type)))
                .adapt(new ObservableBody<HttpModel>());
    }

    /**
     * 关注话题
     *
     * @param context 上下文
     * @param tag     标签
     * @param topicId 话题id
     */
    public static Observable<HttpModel> followTopic(final Context context,
                                                    String tag,
                                                    String topicId) {
        // Following goes through HttpRequestHelper, while unfollowTopic builds its own
        // PostRequest; both send the topic id under "id".
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = TopicUrls.FOLLOW_TOPIC;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("id", topicId);

        // Adds the same type markers as publishTopic, with the func_type value "follow_topic".
        params.put("global_type", "topic");
        params.put("func_type", "follow_topic");
        return HttpRequestHelper.request(context, tag, method, url, type, params, headers);
    }

    /**
     * 投票话题回答
     *
     * @param context       上下文
     * @param tag           标签
     * @param topicAnswerId 回答Id
     * @param value         投票值
     */
    public static Observable<HttpModel> voteTopicAnswer(final Context context,
                                                        String tag,
                                                        String topicAnswerId,
                                                        int value) {
        // Voting posts the answer id and the int value with no check on the value, and parses the
        // reply as a raw HttpModel.
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = TopicUrls.VOTE_ANSWER;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("id", topicAnswerId);

        params.put("value", value);
        return HttpRequestHelper.request(context, tag, method, url, type, params, headers);
    }


    /**
     * 获取话题标签
     *
     * @param context 上下文
     * @param tag     标签
     */
    public static Observable<HttpModel<List<TopicTagModel>>> getTopicTags(final Context context, String tag) {
        // Tags are fetched with no parameters, so fresh empty HttpParams and HttpHeaders objects
        // are passed to fill the helper's arguments.
        Type type = new TypeToken<HttpModel<List<TopicTagModel>>>() {
        }.getType();
        String url = TopicUrls.TOPIC_TAGS;
        return HttpRequestHelper.request(context, tag, HttpMethod.GET, url, type, new HttpParams(),
                new HttpHeaders());
    }


    /**
     * Fetches one page of all topics with no sort key and the fixed size of 20, using the same
     * direct OkGo pattern and result type as getTopicList.
     */
    public static Observable<HttpModel<HttpListModel<TopicAllItemModel>>> getAllTopics(final Context context, String tag,
                                                                                       int page) {
        Type type = new TypeToken<HttpModel<HttpListModel<TopicAllItemModel>>>() {
        }.getType();
        GetRequest request = OkGo.get(TopicUrls.ALL_TOPICS);
        request.tag(tag);
        HttpHeaderUtils.applyToRequest(context, request);
        request.params("page", page);
        request.params("size", 20);
        // The converter's TypeToken must match the declared return type exactly, because the cast
        // and the adapter bind the element type without checking it.
        return ((GetRequest) request.converter(new GsonResponseConverter<HttpModel<HttpListModel<TopicAllItemModel>>>(type)))
                .adapt(new ObservableBody<HttpModel<HttpListModel<TopicAllItemModel>>>());
    }

    /**
     * 获取已收藏、已关注的话题列表
     *
     * @param context     上下文
     * @param tag         标签
     * @param collectType 列表类型
     */
    public static Observable<HttpModel<HttpListModel<TopicAllItemModel>>> getCollectedTopics(final Context context, String tag,
                                                                                             int collectType, int page) {
        // Collected and followed topics share this URL; the int collectType sent as "type" chooses
        // which list the server returns.
        Type type = new TypeToken<HttpModel<HttpListModel<TopicAllItemModel>>>() {
        }.getType();
        GetRequest request = OkGo.get(TopicUrls.COLLECTED_TOPICS);
        request.tag(tag);
        HttpHeaderUtils.applyToRequest(context, request);
        // collectType is forwarded as given, so any int value reaches the server unchecked.
        request.params("type", collectType);
        request.params("page", page);
        request.params("size", 20);
        return ((GetRequest) request.converter(new GsonResponseConverter<HttpModel<HttpListModel<TopicAllItemModel>>>(type)))
                .adapt(new ObservableBody<HttpModel<HttpListModel<TopicAllItemModel>>>());
    }


    /**
     * 编辑解签
     *
     * @param context       上下文
     * @param tag           标签
     * @param topicAnswerId 解签ID
     * @param content       内容
     */
    public static Observable<HttpModel<TopicAllItemModel>> editTopicAnswer(final Context context,
                                                                            String tag,
                                                                            String topicAnswerId,
                                                                            String content) {
        // The edited answer is posted as form params and the reply is parsed as a
        // TopicAllItemModel, the same type as publishViewpoint.
        Type type = new TypeToken<HttpModel<TopicAllItemModel>>() {
        }.getType();
        String url = TopicUrls.EDIT_TOPIC_ANSWER;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("id", topicAnswerId);
        params.put("content", content);

        return HttpRequestHelper.request(context, tag, method, url, type, params, headers);
    }

    /**
     * 删除解签
     *
     * @param context       上下文
     * @param tag           标签
     * @param topicAnswerId 话题回答id
     */
    public static Observable<HttpModel> deleteAnswer(final Context context,
                                                     String tag,
                                                     String topicAnswerId) {
        // deleteAnswer and deleteTopicAnswer send the same "id" param and expect a raw HttpModel,
        // but post to different URLs (DELETE_ANSWER and DELETE_TOPIC_ANSWER).
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = TopicUrls.DELETE_ANSWER;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("id", topicAnswerId);
        return HttpRequestHelper.request(context, tag, method, url, type, params, headers);
    }

    /**
     * 删除话题
     *
     * @param context  上下文
     * @param tag      标签
     * @param topicId  话题id
     * @param callback 结果回调，上下文失效时不回调
     */
    public static void deleteTopic(final Context context,
                                   String tag, String topicId, final HttpSuccessCallback<HttpModel> callback) {

        // Unlike the other methods, this one runs the request at once and returns nothing, so the
        // caller cannot cancel it by disposing an Observable; only the tag reaches it.
        PostRequest request = OkGo.post(TopicUrls.DELETE_TOPIC);
        request.tag(tag);
        HttpHeaderUtils.applyToRequest(context, request);
        request.params("id", topicId);
        // execute starts the request asynchronously, and the outcome is delivered to the
        // HttpCallback subclass below instead of an Observable.
        request.execute(new HttpCallback<HttpModel>() {
            @Override
            public void onSuccess(Response<HttpModel> response) {
                // If the context has become invalid by the time the reply arrives, the callback is
                // skipped so nothing reaches a finished screen. The callback must still be
                // non-null, since it is used directly whenever the context is valid.
                if (ContextUtils.isInvalid(context)) return;
                callback.onSuccess(response.body());
            }

            @Override
            public void onError(Response<HttpModel> response) {
                // super.onError runs before the context check, so the base HttpCallback error
                // handling still happens even when the caller's callback is skipped.
                super.onError(response);
                if (ContextUtils.isInvalid(context)) return;
                callback.onError();
            }
        });
    }

    /**
     * 删除话题回答
     *
     * @param context       上下文
     * @param tag           标签
     * @param topicAnswerId 话题回答id
     */
    public static Observable<HttpModel> deleteTopicAnswer(final Context context,
                                                          String tag, String topicAnswerId) {
        // Removes a topic answer through the helper with only its id; see deleteAnswer for the
        // sibling endpoint.
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        // DELETE_TOPIC_ANSWER is a separate URL constant from the DELETE_ANSWER used by
        // deleteAnswer.
        String url = TopicUrls.DELETE_TOPIC_ANSWER;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("id", topicAnswerId);

        return HttpRequestHelper.request(context, tag, method, url, type, params, headers);
    }
}
