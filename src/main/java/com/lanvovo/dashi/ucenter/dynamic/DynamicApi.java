/*
 * Builds the HTTP calls for posts and their comments, and returns each one as an RxJava Observable
 * of the parsed HttpModel. Every method first captures the expected response shape in a Gson
 * TypeToken so that the generic payload can be parsed. Three of them assemble an OkGo PostRequest
 * by hand: tag, shared headers, form or JSON body, GsonResponseConverter and ObservableBody
 * adapter. The rest pass method, URL, type and params to RequestHelper. Post and comment ids go
 * into the path by replacing placeholders in ApiContracts templates, and the class keeps no state
 * between calls.
 */
package com.lanvovo.dashi.ucenter.dynamic;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.comment.model.CommentListModel;
import com.lanvovo.dashi.comment.model.CommentModel;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.topic.topicdetail.model.TopicTeacherCardModel;
import com.lanvovo.dashi.ucenter.tcenter.model.DynamicLikeModel;
import com.talvavan.lingjidashi.base.lib.analytics.ApiContracts;
import com.talvavan.lingjidashi.base.lib.constant.ApiConstants;
import com.talvavan.lingjidashi.base.lib.httpcallback.GsonResponseConverter;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpRequestHeaders;
import com.talvavan.lingjidashi.base.lib.list.addimg.Images;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;
import com.talvavan.lingjidashi.base.lib.utils.RequestHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableBody;
import com.shuyu.textutillib.model.UserModel;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 *动态相关接口
 */

public class DynamicApi {

    /**
     * Sends the id as a form parameter in a POST and parses the reply against HttpModel with no
     * type argument, so no data class is bound to the payload.
     */
    public static Observable<HttpModel> getDynamic(Context context, String tag, String id) {
        // The empty anonymous subclass lets TypeToken read the full generic type at runtime, which
        // a plain class literal would lose to erasure; the same pattern recurs in every method
        // below.
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        PostRequest<HttpModel> request = OkGo.post(ApiContracts.DYNAMIC_GET);
        request.tag(tag);
        HttpRequestHeaders.applyRequest(context, request);
        request.params("id", id);
        return request.converter(new GsonResponseConverter<HttpModel>(type)).adapt(new ObservableBody<HttpModel>());
    }

    /**
     * 获取专题老师名片
     */
    public static Observable<HttpModel<TopicTeacherCardModel>> getTopicTeacherCard(
            Context context,
            String tag,
            String teacherUid,
            String tagId) {

        Type type = new TypeToken<HttpModel<TopicTeacherCardModel>>() {
        }.getType();

        HttpParams httpParams = new HttpParams();
        httpParams.put("teacher_uid", teacherUid);
        httpParams.put("tag_id", tagId);

        return RequestHelper.request(context, tag, HttpMethod.GET, ApiContracts.TOPIC_TEACHER_CARD, type, httpParams);
    }



    /**
     * 分享动态到群组
     * @param context context
     * @param postId Dynamic ID
     * @param groupId Group ID
     */
    public static Observable<Object> shareDynamicToGroup(
            Context context,
            String postId,
            String groupId){

        // The tag is fixed rather than supplied by the caller, so every share request carries the
        // same tag. The declared return type is Observable<Object> even though the body is parsed
        // as HttpModel.
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams httpParams = new HttpParams();
        httpParams.put("id",postId);
        httpParams.put("group_id",groupId);
        return RequestHelper.request(context, "dynamicShareToGroup", HttpMethod.POST, ApiContracts.DYNAMIC_SHARE_TO_GROUP, type, httpParams);
    }



    /**
     * Unlike the form-based calls, the comment is sent as a JSON body. The LinkedHashMap keeps
     * keys in insertion order, so the JSON reads content, then at_uids when present, then
     * parent_id, then source_id.
     */
    public static Observable<HttpModel<TopicAllItemModel>> sendComment(Context context,String tag,String content
            ,String  parentId
            ,String sourceId
            ,List<UserModel> at_uids){
        PostRequest<HttpModel<TopicAllItemModel>> request = OkGo.post(ApiContracts.SEND_COMMENT);
        Type type = new TypeToken<HttpModel<TopicAllItemModel>>() {
        }.getType();
        request.tag(tag);
        HttpRequestHeaders.applyRequest(context, request);
        Map<String,Object> map = new LinkedHashMap<>();
        map.put("content",content);
        // Mentioned users are added only when ListUtils.isEmpty says the list has entries, so an
        // empty selection leaves the at_uids key out entirely, while parent_id and source_id are
        // put even when null.
        if (!ListUtils.isEmpty(at_uids)){
            map.put("at_uids",at_uids);
        }
        map.put("parent_id",parentId);
        map.put("source_id",sourceId);
        request.upJson(GsonUtils.toJson(map));
        return request.converter(new GsonResponseConverter<HttpModel<TopicAllItemModel>>(type)).adapt(new ObservableBody<HttpModel<TopicAllItemModel>>());
    }



    public static Observable<HttpModel<TopicAllItemModel>> publishDynamic(Context context,String tag,String content
            ,List<Images> images
            ,List<UserModel> at_uids){
        PostRequest<HttpModel<TopicAllItemModel>> request = OkGo.post(ApiContracts.PUBLISH_DYNAMIC);
        Type type = new TypeToken<HttpModel<TopicAllItemModel>>() {
        }.getType();
        request.tag(tag);
        HttpRequestHeaders.applyRequest(context, request);
        Map<String,Object> map = new LinkedHashMap<>();
        map.put("content",content);
        if (!ListUtils.isEmpty(at_uids)){
            map.put("at_uids",at_uids);
        }
        // Images are optional: a null or zero-size list leaves the images key out, so a text-only
        // post serializes to just content, plus at_uids when users were mentioned.
        if (images != null && images.size() != 0) {
            map.put("images", images);
        }
        request.upJson(GsonUtils.toJson(map));
        return request.converter(new GsonResponseConverter<HttpModel<TopicAllItemModel>>(type)).adapt(new ObservableBody<HttpModel<TopicAllItemModel>>());
    }

    //给动态点赞
    public static Observable<HttpModel<DynamicLikeModel>> likeDynamic(Context context, String tag, String dynamicId) {
        Type type = new TypeToken<HttpModel<DynamicLikeModel>>() {
        }.getType();
        // String.replace substitutes the literal {id} placeholder with no escaping, so dynamicId
        // goes into the path as it is; a null dynamicId throws NullPointerException here before
        // any request is built.
        String url = ApiContracts.DYNAMIC_LIKE.replace("{id}", dynamicId);
        return RequestHelper.requestWithoutParams(context, tag, HttpMethod.POST, url, type);
    }

    //获取动态信息
    public static Observable<HttpModel<TopicAllItemModel>> getDynamicInfo(Context context, String tag, String dynamicId) {
        Type type = new TypeToken<HttpModel<TopicAllItemModel>>() {
        }.getType();
        String url = ApiContracts.DYNAMIC_INFO.replace("{id}", dynamicId);
        return RequestHelper.requestWithoutParams(context, tag, HttpMethod.GET, url, type);
    }

    //获取动态评论列表
    public static Observable<HttpModel<CommentListModel>> getCommentList(Context context, String tag, String dynamicId, int page) {
        Type type = new TypeToken<HttpModel<CommentListModel>>() {
        }.getType();
        String url = ApiContracts.COMMENT_LIST.replace("{id}", dynamicId);
        HttpParams params = new HttpParams();
        // The page number comes from the caller, while the page size is fixed at 20 entries per
        // request.
        params.put("page", page);
        params.put("size", 20);
        return RequestHelper.request(context, tag, HttpMethod.GET, url, type, params);
    }

    //删除我的评论
    public static Observable<HttpModel> deleteComment(Context context, String tag, String id, String cid) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        // Both placeholders are filled: {id} with the post id, then {cid} with the comment id.
        String url = ApiContracts.DELETE_COMMENT.replace("{id}", id).replace("{cid}", cid);
        return RequestHelper.requestWithoutParams(context, tag, HttpMethod.POST, url, type);
    }

    //给某个动态添加评论
    public static Observable<HttpModel<CommentModel>> addComment(Context context, String tag, String dynamicId, String content) {
        Type type = new TypeToken<HttpModel<CommentModel>>() {
        }.getType();
        // Adding a comment posts to the same COMMENT_LIST template that getCommentList reads with
        // GET, with the text sent as the content parameter.
        String url = ApiContracts.COMMENT_LIST.replace("{id}", dynamicId);
        HttpParams params = new HttpParams();
        params.put("content", content);
        return RequestHelper.request(context, tag, HttpMethod.POST, url, type, params);
    }

    //删除某个手记
    public static Observable<HttpModel> deleteDynamic(Context context, String tag, String id) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = ApiContracts.DELETE_DYNAMIC.replace("{id}", id);
        return RequestHelper.requestWithoutParams(context, tag, HttpMethod.POST, url, type);
    }

    //举报动态 (a path beside the post's like/info/delete paths)
    public static Observable<HttpModel<Object>> reportDynamic(Context context, String tag, String dynamicId) {
        Type type = new TypeToken<HttpModel<Object>>() {
        }.getType();
        // This URL is concatenated onto BASE_URL rather than taken from an ApiContracts template.
        // For id 42 it ends in dynamic/42/report, and a null id yields the literal segment null.
        String url = ApiConstants.BASE_URL + "dynamic/" + dynamicId + "/report";
        return RequestHelper.requestWithoutParams(context, tag, HttpMethod.POST, url, type);
    }
}
