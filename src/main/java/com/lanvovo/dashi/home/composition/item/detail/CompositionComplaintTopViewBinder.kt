/*
 * Binds the head row of a synastry report from the detail model's info. The keyword is the title
 * and the score the subtitle. The left and right people each get a name and an avatar, loaded
 * through ImageLoader2 with base_def_img_rect as the default drawable.
 */
package com.lanvovo.dashi.home.composition.item.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvovo.dashi.home.R
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import mmc.image.ImageLoader2
import com.lanvovo.dashi.home.composition.model.CompositionDetailModel
import com.lanvovo.dashi.home.databinding.HomeCompositionComplaintTopItemBinding

/**
 * Head of a synastry report: the two people (avatars, names) and the result's keyword and score.
 */
class CompositionComplaintTopViewBinder : ItemViewBinder<CompositionDetailModel, CompositionComplaintTopViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(HomeCompositionComplaintTopItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CompositionDetailModel) {
        // A model without info binds nothing, so the row keeps whatever the layout or an earlier
        // bind put there.
        val info = item.info ?: return
        val b = holder.binding
        b.title.text = info.alloyPlateKeyword
        // The score appears in its plain toString form.
        b.subTitle.text = info.alloyPlateScore.toString()
        // Each side is filled only when its info is present; a missing side leaves those views
        // unchanged.
        info.leftInfo?.let {
            b.nameLeft.text = it.nickname
            ImageLoader2.getInstance().displayAvatar(b.root.context, it.avatar, b.centerLeftImg, R.drawable.base_def_img_rect)
        }
        info.rightInfo?.let {
            b.nameRight.text = it.nickname
            ImageLoader2.getInstance().displayAvatar(b.root.context, it.avatar, b.centerRightImg, R.drawable.base_def_img_rect)
        }
    }

    class ViewHolder(val binding: HomeCompositionComplaintTopItemBinding) : RViewHolder(binding.root)
}
