/*
 * Binds one synastry record row from a CompoundRecordModel. Keyword and score go into text views,
 * the inviter fills the own side and the invitee the friend side, each with a name and an avatar.
 * A tap on the container opens the detail route with the record's id under alloyPlateId, the key
 * CompositionDetailFragment reads. The delete text passes the record to the onDelete callback that
 * the owning screen supplies, and that callback decides what deleting does.
 */
package com.lanvovo.dashi.home.composition.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvovo.dashi.home.R
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import mmc.image.ImageLoader2
import android.app.Activity
import android.os.Bundle
import com.lanvovo.dashi.home.composition.model.CompoundRecordModel
import com.lanvovo.dashi.home.databinding.HomeCompoundRecordItemBinding
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper

/**
 * One synastry record: both people, the keyword and score; a tap opens its result
 * (/home/composition/detail), the swiped delete button hands the record to onDelete.
 */
class CompoundRecordViewBinder(private val activity: Activity, private val onDelete: (CompoundRecordModel) -> Unit) :
    ItemViewBinder<CompoundRecordModel, CompoundRecordViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(HomeCompoundRecordItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CompoundRecordModel) {
        val b = holder.binding
        b.tagText.text = item.alloyPlateKeyword
        // The score is shown in its plain toString form, with no formatting.
        b.scoreText.text = item.alloyPlateScore.toString()
        // When inviterInfo is null this side's name and avatar views are left as they are; the
        // invitee side below follows the same rule.
        item.inviterInfo?.let {
            b.ownNameText.text = it.nickname
            ImageLoader2.getInstance().displayAvatar(activity, it.avatar, b.ownAvatar, R.drawable.base_def_img_rect)
        }
        item.inviteeInfo?.let {
            b.friendNameText.text = it.nickname
            ImageLoader2.getInstance().displayAvatar(activity, it.avatar, b.friendAvatar, R.drawable.base_def_img_rect)
        }
        b.container.setOnClickListener {
            // A new Bundle carrying only alloyPlateId is built for each tap.
            NavigationHelper.navigateWithBundle("/home/composition/detail", Bundle().apply { putString("alloyPlateId", item.id) })
        }
        b.deleteText.setOnClickListener { onDelete(item) }
    }

    class ViewHolder(val binding: HomeCompoundRecordItemBinding) : RViewHolder(binding.root)
}
