/*
 * Maps a course message to its sender or receiver binder by isSelf, so the MultiType adapter shows
 * one's own courses and others' courses through different binders.
 */
package com.lanvovo.dashi.association.chat.room.view

import com.lanvovo.dashi.association.chat.room.item.CourseReceiverViewBinder
import com.lanvovo.dashi.association.chat.room.item.CourseSenderViewBinder
import com.lanvovo.dashi.livestream.model.IMCourseModel
import me.drakeet.multitype.ClassLinker
import me.drakeet.multitype.ItemViewBinder

/**
 * 课程消息选择器
 */
object ChatRoomMsgCourseSelector : ClassLinker<IMCourseModel> {

    override fun index(position: Int, t: IMCourseModel): Class<out ItemViewBinder<IMCourseModel, *>> =
        if (t.isSelf) {
            // Own messages, where isSelf is true, use the sender binder.
            CourseSenderViewBinder::class.java
        } else CourseReceiverViewBinder::class.java
}
