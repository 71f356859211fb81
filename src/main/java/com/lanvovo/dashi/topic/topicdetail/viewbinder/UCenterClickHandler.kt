/*
 * Handles a tap on a recommended teacher's card. It reports an analytics event with the teacher
 * uid, the binder's referrer and the logged-in uid as a string, then opens that teacher's user
 * center page.
 */
package com.lanvovo.dashi.topic.topicdetail.viewbinder

import android.view.View
import com.lanvovo.dashi.service.answer.OrderSourceEnum
import com.lanvovo.dashi.topic.TopicAnalytics
import com.lanvovo.dashi.topic.topicdetail.model.TopicTeacherModel
import com.talvavan.lingjidashi.base.lib.bus.LoginStore

internal class UCenterClickHandler(
    private val holder: TopicRecommendTeacherViewBinder.ViewHolder,
    private val item: TopicTeacherModel,
    private val binder: TopicRecommendTeacherViewBinder
) : (View) -> Unit {
    override fun invoke(it: View) {
        TopicAnalytics.reportArticleReferrerTeacherCard(
            item.uid,
            binder.referrer,
            LoginStore.getUid().toString()
        )
        // A null service leaves the tap reported but with no navigation; the order source passed
        // is the point-detail constant.
        binder.uCenterService?.apply {

            this.goUCenter(item.uid, OrderSourceEnum.LJDS_POINT_DETAIL.source, null)
        }
    }
}
