/*
 * Shows a paged list of interaction messages and sends a tapped entry to the matching comment or
 * topic screen. loadData fetches the current page through MessageApi and hands successful
 * responses to handleListResponse. bindAdapter registers a view binder whose row clicks reach
 * onItemClick. A click on an unread entry first marks it read on the server and locally, then
 * picks a destination from interactType, globalType and funcType; likes open nothing. The topic
 * service is looked up through the router only when a click first needs it.
 */
package com.lanvovo.dashi.message.interact.fragment

import com.lanvovo.dashi.comment.CommentUIHelper
import com.lanvovo.dashi.comment.model.CommentModel
import com.lanvovo.dashi.message.MessageApi
import com.lanvovo.dashi.message.enums.MessageCategoryEnum
import com.lanvovo.dashi.message.interact.activity.InteractMessageFragment
import com.lanvovo.dashi.message.interact.model.InteractEntryModel
import com.lanvovo.dashi.message.interact.viewbinder.UserInteractiveMessageViewBinder
import com.lanvovo.dashi.service.message.InteractType
import com.lanvovo.dashi.service.topic.TopicService
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator
import com.talvavan.lingjidashi.base.lib.analytics.AnalyticsReporter as Analytics
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment
import com.talvavan.lingjidashi.base.lib.event.bus.RxBus
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulers
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers

class UserInteractiveMessageFragment : BaseRvFragment() {
    companion object {
        const val TAG = "UserInteractiveMessageFragment"
    }

    /**
     * Resolved on first use; a null result or one that is not a TopicService makes the cast throw
     * at that moment.
     */
    private val mTopicService: TopicService by lazy {
        RouterNavigator.navigateTo("/topics/main") as TopicService
    }

    private fun requestInteractList() {
        // Runs on the io scheduler, delivers on the main thread and is disposed with the
        // lifecycle; responses failing dataSuccess are dropped without notice, and errors go to
        // the shared error consumer.
        MessageApi.requestInteract(hostActivity, UserInteractiveMessageFragment::class.java.name, currentPage)
            .compose(RxSchedulers.ioToMain())
            .`as`(LifecycleTransformers.bindLifecycle(lifecycleOwner))
            .subscribe({
                if (HttpModel.dataSuccess(it)) {
                    handleListResponse(it)
                }
            }, RxClickUtils.errorConsumer())
    }

    private fun openCommentDetail(pointId: String, commentId: String) {
        CommentUIHelper.openReplyListFor(pointId, commentId, null)
    }

    private fun openCommentWithModel(pointId: String, commentId: String, model: CommentModel) {
        CommentUIHelper.openReplyListFor(pointId, commentId, model)
    }

    /**
     * The position comes from the binder's click callback and is reused to redraw just that row
     * after the read flag changes.
     */
    private fun onItemClick(position: Int, model: InteractEntryModel) {
        val type = model.interactType
        if (!model.isRead) {
            // Sent only for unread entries, so tapping an already read item never repeats the
            // request.
            MessageApi.markMessageRead(
                hostActivity,
                TAG,
                MessageCategoryEnum.INTERACT.type,
                model.id
            )
                .compose(RxSchedulers.ioToMain())
                .`as`(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                .subscribe({
                    val parent = parentFragment
                    // Counts are refreshed and broadcast only when the server reports success and
                    // the host is an InteractMessageFragment; errors are ignored by the empty
                    // consumer.
                    if (it != null && it.success() && parent is InteractMessageFragment) {
                        parent.refreshUnreadCounts()
                        RxBus.getInstance().postAction("update_un_read_message_count", "")
                    }
                }, {})
            // Set before the server replies so the row redraws at once; it is not reset if the
            // request later fails.
            model.isRead = true
            adapter.notifyItemChanged(position)
        }
        val globalType = model.globalType
        val funcType = model.funcType
        // Like notifications stop here: they are marked read but open no screen.
        if (InteractType.LIKE.type != type) {
            if (InteractType.COMMENT.type == type) {
                // 话题评论
                if ("topic" == globalType) {
                    if ("viewpoint_comment" == funcType) {
                        val pointId = model.pointId
                        // A first level viewpoint comment is found by otherId.
                        val commentId = model.otherId
                        openCommentDetail(pointId, commentId)
                    } else if ("viewpoint_secondary_comment" == funcType) {
                        val pointId = model.pointId
                        // A reply to a viewpoint comment is found by otherIdExtend, not otherId.
                        val commentId = model.otherIdExtend
                        openCommentDetail(pointId, commentId)
                    }
                } else if ("article" == globalType) {
                    // 文章二级评论
                    if ("article_secondary_comment" == funcType) {
                        Analytics.trackEvent("message_interact_message_discuss_commend", "消息_互动消息_评论tab_评论")
                        // Prebuilt model handed to the reply list for the article comment.
                        val commentModel = CommentModel().apply {
                            this.globalType = globalType
                            this.funcType = funcType
                            articleId = model.otherId
                            id = model.id
                            user = model.quoteUser
                            articleId = model.subjectId
                            targetId = model.otherIdExtend
                            time = model.time
                            content = model.title
                        }
                        // For articles the subjectId takes the place of the point id when opening
                        // the reply list.
                        val pointId = model.subjectId
                        val commentId = model.otherIdExtend
                        openCommentWithModel(pointId, commentId, commentModel)
                    } else if (
                        "article_comment" == funcType
                    ) {
                        if (mTopicService != null) {
                            // A top level article comment opens the answer detail for subjectId.
                            mTopicService.routerTopicAnswerDetail(model.subjectId)
                        }
                    }
                }
            } else if (InteractType.REPLY_TOPIC.type == type) {    // 话题回复
                if ("topic" == globalType) {
                    // 观点发布
                    if ("publish_viewpoint" == funcType) {
                        if (mTopicService != null) {
                            // A newly published viewpoint opens its answer detail by pointId.
                            mTopicService.routerTopicAnswerDetail(model.pointId)
                        }
                    }
                }
            } else if (InteractType.INVITE.type == type) {    // 话题邀请
                if ("topic" == globalType) {
                    // 接受邀请回答
                    if ("invite_answer" == funcType) {
                        if (mTopicService != null) {
                            // An invitation to answer opens the topic itself by subjectId, not an
                            // answer.
                            mTopicService.routerTopicDetail(model.subjectId)
                        }
                    }
                }
            }
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Recorded every time the tab becomes visible, so one session can log it more than once.
        Analytics.trackEvent("message_interact_tab_uv", "消息_互动消息tab_uv")
    }

    override fun onInvisible() {
        super.onInvisible()
    }

    override fun loadData() {
        requestInteractList()
    }

    /**
     * Each InteractEntryModel row is drawn by this binder, and its click callback passes the
     * adapter position together with the model.
     */
    override fun bindAdapter(adapter: RAdapter) {
        adapter.register(
            InteractEntryModel::class.java,
            UserInteractiveMessageViewBinder { position: Int, model ->
                onItemClick(position, model)
            }
        )
    }

}
