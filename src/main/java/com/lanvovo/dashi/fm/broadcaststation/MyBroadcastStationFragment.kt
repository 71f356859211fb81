/*
 * Shows the albums of the user's stations as a paged list of AlbumModel rows drawn by
 * AlbumViewBinder. currentPage, handleListResponse and statusView are inherited from
 * BaseRvFragment, which this class fills in through getLayoutId, bindAdapter and loadData.
 */
package com.lanvovo.dashi.fm.broadcaststation

import android.os.Bundle
import com.lanvovo.dashi.fm.FmApi
import com.lanvovo.dashi.fm.R
import com.lanvovo.dashi.fm.broadcaststation.item.AlbumViewBinder
import com.lanvovo.dashi.fm.broadcaststation.model.AlbumModel
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory

/**
 * 我的电台 (/fm/my_broadcast_station): the albums of my stations, page by page.
 */
class MyBroadcastStationFragment : BaseRvFragment() {

    override fun getLayoutId(): Int = R.layout.fm_broadcast_station_fragment

    override fun bindAdapter(adapter: RAdapter) {
        adapter.register(AlbumModel::class.java, AlbumViewBinder(requireActivity()))
    }

    override fun loadData() {
        // Asks for page currentPage with 10 albums per page; the subscription is tied to the
        // lifecycle, and any failure switches the status view to its error state.
        FmApi.getAlbumList(activity, "MyBroadcastStationFragment", 10, currentPage)
            .compose(ProviderFactory.create())
            .`as`(LifecycleTransformers.bindLifecycle(lifecycleOwner))
            .subscribe({ handleListResponse(it) }, { statusView.showError() })
    }

    companion object {
        fun newInstance(args: Bundle?): MyBroadcastStationFragment {
            return MyBroadcastStationFragment().apply {
                arguments = args
            }
        }
    }
}
