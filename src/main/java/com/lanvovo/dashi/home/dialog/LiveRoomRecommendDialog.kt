/*
 * Shows a centered popup that recommends a live room, filled in from a LiveRoomRecommendModel when
 * the popup is created. The avatar, title and description come from the model, and a live badge
 * with a running animation appears only for one status value. Two buttons each log a statistics
 * event and dismiss the popup. Only the go button then copies the room identifiers into a
 * LiveInfoModel and opens the room through LiveRouter.
 */
package com.lanvovo.dashi.home.dialog

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.service.mine.LiveRoomRecommendModel
import com.lanvovo.dashi.live.LiveRouter
import com.lanvovo.dashi.service.live.LiveInfoModel
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity
import com.talvavan.lingjidashi.base.lib.view.BaseLiveRoomAnim
import com.talvavan.lingjidashi.base.lib.view.LImageView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import mmc.image.ImageLoader2
import oms.mmc.util.OnDebouncedClickListener

class LiveRoomRecommendDialog(
    val context: BaseLingJiActivity,
    private val liveRoomRecommendModel: LiveRoomRecommendModel, val block: () -> Unit
) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.home_live_room_recommend_dialog
    }

    override fun getMaxWidth(): Int {
        // Caps the popup at 80% of the window width, truncated toward zero; a 1080 px window gives
        // 864 px.
        return (XPopupUtils.getWindowWidth(context) * 0.8).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        ImageLoader2.getInstance()
            .display(context, liveRoomRecommendModel.avatar, findViewById<LImageView>(R.id.iv_avatar), 0)
        findViewById<TextView>(R.id.tv_title).text =
            context.resources.getString(R.string.home_live_room_tz_professional_teacher_title, liveRoomRecommendModel.username)
        findViewById<TextView>(R.id.tv_desc).text =
            context.resources.getString(R.string.home_live_room_recommend_txt, liveRoomRecommendModel.title)

        // Any other status value hides the whole badge row, so the animation is never started.
        if (liveRoomRecommendModel.status == 1) {
            // 直播中
            findViewById<LinearLayout>(R.id.ll_live_status).visibility = View.VISIBLE
            findViewById<BaseLiveRoomAnim>(R.id.livingAnim).apply {
                setBackgroundResource(0)
                setSize(12f)
                startAnimation()
            }
        } else {
            findViewById<LinearLayout>(R.id.ll_live_status).visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_refuse).setOnClickListener(object : OnDebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                StatisticsHelper.onEvent("homepage_live_windows_close", "首页_直播推荐弹窗_拒绝邀请")
                dismiss()
            }
        })
        findViewById<TextView>(R.id.tv_leave_for).setOnClickListener(object : OnDebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                StatisticsHelper.onEvent("homepage_live_windows_go", "首页_直播推荐弹窗_立即前往")
                dismiss()
                // Only id, imGroupId and liveId are copied; every other LiveInfoModel field keeps
                // whatever LiveInfoModel() sets by default.
                val liveInfoModel = LiveInfoModel().apply {
                    id = liveRoomRecommendModel.id
                    imGroupId = liveRoomRecommendModel.imGroupId
                    liveId = liveRoomRecommendModel.liveId
                }
                LiveRouter.openLiveRoom(liveInfoModel)
            }

        })

    }
}
