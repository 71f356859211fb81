package com.lanvovo.dashi.home.composition.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvovo.dashi.home.R
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import mmc.image.ImageLoader2
import com.lanvovo.dashi.home.composition.model.InvitedModel
import com.lanvovo.dashi.home.databinding.HomeInvitedItemBinding

/**
 * A person who invited the user to a synastry: avatar, name; the button accepts (onInvite) unless
 * it is already done (btn_status 1 shows "invited").
 */
class InvitedViewBinder(private val onInvite: (InvitedModel) -> Unit) :
    ItemViewBinder<InvitedModel, InvitedViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(HomeInvitedItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: InvitedModel) {
        val b = holder.binding
        item.inviteeInfo?.let {
            b.tvNickname.text = it.nickname
            ImageLoader2.getInstance().displayAvatar(b.root.context, it.avatar, b.ivAvatar, R.drawable.base_def_img_rect)
        }
        val done = item.btnStatus == 1
        b.tvHasInvited.visibility = if (done) View.VISIBLE else View.GONE
        b.tvInviteCompound.visibility = if (done) View.GONE else View.VISIBLE
        b.tvInviteCompound.setOnClickListener { onInvite(item) }
    }

    /** The rows hold nothing running; kept for the screen that lets the binder go. */
    fun release() {
    }

    class ViewHolder(val binding: HomeInvitedItemBinding) : RViewHolder(binding.root)
}
