/*
 * Shows a paged list of teachers for a live PK connection and lets the user invite one of them.
 * Each list response from the view model updates the shared items, which the adapter then redraws:
 * page 1 replaces the rows and later pages append to them. Tapping a row checks the loaded rows
 * for a pending invitation, then logs an event and sends the invitation. The invitation result
 * either closes the activity or shows the server message.
 */
package com.lanvovo.dashi.live.room.ui.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.live.room.item.PKTeacherViewBinder
import com.lanvovo.dashi.live.room.model.PKTeacherModel
import com.lanvovo.dashi.live.room.viewmodel.PKTeacherListViewModel
import com.talvavan.base.ext.hasData
import com.talvavan.base.ext.showView
import com.talvavan.base.ext.toast
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseEmptyModel
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper
import com.talvavan.lingjidashi.base.lib.http.coroutine.ui.BaseViewModelRvFragment
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.list.RAdapter

class PKTeacherListFragment : BaseViewModelRvFragment<PKTeacherListViewModel>() {

    override fun getLayoutId(): Int {
        // The super result is discarded, so the layout is always base_refresh_layout.
        super.getLayoutId()
        return R.layout.base_refresh_layout
    }

    override fun observeData() {
        viewModel.listData().observe(this, Observer<HttpModel<HttpListModel<PKTeacherModel>>> { model ->
            refreshLayout.finishRefresh()
            // Every response, whether it succeeded or failed, stops the refresh animation and
            // restores the content view before the branches run.
            refreshLayout.showView()
            statusView.showContent()
            // A failed request, a missing body or an empty list all fall through to the else
            // branch, including an empty later page.
            if (model.success() &&
                hasData(model.data) &&
                !model.data?.list.isNullOrEmpty()
            ) {
                // Page 1 is a fresh load, so old rows are cleared. For example, page 2 with 10
                // rows added to 10 existing rows gives 20 rows.
                if (page == 1) {
                    items.clear()
                }
                model.data?.list?.let {
                    items.addAll(it)
                    adapter?.notifyDataSetChanged()
                }
            } else {
                // The empty message is shown only for the first page or when no rows are loaded;
                // rows from earlier pages stay visible.
                if (page == 1 || items.isEmpty()) {
                    statusView.showEmpty(getString(R.string.live_not_teacher_living))
                }
                refreshLayout.finishRefresh()
                // Both the refresh and load-more indicators are stopped on this path.
                refreshLayout.finishLoadMore()
            }
        })

        viewModel.inviteResult().observe(this, Observer<HttpModel<BaseEmptyModel>> { model ->
            if (model.success()) {
                toast(R.string.live_has_send_invitation_request)
                // After a successful invitation the host activity closes.
                requireActivity().finish()
            } else {
                model.msg.toast()
            }
        })
    }

    override fun createViewModel(): PKTeacherListViewModel =
        ViewModelProvider(this).get(PKTeacherListViewModel::class.java)

    /**
     * Requests whichever page number the base class currently holds.
     */
    override fun loadData() = viewModel.loadList(page)

    override fun registerBinder(adapter: RAdapter) {
        adapter.register(
            PKTeacherModel::class.java, PKTeacherViewBinder {
            /**
             * 已有邀请中的老师时，提示并不再重复邀请
             */
            items.forEach {
                // Every loaded row is scanned, not only the tapped one. Any row with actionStatus
                // 1 blocks the new invitation.
                if (it is PKTeacherModel) {
                    if (it.actionStatus == 1) {
                        toast(R.string.live_not_repeated_invitation_tip)
                        // Exits only the click lambda, so no event is logged and no request is
                        // sent.
                        return@PKTeacherViewBinder
                    }
                }
            }
            StatisticsHelper.onEvent(
                "live_connection_pk_invite_attachment",
                "直播间-连线PK-邀请连线"
            )
            // Here it is the tapped PKTeacherModel, so its id is the one sent.
            viewModel.sendInvitation(it.id)
        }
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle) = PKTeacherListFragment().apply {
            // The given bundle becomes the fragment's arguments as is.
            arguments = bundle
        }
    }
}
