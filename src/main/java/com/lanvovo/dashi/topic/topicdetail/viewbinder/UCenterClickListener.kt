/*
 * Handles a tap on a teacher card by opening the user center for that card's id, tagging the visit
 * with the point-detail order source.
 */
package com.lanvovo.dashi.topic.topicdetail.viewbinder

import android.view.View
import com.lanvovo.dashi.service.answer.OrderSourceEnum
import com.lanvovo.dashi.topic.topicdetail.model.TopicTeacherCardModel

internal class UCenterClickListener(
    private val model: TopicTeacherCardModel,
    private val binder: TopicTeacherCardViewBinder,
    private val holder: TopicTeacherCardViewBinder.ViewHolder,
    private val item: TopicTeacherCardModel
) :
    (View) -> Unit {
    override fun invoke(it: View) {
        // The tap does nothing when the binder's user-center service is null.
        binder.uCenterService?.goUCenter(
            model.id,
            OrderSourceEnum.LJDS_POINT_DETAIL.source,
            null
        )
    }
}
