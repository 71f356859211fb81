/*
 * Binds each category to a text label whose selected state mirrors the model's isSelected flag,
 * and sends the position of a tapped row to onSelect. The binder itself never changes isSelected,
 * so a new selection appears only after the items are updated and bound again.
 */
package com.lanvovo.dashi.home.recomm.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanvovo.dashi.home.databinding.HomeInstantTalkCategoryItemBinding
import com.lanvovo.dashi.home.recomm.model.CategoryTitleTagModel
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder
import com.talvavan.lingjidashi.base.lib.list.RViewHolder

/**
 * One category of the instant-talk row; the selected one is marked, a tap hands its position on.
 */
class InstantTalkCategoryViewBinder(private val onSelect: (Int) -> Unit) :
    ItemViewBinder<CategoryTitleTagModel.Category, InstantTalkCategoryViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(HomeInstantTalkCategoryItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CategoryTitleTagModel.Category) {
        holder.binding.tvCategory.text = item.name
        // Set on each bind so that a recycled label drops the mark of its previous category.
        holder.binding.tvCategory.isSelected = item.isSelected
        // getPosition is called inside the listener, so the position is taken when the tap happens
        // rather than at bind time.
        holder.binding.root.setOnClickListener { onSelect(getPosition(holder)) }
    }

    class ViewHolder(val binding: HomeInstantTalkCategoryItemBinding) : RViewHolder(binding.root)
}
