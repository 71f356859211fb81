/*
 * Shows a centered dialog after an SVIP purchase, filled from an IMSVipNotificationModel. The
 * static show builds the dialog and displays it. onCreate logs a popup event, loads the background
 * and avatar, sets the greeting and wires two taps. Tapping the container only dismisses, while
 * confirm logs a second event, passes the model's action to HomeService and dismisses.
 */
package com.lanvovo.dashi.home.dialog

import android.app.Activity
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.livestream.model.IMSVipNotificationModel
import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper as StatisticsTracker
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class SVIPRightsDialog(
    val activity: Activity,
    private val imsVipNotificationModel: IMSVipNotificationModel?
) : CenterPopupView(activity) {

    /**
     * Resolved on first use, so the router lookup runs only when confirm is tapped; the cast
     * throws if the route yields something other than a HomeService.
     */
    private val mHomeService by lazy {
        RouterNavigator.navigateTo("/homes/main") as HomeService
    }

    companion object {
        @JvmStatic
        fun show(activity: Activity, imsVipNotificationModel: IMSVipNotificationModel) {
            XPopup.Builder(activity).asCustom(SVIPRightsDialog(activity, imsVipNotificationModel)).show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.home_dialog_svip_rights
    }

    override fun onCreate() {
        super.onCreate()
        StatisticsTracker.onEvent("SVIP_buy_success_windows_popup", "SVIP_成功购买弹窗_弹出")
        // When the model is null, no views are filled and no click handlers are attached.
        imsVipNotificationModel?.apply {
            //背景
            loadImage(background, findViewById(R.id.iv_svip_bg))
            //头像
            loadImage(avatar, findViewById(R.id.iv_avatar))
            //昵称
            val nicknameView = findViewById<TextView>(R.id.tv_nickname)
            // For example, nickname "abc" shows as "Hi,abc", with no space after the comma.
            nicknameView.text = "Hi,$nickname"

            // 点击关闭
            val clContainer = findViewById<ConstraintLayout>(R.id.cl_container)
            clContainer.onClick { dismiss() }
            // 按钮
            val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
            tvConfirm.onClick {
                StatisticsTracker.onEvent("SVIP_buy_success_windows_ok", "SVIP_成功购买弹窗_开始享受权益")
                // Passes the model's action, and its content converted with toString, to the home
                // service before closing.
                mHomeService.msgHandle(action, actionContent.toString())
                dismiss()
            }
        }
    }

    override fun getMaxWidth(): Int {
        // Caps the width at 90% of the window, so a window 1080 pixels wide gives 972; toInt drops
        // any fraction.
        return (XPopupUtils.getWindowWidth(context) * 0.9).toInt()
    }
}
