/*
 * Renders a home-page live section as one outer cell that holds a nested two-column staggered
 * grid. The binder owns a single item list and adapter, and every holder it binds shares them.
 * Each bind attaches that adapter to the holder's inner RecyclerView if it is not already there.
 * It registers the live and ranking binders once, rebuilds the shared list from the model, and
 * refreshes the list. Because the list is shared, all bound holders show the most recently bound
 * model.
 */
package com.lanvovo.dashi.home.dashi.home.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.dashi.home.model.DaShiLiveListModel
import com.lanvovo.dashi.home.recomm.item.LiveRankingViewBinder
import com.lanvovo.dashi.home.recomm.item.LiveViewBinder
import com.lanvovo.dashi.service.live.LiveInfoModel
import com.lanvovo.dashi.service.live.RankingModel
import com.talvavan.base.ext.dp
import com.talvavan.base.ext.isNull
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.utils.ListUtils
import me.drakeet.multitype.Items

/**
 * desc   : 大师首页直播
 */
class DaShiHomeLiveViewBinder(
    val activity: FragmentActivity
) : ItemViewBinder<DaShiLiveListModel, RViewHolder>() {

    /**
     * The item list is shared by every holder this binder binds and is rebuilt on each bind.
     */
    private val mItems: Items by lazy { Items() }
    private val mAdapter by lazy { RAdapter(mItems) }
    /**
     * This flag guards the one-time binder registration on mAdapter.
     */
    private var isInit = false
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RViewHolder {
        return RViewHolder(inflater.inflate(R.layout.home_dashi_home_live_item, parent, false))
    }

    override fun onBindViewHolder(holder: RViewHolder, item: DaShiLiveListModel) {
        // Set up the inner list of each holder that does not show the shared adapter yet
        (holder.getView(R.id.rv_content) as RecyclerView).apply {
            // An identity check, so a recycled holder that already shows the shared adapter keeps
            // its layout manager and margin.
            if (adapter !== mAdapter) {
                (layoutParams as RecyclerView.LayoutParams).bottomMargin = 90.dp
                layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                adapter = mAdapter
            }
        }
        // Register the item binders only on the first bind
        if (!isInit.takeUnless { it }.isNull()) {
            // Set before registering so later binds skip re-registering binders.
            isInit = true

            mAdapter.register(LiveInfoModel::class.java, LiveViewBinder(activity, null))
            mAdapter.register(RankingModel::class.java, LiveRankingViewBinder())
        }
        // The list is cleared first, so items from a previously bound model never carry over.
        mItems.clear()
        if (!ListUtils.isEmpty(item.liveInfoModelList)) {
            mItems.addAll(item.liveInfoModelList)
        }
        if (item.rankingModel != null) {
            // The ranking card goes into the fifth slot when there are more than four live items.
            // With six live items, it lands at index 4, followed by the last two. With four or
            // fewer items, it is simply appended.
            if (mItems.size > 4) {
                mItems.add(4, item.rankingModel)
            } else {
                mItems.add(item.rankingModel)
            }
        }

        // A full refresh, since the whole list was rebuilt rather than edited.
        mAdapter.notifyDataSetChanged()
    }

}
