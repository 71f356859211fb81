/*
 * Renders one phase analysis of a composition detail as a view-binding card. onCreateViewHolder
 * inflates HomeCompositionDescItemBinding into the nested ViewHolder, which keeps the binding so
 * onBindViewHolder can reach its views directly. Binding fills the title, score, guide hint and
 * analysis text, then paints the card with the item's color.
 */
package com.lanvovo.dashi.home.composition.item.detail

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.composition.model.CompositionDetailModel
import com.lanvovo.dashi.home.databinding.HomeCompositionDescItemBinding
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder
import com.talvavan.lingjidashi.base.lib.list.RViewHolder

class CompositionDescViewBinder :
    ItemViewBinder<CompositionDetailModel.AlloyPlateRes.DataBean.PhaseAnalysesBean, CompositionDescViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(
            HomeCompositionDescItemBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: CompositionDetailModel.AlloyPlateRes.DataBean.PhaseAnalysesBean
    ) {
        holder.binding.run {
            // The raw title is formatted into the home_composition_tab_label string resource
            // rather than shown as is.
            title.text = holder.getString(R.string.home_composition_tab_label, item.title)
            score.text = item.score.toString()
            hint.text = item.guide
            // Only the first analysis is shown. With a null or empty list the content view is
            // cleared.
            if (!item.analyses.isNullOrEmpty()) {
                content.text = item.analyses[0].analysis
            } else {
                content.text = ""
            }
            // Stroke and top background both take item.color, so the border and header band always
            // match.
            rootLayout.setStrokeColor(item.color)
            topBg.setBackgroundColor(item.color)
        }
    }

    /**
     * Holding the binding lets onBindViewHolder reach the views without a lookup by id.
     */
    class ViewHolder(val binding: HomeCompositionDescItemBinding) : RViewHolder(binding.root)

}
