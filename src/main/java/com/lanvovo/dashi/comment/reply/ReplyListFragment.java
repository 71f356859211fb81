/*
 * Shows the replies to one comment, with an editor bar at the bottom. onPrepare reads the ids and
 * an optional comment from the arguments and wires the CommentClient callbacks. onLoadData builds
 * the list and requests page 1, and the load callback fills the shared comment field and the
 * bottom bar through CommentUIHelper. Like toggles and new replies change the local comment and
 * are broadcast with its id.
 */
package com.lanvovo.dashi.comment.reply;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.comment.CommentClient;
import com.lanvovo.dashi.comment.CommentEditBottomFragment;
import com.lanvovo.dashi.comment.CommentEditHelper;
import com.lanvovo.dashi.comment.CommentUIHelper;
import com.lanvovo.dashi.comment.R;
import com.lanvovo.dashi.comment.enums.CommentLikeStatusEnum;
import com.lanvovo.dashi.comment.model.CommentEditBottomModel;
import com.lanvovo.dashi.comment.model.CommentModel;
import com.lanvovo.dashi.comment.model.CommentReplyListModel;
import com.lanvovo.dashi.comment.model.CommentReplyModel;
import com.lanvovo.dashi.service.topic.TopicService;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.empty.Space;
import com.talvavan.lingjidashi.base.lib.list.empty.SpaceViewBinder;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.view.StatusView;

import me.drakeet.multitype.Items;

/**
 * 评论回复列表页面
 *
 */
public class ReplyListFragment extends BaseLingJiFragment implements CommentEditBottomFragment.CommentBottomListener {

    /**
     * Passed as the first argument of every CommentClient request made here.
     */
    private static final String TAG = "ReplyListFragment";

    /**
     * Set by the generated injector and may be null, so onGoViewpointClicked checks it before
     * routing.
     */
    @Autowired(name = "/topics/main")
    TopicService topicService;
    private String commentId;
    private String subjectId;
    private StatusView statusView;
    private RecyclerView replyList;
    private CommentUIHelper replyPresenter;
    private CommentClient commentClient;
    /**
     * Comes from the arguments or, failing that, from the first successful reply response. It is
     * changed in place when a like is toggled or a reply is added.
     */
    private CommentModel comment;
    private boolean showGoArticleBtn;
    /**
     * Shared by the adapter and the presenter, so both see the same backing list.
     */
    private Items items = new Items();

    public static ReplyListFragment newInstance(Bundle args) {
        ReplyListFragment fragment = new ReplyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        Bundle args = getArguments();
        // newInstance always sets arguments, and the activity only creates this fragment when
        // extras exist.
        subjectId = args.getString("subject_id");
        commentId = args.getString("comment_id");
        comment = (CommentModel) args.getSerializable("comment_data");
        showGoArticleBtn = args.getBoolean("showGoArticleBtn", false);
        // When only "comment_data" was passed, its id stands in for the missing "comment_id".
        if (TextUtils.isEmpty(commentId) && comment != null) {
            commentId = comment.getId();
        }
        commentClient = new CommentClient(getHostActivity());
        commentClient.setReplyListListener(this::onReplyListLoaded);
        commentClient.setActionListener(this::toggleLike);
        // Created after commentId is resolved, so the presenter gets the fallback id too.
        replyPresenter = new CommentUIHelper(this, commentId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.comment_content_reply_layout;
    }

    @Override
    public void onBindView(View view) {
        statusView = view.findViewById(R.id.comment_reply_state);
        statusView.setOnRetryClickListener(this::onRetryClicked);
        replyList = view.findViewById(R.id.comment_reply_list);
        final ImageView close = view.findViewById(R.id.comment_reply_close);
        close.setOnClickListener(this::onCloseClicked);
        final TextView goViewpoint = view.findViewById(R.id.comment_reply_go_viewpoint);
        goViewpoint.setVisibility(showGoArticleBtn ? View.VISIBLE : View.GONE);
        goViewpoint.setOnClickListener(this::onGoViewpointClicked);
    }

    @Override
    public void onLoadData() {
        // The list and adapter must exist before the request, since the response callback hands
        // data to the presenter.
        setupList(replyList);
        loadReplies();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        replyPresenter.release();
    }

    /**
     * Flips the liked flag and moves the count by one. For example, liked with 10 likes becomes
     * unliked with 9. It then redraws the bar and broadcasts ACTION_COMMENT_LIKE with the id and
     * new state. It runs from the client's action listener, so the UI changes only after a like
     * request's action callback.
     */
    private void toggleLike() {
        if (comment == null) {
            return;
        }
        if (comment.isLiked()) {
            comment.setLiked(false);
            comment.setLikeCount(comment.getLikeCount() - 1);
        } else {
            comment.setLiked(true);
            comment.setLikeCount(comment.getLikeCount() + 1);
        }
        refreshBottomBar();
        Intent intent = new Intent();
        intent.putExtra("comment_id", comment.getId());
        intent.putExtra("comment_liked", comment.isLiked());
        BroadcastUtils.sendBroadcast4("ACTION_COMMENT_LIKE", intent);
    }

    private void onRetryClicked(View view) {
        loadReplies();
    }

    private void loadReplies() {
        // The retry button reuses this path, so it always reloads page 1 from a loading state.
        statusView.showLoading();
        commentClient.getReplyList(TAG, commentId, 1);
    }

    /**
     * Registers the Space binder, gives the list, adapter and items to the presenter, and mounts
     * the editor in the bottom container. Setting this fragment as the edit callback routes the
     * bar's actions to the listener methods below.
     */
    private void setupList(RecyclerView replyList) {
        replyList.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        RAdapter adapter = new RAdapter(items);
        adapter.register(Space.class, new SpaceViewBinder());
        replyPresenter.setupList(this.replyList, adapter, items, true);
        replyList.setAdapter(adapter);
        replyPresenter.showEditorFor(R.id.comment_reply_bottom_bar_container);
        replyPresenter.setEditCallback(this);
    }

    /**
     * Builds a fresh model on each call. With no comment, only the reply flag is set. Otherwise
     * comment.getUser() must be non-null.
     */
    private void refreshBottomBar() {
        CommentEditBottomModel editModel = new CommentEditBottomModel();
        editModel.setCurrentReply(true);
        if (comment != null) {
            editModel.setLiked(comment.isLiked());
            editModel.setLikeCount(comment.getLikeCount());
            editModel.setCommentCount(comment.getReplyCount());
            editModel.setTargetId(comment.getTargetId());
            editModel.setToUserId(comment.getUser().getId());
            editModel.setId(comment.getArticleId());
        }
        replyPresenter.setEditModel(editModel);
    }

    /**
     * A null response shows the error view. A response that failed or has no list shows the empty
     * view. A comment from the arguments takes precedence over the one in the response.
     */
    private void onReplyListLoaded(HttpModel<CommentReplyListModel> rsp) {
        if (rsp == null) {
            statusView.showError();
            return;
        }
        if (rsp.success() && rsp.getData() != null && rsp.getData().getList() != null) {
            statusView.showContent();
            if (comment == null) {
                comment = rsp.getData().getComment();
            }
            replyPresenter.onReplyListLoaded(comment, rsp);
            refreshBottomBar();
        } else {
            statusView.showEmpty();
        }
    }

    /**
     * Chooses CANCEL_LIKE when already liked and LIKE otherwise. The local state is left alone
     * here, since toggleLike does that on the action callback.
     */
    private void requestLikeStatus() {
        if (comment == null) {
            return;
        }
        CommentLikeStatusEnum status = comment.isLiked() ? CommentLikeStatusEnum.CANCEL_LIKE : CommentLikeStatusEnum.LIKE;
        commentClient.likeComment(TAG, comment.getId(), "topic", "like_viewpoint_comment", status);
    }

    @Override
    public void onShare() {

    }

    @Override
    public void onLike() {
        CommentEditHelper.onEditBottomAction(this);
    }

    @Override
    public void onComment() {

    }

    /**
     * The bar's collect action is what sends the like request on this screen.
     */
    @Override
    public void onCollect() {
        requestLikeStatus();
    }

    @Override
    public void onCommentPublished(CommentModel comment) {

    }

    /**
     * Raises the local reply count by one (3 becomes 4) and broadcasts ACTION_REPLY_ADDED with the
     * id, the new count and the reply. With no comment loaded, nothing is counted or sent.
     */
    @Override
    public void onReplyPublished(CommentReplyModel reply) {
        if (comment == null) {
            return;
        }
        int count = comment.getReplyCount();
        comment.setReplyCount(count + 1);
        Intent intent = new Intent();
        intent.putExtra("comment_id", comment.getId());
        intent.putExtra("reply_count", comment.getReplyCount());
        intent.putExtra("reply_data", reply);
        BroadcastUtils.sendBroadcast4("ACTION_REPLY_ADDED", intent);
    }

    private void onCloseClicked(View view) {
        getHostActivity().finish();
    }

    /**
     * The statistics event is logged on every click. Routing happens only for a topic
     * "viewpoint_comment" or an article "article_secondary_comment", and only when topicService
     * was injected. The activity finishes only after routing.
     */
    private void onGoViewpointClicked(View view) {
        StatisticsHelper.onEvent("message_interact_message_discuss_commend_go", "消息_互动消息_评论tab_评论_前往文章");
        if (comment != null) {
            boolean isDashiViewPoint = ("topic".equals(comment.getGlobalType()) && "viewpoint_comment".equals(comment.getFuncType()));
            boolean isArticle = "article".equals(comment.getGlobalType()) && "article_secondary_comment".equals(comment.getFuncType());
            if (isDashiViewPoint || isArticle) {
                if (topicService != null) {
                    topicService.routerTopicAnswerDetail(subjectId);
                    getHostActivity().finish();
                }
            }
        }
    }
}
