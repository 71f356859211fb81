/*
 * Shows a centered live-room popup built from one CommonNoticeData, with a title, a description
 * whose highlight words are colored, and an image. The companion show() opens it with back-press
 * dismissal turned off. Opening it logs one statistics event, and tapping the close icon or the
 * welfare button logs another. The welfare button also dismisses the popup and routes to the
 * notice's url through the home service.
 */
package com.lanvovo.dashi.live.room.ui.dialog

import android.graphics.Color
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.service.home.HomeService
import com.lanvovo.dashi.service.ucenter.SVIPInfoModel
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper
import com.talvavan.lingjidashi.base.lib.utils.SpanStringBuilder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class LiveVoiceSVIPWelfareDialog(
    private val activity: FragmentActivity,
    private val commonNoticeData: SVIPInfoModel.CommonNoticeData
) : CenterPopupView(activity) {

    // 通过路由路径获取首页服务
    private val mHomeService by lazy {
        // Lazy, so the route lookup and cast run only on first use, which is the welfare button
        // tap.
        NavigationHelper.navigate("/homes/main") as HomeService
    }

    override fun onCreate() {
        super.onCreate()

        StatisticsHelper.onEvent(
            "liveroom_SVIP_rebate_windows",
            "直播间_SVIP_返元宝弹窗"
        )

        val data = commonNoticeData

        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = data.title
        //高亮是橘色
        var descSpan = SpanStringBuilder(data.desc)
        // Spans are added only when the highlight list and the description are both non-empty;
        // otherwise the description is shown uncolored.
        if (
            !data.highlight.isNullOrEmpty() &&
            !TextUtils.isEmpty(data.desc)
        ) {
            data.highlight?.forEach {
                if (data.desc.contains(it)) {
                    // indexOf finds only the first match, so for desc "get 10, then 10 more" and
                    // highlight "10", only range 4 to 6 is colored.
                    val index = data.desc.indexOf(it)
                    descSpan.setSpan(
                        ForegroundColorSpan(Color.parseColor("#DE4024")),
                        index,
                        index + it.length
                    )
                }
            }
        }
        val tvDesc = findViewById<TextView>(R.id.tv_desc)
        tvDesc.text = descSpan

        val imgUrl = data.moreWelfareImgSl
        val ivWelfare = findViewById<ImageView>(R.id.iv_welfare)
        loadImage(imgUrl, ivWelfare)

        val ivClose = findViewById<ImageView>(R.id.iv_close)
        ivClose.onClick {
            StatisticsHelper.onEvent(
                "liveroom_SVIP_rebate_windows_close",
                "直播间_SVIP_返元宝弹窗_关闭"
            )
            dismiss()
        }

        val tvCheckWelfare = findViewById<TextView>(R.id.tv_check_welfare)
        tvCheckWelfare.onClick {
            StatisticsHelper.onEvent(
                "liveroom_SVIP_rebate_windows_go",
                "直播间_SVIP_返元宝弹窗_查看福利"
            )
            // The popup closes before routing, so it does not stay over the page the url opens.
            dismiss()
            mHomeService.routerUrl(commonNoticeData.url)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.live_dialog_live_voice_svip_welfare
    }

    /**
     * For example, a 1080 px wide window gives a maximum popup width of 864 px.
     */
    override fun getMaxWidth(): Int {
        // 80% 屏宽
        return (XPopupUtils.getWindowWidth(context) * 0.8).toInt()
    }

    companion object {
        @JvmStatic
        fun show(
            activity: FragmentActivity,
            commonNoticeData: SVIPInfoModel.CommonNoticeData
        ) {
            // With back press disabled, the back key does not close the popup.
            XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .asCustom(LiveVoiceSVIPWelfareDialog(activity, commonNoticeData))
                .show()
        }
    }
}
