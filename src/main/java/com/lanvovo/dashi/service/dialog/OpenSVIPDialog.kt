/*
 * Shows a centered popup that promotes SVIP membership from an SVIPInfoModel. The static show
 * method wraps the popup in an XPopup builder. onCreate fills in the discount text, the yearly
 * price and the tag list, then wires two buttons. Each button logs a statistics event and
 * dismisses the popup. "Open now" also routes to the model's infoUrl, and "no longer remind"
 * writes false to the AppPrefs flag.
 */
package com.lanvovo.dashi.service.dialog

import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.service.R
import com.lanvovo.dashi.service.home.HomeService
import com.lanvovo.dashi.service.ucenter.SVIPInfoModel
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator
import com.talvavan.lingjidashi.base.lib.base.AppPrefs
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper
import com.talvavan.lingjidashi.base.lib.utils.PriceUtils
import com.talvavan.lingjidashi.base.lib.utils.SpanStringBuilder
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout
import com.talvavan.lingjidashi.base.lib.view.flow.TagAdapter
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class OpenSVIPDialog constructor(
    val activity: FragmentActivity,
    val sVipInfoModel: SVIPInfoModel,
) : CenterPopupView(activity) {


    companion object {
        @JvmStatic
        fun show(activity: FragmentActivity, sVipInfoModel: SVIPInfoModel) {
            XPopup.Builder(activity)
                .asCustom(OpenSVIPDialog(activity, sVipInfoModel))
                .show()
        }
    }

    /**
     * Resolved only on first access, so the router lookup runs only after "open now" is tapped.
     * The as cast throws if the route returns something other than HomeService.
     */
    val mHomeService: HomeService by lazy {
        RouterNavigator.navigateTo("/homes/main") as HomeService
    }


    override fun getImplLayoutId(): Int {
        return R.layout.service_dialog_open_svip
    }

    override fun onCreate() {
        super.onCreate()
        // If privileges or consumeGivingBean is null, the discount view keeps its layout text.
        sVipInfoModel.privileges?.consumeGivingBean?.let {
            // Enlarges the first maxVoc-length characters to 26 dip. For example, maxVoc 100
            // enlarges characters 0 to 3.
            findViewById<TextView>(R.id.tv_discount_price)
                .text = SpanStringBuilder(
                activity.resources
                    .getString(R.string.base_coin_text, it.maxVoc.toString()),
                0,
                it.maxVoc.toString().length,
                AbsoluteSizeSpan(26, true)
            )
        }

        val price = PriceUtils.formatPrice(sVipInfoModel.amount)
        // The span end is price.length + 1, one character past the price. For example, price "198"
        // enlarges characters 0 to 4 at 17 dip.
        findViewById<TextView>(R.id.tv_svip_price)
            .text = SpanStringBuilder(
            activity.resources
                .getString(R.string.base_svip_price_year_txt, price),
            0,
            price.length + 1,
            AbsoluteSizeSpan(17, true)
        )

        findViewById<TagFlowLayout>(R.id.tag_layout).apply {
            // Tags may be null and are passed straight to TagAdapter.
            adapter = SvipTagAdapter(sVipInfoModel.tags)
            adapter.notifyDataChanged()
        }

        findViewById<TextView>(R.id.tv_open_now).onClick {
            StatisticsHelper.onEvent(
                "call_SVIP_windows_buy",
                "通话_SVIP弹窗_立即开通"
            )
            mHomeService.routerUrl(sVipInfoModel.infoUrl)
            dismiss()
        }

        findViewById<TextView>(R.id.tv_no_longer_remind).onClick {
            StatisticsHelper.onEvent(
                "call_SVIP_windows_no_remind",
                "通话_SVIP弹窗_不再提醒"
            )
            AppPrefs.setOpenSvipDialogShown(false)
            dismiss()
        }

    }

    override fun getMaxWidth(): Int {
        // Caps the width at 90% of the window. For example, a 1080-pixel window gives 972.
        return (XPopupUtils.getWindowWidth(context) * 0.9).toInt()
    }


    class SvipTagAdapter(data: List<String>?) : TagAdapter<String>(data) {
        override fun getView(parent: FlowLayout, position: Int, tag: String): View? {
            // Inflated without attaching, so the flow layout places each tag view itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.service_svip_tag_layout, parent, false)
            view.findViewById<TextView>(R.id.tv_tag).text = tag
            return view
        }
    }


}
