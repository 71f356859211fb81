/*
 * Plays a live-room effect: either a looping red-packet animation straight away, or a countdown
 * animation followed by the red packet. Timers started in play decide when the view becomes
 * clickable, when the red packet starts and when the effect hides itself. Clicking the animation
 * logs an event, stops the pending timers, runs block and then waits for a close broadcast before
 * dismiss hides everything. bindView must run before play, because play and the activity getter
 * dereference animationView.
 */
package com.lanvovo.dashi.live.room.widget.animation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.live.room.widget.animation.AnimationBlock
import com.lanvovo.dashi.live.room.widget.animation.sequence.StepManager
import com.talvavan.base.ext.onClick
import com.talvavan.base.ext.bindLifecycle
import com.talvavan.base.ext.ioToMain
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry
import com.talvavan.lingjidashi.base.lib.utils.RxUtil
import com.talvavan.lingjidashi.base.lib.utils.animation.SVGAAnimationPlayer
import com.opensource.svgaplayer.SVGAImageView
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Description：直播间倒计时，特效播放类
 */
class LocalAnimationBlock(animationRegistry: StepManager, val block: () -> Unit) :  AnimationBlock(animationRegistry) {

    companion object {
        // 封装红包雨svga动画文件名
        const val COUNT_RED_PACK = "redpack.svga"
        // 封装倒计时svga动画文件名
        const val COUNT_DOWN = "countdown.svga"
    }

    private var rootView: View? = null

    private var animationView: SVGAImageView? = null

    private var player:SVGAAnimationPlayer? = null

    private var isFirstAnimationEnd = true

    /**
     * Handle of the 5 s timer that makes the countdown path clickable. Both a click and dismiss
     * cancel it.
     */
    private var mOnclickDispose: Disposable? = null
    /**
     * Handle of the auto-dismiss timer. A click cancels it, so the effect stays on screen until
     * the close broadcast arrives or dismiss is called directly.
     */
    private var mDispose: Disposable? = null
    private var mCountDownDispose: Disposable? = null
    /**
     * Set true when the countdown path starts and false on click. The 9 s timer reads it to decide
     * whether to schedule auto-dismiss.
     */
    private var mAutoDismiss = false

    /**
     * Throws if animationView is null, so this getter only works after bindView and when the view
     * sits in a FragmentActivity.
     */
    private val activity: FragmentActivity
        get() = animationView!!.context as FragmentActivity

    /**
     * 收到关闭广播时关闭动效弹框
     */
    private fun registerCloseReceiver() {
        // Runs once per click, so the effect stays visible after a click until this named
        // broadcast calls dismiss.
        BroadcastRegistry(activity)
            .register(object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    dismiss()
                }
            }, "closeShakeDownSuccessDialog")
    }

    /**
     * Cancelling every timer first stops a pending one from restarting the red packet or re-adding
     * the click handler after the view is hidden. Each step is null-checked, so repeated calls do
     * nothing extra.
     */
    fun dismiss() {
        mCountDownDispose?.dispose()
        mOnclickDispose?.dispose()
        mDispose?.dispose()
        animationView?.stopAnimation(true)
        animationView?.setOnClickListener(null)
        rootView?.visibility = View.GONE
        isFirstAnimationEnd = false
    }


    override fun bindView(view: View) {
        animationView = view.findViewById(R.id.animation_view)
        rootView = view.findViewById(R.id.root_view)
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
        return inflater.inflate(R.layout.live_room_animation_annual_block, parent, false)
    }

    override fun attachPlayer(player: SVGAAnimationPlayer) {
        this.player = player
    }

    override fun play(duration: Int) {
        // A duration of 5 seconds or less skips the countdown. The red packet shows at once and is
        // clickable immediately.
        if (duration <= 5) {
            rootView?.visibility = View.VISIBLE
            animationView?.setLoops(100)
            player?.play(COUNT_RED_PACK, animationView!!)
            animationView?.onClick {
                StatisticsHelper.onEvent("liveroom_red_envelope_dynamic_effect",
                    "直播间_红包雨动效")
                animationView?.setOnClickListener(null)
                mOnclickDispose?.dispose()
                mDispose?.dispose()
                block()
                mAutoDismiss = false
                registerCloseReceiver()
            }

            // With duration 3 and no click, the effect hides after 3 s.
            mDispose = RxUtil.delayed(duration.toLong(), TimeUnit.SECONDS)
                .ioToMain()
                .bindLifecycle(activity)
                .subscribe {
                    dismiss()
                }
        } else {
            // Example with duration 10: the countdown plays, a click is accepted from 5 s, the red
            // packet starts at 9 s, and without a click the effect hides at 19 s.
            player?.playFromAsset(COUNT_DOWN,
                animationView!!,
                object : SVGAAnimationPlayer.PlayerListener {
                    override fun onStart() {
                        rootView?.visibility = View.VISIBLE
                    }

                    override fun onError() {

                    }

                    override fun onComplete() {

                    }

                })
            mAutoDismiss = true
            mCountDownDispose = RxUtil.delayed(9, TimeUnit.SECONDS)
                .ioToMain()
                .bindLifecycle(activity)
                .subscribe {
                    mCountDownDispose?.dispose()
                    animationView?.setLoops(100)
                    player?.play(COUNT_RED_PACK, animationView!!)
                    // A click between 5 s and 9 s has already set the flag false, so no
                    // auto-dismiss is scheduled here.
                    if (mAutoDismiss) {
                        mDispose = RxUtil.delayed(duration.toLong(), TimeUnit.SECONDS)
                            .ioToMain()
                            .bindLifecycle(activity)
                            .subscribe {
                                dismiss()
                            }
                    }
                }
            mOnclickDispose = RxUtil.delayed(5, TimeUnit.SECONDS)
                .ioToMain()
                .bindLifecycle(activity)
                .subscribe {
                    animationView?.onClick {
                        StatisticsHelper.onEvent("liveroom_red_envelope_dynamic_effect",
                            "直播间_红包雨动效")
                        animationView?.setOnClickListener(null)
                        mOnclickDispose?.dispose()
                        mDispose?.dispose()
                        block()
                        mAutoDismiss = false
                        registerCloseReceiver()
                    }
                }
        }
    }

}
