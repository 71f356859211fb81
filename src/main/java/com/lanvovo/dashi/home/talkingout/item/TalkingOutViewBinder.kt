/*
 * Binds one TeacherInfoBean row of a talk-out list. The nested teacher supplies the avatar,
 * nickname and job title, while the item's own value fills the praise field.
 */
package com.lanvovo.dashi.home.talkingout.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanvovo.dashi.home.databinding.HomeTalkingOutItemBinding
import com.lanvovo.dashi.home.talkingout.model.TalkingOutModel
import com.talvavan.base.ext.loadImage
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder
import com.talvavan.lingjidashi.base.lib.list.RViewHolder

/**
 * A master of the talk-out tab [tab]: avatar, name, job title and the tab's value (praise count,
 * orders, ...) as the server gives it.
 */
class TalkingOutViewBinder(private val tab: String) :
    ItemViewBinder<TalkingOutModel.TeacherInfoBean, TalkingOutViewBinder.ViewHolder>() {

    class ViewHolder(val binding: HomeTalkingOutItemBinding) : RViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(HomeTalkingOutItemBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: TalkingOutModel.TeacherInfoBean) {
        /**
         * A row without a teacher returns before any view is touched, so its views keep whatever
         * they showed before.
         */
        val teacher = item.teacher ?: return
        loadImage(teacher.avatar, holder.binding.ivAvatar)
        holder.binding.tvTeacherName.text = teacher.nickname
        holder.binding.tvJobTitle.text = teacher.jobTitle
        /**
         * The value is turned into text with toString, so the number appears exactly as received,
         * with no formatting.
         */
        holder.binding.tvPraise.text = item.value.toString()
    }
}
