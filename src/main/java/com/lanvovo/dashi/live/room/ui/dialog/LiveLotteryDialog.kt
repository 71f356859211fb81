/*
 * Shows a centered lottery-result popup whose whole appearance is chosen by data.type. The static
 * show builds the dialog and hands it to XPopup, which inflates getImplLayoutId and then calls
 * onCreate. onCreate fills in the texts and images and sets which views are visible, then the four
 * update helpers resize and reposition the background and prize views. Type 0 hides the prize
 * group and shows tv_losing_lottery instead. Type 5 shows a formatted amount in tv_ingot. Tapping
 * the receive button always dismisses and broadcasts, and type 4 first routes data.url.
 */
package com.lanvovo.dashi.live.room.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.live.room.model.AnnualResultModel
import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.base.ext.loadImage
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

/**
 * 直播间抽奖弹窗
 */
class LiveLotteryDialog(
    context: Context,
    val data: AnnualResultModel
) : CenterPopupView(context) {
    /**
     * Resolved lazily, so the "/homes/main" lookup only happens when a type 4 button is tapped.
     * The as-cast throws if the route yields anything other than a HomeService.
     */
    private val homeService: HomeService by lazy {
        NavigationHelper.navigation("/homes/main") as HomeService
    }

    companion object {
        @JvmStatic
        fun show(
            context: Context,
            data: AnnualResultModel
        ): LiveLotteryDialog {
            // The dialog is returned after show so the caller keeps a handle to it, for example to
            // dismiss it later.
            val dialog = LiveLotteryDialog(context, data)
            // hasShadowBg(false) shows the popup without a dimmed backdrop behind it.
            XPopup.Builder(context)
                .hasShadowBg(false)
                .asCustom(dialog)
                .show()
            return dialog
        }
    }

    /**
     *  背景图尺寸
     */
    private fun updateBackgroundSize() {
        // Width is fixed at 363dp for every type, while height follows the chosen background
        // image. Types 2, 3 and 4 share one image and one 402dp height.
        val view = findViewById<ImageView>(R.id.iv_bg)
        // The cast requires iv_bg to sit directly inside a ConstraintLayout in the layout,
        // otherwise it throws ClassCastException.
        val lp = view.layoutParams as ConstraintLayout.LayoutParams
        lp.width = DensityUtils.dp2px(context, 363)
        lp.height = when (data.type) {
            1 -> {
                DensityUtils.dp2px(context, 355)
            }
            2, 3, 4 -> {
                DensityUtils.dp2px(context, 402)
            }
            5 -> {
                //中奖元宝
                DensityUtils.dp2px(context, 328)
            }
            else -> {
                DensityUtils.dp2px(context, 335)
            }
        }
        // Reassigning layoutParams is what requests a new layout; mutating lp in place would not
        // take effect on its own.
        view.layoutParams = lp
    }

    /**
     * 距背景顶部的距离
     */
    private fun updateTip1Margin() {
        val view = findViewById<TextView>(R.id.tv_tip1)
        val lp = view.layoutParams as ConstraintLayout.LayoutParams
        lp.topMargin = when (data.type) {
            1 -> {
                DensityUtils.dp2px(context, 33)
            }
            2, 3, 4 -> {
                DensityUtils.dp2px(context, 28)
            }
            5 -> {
                //中奖元宝
                DensityUtils.dp2px(context, 40)
            }
            else -> {
                DensityUtils.dp2px(context, 30)
            }
        }
        view.layoutParams = lp
    }

    /**
     *  奖品距背景顶部的距离
     */
    private fun updateCoverMargin() {
        val view = findViewById<ImageView>(R.id.iv_cover)
        val lp = view.layoutParams as ConstraintLayout.LayoutParams
        // Types 0, 3, 5 and any unknown type fall to else and get no top margin.
        lp.topMargin = when (data.type) {
            1 -> {
                DensityUtils.dp2px(context, 14)
            }
            2 -> {
                DensityUtils.dp2px(context, 18)
            }
            4 -> {
                //中奖实物
                DensityUtils.dp2px(context, 6)
            }
            else -> {
                DensityUtils.dp2px(context, 0)
            }
        }
        view.layoutParams = lp
    }

    /**
     * 奖品尺寸
     */
    private fun updateCoverSize() {
        val view = findViewById<ImageView>(R.id.iv_cover)
        val lp = view.layoutParams as ConstraintLayout.LayoutParams
        // Type 3 is the only portrait cover at 110dp tall by 92dp wide. Types 0, 5 and unknown
        // values get a 30dp square.
        lp.height = when (data.type) {
            1 -> {
                DensityUtils.dp2px(context, 69)
            }
            2 -> {
                DensityUtils.dp2px(context, 80)
            }
            3 -> {
                DensityUtils.dp2px(context, 110)
            }
            4 -> {
                //中奖实物
                DensityUtils.dp2px(context, 100)
            }
            else -> {
                DensityUtils.dp2px(context, 30)
            }
        }
        lp.width = when (data.type) {
            1 -> {
                DensityUtils.dp2px(context, 175)
            }
            2 -> {
                DensityUtils.dp2px(context, 180)
            }
            3 -> {
                DensityUtils.dp2px(context, 92)
            }
            4 -> {
                //中奖实物
                DensityUtils.dp2px(context, 168)
            }
            else -> {
                DensityUtils.dp2px(context, 30)
            }
        }
        view.layoutParams = lp
    }

    /**
     * 背景
     */
    private fun getBackgroundImage(): String {
        return when (data.type) {
            1 -> {
                "https://img.example/image/f84029d1cd944f-727x711.png"
            }
            2, 3, 4 -> {
                "https://img.example/image/a98683dac9dbcb-727x805.png"
            }
            5 -> {
                "https://img.example/image/d321f022ad2f6f-727x657.png"
            }
            else -> {
                "https://img.example/image/e8bae15a960ce1-727x671.png"
            }
        }
    }

    /**
     * 按钮文案
     */
    private fun getButtonTxt(): String {
        // Types 1, 2, 3 and 5 share the receive text, type 4 gets the address text, and type 0 or
        // any other value gets the acknowledge text.
        return when (data.type) {
            1, 2, 3 -> {
                resources.getString(R.string.live_receive_it_txt)
            }
            4 -> {
                resources.getString(R.string.live_write_address_txt)
            }
            5 -> {
                resources.getString(R.string.live_receive_it_txt)
            }
            else -> {
                resources.getString(R.string.live_know_it_txt)
            }
        }
    }

    /**
     *  提示3文案
     */
    private fun getTip3Txt(): String {
        // Types 0 and unknown types return an empty string, which onCreate uses to hide tv_tip3.
        return when (data.type) {
            2, 3 -> {
                resources.getString(R.string.live_check_my_gift2_txt)
            }
            4, 5, 1 -> {
                resources.getString(R.string.live_check_my_gift1_txt)
            }
            else -> {
                ""
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        getBackgroundImage().loadImage(findViewById(R.id.iv_bg))

        // For type 5 the prize name goes into tip1. Tip2, which also shows the name, is hidden for
        // type 5, so the name appears only once.
        findViewById<TextView>(R.id.tv_tip1).text = when (data.type) {
            5 -> {
                data.name
            }
            else -> {
                resources.getString(R.string.live_win_a_prize_tip1)
            }
        }

        //按钮文案
        findViewById<TextView>(R.id.tv_receive).text = getButtonTxt()

        data.icon.loadImage(findViewById(R.id.iv_cover))

        // This check and the next are exact opposites on type 0, so exactly one of the prize group
        // or the losing text is shown.
        findViewById<Group>(R.id.group_prize).visibility =
            if (data.type == 0) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_losing_lottery).visibility =
            if (data.type == 0) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_ingot).apply {
            visibility = if (data.type == 5) View.VISIBLE else View.GONE
            // The text is formatted for every type, even when the view is hidden. data.value is
            // inserted into live_room_yuan.
            text = resources.getString(R.string.live_room_yuan, data.value)
        }

        findViewById<TextView>(R.id.tv_tip2).apply {
            // Tip2 is visible for types 2, 3, 4 and any unknown type other than 0, 1 or 5.
            visibility = if (data.type == 0 || data.type == 1 || data.type == 5) View.GONE else View.VISIBLE
            text = data.name
        }
        findViewById<TextView>(R.id.tv_tip3).apply {
            // 非空时沿用弹窗自身的可见性
            visibility = if (getTip3Txt().isNullOrEmpty()) View.GONE else this@LiveLotteryDialog.visibility
            text = getTip3Txt()
        }

        // Each helper reads only data.type. updateCoverMargin and updateCoverSize both edit
        // iv_cover's params but touch different fields, so their order does not matter.
        updateBackgroundSize()
        updateTip1Margin()
        updateCoverMargin()
        updateCoverSize()

        // Only type 4 routes. The dismiss and the broadcast run for every type, in that order.
        findViewById<TextView>(R.id.tv_receive).setOnClickListener {
            if (data.type == 4) {
                homeService.routerUrl(data.url)
            }
            dismiss()
            BroadcastUtils.sendBroadcast3("closeShakeDownSuccessDialog")
        }
    }

    /**
     * Every id looked up with findViewById in this class must exist in this layout, or the lookup
     * fails at runtime.
     */
    override fun getImplLayoutId(): Int = R.layout.live_dialog_live_lottery

    /**
     * Lets the popup content be as wide as the window, so the fixed 363dp background fits in full.
     */
    override fun getMaxWidth(): Int = XPopupUtils.getWindowWidth(context)
}
