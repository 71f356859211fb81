/*
 * Shows one tab's teacher entries in a two-column grid. The fragment arguments supply the tab id
 * and an optional preloaded TalkingOutModel. onPreLoad fills the list from that preloaded model.
 * loadData then fetches all tab groups from the server and replaces the shared items list with the
 * entries of the group whose tab matches.
 */
package com.lanvovo.dashi.home.talkingout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.core.HomeRequestApi
import com.lanvovo.dashi.home.talkingout.item.TalkingOutViewBinder
import com.lanvovo.dashi.home.talkingout.model.TalkingOutModel
import com.talvavan.base.ext.applySchedulers
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.utils.RxTimingUtils
import com.talvavan.lingjidashi.base.lib.utils.HttpUtil as HttpModelUtils

class HomeTalkOutItemFragment : BaseRvFragment() {

    private var talkingOutModel: TalkingOutModel? = null

    /**
     * Defaults to "praise" and is replaced by the "key_tab_id" argument in onBindView; it selects
     * both the request and the matching group.
     */
    private var tab = "praise"

    private var lastTab = "praise"

    private var isPraiseTab = true

    /**
     * 真正的加载数据接口调用
     */
    private fun loadTabData(tab: String) {
        statusView.showLoading()
        HomeRequestApi.getVocTalk(requireContext(), this::class.java.name, tab)
            .applySchedulers()
            .`as`(RxTimingUtils.bindLifecycle<HttpModel<MutableList<TalkingOutModel>>>(getLifecycleOwner()))
            .subscribe({
                // The refresh indicator is stopped on both success and error, so a pull-to-refresh
                // never stays spinning.
                refreshLayout.finishRefresh()
                if (HttpModelUtils.isSuccess(it)) {
                    statusView.showContent()
                    // Every returned group is scanned, and each one whose tab matches replaces the
                    // items, so the last match wins. If nothing matches, the old items stay while
                    // the content view is shown.
                    for (talkingOutModel in it.data) {
                        if (talkingOutModel.tab == tab) {
                            items.clear()
                            items.addAll(talkingOutModel.teacherInfoBeans)
                            adapter.notifyDataSetChanged()
                        }
                    }
                } else {
                    statusView.showError()
                }
            }, {
                refreshLayout.finishRefresh()
                //断网的情况下
                statusView.showNetworkError()
            })
    }

    override fun onPreLoad() {
        super.onPreLoad()
        // Runs only when the arguments carried a model; otherwise the list stays empty until the
        // request returns.
        talkingOutModel?.let {
            statusView.showContent()
            items.clear()
            items.addAll(it.teacherInfoBeans)
            adapter.notifyDataSetChanged()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.home_fragment_talk_out_item
    }

    override fun onBindView(view: View) {
        super.onBindView(view)
        arguments?.run {
            talkingOutModel = getSerializable("ext_data") as TalkingOutModel?
            tab = getString("key_tab_id") ?: "praise"
        }
        // Paging is off because each load replaces the whole list.
        refreshLayout.setEnableLoadMore(false)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(requireContext(), 2)
    }


    override fun loadData() {
        loadTabData(tab)
    }

    override fun bindAdapter(adapter: RAdapter) {
        // The binder captures the tab value current when registration runs.
        adapter.register(TalkingOutModel.TeacherInfoBean::class.java, TalkingOutViewBinder(tab))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
