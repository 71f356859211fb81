/*
 * Shows a one-line scrolling banner for a channel broadcast, placed just below an anchor view and
 * laid over the activity's content. The root view is added to the activity's decor view once, at
 * construction, and stays there hidden until release removes it. The expected order is attachTo to
 * set the anchor, then bindData and show; dismiss hides it again. bindData fills and highlights
 * the text, and the marquee finishing calls dismiss. While showing, a layout listener on the
 * anchor moves the banner whenever the anchor's height changes.
 */
package com.lanvovo.dashi.live.room.ui.dialog.annual

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.live.room.widget.MarqueeTextView
import com.lanvovo.dashi.livestream.model.IMChannalBroadcastModel
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder

/**
 * block runs on each tap of the banner text.
 */
class HorseLampDialog(val mActivity: FragmentActivity, val block: () -> Unit) {


    private var isShowing = false
    private var vAttachView: View? = null
    private var vRootView: View
    private lateinit var vContent: MarqueeTextView
    /**
     * Anchor height saved by the last attachTo; adjustPosition compares it with the current
     * height.
     */
    private var mAttachViewHeight = 0

    /**
     * Only added through vAttachView, so vAttachView is set whenever this fires.
     */
    private val mOnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        adjustPosition(vAttachView!!)
    }

    init {
        vRootView = mActivity.layoutInflater.inflate(getLayoutId(), null)
        // Starting at alpha 0 lets show fade in from fully transparent.
        vRootView.alpha = 0f
        initViews()
    }


    fun getLayoutId(): Int {
        return R.layout.live_room_annual_horse_lamp_dialog
    }

    fun initViews() {
        addToWindow()
        vContent = vRootView.findViewById(R.id.tvHorse)
        vContent.setOnClickListener { block.invoke() }
    }


    fun bindData(imChannelBroadcastModel: IMChannalBroadcastModel) {
        vContent.setOnMarqueeCompleteListener(null)
        val msg = imChannelBroadcastModel.msg
        val highlight = imChannelBroadcastModel.highlight
        vContent.text = imChannelBroadcastModel.msg
        // Posted so the text view has been laid out and width holds its real value, not 0.
        vContent.post {
            val spanBuilder = SpanTextBuilder()
            var offset = 0
            // For example, text measuring 400 px in a 300 px view gets the space prefix, and every
            // highlight range shifts right by the prefix length.
            if (vContent.paint.measureText(msg) > vContent.width) {
                spanBuilder.append(vContent.space)
                offset = vContent.space!!.length
            }
            spanBuilder.append(msg)
            for (hl in highlight) {
                // The offset adds the space length only when the space was added. If hl is
                // not in msg, indexOf gives -1 and the span starts before the match.
                val start = msg.indexOf(hl) + offset
                val end = start + hl.length
                spanBuilder.setSpan(
                    ForegroundColorSpan(mActivity.resources.getColor(R.color.base_orange)), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            vContent.text = spanBuilder
        }
        vContent.setOnMarqueeCompleteListener(object : MarqueeTextView.OnMarqueeCompleteListener {
            override fun onMarqueeComplete() {
                dismiss()
            }
        })
    }


    fun attachTo(view: View): HorseLampDialog {
        vAttachView = view
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        mAttachViewHeight = view.height
        // Moves the banner's top edge to the anchor's bottom on screen; an anchor at y=200 with
        // height 80 gives 280.
        vRootView.translationY = (location[1] + view.height).toFloat()
        return this
    }

    private fun adjustPosition(anchor: View) {
        // Repositions only on a real height change, not on every layout pass.
        if (isShowing && mAttachViewHeight != anchor.height) {
            attachTo(anchor)
        }
    }




    fun show()  {
        // Adds nothing if attachTo was not called first, so the banner then never follows the
        // anchor.
        addLayoutListener()
        isShowing = true
        vRootView.animate()
            .alpha(1f)
            .setDuration(500)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator?) {
                    // Made visible at the start so the fade-in can be seen.
                    vRootView.visibility = View.VISIBLE
                }
            })
            .start()
    }


    fun dismiss() {
        vRootView.animate()
            .alpha(0f)
            .setDuration(500)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    vRootView.visibility = View.GONE
                }
            })
            .start()
        // Text and listener are cleared at once, while the 500 ms fade-out is still running.
        vContent.setOnMarqueeCompleteListener(null)
        vContent.text = ""
        isShowing = false
        removeLayoutListener()
    }

    private fun addToWindow() {
        val decorView: FrameLayout = mActivity.window.decorView as FrameLayout
        decorView.addView(vRootView)
        vRootView.visibility = View.GONE
    }

    private fun removeFromWindow() {
        val decorView: FrameLayout = mActivity.window.decorView as FrameLayout
        decorView.removeView(vRootView)
    }

    private fun addLayoutListener() {
        vAttachView?.viewTreeObserver?.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    private fun removeLayoutListener() {
        vAttachView?.viewTreeObserver?.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    fun release() {
        // The view is not added back afterwards, so this instance cannot be shown again.
        removeFromWindow()
    }
}
