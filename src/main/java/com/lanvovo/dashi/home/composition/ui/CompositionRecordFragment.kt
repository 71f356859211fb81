/*
 * Shows the composition records of one type, read from the fragment arguments, in the base list
 * fragment's adapter, with pages fetched through HomeRequestApi. A delete takes the row out of the
 * list at once and stores a closure that puts it back, then sends the request. On success the
 * closure is dropped and the id is posted on RxBus. On failure the closure runs. A refresh event
 * on RxBus reloads the list, and the empty view is added whenever the items are empty at bind time
 * or after a successful delete.
 */
package com.lanvovo.dashi.home.composition.ui

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.composition.item.CompoundRecordViewBinder
import com.lanvovo.dashi.home.composition.model.CompoundRecordModel
import com.lanvovo.dashi.home.core.HomeRequestApi
import com.talvavan.base.ext.LogUtil
import com.talvavan.base.ext.ioToMain
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment
import com.talvavan.lingjidashi.base.lib.event.RxBus
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory
import io.reactivex.functions.Consumer

class CompositionRecordFragment : BaseRvFragment() {
    /**
     * Holds "self" until loadData replaces it with the argument value. It is sent with every list
     * request.
     */
    private var type = "self"
    /**
     * Maps a record id to the closure that re-inserts that row. Only one entry exists per id, so a
     * second delete of the same id replaces the pending closure.
     */
    private val restoreOnDeleteFailure = HashMap<String, () -> Unit>()

    @SuppressLint("CheckResult")
    private fun deleteAlloyPlate(alloyPlateId: String) {
        HomeRequestApi.deleteAlloyPlate(getHostActivity(), "CompositionToolFragment", alloyPlateId)
                .ioToMain()
                .`as`(LifecycleTransformers.autoDispose(this))
                .subscribe(Consumer {
                    // Dropping the closure on success means a removed row can never be put back
                    // later.
                    restoreOnDeleteFailure.remove(alloyPlateId)
                    RxBus.getDefault().post("action_delete_composition_record", alloyPlateId)
                    showEmptyViewIfNeeded()
                }, Consumer {
                    LogUtil.log(it.message.orEmpty())
                    // remove returns the stored closure, and it runs only if one is still pending
                    // for this id.
                    restoreOnDeleteFailure.remove(alloyPlateId)?.invoke()
                })
    }

    @SuppressLint("CheckResult")
    private fun loadRecords() {
        HomeRequestApi.getAlloyPlateList(getHostActivity(), "CompositionToolFragment", currentPage, type)
                .ioToMain()
                .`as`(LifecycleTransformers.autoDispose(this))
                .subscribe(Consumer {
                    handleListResponse(it)
                    if (it != null && it.success()) {
                        // The invitee count is passed up only when the response succeeded, carries
                        // data and the parent is a CompositionToolFragment.
                        if (it.data != null && parentFragment is CompositionToolFragment) {
                            (parentFragment as CompositionToolFragment).updateInviteeAlloyPlateNum(it.data.listInviteeAlloyPlateNum)
                        }
                    }
                }, Consumer {
                    LogUtil.log(it.message.orEmpty())
                })
    }

    override fun loadData() {
        // If the arguments or the key are missing, the type stays "self".
        type = arguments?.getString("ext_data") ?: "self"
        loadRecords()
    }

    override fun bindAdapter(adapter: RAdapter) {
        //注册列表项Item
        adapter.register(
                CompoundRecordModel::class.java,
                CompoundRecordViewBinder(getHostActivity()!!) {
                    StatisticsHelper.onEvent("synastry_record_delete_confirm", "合盘主页_合盘记录_删除_确定删除")
                    // The index is taken before removal so the restore closure can reuse it. For
                    // example, a row at 5 whose list has shrunk to 3 items before a failure is put
                    // back at 3.
                    val indexOf = items.indexOf(it)
                    items.remove(it)
                    adapter.notifyItemRemoved(indexOf)
                    // The row leaves the list before the server confirms. If the request fails,
                    // the error is logged and the row is put back at its old position.
                    restoreOnDeleteFailure[it.id] = {
                        val position = minOf(indexOf, items.size)
                        items.add(position, it)
                        adapter.notifyItemInserted(position)
                    }
                    // The request starts only after the closure is stored, so the failure callback
                    // can always find it.
                    deleteAlloyPlate(it.id)
                })
    }

    override fun onBindView(view: View) {
        super.onBindView(view)
        showEmptyViewIfNeeded()
        RxBus.getDefault()
                .toObservable("action_refresh_composition_record", String::class.java)
                .compose(ProviderFactory.create())
                .`as`(LifecycleTransformers.autoDispose(getLifecycleOwner()))
                .subscribe {
                    // A refresh reloads with the current page and the stored type.
                    loadRecords()
                }
    }

    /**
     * 如果有必要展示空页面视图
     */
    private fun showEmptyViewIfNeeded() {
        // Only adds the empty view. Nothing here hides it again when items come back.
        if (items.isEmpty()) {
            statusView.addEmptyView(R.layout.home_empty_friend_item, ViewGroup.LayoutParams(-1, -2), getString(R.string.home_empty_compound_record_txt))
        }
    }

    /**
     * Adds nothing beyond the base class teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
