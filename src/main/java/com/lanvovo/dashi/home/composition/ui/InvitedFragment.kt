/*
 * Shows a paged list of invited entries under a top bar and lets each row send an invitation
 * request. BaseRvFragment drives the flow: bindAdapter creates the view binder and registers it
 * for InvitedModel rows, loadData fetches the current page, and the binder calls back into
 * requestInviteAlloyPlate. Both requests are bound to the fragment lifecycle. The binder is shared
 * by adapter registration, page-one reloads and onDestroy.
 */
package com.lanvovo.dashi.home.composition.ui

import android.os.Bundle
import android.view.View
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.composition.item.InvitedViewBinder
import com.lanvovo.dashi.home.composition.model.InviteAlloyPlateModel
import com.lanvovo.dashi.home.composition.model.InvitedModel
import com.lanvovo.dashi.home.core.HomeApiClient
import com.talvavan.base.ext.applySchedulers
import com.talvavan.base.ext.isNotNull
import com.talvavan.base.ext.toast
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers
import com.talvavan.lingjidashi.base.lib.view.TopBar
import io.reactivex.functions.Consumer

class InvitedFragment : BaseRvFragment() {
    private var vTopBar: TopBar? = null
    /**
     * Assigned in bindAdapter, then released on each page-one response and again in onDestroy.
     */
    private lateinit var invitedViewBinder: InvitedViewBinder

    override fun getLayoutId(): Int {
        return R.layout.base_refresh_layout_with_top_bar
    }

    override fun onBindView(view: View) {
        super.onBindView(view)
        vTopBar = view.findViewById(R.id.top_bar)
        // The back icon finishes the whole host activity, not just this fragment.
        vTopBar?.setLeftIcon(R.drawable.young_icon_back)?.setOnClickListener {
            hostActivity?.finish()
        }
        vTopBar?.setTitle(R.string.home_has_invited)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (invitedViewBinder.isNotNull()) {
            invitedViewBinder.release()
        }
    }

    override fun bindAdapter(adapter: RAdapter) {
        // The method reference lets the binder pass a tapped row's model back here to send the
        // invitation.
        invitedViewBinder = InvitedViewBinder(this::requestInviteAlloyPlate)
        adapter.register(InvitedModel::class.java, invitedViewBinder)
    }

    override fun loadData() {
        loadInvited()
    }

    companion object {
        const val TAG = "InvitedFragment"

        @JvmStatic
        fun newInstance(bundle: Bundle?): InvitedFragment {
            val fragment = InvitedFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 已经被邀请合盘列表
     */
    private fun loadInvited() {
        // currentPage comes from the base class, so the same call serves both the first load and
        // load-more.
        HomeApiClient.getInvitedList(context, TAG, currentPage)
            .applySchedulers()
            .`as`(LifecycleTransformers.bindLifecycle(this))
            .subscribe(Consumer<HttpModel<HttpListModel<InvitedModel>>> { invitedModelHttpModel ->
                if (currentPage == 1) {
                    // Page 1 means a fresh load or refresh, so the binder is released before the
                    // new list replaces the old rows.
                    if (invitedViewBinder.isNotNull()) {
                        invitedViewBinder.release()
                    }
                }
                handleListResponse(invitedModelHttpModel)
                // With no rows after handling the response, the empty text is shown and
                // pull-to-refresh and load-more are both turned off.
                if (items.size <= 0) {
                    statusView.showEmpty(hostActivity?.resources?.getString(R.string.home_empty_invited_txt))
                    adapter.notifyDataSetChanged()
                    refreshLayout.setEnableRefresh(false)
                    refreshLayout.setEnableLoadMore(false)
                }
            }, Consumer<Throwable> {
                // Either a refresh or a load-more may be running, so both indicators are stopped
                // before the error view is shown.
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
                statusView.showError()
            })
    }

    /**
     * 请求邀请合盘
     */
    private fun requestInviteAlloyPlate(model: InvitedModel) {
        // The event is tracked before the request, whatever its outcome.
        StatisticsHelper.trackEvent("synastry_invited_invite", "合盘主页_已邀请_邀请合盘")
        HomeApiClient.inviteAlloyPlate(context, TAG, model.inviteeUid)
            .applySchedulers()
            .`as`(LifecycleTransformers.bindLifecycle(this))
            .subscribe(Consumer<HttpModel<InviteAlloyPlateModel>> { httpModel ->
                if (httpModel.isNotNull() && httpModel.success()) {
                    if (httpModel.data.isNotNull()) {
                        // Status 1 opens the detail route with the returned alloyPlateId and
                        // closes this screen. Any other status sets the row's btnStatus to 2,
                        // copies the countdown and redraws only that row.
                        if (httpModel.data.status == 1) {
                            val bundle = Bundle()
                            bundle.putString("alloyPlateId", httpModel.data.alloyPlateId)
                            NavigationHelper.navigateWithBundle("/home/composition/detail", bundle)
                            hostActivity?.finish()
                            return@Consumer
                        } else {
                            toast(R.string.home_invite_success_txt)
                            model.btnStatus = 2
                            model.countdown = httpModel.data.countdown
                            adapter.notifyItemRangeChanged(items.indexOf(model), 1)
                        }
                    } else {
                        // A successful response with no data still shows the server message.
                        toast(httpModel.msg)
                    }
                } else {
                    toast(httpModel.msg)
                }
            }, Consumer<Throwable> {
                // If the throwable has no message, no toast is shown.
                it.message?.let { msg -> toast(msg) }
            })
    }
}
