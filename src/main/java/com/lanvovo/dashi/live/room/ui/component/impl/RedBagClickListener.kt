/*
 * Handles taps on the anniversary red bag floating button by logging an event, then showing a
 * notice dialog bound to the component's annual model. The dialog is created once and stored on
 * the component, so later taps reuse it. Its invite callback sets the component's image URL and
 * content, refreshes the room component, then clears both fields.
 */
package com.lanvovo.dashi.live.room.ui.component.impl

import android.view.View
import com.lanvovo.dashi.live.room.ui.dialog.annual.AnnualTicketNoticeDialog
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper

/**
 * 周年活动红包悬浮按钮点击监听
 */
internal class RedBagClickListener constructor(private val component: AnnualComponent) : (View) -> Unit {

    override fun invoke(it: View) {
        StatisticsHelper.trackEvent("live_room_activity_redbag", "直播间_周年活动_红包悬浮")
        // The invite callback, and the component it captures, are fixed when this first dialog is
        // built.
        if (null == AnnualComponent.noticeDialogOf(component)) {
            AnnualComponent.setNoticeDialogOf(component,
                    AnnualTicketNoticeDialog(component.hostActivity(), {
                        StatisticsHelper.trackEvent("ive_room_activity_redbag_windows_invite", "直播间_周年活动_弹窗_邀请")
                        component.imageUrl = "https://cdn.example/image/yqw/b24f5f18cbfafe-600x480.png"
                        val roomInfoModel = component.getRoomInfoModel()
                        // The host nickname is read when the invite is tapped, not when the dialog
                        // was created.
                        component.content = "快来抢呀！${roomInfoModel.hostInfo.nickname}老师直播间发大额红包和上千元实物礼品~"
                        AnnualComponent.componentProviderOf(component).roomComponent().refresh()
                        // Clearing right after refresh means only what refresh reads before
                        // returning sees these values.
                        component.imageUrl = ""
                        component.content = ""
                    }))
        }
        // Requires the annual model to be set before any tap, since a null model throws here.
        AnnualComponent.noticeDialogOf(component)?.bindData(AnnualComponent.annualModelOf(component)!!)
        AnnualComponent.noticeDialogOf(component)?.show()
    }

}
