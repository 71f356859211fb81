/*
 * Builds the course message row for messages the user sent. It passes all three constructor
 * arguments unchanged to CourseReceiverViewBinder and overrides only view creation, so the parent
 * still does all the binding.
 */
package com.lanvovo.dashi.association.chat.room.item

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import com.lanvovo.dashi.association.R
import com.lanvovo.dashi.association.chat.room.viewmodel.RoomIMViewModel

class CourseSenderViewBinder(
        activity: Activity?,
        onClickMsgItemEvent: ItemListener,
        mRoomIMViewModel: RoomIMViewModel
) :
        CourseReceiverViewBinder(activity, onClickMsgItemEvent, mRoomIMViewModel) {

    /**
     * Only the layout differs from the parent's. Inflating with attachToRoot false lets the list
     * attach the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.association_room_im_item_course_sender, parent, false))
    }
}
