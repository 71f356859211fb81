/*
 * Shows a centered popup telling the user that free call time has run out, filled from an
 * IMCallTipsPopModel. The companion show builds it through XPopup with back-key dismissal turned
 * off. When Www runs, popType picks one of two modes: "enough" shows the price, the coin count and
 * the button group, and hides the recharge button; any other value, including null, hides the
 * group and shows only the recharge button. Every button logs an analytics event first. Recharge
 * and continue then dismiss and call their callback, while close and hang-up only dismiss.
 */
package com.lanvovo.dashi.live.room.ui.dialog

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.livestream.model.IMCallTipsPopModel
import com.talvavan.base.ext.hideView
import com.talvavan.base.ext.onClick
import com.talvavan.base.ext.showView
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import kotlin.jvm.JvmStatic

/**
 * 免费时长用完
 */
class FreeVocTimeUseUpDialog(
    val activity: FragmentActivity,//上下文
    private val callTipsPop: IMCallTipsPopModel,//弹窗数据
    private val rechargeCallback: () -> Unit,//充值
    private val continueCallback: () -> Unit//继续通话

) : CenterPopupView(activity) {

    companion object {


        /**
         * Use this instead of the constructor so the popup always gets the back-press setting
         * below.
         */
        @JvmStatic
        fun show(
            activity: FragmentActivity,
            callTipsPop: IMCallTipsPopModel,//弹窗数据
            rechargeCallback: () -> Unit,//充值
            continueCallback: () -> Unit//继续通话
        ) {
            // With back-press dismissal off, the back key leaves the popup open, so the user has
            // to act through the dialog's own controls.
            XPopup.Builder(activity).dismissOnBackPressed(false)
                .asCustom(
                    FreeVocTimeUseUpDialog(
                        activity,
                        callTipsPop,
                        rechargeCallback,
                        continueCallback
                    )
                ).show()
        }
    }


    /**
     * Calls super first and then binds the views. All four click listeners are set in both modes,
     * so hidden buttons still have handlers.
     */
    override fun Www() {
        super.Www()
        //弹窗标题
        findViewById<TextView>(R.id.tv_title).text = callTipsPop.title

        //弹窗内容文案
        findViewById<TextView>(R.id.tv_desc).text = callTipsPop.content

        //继续通话
        if ("enough" == callTipsPop.popType) {
            // Both event arguments are passed through unchanged. They must stay paired with the
            // mode branch, because analytics counts them per popup type.
            StatisticsHelper.onEvent(
                "liveroom_free_continue_windows",
                "\u76f4\u64ad\u95f4_\u514d\u8d39\u65f6\u957f\u7528\u5b8c_\u7ee7\u7eed\u901a\u8bdd\u5f39\u7a97"
            )
            //价格
            findViewById<TextView>(R.id.tv_call_price).text = resources.getString(
                R.string.live_call_price,
                callTipsPop.minutePrice
            )
            //数量
            findViewById<TextView>(R.id.tv_ingot).text = resources.getString(
                R.string.live_ingot_count,
                callTipsPop.coinNum
            )
            // A ConstraintLayout Group sets the visibility of all the views it references at once.
            showView(findViewById<Group>(R.id.group_btn))
            findViewById<BLTextView>(R.id.tv_recharge).visibility = GONE

        } else { //充值
            StatisticsHelper.onEvent(
                "liveroom_free_recharge_windows",
                "\u76f4\u64ad\u95f4_\u514d\u8d39\u65f6\u957f\u7528\u5b8c_\u5145\u503c\u5f39\u7a97"
            )

            // The recharge mode hides the whole button group.
            hideView(findViewById<Group>(R.id.group_btn))
            findViewById<BLTextView>(R.id.tv_recharge).visibility = VISIBLE


        }


        //关闭
        findViewById<ImageView>(R.id.iv_close).onClick {
            // Close logs the recharge-window close event even when the popup is in continue mode.
            StatisticsHelper.onEvent(
                "liveroom_free_recharge_windows_close",
                "\u76f4\u64ad\u95f4_\u514d\u8d39\u65f6\u957f\u7528\u5b8c_\u5145\u503c\u5f39\u7a97_\u5173\u95ed"
            )
            // Neither callback fires here, so the caller gets no signal that the user closed the
            // popup.
            dismiss()
        }

        //充值
        findViewById<BLTextView>(R.id.tv_recharge).onClick {
            StatisticsHelper.onEvent(
                "liveroom_free_recharge_windows_go",
                "\u76f4\u64ad\u95f4_\u514d\u8d39\u65f6\u957f\u7528\u5b8c_\u5145\u503c\u5f39\u7a97_\u53bb\u5145\u503c"
            )
            // dismiss() runs before rechargeCallback, so the callback fires after this
            // dialog's own teardown call.
            dismiss()
            rechargeCallback()
        }

        //挂断
        findViewById<BLTextView>(R.id.tv_disconnect).onClick {
            StatisticsHelper.onEvent(
                "liveroom_free_continue_windows_close",
                "\u76f4\u64ad\u95f4_\u514d\u8d39\u65f6\u957f\u7528\u5b8c_\u7ee7\u7eed\u901a\u8bdd\u5f39\u7a97_\u6302\u65ad"
            )
            // Hang-up only dismisses. Any call teardown has to happen outside this dialog.
            dismiss()
        }
        //继续通话
        findViewById<BLTextView>(R.id.tv_continue_call).onClick {
            StatisticsHelper.onEvent(
                "liveroom_free_continue_windows_go",
                "\u76f4\u64ad\u95f4_\u514d\u8d39\u65f6\u957f\u7528\u5b8c_\u7ee7\u7eed\u901a\u8bdd\u5f39\u7a97_\u7ee7\u7eed"
            )

            // The same order as recharge applies here: dismiss() first, then
            // continueCallback.
            dismiss()
            continueCallback()

        }


    }

    /**
     * CenterPopupView inflates this layout as the popup body, and every findViewById id above must
     * exist in it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.live_dialog_free_voc_time_use_up
    }
}
