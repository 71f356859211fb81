/*
 * A bottom popup that runs one tarot draw for a question. On creation it wires the close button,
 * shows the card container and passes the question to the presenter, then asks the live room view
 * model to draw cards. When the cards arrive the presenter animates them, and when the animation
 * ends the popup dismisses itself and opens a share dialog showing the same cards. Once the share
 * dialog reports a file path, block receives that path and the card ids joined by commas.
 */
package com.lanvovo.dashi.answer.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.lanvovo.dashi.answer.R
import com.lanvovo.dashi.live.room.LiveRoomDataStore
import com.lanvovo.dashi.live.room.model.TarotModel
import com.lanvovo.dashi.live.tarot.TarotDrawPresenter
import com.lanvovo.dashi.live.tarot.TarotShareDialog
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2
import com.lxj.xpopup.core.BottomPopupView
import oms.mmc.util.OnDebouncedClickListener

class TaroCardDrawDialog(val activity: Activity, private val issue: String, val block: (filePath: String, tarotId: String) -> Unit) : BottomPopupView(activity) {

    /**
     * Lazy, and it casts activity to both FragmentActivity and LifecycleOwner, so the activity
     * passed in must be both.
     */
    private val tarotShareDialog by lazy {
        TarotShareDialog(activity as FragmentActivity, activity as LifecycleOwner, true)
    }
    /**
     * Lazy because findViewById needs the inflated layout, which exists only after onCreate.
     */
    private val tarotAnimManager by lazy {
        TarotDrawPresenter(activity, findViewById<ConstraintLayout>(R.id.cl_taro_container))
    }


    private fun setupView(issue: String) {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(object : OnDebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                StatisticsHelper.onEvent("tarot_tools_windows_close", "塔罗抽牌工具_浮窗_关闭")
                hideAndRecycle()
            }
        })
        val cl = findViewById<ConstraintLayout>(R.id.cl_taro_container)
        cl.visibility = View.VISIBLE
        // For an empty issue, the presenter keeps its own question value.
        if (!TextUtils.isEmpty(issue)) {
            tarotAnimManager.question = issue
        }
        // Runs before drawTarot so that the presenter is ready when the cards reach drawCards.
        tarotAnimManager.init()
        LiveRoomDataStore.get().liveRoomViewModel.drawTarot(activity as FragmentActivity, activity as LifecycleOwner,
                object : ValueCallback2<List<TarotModel>> {
                    override fun onValue(tarotModels: List<TarotModel>) {
                        tarotAnimManager.drawCards(tarotModels, object : TarotDrawPresenter.AnimationCallback {
                            override fun onStart() {}
                            override fun onEnd() {
                                // Each id is followed by a comma, so ids 3 and 7 build "3,7,".
                                val ref: StringBuilder = StringBuilder()
                                if (tarotModels.isNotEmpty()) {
                                    for (model in tarotModels) {
                                        ref.append(model.id).append(",")
                                    }
                                }
                                // The draw popup closes before the share dialog opens, so only one
                                // of them is on screen.
                                hideAndRecycle()
                                tarotShareDialog.showCards(tarotModels)
                                tarotShareDialog.show()
                                tarotShareDialog.setOnPathSelectedListener(object : TarotShareDialog.OnPathSelectedListener {
                                    override fun onPathSelected(filePath: String?) {
                                        // Every char becomes a one-char string, so none is
                                        // filtered out and str matches ref; cutting the last char
                                        // turns "3,7," into "3,7".
                                        val str = ref.filter { !it.toString().isNullOrEmpty() }
                                        // drop the trailing comma
                                        block.invoke(filePath!!, str.subSequence(0, ref.length - 1).toString())
                                        hideAndRecycle()
                                    }
                                })
                            }
                        })
                    }
                })
    }

    /**
     * Shared exit for the close button and both callbacks; it recycles the presenter and hides the
     * container before dismissing.
     */
    fun hideAndRecycle() {
        tarotAnimManager.recycle()
        val container = findViewById<ConstraintLayout>(R.id.cl_taro_container)
        container.visibility = View.GONE
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        setupView(issue)
    }

    /**
     * This layout must contain iv_close and cl_taro_container, because setupView and
     * hideAndRecycle look both up.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.answer_taro_card_draw_dialog
    }
}
