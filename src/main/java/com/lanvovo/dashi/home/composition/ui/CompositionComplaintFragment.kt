/*
 * Shows a composition report as a list whose data comes from the CompositionDetailViewModel shared
 * with the host activity. loadData asks the view model to fetch the report, and observeData
 * receives the result on detailData. The model itself becomes the header row, and each of its
 * phaseAnalyses entries becomes a body row, each drawn by the binder registered for its class. If
 * the response fails, has no data or has no alloyPlateRes, the empty state shows and the activity
 * finishes after half a second. Each needRefresh emission calls refreshData.
 */
package com.lanvovo.dashi.home.composition.ui

import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.composition.item.detail.CompositionComplaintTopViewBinder
import com.lanvovo.dashi.home.composition.item.detail.CompositionDescViewBinder
import com.lanvovo.dashi.home.composition.model.CompositionDetailModel
import com.lanvovo.dashi.home.composition.viewmodel.CompositionDetailViewModel
import com.talvavan.base.ext.isNotNull
import com.talvavan.base.ext.isNull
import com.talvavan.base.ext.showToast
import com.talvavan.lingjidashi.base.lib.http.coroutine.ui.BaseViewModelRvFragment
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CompositionComplaintFragment : BaseViewModelRvFragment<CompositionDetailViewModel>() {

    /**
     * 未获取到合盘内容
     * 0.5s 后关闭页面
     */
    private fun compositionNotDelete() {
        statusView.showEmpty()
        // MainScope is not tied to this fragment's lifecycle; the safe call on activity skips
        // finish if the fragment is already detached.
        MainScope().launch {
            delay(500)
            activity?.finish()
        }
    }

    override fun observeData() {
        // The checks are nested so that every failing branch reaches compositionNotDelete at the
        // end; only the missing-report branch also shows a toast.
        viewModel.detailData.observe(this, { model ->
            if (model.success()) {
                if (model.data.isNotNull()) {
                    if (isNull(model.data?.info?.alloyPlateRes)) {
                        // 合盘报告没有数据时提示并关闭页面
                        showToast(getString(R.string.home_conposition_detail_not_exits))
                        compositionNotDelete()
                        return@observe
                    }
                    // 创建头部
                    statusView.showContent()
                    // The whole detail model is added as the first row, so the header binder
                    // renders it.
                    items.add(model.data)
                    // 创建五行正文内容
                    if (model.data?.info?.alloyPlateRes?.data?.phaseAnalyses.isNotNull()) {
                        val item = model.data?.info?.alloyPlateRes?.data?.phaseAnalyses
                        // Colors go by position: entries 0 to 4 get fixed colors in order, and
                        // with no else branch any sixth or later entry keeps its existing color.
                        for (i in item!!.indices) {
                            when (i) {
                                0 -> item[i].color = Color.parseColor("#FFF07474")
                                1 -> item[i].color = Color.parseColor("#FF6FC99E")
                                2 -> item[i].color = Color.parseColor("#FF66B7DB")
                                3 -> item[i].color = Color.parseColor("#FFF0BD78")
                                4 -> item[i].color = Color.parseColor("#FF7E8DE5")
                            }
                        }
                        items.addAll(item)
                    }
                    adapter.notifyDataSetChanged()
                    return@observe
                }
            }
            // 没加载到数据
            compositionNotDelete()
        })

        viewModel.needRefresh.observe(this, {
            refreshData()
        })
    }

    override fun createViewModel(): CompositionDetailViewModel {
        // Scoping to the activity shares one view model, and its detailData, with the activity;
        // activity!! throws if this runs while detached.
        return ViewModelProvider(activity!!).get(
            CompositionDetailViewModel::class.java
        )
    }

    override fun onBindView(view: View?) {
        super.onBindView(view)
        // With both gestures off, data arrives only through loadData and needRefresh.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
    }

    override fun loadData() {
        viewModel.loadData()
    }

    override fun registerBinder(adapter: RAdapter) {
        adapter.register(
            CompositionDetailModel::class.java,
            CompositionComplaintTopViewBinder()
        )

        adapter.register(
            CompositionDetailModel.AlloyPlateRes.DataBean.PhaseAnalysesBean::class.java,
            CompositionDescViewBinder()
        )
    }

    /**
     * Only delegates to the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
