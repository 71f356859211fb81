/*
 * Handles a tap on a teacher card's dislike control by passing the card's id to the binder's
 * onDislikeCancel callback.
 */
package com.lanvovo.dashi.topic.topicdetail.viewbinder

import android.view.View
import com.lanvovo.dashi.topic.topicdetail.model.TopicTeacherCardModel

internal class DislikeClickListener(
    private val model: TopicTeacherCardModel,
    private val binder: TopicTeacherCardViewBinder,
    private val holder: TopicTeacherCardViewBinder.ViewHolder,
    private val item: TopicTeacherCardModel
) :
    (View) -> Unit {
    override fun invoke(it: View) {
        binder.onDislikeCancel.invoke(model.id)
    }
}
