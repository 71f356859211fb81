/*
 * Fills one recycled row per master: the row view is inflated once per holder, and each bind finds
 * its views again and prefers the nested teacher profile over the item's own fields.
 */
package com.lanvovo.dashi.live.room.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanvovo.dashi.live.databinding.LivePkTeacherItemBinding
import com.lanvovo.dashi.live.room.model.PKTeacherModel
import com.talvavan.base.ext.loadImage
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder
import com.talvavan.lingjidashi.base.lib.list.RViewHolder

/**
 * A master who can be invited to a PK (PKTeacherListFragment): avatar, name, job title; tapping the invite button
 * hands the master to onInvite.
 */
class PKTeacherViewBinder(private val onInvite: (PKTeacherModel) -> Unit) : ItemViewBinder<PKTeacherModel, RViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        // False lets the RecyclerView attach the row itself.
        return RViewHolder(LivePkTeacherItemBinding.inflate(inflater, parent, false).root)
    }

    override fun onBindViewHolder(holder: RViewHolder, item: PKTeacherModel) {
        val binding = LivePkTeacherItemBinding.bind(holder.itemView)
        val teacher = item.teacherBean
        // The Elvis falls back when teacherBean or its field is null; with no teacherBean, for
        // example, item.avatar is shown.
        loadImage(teacher?.avatar ?: item.avatar, binding.ivAvatar)
        binding.tvTeacherName.text = teacher?.nickname ?: item.userName
        // No fallback here, so a null jobTitle leaves the row's title empty.
        binding.tvJobTitle.text = teacher?.jobTitle
        // Set again on each bind, so a reused row hands over the item it now shows.
        binding.tvInviteStatus.setOnClickListener { onInvite(item) }
    }
}
