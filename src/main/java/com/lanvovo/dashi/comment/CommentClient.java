/*
 * Sends comment-service requests through CommentApi: creating comments and replies, fetching
 * comment and reply pages, and updating like status. Each request is composed with
 * ProviderFactory.create() and registered with addDisposable, and its result is routed to one of
 * five listener fields. Those fields are filled by the setters, so a listener must be set before
 * its response arrives or the result is dropped. Failures of create and like calls only show the
 * shared network error. Failures of list fetches reach the listener as a null result.
 */
package com.lanvovo.dashi.comment;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.comment.enums.CommentLikeStatusEnum;
import com.lanvovo.dashi.comment.enums.CommentReplyTypeEnum;
import com.lanvovo.dashi.comment.model.CommentListModel;
import com.lanvovo.dashi.comment.model.CommentModel;
import com.lanvovo.dashi.comment.model.CommentReplyListModel;
import com.lanvovo.dashi.comment.model.CommentReplyModel;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;

/**
 * 评论服务网络请求
 *
 */
public class CommentClient extends BaseClient {

    /**
     * Each listener field holds one callback; calling its setter again replaces it, and a response
     * arriving while the field is null notifies nobody.
     */
    private CommentCallback commentListener;

    private ReplyCallback replyListener;

    private CommentListCallback commentListListener;

    private ReplyListCallback replyListListener;

    private ActionCallback actionListener;

    public CommentClient(LifecycleOwner activity) {
        super(activity);
    }

    /**
     * 创建评论
     */
    public void createComment(String userId, String token, String targetId, String type, String content) {
        // On error only BaseClient.showNetError runs, so commentListener hears nothing about a
        // failed creation.
        addDisposable(CommentApi.createComment(getActivity(), userId, token, targetId, type, content)
                .compose(ProviderFactory.create())
                .subscribe(result -> handleCommentResponse(result), error -> BaseClient.showNetError())
        );
    }

    /**
     * 创建回复
     */
    public void createReply(String userId, String token, String commentId, String replyId, CommentReplyTypeEnum type, String content, String param1, String param2, String param3) {
        // The enum is turned into its code here, so a null type throws a NullPointerException
        // before any request is built.
        addDisposable(CommentApi.createReply(getActivity(), userId, token, commentId, replyId, type.getCode(), content, param1, param2, param3)
                .compose(ProviderFactory.create())
                .subscribe(result -> handleReplyResponse(result), error -> BaseClient.showNetError())
        );
    }

    /**
     * 获取评论列表
     */
    public void getCommentList(String courseId, String token, String teacherId, String order, int page) {
        // Unlike the create calls, a failure here is reported to the listener as a null HttpModel,
        // so onCommentListResult must handle null as well as a response.
        addDisposable(CommentApi.getCommentList(getActivity(), courseId, token, teacherId, order, page)
                .compose(ProviderFactory.create())
                .subscribe(result -> onCommentListResponse(result), error -> onCommentListError(error))
        );
    }

    /**
     * 获取回复列表
     */
    public void getReplyList(String courseId, String commentId, int page) {
        addDisposable(CommentApi.getReplyList(getActivity(), courseId, commentId, page)
                .compose(ProviderFactory.create())
                .subscribe(result -> onReplyListResponse(result), error -> onReplyListError(error))
        );
    }

    /**
     * 评论点赞
     */
    public void likeComment(String userId, String token, String commentId, String replyId, CommentLikeStatusEnum status) {
        // The same update call carries both commentId and replyId and sends the status enum's
        // code, so a null status throws before the request starts.
        addDisposable(CommentApi.updateCommentStatus(getActivity(), userId, token, commentId, replyId, status.getCode())
                .compose(ProviderFactory.create())
                .subscribe(result -> onLikeResponse(result), error -> BaseClient.showNetError())
        );
    }

    /**
     * Besides storing the callback, the setter hands it to addRequest, the BaseClient registration
     * that every setter below also performs.
     */
    public void setCommentListener(CommentCallback listener) {
        this.commentListener = listener;
        addRequest(listener);
    }

    public void setReplyListener(ReplyCallback replyListener) {
        this.replyListener = replyListener;
        addRequest(replyListener);
    }

    public void setCommentListListener(CommentListCallback commentListListener) {
        this.commentListListener = commentListListener;
        addRequest(commentListListener);
    }

    public void setReplyListListener(ReplyListCallback replyListListener) {
        this.replyListListener = replyListListener;
        addRequest(replyListListener);
    }

    public void setActionListener(ActionCallback actionListener) {
        this.actionListener = actionListener;
        addRequest(actionListener);
    }

    /**
     * The response payload is never read; the parameterless onAction is handed to handleResult
     * instead of being called directly.
     */
    private void onLikeResponse(HttpModel result) throws Exception {
        handleResult(result, this::notifyLikeSuccess);
    }

    private void notifyLikeSuccess() {
        if (actionListener != null) {
            actionListener.onAction();
        }
    }

    /**
     * The throwable is discarded, so the listener receives null with no detail about the cause.
     */
    private void onReplyListError(Throwable throwable) throws Exception {
        if (replyListListener != null) {
            replyListListener.onReplyListResult(null);
        }
    }

    private void onReplyListResponse(HttpModel<CommentReplyListModel> result) throws Exception {
        BaseClient.isSuccess(result);
        if (replyListListener != null) {
            replyListListener.onReplyListResult(result);
        }
    }

    private void onCommentListError(Throwable throwable) throws Exception {
        if (commentListListener != null) {
            commentListListener.onCommentListResult(null);
        }
    }

    /**
     * The HttpModel is passed through as received, so the listener must check its status and data
     * itself.
     */
    private void onCommentListResponse(HttpModel<CommentListModel> result) throws Exception {
        if (commentListListener != null) {
            commentListListener.onCommentListResult(result);
        }
    }

    private void handleReplyResponse(HttpModel<CommentReplyModel> result) throws Exception {
        handleResult(result, () -> notifyReplyCreated(result));
    }

    /**
     * The notification is handed to handleResult as a lambda, so this runs only when handleResult
     * invokes it.
     */
    private void notifyReplyCreated(HttpModel<CommentReplyModel> result) {
        if (replyListener != null) {
            CommentReplyModel reply = result.getData();
            // The data may be null, and the timestamp is set only when a reply object exists.
            if (reply != null) {
                // creation time in seconds
                reply.setCreateTime(System.currentTimeMillis() / 1000);
            }
            // The listener is called even when the data is null, so onReplyCreated must accept
            // null.
            replyListener.onReplyCreated(reply);
        }
    }

    private void handleCommentResponse(HttpModel<CommentModel> result) throws Exception {
        handleResult(result, () -> notifyCommentCreated(result));
    }

    private void notifyCommentCreated(HttpModel<CommentModel> result) {
        if (commentListener != null) {
            commentListener.onCommentCreated(result.getData());
        }
    }

    /**
     * Each callback interface extends Request2, which lets its setter pass it to addRequest.
     */
    public interface CommentCallback extends Request2 {
        void onCommentCreated(CommentModel comment);
    }

    public interface ReplyCallback extends Request2 {
        void onReplyCreated(CommentReplyModel reply);
    }

    public interface CommentListCallback extends Request2 {
        void onCommentListResult(HttpModel<CommentListModel> list);
    }

    public interface ReplyListCallback extends Request2 {
        void onReplyListResult(HttpModel<CommentReplyListModel> list);
    }

    public interface ActionCallback extends Request2 {
        void onAction();
    }
}
