/*
 * Handles a tap on a recommended teacher's free consultation action. It first reports an analytics
 * event with the teacher uid, the binder's referrer and the logged-in uid as a string, then opens
 * an auto-created consulting room for that teacher.
 */
package com.lanvovo.dashi.topic.topicdetail.viewbinder

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.topic.TopicAnalytics
import com.lanvovo.dashi.topic.topicdetail.model.TopicTeacherModel
import com.talvavan.lingjidashi.base.lib.bus.LoginStore

internal class FreeConsultClickHandler(
    private val activity: FragmentActivity,
    private val holder: TopicRecommendTeacherViewBinder.ViewHolder,
    private val item: TopicTeacherModel,
    private val binder: TopicRecommendTeacherViewBinder
) : (View) -> Unit {
    override fun invoke(it: View) {
        // 免费咨询
        TopicAnalytics.reportArticleReferrerTeacherChat(
            item.uid,
            binder.referrer,
            LoginStore.getUid().toString()
        )
        // When the binder has no answer service, the tap is still reported but nothing opens.
        binder.answerService?.apply {
            routerFreeConsultingRoomAutoCreate(activity, item.uid, null)
        }
    }
}
