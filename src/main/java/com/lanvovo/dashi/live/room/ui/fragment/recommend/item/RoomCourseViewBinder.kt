package com.lanvovo.dashi.live.room.ui.fragment.recommend.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanvovo.dashi.live.databinding.LiveRoomRecommCourseItemBinding
import com.lanvovo.dashi.livestream.model.IMClassModel
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder
import com.talvavan.lingjidashi.base.lib.list.RViewHolder

/**
 * A course the teacher can recommend in the room (RoomRecommendCourseFragment): title, start time, price and places
 * left; tapping the row hands the course to onPick. Written from its caller, on the live_room_recomm_course_item binding.
 */
class RoomCourseViewBinder(private val onPick: (IMClassModel) -> Unit) : ItemViewBinder<IMClassModel, RViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        return RViewHolder(LiveRoomRecommCourseItemBinding.inflate(inflater, parent, false).root)
    }

    override fun onBindViewHolder(holder: RViewHolder, item: IMClassModel) {
        val binding = LiveRoomRecommCourseItemBinding.bind(holder.itemView)
        binding.titleText.text = item.title
        binding.startTimeText.text = item.startAt
        binding.priceText.text = item.finialPrice ?: item.price
        binding.remainCountText.text = item.restNum
        binding.recommendText.setOnClickListener { onPick(item) }
        holder.itemView.setOnClickListener { onPick(item) }
    }
}
