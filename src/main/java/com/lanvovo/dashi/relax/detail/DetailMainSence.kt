/*
 * Runs one relax session for a tool type. On bind it reads the type and entry source and fetches
 * the tool's name, tips and time options; the confirm button then toggles between starting and
 * ending a session. playId is the shared state: null means no session is running, so a tap starts
 * one, and the id from the start call makes the next tap end it. A successful end resets the
 * button and pushes EndSence with the type, the id and the server's end record.
 */
package com.lanvovo.dashi.relax.detail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.lanvovo.dashi.relax.R
import com.lanvovo.dashi.relax.detail.model.DetailRepository
import com.talvavan.base.ext.click
import com.talvavan.lingjidashi.base.lib.scene.base.BaseScene
import com.talvavan.lingjidashi.base.lib.utils.HttpErrorUtils
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils

/**
 * A relax tool (/relax/detail, tool type in "ext_data", entry source in "ext_data_1"): its name
 * and tips, then a session the server times (start, end); the result opens [EndSence].
 */
class DetailMainSence : BaseScene() {
    private val repository = DetailRepository()
    private var type = ""
    private var source: String? = null
    private var minute = DEFAULT_MINUTE
    private var playId: String? = null

    override fun getLayoutId(): Int = R.layout.relax_detail_sence

    override fun onBindView(view: View) {
        // Extras of the host activity's intent win over the scene's arguments. If the intent has
        // extras without ext_data, type becomes an empty string rather than falling back to the
        // arguments.
        val args = activity?.intent?.extras ?: arguments
        type = args?.getString("ext_data") ?: ""
        source = args?.getString("ext_data_1")
        repository.fetchDetail(activity!!, type)
            .compose(ProviderFactory.create())
            .`as`(LifecycleTransformers.bindLifecycle(this))
            .subscribe({
                val detail = it.data
                if (HttpErrorUtils.checkSuccess(it) && detail != null) {
                    view.findViewById<TextView>(R.id.title).text = detail.name
                    view.findViewById<TextView>(R.id.content).text = detail.tips
                    // Only the first time option is used: [15, 30] sets 15 minutes, while a null
                    // or empty list keeps the default of 10.
                    detail.time?.firstOrNull()?.let { m -> minute = m }
                }
            }, RxClickUtils.getErrorHandler())
        view.findViewById<TextView>(R.id.tv_confirm).click {
            if (playId == null) start() else end()
        }
    }

    private fun start() {
        repository.startPlay(activity!!, type, minute, source, null)
            .compose(ProviderFactory.create())
            .`as`(LifecycleTransformers.bindLifecycle(this))
            .subscribe({
                if (HttpErrorUtils.checkSuccess(it) && it.data != null) {
                    playId = it.data.id
                    sceneView.findViewById<TextView>(R.id.tv_confirm).setText(R.string.relax_end)
                }
            }, StartListenerErrorHandler)
    }

    private fun end() {
        val id = playId ?: return
        repository.endPlay(activity!!, type, id, source, null)
            .compose(ProviderFactory.create())
            .`as`(LifecycleTransformers.bindLifecycle(this))
            .subscribe({
                if (HttpErrorUtils.checkSuccess(it) && it.data != null) {
                    // playId is cleared before the result is pushed, so coming back to this scene
                    // shows the start label and a tap begins a new session. id was captured above,
                    // so the bundle still gets it.
                    playId = null
                    sceneView.findViewById<TextView>(R.id.tv_confirm).setText(R.string.relax_start)
                    val bundle = Bundle()
                    bundle.putString(EndSence.KEY_TYPE, type)
                    bundle.putString(EndSence.KEY_PLAY_ID, id)
                    bundle.putSerializable(EndSence.KEY_RECORD, it.data)
                    pushScene(EndSence::class.java, bundle)
                }
            }, EndListenerErrorHandler)
    }

    companion object {
        private const val DEFAULT_MINUTE = 10
    }
}
