/*
 * Handles a tap on a teacher card's chat action by first reporting an analytics event, then asking
 * the binder's answer service to open a free consulting room for the card's id.
 */
package com.lanvovo.dashi.topic.topicdetail.viewbinder

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.topic.TopicAnalytics
import com.lanvovo.dashi.topic.topicdetail.model.TopicTeacherCardModel
import com.talvavan.lingjidashi.base.lib.bus.LoginStore

internal class ChatClickListener(
    private val model: TopicTeacherCardModel,
    private val activity: FragmentActivity,
    private val binder: TopicTeacherCardViewBinder,
    private val holder: TopicTeacherCardViewBinder.ViewHolder,
    private val item: TopicTeacherCardModel
) :
    (View) -> Unit {
    override fun invoke(it: View) {
        // Article pages also report the user's level as a string, while other detail pages send
        // only the topic and card ids.
        if (binder.isArticle()) {
            TopicAnalytics.reportArticleFreeChat(
                model.id,
                binder.topicId,
                LoginStore.getUserLevel().toString()
            )
        } else {
            TopicAnalytics.reportDynamicDetailFreeChat(binder.topicId, model.id)
        }
        // When no answer service was found, the room is not opened, but the analytics event has
        // already been sent.
        binder.answerService?.routerFreeConsultingRoomAutoCreate(
            activity,
            model.id,
            null
        )
    }
}
