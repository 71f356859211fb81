/*
 * Shows a centered popup that logs an event when it opens, loads a background image and runs an
 * auto-playing banner over two image URLs, with each page built by the nested holder. The close
 * button logs a second event, stops the banner, then dismisses the popup. The companion show
 * builds the popup so that taps outside it do not close it.
 */
package com.lanvovo.dashi.home.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.home.R
import com.talvavan.base.ext.ImageLoader
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper as StatUtils
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils
import com.talvavan.lingjidashi.base.lib.view.tab.LingjiBanner
import com.talvavan.lingjidashi.base.lib.view.tab.TabBannerViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class AlloyPlateSkillDialog(
    val activity: FragmentActivity

) : CenterPopupView(activity) {
    private val imageList: MutableList<ImageView> = ArrayList()
    /**
     * Page data for the banner, filled in onCreate, where each entry becomes one page.
     */
    private val bannerList: MutableList<String> = ArrayList()

    override fun onCreate() {
        super.onCreate()
        StatUtils.onEvent(
            "synastry_strategy_windows_popup",
            "合盘_玩法介绍弹窗_弹出"
        )
        val mIvAlloyPlateSkillBg: ImageView = findViewById(R.id.iv_alloy_plate_skill_bg)
        ImageLoader.loadImage(
            "https://img.assets.example/image/eb6f242fbedfb3-693x1025.png",
            mIvAlloyPlateSkillBg
        )

        bannerList.add("https://img.assets.example/image/90ab7b620ea5f7-652x878.png")
        bannerList.add("https://img.assets.example/image/6bde1395e174b8-652x878.png")
        val mBanner = findViewById<LingjiBanner>(R.id.banner)
        // Pages and the holder are set before start, so the banner has content when playback
        // begins.
        mBanner.setAutoPlay(true)
            .setPages(bannerList, BannerViewHolder())
            .start()
        val mIvClose: ImageView = findViewById(R.id.iv_close)
        mIvClose.onClick {
            StatUtils.onEvent(
                "synastry_strategy_windows_close",
                "合盘_玩法介绍弹窗_关闭"
            )
            // The banner is released before dismissing so that auto play stops with the popup.
            mBanner.releaseBanner()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.home_dialog_alloy_plate_skill
    }

    // 90% of the screen width
    override fun getMaxWidth(): Int {
        // For example, a screen 1080 px wide gives a maximum width of 972 px.
        return (DensityUtils.getScreenWidth(activity) * 0.9).toInt()
    }

    class BannerViewHolder : TabBannerViewHolder<String> {
        private lateinit var mLayoutInflater: LayoutInflater

        override fun createView(context: Context, position: Int, data: String): View {
            // The inflater is made on the first page and reused for every later page.
            if (!::mLayoutInflater.isInitialized) {
                mLayoutInflater = LayoutInflater.from(context)
            }
            // With no parent given, the item root gets no layout params from a container.
            val view = mLayoutInflater.inflate(R.layout.home_alloy_plate_skill_banner_item, null)
            val vContent: ImageView = view.findViewById(R.id.content)
            ImageLoader.loadImage(data, vContent)
            return view
        }
    }

    companion object {
        fun show(
            activity: FragmentActivity
        ) {
            XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .asCustom(AlloyPlateSkillDialog(activity))
                .show()
        }
    }
}
