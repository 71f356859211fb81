/*
 * Shows a centered popup built from one notice model: a title, a description with highlighted
 * phrases, a welfare image, a close icon and a check-welfare button. The static show builds and
 * displays the popup; the Www override then fills the views and records analytics events for
 * display and for each button.
 */
package com.lanvovo.dashi.answer.dialog

import android.graphics.Color
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.answer.R
import com.lanvovo.dashi.service.home.HomeService
import com.lanvovo.dashi.service.ucenter.SVIPInfoModel
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper
import com.talvavan.lingjidashi.base.lib.utils.SpanStringBuilder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

/**
 * desc : SVIP 免费聊还有福利弹窗
 */
class FreeChatSVIPWelfareDialog(
        private val activity: FragmentActivity,
        private val commonNoticeData: SVIPInfoModel.CommonNoticeData
) : CenterPopupView(activity) {

    companion object {
        @JvmStatic
        fun show(activity: FragmentActivity, commonNoticeData: SVIPInfoModel.CommonNoticeData) {
            // Back presses do not dismiss the popup, so it closes only through the close icon or
            // the check-welfare button.
            XPopup.Builder(activity)
                    .dismissOnBackPressed(false)
                    .asCustom(FreeChatSVIPWelfareDialog(activity, commonNoticeData))
                    .show()
        }
    }

    /**
     * Resolved lazily, so the router lookup runs only when the check-welfare button is first
     * tapped.
     */
    private val mHomeService by lazy { RouterNavigator.navigateTo("/homes/main") as HomeService }

    override fun Www() {
        super.Www()
        StatisticsHelper.onEvent("call_SVIP_rebate_windows", "通话_SVIP_返元宝弹窗")
        val data = commonNoticeData
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = data.title

        val spanDesc = SpanStringBuilder(data.desc)
        // 设置高亮文字
        if (data.highlight?.isEmpty() == false && !TextUtils.isEmpty(data.desc)) {
            data.highlight.forEach { span ->
                if (data.desc.contains(span)) {
                    // indexOf colours only the first occurrence of each phrase; for example, with
                    // desc "返100元宝" and phrase "100", start 1 and end 4 colour the three digits.
                    val startIndex = data.desc.indexOf(span)
                    val endIndex = startIndex + span.length
                    spanDesc.setSpan(
                            ForegroundColorSpan(Color.parseColor("#DE4024")),
                            startIndex, endIndex
                    )
                }
            }
        }
        val tvDesc = findViewById<TextView>(R.id.tv_desc)
        tvDesc.text = spanDesc

        val picImg = data.moreWelfareImgSl
        val ivWelfare = findViewById<ImageView>(R.id.iv_welfare)
        picImg.loadImage(ivWelfare)

        val ivClose = findViewById<ImageView>(R.id.iv_close)
        ivClose.onClick {
            StatisticsHelper.onEvent("call_SVIP_rebate_windows_close", "通话_SVIP_返元宝弹窗_关闭")
            dismiss()
        }

        val tvCheckWelfare = findViewById<TextView>(R.id.tv_check_welfare)
        tvCheckWelfare.onClick {
            // 埋点
            StatisticsHelper.onEvent(
                    "call_SVIP_rebate_windows_check",
                    "通话_SVIP_返元宝弹窗_查看福利 "
            )

            // 关闭弹窗
            dismiss()

            // The popup is dismissed first, then the notice URL is routed through the home
            // service.
            mHomeService.routerUrl(commonNoticeData.url)
        }
    }

    override fun getImplLayoutId(): Int = R.layout.answer_dialog_free_chat_svip_welfare

    /**
     * Width is capped at 80% of the window; for example, a 1080-pixel window gives at most 864.
     */
    override fun getMaxWidth(): Int = (XPopupUtils.getWindowWidth(context) * 0.8).toInt()
}
