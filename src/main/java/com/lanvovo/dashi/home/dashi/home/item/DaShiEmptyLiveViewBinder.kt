/*
 * Binds a placeholder cell for an empty live list. It inflates a fixed layout, and at bind time it
 * stretches the cell across every column of a staggered grid and paints its empty view grey.
 * Nothing from the model is read.
 */
package com.lanvovo.dashi.home.dashi.home.item

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.dashi.home.model.DaShiEmptyLiveModel
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder
import com.talvavan.lingjidashi.base.lib.list.RViewHolder

/**
 * desc   : 大师首页空直播视图
 */
class DaShiEmptyLiveViewBinder : ItemViewBinder<DaShiEmptyLiveModel, RViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RViewHolder {
        // The view is inflated with attachToRoot false because the RecyclerView attaches item
        // views itself.
        return RViewHolder(inflater.inflate(R.layout.home_dashi_empty_live_item, parent, false))
    }

    override fun onBindViewHolder(holder: RViewHolder, item: DaShiEmptyLiveModel) {
        (LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).also {
            // Without full span, the placeholder would fill only one column of the staggered grid.
            // The layout params are replaced on every bind.
            it.isFullSpan = true
        }).apply {
            holder.itemView.layoutParams = this
        }
        (holder.getView(R.id.empty_view) as RelativeLayout).setBackgroundColor(
            holder.getColor(
                R.color.base_color_b9b9b9
            )
        )

    }

}
