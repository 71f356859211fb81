/*
 * Shows the user's subscribed albums as a paged list with a title bar whose back button closes the
 * activity. loadData asks FmApi for the album list at currentPage and binds the call to
 * lifecycleOwner. Each response goes to handleListResponse. On page 1 that method replaces the
 * items with a spacer stub followed by the albums. On later pages it appends them. It also updates
 * the paging counters and the refresh and load-more indicators. A lazily built view lookup cache
 * sits alongside and is emptied in onDestroyView.
 */
package com.lanvovo.dashi.fm.broadcaststation

import android.os.Bundle
import android.view.View

import com.lanvovo.dashi.fm.R
import com.lanvovo.dashi.fm.FmApi
import com.lanvovo.dashi.fm.broadcaststation.item.AlbumViewBinder
import com.lanvovo.dashi.fm.broadcaststation.model.AlbumModel
import com.lanvovo.dashi.fm.common.item.CommonSpaceViewBinder
import com.lanvovo.dashi.fm.common.model.CommonModelBaseStub
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers
import com.talvavan.lingjidashi.base.lib.view.TopBar

class MySubscribeAlbumFragment : BaseRvFragment() {

    /**
     * Created on first use by getCachedView and keyed by view id.
     */
    private var viewCache: HashMap<Int, View?>? = null
    private var topBar: TopBar? = null

    override fun getLayoutId(): Int = R.layout.fm_broadcast_station_my_subscribe_fragment

    override fun onBindView(view: View?) {
        super.onBindView(view)
        topBar = view?.findViewById(R.id.top_bar)
            // Back closes the hosting activity, not just this fragment.
            topBar?.getBackButton()?.setOnClickListener {
                activity?.finish()
            }
        topBar?.setTitle(R.string.fm_broadcast_station_subscribe_bs)
    }
    override fun loadData() {
        requestSubscribeAlbums()
    }

    private fun requestSubscribeAlbums() {
        FmApi.getAlbumList(activity, "MyBroadcastStationFragment", 10, currentPage)
            .compose(ProviderFactory.create())
            .`as`(LifecycleTransformers.bindLifecycle(lifecycleOwner))
            .subscribe({
                refreshLayout.finishRefresh()
                // On failure the response still goes to handleListResponse so its page and status
                // handling runs.
                if (it != null && it.success() && it.data != null) {
                    statusView.showContent()
                    handleListResponse(it)
                    adapter.notifyDataSetChanged()} else {
                    handleListResponse(it)
                }
            },{
                // A request error stops both refresh and load-more and shows the error state, but
                // currentPage is not stepped back here.
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
                statusView.showError()
            })
    }

    override fun bindAdapter(adapter: RAdapter) {
        // activity!! throws if the fragment is not attached when binding.
        this.adapter.register(AlbumModel::class.java, AlbumViewBinder(activity!!))
        this.adapter.register(CommonModelBaseStub::class.java, CommonSpaceViewBinder())
    }

    override fun <T:Any?> handleListResponse(response: HttpModel<HttpListModel<T>>?){
        // Page 1 means the response replaces the list instead of extending it.
        val isRefresh = currentPage == 1
            val failed = !(response != null && response.success() && response.data != null)
            refreshLayout.finishRefresh()
            if (failed) {
                if (isRefresh) {
                    if (items.size <= 0) updateStatusView(statusView)
                } else {
                    // A failed load-more steps currentPage back by one and tells the footer the
                    // load failed.
                    currentPage--
                    refreshLayout.finishLoadMore(false)
                }
                return
            }

            val listResponse = response!!.data!!
            if (listResponse.list != null && !listResponse.list.isEmpty()) {
                val list = listResponse.list
                val pager = listResponse.pager
                // With no usable pager the current page is treated as the last, e.g. currentPage 3
                // gives totalPages 3.
                if (pager != null && pager.totalPage > 0) {
                    currentPage = pager.currentPage
                    totalPages = pager.totalPage
                } else {
                    totalPages = currentPage
                }
                if (isRefresh) {
                    items.clear()
                    // The stub always comes first on refresh, so albums start at adapter position
                    // 1.
                    items.add(CommonModelBaseStub())
                    items.addAll(list)
                    lastRefreshTime = System.currentTimeMillis()
                    adapter.notifyDataSetChanged()
                    statusView.showContent()
                } else {
                    // The insert starts at the old size, e.g. 11 items plus 10 new notifies
                    // positions 11 to 20.
                    val start = items.size
                    items.addAll(list)
                    adapter.notifyItemRangeInserted(start, list.size)
                }

                // For example, totalPages 2 and currentPage 1 keep load-more enabled, while 2 and
                // 2 mark no more data.
                if (totalPages > currentPage) {
                    refreshLayout.finishLoadMore(true)
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
                return
            }

            // Empty list: show the empty state on refresh, otherwise stop loading more
            if (isRefresh) {
                // An empty refresh also drops the stub, so the list is empty and the empty state
                // shows.
                items.clear()
                adapter.notifyDataSetChanged()
                if (items.size <= 0)
                    statusView.showEmpty()
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
    }

    /**
     * 清除View的查找缓存
     */
    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * 获取View缓存，若无则findView
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cached = viewCache?.get(id)
        if (cached == null) {
            // Before the view exists or after it is destroyed, this returns null and caches
            // nothing.
            val root = view ?: return null
            cached = root.findViewById(id)
            viewCache?.put(id, cached)
        }
        return cached
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping cached lookups means views from a destroyed hierarchy are never returned.
        clearViewCache()
    }

    companion object {
        /**
         * The given bundle becomes the fragment's arguments, which may be null.
         */
        fun newInstance(args: Bundle?): MySubscribeAlbumFragment {
            return MySubscribeAlbumFragment().apply {
                arguments = args
            }
        }
    }
}
