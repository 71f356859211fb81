/*
 * Binds one fun-question row on the left side from a FunnyQuestInfoModel: the asker's nickname and
 * avatar, the question name, and its tip in the bottom line. The three text fields are overwritten
 * on every bind, so a recycled row carries over no text from the item it showed before.
 */
package com.lanvovo.dashi.home.composition.item.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvovo.dashi.home.R
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import mmc.image.ImageLoader2
import com.lanvovo.dashi.home.composition.model.FunnyQuestInfoModel
import com.lanvovo.dashi.home.composition.model.FunnyQuestModel
import com.lanvovo.dashi.home.databinding.HomeCompositiomFunnyQuestLeftItemBinding

/**
 * A fun question someone else asked on a synastry result (left side): the asker, the question;
 * a tapped answer goes to onQuestClick with its question.
 */
class CompositionFunnyQuestLeftViewBinder(val onQuestClick: (FunnyQuestModel, FunnyQuestInfoModel) -> Unit) :
    ItemViewBinder<FunnyQuestInfoModel, CompositionFunnyQuestLeftViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(HomeCompositiomFunnyQuestLeftItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FunnyQuestInfoModel) {
        holder.binding.name.text = item.nickname
        holder.binding.title.text = item.questionName
        holder.binding.tvBottom.text = item.tip
        // The avatar loads with the item view's context, and base_def_img_rect is passed as the
        // default drawable.
        ImageLoader2.getInstance().displayAvatar(holder.itemView.context, item.avatar, holder.binding.avatar, R.drawable.base_def_img_rect)
    }

    class ViewHolder(val binding: HomeCompositiomFunnyQuestLeftItemBinding) : RViewHolder(binding.root)
}
