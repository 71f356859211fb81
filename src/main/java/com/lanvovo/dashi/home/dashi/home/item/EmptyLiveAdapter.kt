/*
 * Shows a placeholder row for a DaShiEmptyLiveModel that stretches across the whole staggered grid
 * and fills its empty_view with a grey background; the model's fields are never read.
 */
package com.lanvovo.dashi.home.dashi.home.item

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.dashi.home.model.DaShiEmptyLiveModel
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder
import com.talvavan.lingjidashi.base.lib.list.RViewHolder

class EmptyLiveAdapter : ItemViewBinder<DaShiEmptyLiveModel, RViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        // Passing false lets the RecyclerView attach the view itself while the parent still
        // resolves the layout's sizes.
        return RViewHolder(inflater.inflate(R.layout.home_dashi_empty_live_item, parent, false))
    }

    override fun onBindViewHolder(holder: RViewHolder, item: DaShiEmptyLiveModel) {
        // Span every column of the staggered grid
        val layoutParams = StaggeredGridLayoutManager.LayoutParams(-1, -1)
        layoutParams.isFullSpan = true
        // Each bind replaces the inflated params with new ones, where -1 is MATCH_PARENT for both
        // width and height.
        holder.itemView.layoutParams = layoutParams
        (holder.getView(R.id.empty_view) as RelativeLayout).setBackgroundColor(
            holder.getColor(R.color.base_color_b9b9b9))
    }
}
