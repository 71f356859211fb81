/*
 * Drives the relax main page. On bind it fetches the content for the device's current hour and
 * pushes a successful answer into an activity-scoped view model, whose observer updates the page.
 * refreshData wires the three tool entries to the detail route. showJoinPopup explains a group,
 * and on confirm openCommunityGroup fetches the group's detail for the fans group handler.
 */
package com.lanvovo.dashi.relax.main

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.lanvovo.dashi.relax.R
import com.lanvovo.dashi.relax.detail.NoticeDialog
import com.lanvovo.dashi.relax.main.model.RelaxMainRepository
import com.lanvovo.dashi.service.relax.RelaxToolsEnum
import com.talvavan.base.ext.click
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper
import com.talvavan.lingjidashi.base.lib.scene.base.BaseScene
import com.talvavan.lingjidashi.base.lib.utils.HttpErrorUtils
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils
import android.os.Bundle
import java.util.Calendar

/**
 * The relax main page (/relax/index): the greeting and background video for the current hour,
 * the relax tools, and the community group of the page.
 */
class RelaxMainSence : BaseScene() {
    private val repository = RelaxMainRepository()
    lateinit var viewModel: RelaxMainViewModel

    val view: View
        get() = sceneView

    override fun getLayoutId(): Int = R.layout.relax_main_sence

    override fun onBindView(view: View) {
        // The view model is scoped to the activity, so every scene of the same activity gets this
        // instance and its live data. A host that is not a ViewModelStoreOwner makes the cast
        // throw.
        viewModel = ViewModelProvider(activity as ViewModelStoreOwner).get(RelaxMainViewModel::class.java)
        viewModel.mainLiveData.observe(this, RelaxMainObserver(this))
        // The hour comes from the device clock as a value from 0 to 23: at 14:30 the request asks
        // for hour 14.
        repository.getMainByHour(activity!!, Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
            .compose(ProviderFactory.create())
            .`as`(LifecycleTransformers.bindLifecycle(this))
            .subscribe({
                if (HttpErrorUtils.checkSuccess(it)) {
                    // A successful answer with null data still sets null on the live data.
                    viewModel.mainLiveData.value = it.data
                }
            }, RxClickUtils.getErrorHandler())
    }

    /** The tool entries open the detail page of their tool. */
    fun refreshData() {
        openToolOnClick(R.id.tools_concentration, RelaxToolsEnum.CONCENTRATION.type)
        openToolOnClick(R.id.tools_sleeping_help, RelaxToolsEnum.SLEEP_HELP.type)
        openToolOnClick(R.id.tools_decompression, RelaxToolsEnum.DECOMPRESSION.type)
    }

    private fun openToolOnClick(id: Int, type: String) {
        // A layout without this id gets no click handler rather than failing.
        view.findViewById<View>(id)?.click {
            val bundle = Bundle()
            bundle.putString("ext_data", type)
            // The source this page was opened with is passed on, so the detail page reads it as
            // its ext_data_1 entry source.
            bundle.putString("ext_data_1", activity?.intent?.getStringExtra("ext_data_1"))
            NavigationHelper.navigateWithBundle("/relax/detail", bundle)
        }
    }

    /** A group that is only explained: its introduction, and the way in on confirm. */
    fun showJoinPopup(id: String?, imGroupId: String?, title: String?, introduction: String?) {
        val dialog = NoticeDialog(activity!!, this)
        dialog.setTitleAndContent(title, introduction)
            .setConfirmListener { openCommunityGroup(id, imGroupId) }
        dialog.show()
    }

    /** Opens the group's chat room with the group the server gives for the id. */
    fun openCommunityGroup(id: String?, imGroupId: String?) {
        // A null id is sent as an empty string; this request does not use the IM group id.
        repository.getGroupDetail(activity!!, id ?: "")
            .compose(ProviderFactory.create())
            .`as`(LifecycleTransformers.bindLifecycle(this))
            .subscribe({
                if (HttpErrorUtils.checkSuccess(it) && it.data != null) {
                    FansGroupObserver.onChanged(it.data)
                }
            }, RxClickUtils.getErrorHandler())
    }
}
