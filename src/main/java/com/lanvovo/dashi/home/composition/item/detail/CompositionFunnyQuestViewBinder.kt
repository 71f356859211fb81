/*
 * Shows each FunnyQuestModel as a rounded text chip in a list row and passes row taps to the
 * clickItem callback. onCreateViewHolder inflates the row layout, and onBindViewHolder restyles
 * the reused chip on every bind: its color comes from isSelfClick, its width from smallWidth, its
 * selection from the item's checked flag and its text from the item's name.
 */
package com.lanvovo.dashi.home.composition.item.detail

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.composition.model.FunnyQuestModel
import com.lanvovo.dashi.home.databinding.HomeDialogFunnyQuestionDialogItemBinding
import com.talvavan.base.ext.dp
import com.talvavan.base.ext.isNotEmpty
import com.talvavan.base.ext.isTrue
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.noober.background.drawable.DrawableCreator

class CompositionFunnyQuestViewBinder(private var isSelfClick: Boolean = false,
                                      private var smallWidth: Boolean = false,
                                      private val clickItem: (FunnyQuestModel) -> Unit) :
        ItemViewBinder<FunnyQuestModel, CompositionFunnyQuestViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(HomeDialogFunnyQuestionDialogItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FunnyQuestModel) {
        holder.binding.run {
            //定义背景色
            val bgColor = if (isSelfClick) {
                holder.getColor(R.color.base_color_b35843fd)
            } else {
                holder.getColor(R.color.base_color_fff76793)
            }
            // A new drawable is built on every bind, and the isSelected value set below picks
            // which of its two solid colors is drawn.
            content.background = DrawableCreator.Builder()
                    .setCornersRadius(22.dp)
                    .setSelectedSolidColor(bgColor, Color.WHITE)
                    .build()
            // When smallWidth is true, the chip keeps the width it was inflated with.
            if (!smallWidth.isTrue) {
                (content.layoutParams as ViewGroup.LayoutParams).width = 180.dp
            }
            content.isSelected = item.isChecked
            // The listener is replaced on every bind, so a recycled row reports the item it now
            // shows.
            root.onClick { clickItem(item) }
            // An empty name clears the view's existing text.
            if (item.name.isNotEmpty) {
                content.text = item.name
            } else {
                content.text = ""
            }
        }
    }

    class ViewHolder(val binding: HomeDialogFunnyQuestionDialogItemBinding) : RViewHolder(binding.root)
}
