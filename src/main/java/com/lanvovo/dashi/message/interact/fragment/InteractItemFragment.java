/*
 * Shows one page of interaction messages of a single type in a recycler list and routes taps on
 * rows to reply lists or topic pages. onPrepare reads the type from the fragment arguments and
 * looks up the topic service; loadData fetches the current page for that type and passes the
 * result, or null on error, to handleListResponse. Tapping an unread row marks it read locally at
 * once and asks the server to mark it read. When that succeeds, the parent fragment's unread
 * counts are refreshed and a bus event asks the main page to update its count. After a timeout,
 * the parent is asked to refresh as well.
 */
package com.lanvovo.dashi.message.interact.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lanvovo.dashi.comment.CommentUIHelper;
import com.lanvovo.dashi.comment.model.CommentModel;
import com.lanvovo.dashi.message.MessageApi;
import com.lanvovo.dashi.message.R;
import com.lanvovo.dashi.message.RefreshCallback;
import com.lanvovo.dashi.message.enums.MessageCategoryEnum;
import com.lanvovo.dashi.message.interact.activity.InteractMessageFragment;
import com.lanvovo.dashi.message.interact.model.InteractEntryModel;
import com.lanvovo.dashi.message.ui.adapter.InteractMessageAdapter;
import com.lanvovo.dashi.service.message.InteractType;
import com.lanvovo.dashi.service.topic.TopicService;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.event.RxBus;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;

import io.reactivex.functions.Consumer;

/**
 * 功能：交互消息列表Fragment<br>
 */
public class InteractItemFragment extends BaseRvFragment implements RefreshCallback {

    /**
     * Passed as the request tag to both MessageApi calls.
     */
    private static final String TAG = "InteractItemFragment";

    /**
     * Set in onPrepare from a router lookup and may be null, so every use checks it first; when it
     * is null, the matching taps do nothing beyond marking the row read.
     */
    private TopicService topicService;

    /**
     * Interaction type sent with every list request. It holds the "inter_type" argument, or the
     * comment type when the fragment has no arguments.
     */
    private String interType;

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void bindAdapter(RAdapter adapter) {

        // Each InteractEntryModel row is drawn by InteractMessageAdapter, whose click callback
        // hands the row position and entry to handleEntryClick.
        adapter.register(InteractEntryModel.class, new InteractMessageAdapter(
                getHostActivity(),
                (position, entry) -> handleEntryClick(position, entry)));
    }

    /**
     * Passes null as the comment model, so the reply list gets only the answer id and comment id.
     */
    private void openComment(String answerId, String commentId) {
        CommentUIHelper.openReplyListFor(answerId, commentId, null);
    }

    private void openCommentWithModel(String answerId, String commentId, CommentModel commentModel) {
        CommentUIHelper.openReplyListFor(answerId, commentId, commentModel);
    }

    /**
     * Works in two stages. First an unread entry is marked read, then a destination is chosen from
     * the interact type, global type and func type. Example: a comment entry with global type
     * "topic" and func type "viewpoint_secondary_comment" opens the reply list for its point id
     * and its other_id_extend.
     */
    private void handleEntryClick(int position, InteractEntryModel entry) {
        String interactType = entry.getInteractType();
        if (!entry.isRead()) {
            MessageApi.markMessageRead(
                    getHostActivity(),
                    TAG,
                    MessageCategoryEnum.INTERACT.getType(),
                    entry.getId())
                    .compose(ProviderFactory.create())
                    .as(LifecycleTransformers.bind(getLifecycleOwner()))
                    .subscribe(new Consumer<HttpModel>() {
                        @Override
                        public void accept(HttpModel httpModel) throws Exception {
                            // Only a non-null, successful response leads anywhere. The count
                            // refresh and the bus post also need the parent to be an
                            // InteractMessageFragment.
                            if (httpModel != null && httpModel.success()) {
                                if (getParentFragment() instanceof InteractMessageFragment) {
                                    ((InteractMessageFragment) getParentFragment()).refreshUnreadCounts();
                                    // 更新主页面未读数
                                    RxBus.getInstance().post("update_un_read_message_count", "");
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // The row stays shown as read until the next load.
                        }
                    });
            // Runs before the request answers, so the row shows as read even if the server call
            // fails. notifyItemChanged redraws only this position.
            entry.setRead(true);
            adapter.notifyItemChanged(position);
        }
        String globalType = entry.getGlobalType();
        String funcType = entry.getFuncType();
        // Like entries do nothing beyond the read marking. So does any interact type, global type
        // or func type not matched in this chain.
        if (InteractType.LIKE.getType().equals(interactType)) {
            // 点赞消息只标记已读，不跳转
        } else if (InteractType.COMMENT.getType().equals(interactType)) { // 评论
            // 主题下
            if ("topic".equals(globalType)) {
                if ("viewpoint_comment".equals(funcType)) { // 回答下评论
                    openComment(entry.getPointId(), entry.getOtherId());
                } else if ("viewpoint_secondary_comment".equals(funcType)) { // 评论下评论
                    openComment(entry.getPointId(), entry.getOtherIdExtend());
                }
            } else if ("article".equals(globalType)) {  // 文章下
                if ("article_secondary_comment".equals(funcType)) { // 评论下评论
                    StatisticsHelper.onEvent("message_interact_message_discuss_commend", "消息_互动消息_评论tab_评论");
                    // articleId ends up holding the subject id, because the setter call with the
                    // subject id runs after the one with the other id. The comment's content is
                    // taken from the entry's title.
                    CommentModel comment = new CommentModel();
                    comment.setGlobalType(globalType);
                    comment.setFuncType(funcType);
                    comment.setArticleId(entry.getOtherId());
                    comment.setId(entry.getId());
                    comment.setUser(entry.getQuoteUser());
                    comment.setArticleId(entry.getSubjectId());
                    comment.setTargetId(entry.getOtherIdExtend());
                    comment.setTime(entry.getTime());
                    comment.setContent(entry.getTitle());
                    openCommentWithModel(entry.getSubjectId(), entry.getOtherIdExtend(), comment);
                } else if ("article_comment".equals(funcType)) { // 评论
                    // Article top-level comments open the answer detail by subject id.
                    if (null != topicService) {
                        topicService.routerTopicAnswerDetail(entry.getSubjectId());
                    }
                }
            }
        } else if (InteractType.REPLY_TOPIC.getType().equals(interactType)) { // 回答了我的主题
            if ("topic".equals(globalType) && "publish_viewpoint".equals(funcType)) {
                if (null != topicService) {
                    // Topic replies open the answer detail by point id, not by subject id as
                    // article comments do.
                    topicService.routerTopicAnswerDetail(entry.getPointId());
                }
            }
        } else if (InteractType.INVITE.getType().equals(interactType)) { // 邀请我
            if ("topic".equals(globalType) && "invite_answer".equals(funcType)) {
                if (null != topicService) {
                    // Invitations open the topic detail page by subject id.
                    topicService.routerTopicDetail(entry.getSubjectId());
                }
            }
        }
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // With no arguments, the comment type is the default. If arguments exist but lack
        // "inter_type", getString returns null, and interType is sent as null.
        Bundle bundle = getArguments();
        if (null != bundle) {
            interType = bundle.getString("inter_type");
        } else {
            interType = InteractType.COMMENT.getType();
        }
        // The router result is cast to TopicService, so a different type at that path would throw
        // ClassCastException here.
        topicService = (TopicService) NavigationHelper.navigate("/topics/main");
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        // The layout must contain base_state_container; otherwise findViewById returns null and
        // this call throws NullPointerException.
        view.findViewById(R.id.base_state_container).setBackgroundColor(ContextCompat.getColor(getHostActivity(), R.color.base_list_divider));
    }

    @Override
    public void onRefresh() {
        // Reloads whatever page currentPage holds; this method does not reset it.
        loadData();
    }

    @Override
    protected void loadData() {
        // Skips the request when the list view does not exist yet, for example if this is called
        // before the views are bound.
        if (recyclerView == null) return;
        MessageApi.getInteractMessages(getHostActivity(), TAG, interType, currentPage)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bind(getLifecycleOwner()))
                .subscribe(new Consumer<HttpModel<HttpListModel<InteractEntryModel>>>() {
                    @Override
                    public void accept(HttpModel<HttpListModel<InteractEntryModel>> httpListModelHttpModel) throws Exception {
                        handleListResponse(httpListModelHttpModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure is reported as a null response, so one handler covers both
                        // success and error.
                        handleListResponse(null);
                    }
                });
    }

    @Override
    protected void refreshAfterTimeout() {
        super.refreshAfterTimeout();
        // After the base timeout handling, a parent that implements RefreshCallback is refreshed
        // too, so it reloads along with this list.
        Fragment fragment = getParentFragment();
        if (fragment instanceof RefreshCallback) {
            ((RefreshCallback) fragment).onRefresh();
        }
    }
}
