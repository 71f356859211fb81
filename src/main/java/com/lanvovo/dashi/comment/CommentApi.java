package com.lanvovo.dashi.comment;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.comment.model.CommentListModel;
import com.lanvovo.dashi.comment.model.CommentModel;
import com.lanvovo.dashi.comment.model.CommentReplyListModel;
import com.lanvovo.dashi.comment.model.CommentReplyModel;
import com.lanvovo.dashi.comment.model.EvaluateQuestionModel;
import com.lanvovo.dashi.comment.tconsult.model.TeacherEvaluateModel;
import com.lanvovo.dashi.comment.tconsult.model.TeacherEvaluateTagModel;
import com.talvavan.lingjidashi.base.lib.analytics.ApiContracts;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RequestHelper;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;

import io.reactivex.Observable;

/**
 * desc : comment相关HTTP接口
 *
 */
public class CommentApi {

    /**
     * Holds static request helpers only and is not instantiated.
     */
    private CommentApi() {
    }

    /**
     * 举报/屏蔽
     *
     * @param context    上下文
     * @param tag        request的tag
     * @param id         通用表ID
     * @param globalType 通用表类型
     * @param funcType   通用表功能类型
     * @param value      状态(屏蔽, 举报)
     * @return 请求结果
     */
    public static Observable<HttpModel<Integer>> updateCommentStatus(Context context, String tag, String id,
                                                                    String globalType, String funcType,
                                                                    int value) {
        // The anonymous TypeToken subclass keeps the full generic type, so the response parses as
        // HttpModel<Integer> and not as a raw type.
        Type type = new TypeToken<HttpModel<Integer>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // The same id is sent twice, as target_id and as id. The state is also sent twice, as
        // status and as value.
        params.put("target_id", id);
        params.put("global_type", globalType);
        params.put("func_type", funcType);
        params.put("status", value);
        params.put("id", id);
        // Only the value 2 is changed, to 0, in "value", while "status" keeps 2. For example, 1
        // gives status 1 and value 1; 2 gives status 2 and value 0.
        params.put("value", value == 2 ? 0 : value);
        return RequestHelper.request(context, tag, HttpMethod.POST, ApiContracts.UPDATE_COMMENT_STATUS,
                type, params,
                new HttpHeaders());
    }

    /**
     * 获取回复列表
     *
     * @param context   上下文
     * @param tag       request的tag
     * @param commentId 评论Id
     * @param page      page
     * @return 请求结果
     */
    public static Observable<HttpModel<CommentReplyListModel>> getReplyList(Context context, String tag, String commentId, int page) {
        Type type = new TypeToken<HttpModel<CommentReplyListModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("id", commentId);
        params.put("page", page);
        // Fixed page size of 20 replies per page.
        params.put("size", 20);
        return RequestHelper.request(context, tag, HttpMethod.GET, ApiContracts.REPLY_LIST,
                type, params,
                new HttpHeaders());
    }

    /**
     * 获取评论列表
     *
     * @param context    上下文
     * @param tag        request的tag
     * @param id         被回复对象ID
     * @param globalType 被评论通用类型
     * @param funcType   被回复通用功能类型
     * @param page       page
     * @return 请求结果
     */
    public static Observable<HttpModel<CommentListModel>> getCommentList(Context context, String tag, String id,
                                                                        String globalType, String funcType
            , int page) {
        Type type = new TypeToken<HttpModel<CommentListModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // Only id, page and size are sent. The size is fixed at 20.
        params.put("id", id);
        params.put("page", page);
        params.put("size", 20);
        return RequestHelper.request(context, tag, HttpMethod.GET, ApiContracts.COMMENT_LIST.replace("{id}", id),
                type, params,
                new HttpHeaders());
    }

    /**
     * 创建回复
     *
     * @param context       上下文
     * @param tag           request的tag
     * @param targetId      被评论对象Id
     * @param globalType    被评论通用类型
     * @param funcType      被回复通用功能类型
     * @param replyType     我的回复类型
     * @param replyToId     被回复对象ID(评论ID 或者回复的reply ID)
     * @param replyToUserId 被回复用户ID
     * @param content       内容
     * @return 请求结果
     */
    public static Observable<HttpModel<CommentReplyModel>> createReply(Context context, String tag, String targetId,
                                                                      String globalType, String funcType,
                                                                      int replyType,
                                                                      String replyToId, String replyToUserId,
                                                                      String content, String id) {
        Type type = new TypeToken<HttpModel<CommentReplyModel>>() {
        }.getType();
        // The request carries only target_id, content, id and comment_id. comment_id repeats
        // targetId.
        HttpParams params = new HttpParams();
        params.put("target_id", targetId);
        params.put("content", content);
        params.put("id", id);
        params.put("comment_id", targetId);
        return RequestHelper.request(context, tag, HttpMethod.POST, ApiContracts.CREATE_REPLY,
                type, params,
                new HttpHeaders());
    }

    /**
     * 发评论
     *
     * @param context    上下文
     * @param tag        request的tag
     * @param targetId   被回复对象ID
     * @param globalType 被回复通用类型
     * @param funcType   被回复通用功能边类型
     * @param content    内容
     * @return 请求结果
     */
    public static Observable<HttpModel<CommentModel>> createComment(Context context, String tag, String targetId,
                                                                   String globalType, String funcType,
                                                                   String content) {
        Type type = new TypeToken<HttpModel<CommentModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // Unlike createReply, this request sends global_type and func_type along with the target
        // and content.
        params.put("target_id", targetId);
        params.put("global_type", globalType);
        params.put("func_type", funcType);
        params.put("content", content);
        return RequestHelper.request(context, tag, HttpMethod.POST, ApiContracts.CREATE_COMMENT,
                type, params,
                new HttpHeaders());
    }

    /**
     * 获取老师的评论标签
     *
     * @param context 上下文
     * @param tag     requste的tag
     * @param uid     老师id
     * @return 请求结果
     */
    public static Observable<HttpModel<HttpListModel<TeacherEvaluateTagModel>>> getTeacherEvaluateTags(
            Context context, String tag, String uid) {
        Type type = new TypeToken<HttpModel<HttpListModel<TeacherEvaluateTagModel>>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        // This overload is called without an explicit HttpHeaders argument, unlike the comment
        // requests above.
        return RequestHelper.request(context, tag, HttpMethod.GET, ApiContracts.TEACHER_EVALUATE_TAGS, type,
                params);
    }

    /**
     * 获取老师的评论列表
     *
     * @param context    上下文
     * @param tag        requste的tag
     * @param uid        老师id
     * @param tagIds     标签id，为空时不传
     * @param page       当前页数
     * @param pageNumber 每页数量
     * @return 请求结果
     */
    public static Observable<HttpModel<TeacherEvaluateModel>> getTeacherEvaluateList(
            Context context, String tag, String uid, String tagIds, int page, int pageNumber) {
        Type type = new TypeToken<HttpModel<TeacherEvaluateModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        // tag_id is left out when tagIds is null or empty, so the list is not filtered by tag.
        if (!TextUtils.isEmpty(tagIds)) {
            params.put("tag_id", tagIds);
        }
        params.put("page", page);
        // The page size is set by the caller here, not fixed at 20.
        params.put("size", pageNumber);
        return RequestHelper.request(context, tag, HttpMethod.GET, ApiContracts.TEACHER_EVALUATE_LIST, type, params);
    }

    /**
     * 提交问题评价接口
     *
     * @param context 上下文
     * @param tag     requste的tag
     * @param askId   问题id
     * @param rank    评价级别
     * @param content 评价内容
     * @return 请求结果
     */
    public static Observable<HttpModel<EvaluateQuestionModel>> submitAskEvaluate(
            Context context, String tag, String askId, int rank, String content) {
        Type type = new TypeToken<HttpModel<EvaluateQuestionModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // rank and content are sent exactly as given.
        params.put("ask_id", askId);
        params.put("rank", rank);
        params.put("content", content);
        return RequestHelper.request(context, tag, HttpMethod.POST, ApiContracts.EVALUATE_ASK, type,
                params);
    }

    /**
     * 提交房间评价接口
     *
     * @param context 上下文
     * @param tag     requste的tag
     * @param roomId  房间id
     * @param rank    评价级别
     * @param content 评价内容
     * @return 请求结果
     */
    public static Observable<HttpModel<EvaluateQuestionModel>> submitRoomEvaluate(
            Context context, String tag, String roomId, int rank, String content) {
        Type type = new TypeToken<HttpModel<EvaluateQuestionModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("room_id", roomId);
        params.put("rank", rank);
        params.put("content", content);
        return RequestHelper.request(context, tag, HttpMethod.POST, ApiContracts.EVALUATE_ROOM, type,
                params);
    }
}
