/*
 * Shows one page at a time of compound records of a type taken from the fragment arguments, loaded
 * through HomeRequestApi and handed to the base class's handleListResponse. Deleting a row removes
 * it from the list and adapter at once, then asks the server to delete it. On success, the deleted
 * id is posted on RxBus and the empty view is shown if no rows remain. A refresh action on RxBus
 * reloads the current page with the stored type.
 */
package com.lanvovo.dashi.home.composition.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.composition.item.CompoundRecordViewBinder
import com.lanvovo.dashi.home.composition.model.CompoundRecordModel
import com.lanvovo.dashi.home.core.HomeRequestApi
import com.talvavan.base.ext.ioToMain
import com.talvavan.base.ext.logError
import com.talvavan.lingjidashi.base.lib.analytics.EventTracker
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment
import com.talvavan.lingjidashi.base.lib.event.bus.RxBus
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulers
import com.talvavan.lingjidashi.base.lib.utils.RxTimingUtils
import com.uber.autodispose.ObservableSubscribeProxy
import me.drakeet.multitype.Items

class CompositionRecordItemFragment : BaseRvFragment() {
    companion object {
        /** 日志标签  */
        const val TAG = "CompositionRecordItemFragment"
    }

    /** 分析记录类型  */
    private var type = "self"

    /*
     * 删除合盘分析记录
     */
    private fun deleteRecord(alloyPlateId: String) {
        // On success, other subscribers receive the deleted id. Failures are only logged, so a row
        // already removed from the list stays removed.
        HomeRequestApi.deleteAlloyPlate(activity, "CompositionToolFragment", alloyPlateId)
            .ioToMain()
            .`as`<ObservableSubscribeProxy<HttpModel<Any>>>(
                RxTimingUtils.bindLifecycle(
                    this
                )
            )
            .subscribe({
                RxBus.getInstance().postAction(
                    "action_delete_composition_record",
                    alloyPlateId
                )
                // The row was removed before this request, so deleting the last record leaves the
                // list empty and shows the empty view here.
                showEmptyView()
            }, { throwable -> logError(throwable.message.toString()) })
    }

    private fun loadRecords() {
        // The page comes from currentPage in the base class, and the type was stored by loadData.
        HomeRequestApi.getAlloyPlateList(
            activity,
            TAG,
            currentPage,
            type
        )
            .ioToMain()
            .`as`<ObservableSubscribeProxy<HttpModel<HttpListModel<CompoundRecordModel>>>>(
                RxTimingUtils.bindLifecycle(
                    this
                )
            )
            .subscribe({ model ->
                this.handleListResponse(model)
            }, { throwable -> logError(throwable.message.toString()) })
    }

    private fun showEmptyView() {
        // The placeholder is added only when there are no rows, so a non-empty list keeps showing
        // its records.
        if (items.isEmpty()) {
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            statusView.addEmptyView(
                R.layout.home_empty_friend_item,
                layoutParams,
                getString(R.string.home_empty_compound_record_txt)
            )
        }
    }

    override fun onBindView(view: View) {
        super.onBindView(view)
        // This runs before any data has arrived, so the list starts with the empty view.
        showEmptyView()
        // The string payload is ignored. Each refresh action reloads the current page with the
        // stored type.
        RxBus.getInstance()
            .observeAction("action_refresh_composition_record", String::class.java)
            .compose(RxSchedulers.ioToMain())
            .`as`<ObservableSubscribeProxy<String>>(RxTimingUtils.bindLifecycle(viewLifecycleOwner))
            .subscribe { loadRecords() }
    }

    override fun loadData() {
        val data = arguments
        // With no arguments or no "ext_data" key, the type falls back to "self".
        type = data?.getString("ext_data") ?: "self"
        loadRecords()
    }

    override fun bindAdapter(adapter: RAdapter) {
        adapter.register(
            CompoundRecordModel::class.java,
            CompoundRecordViewBinder(activity!!) { model ->
                EventTracker.onEvent("synastry_tab_record_delete", "合盘tab_记录删除")
                // The index is read before the removal so that notifyItemRemoved gets the row's
                // old position. For example, removing the third row gives index 2.
                val index = items.indexOf(model)
                items.remove(model)
                adapter.notifyItemRemoved(index)
                deleteRecord(model.id)
            })
    }
}
