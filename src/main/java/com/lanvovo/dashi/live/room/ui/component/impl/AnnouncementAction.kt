/*
 * Switches the hosting audio live room to the room named by an anniversary broadcast, when that
 * broadcast converts to live info with data, names a room other than the current one, and no
 * announcement is active. It sets keep-alive on the fragment and hands it the new info. Once the
 * room is ready, it enters the live and finishes the activity one second later.
 */
package com.lanvovo.dashi.live.room.ui.component.impl

import com.lanvovo.dashi.live.room.ui.fragment.AudioLiveRoomFragment
import com.lanvovo.dashi.livestream.model.IMChannalBroadcastModel
import com.talvavan.base.ext.hasData

/**
 * 周年活动公告广播：切换到公告对应的直播间
 */
internal class AnnouncementAction constructor(private val component: AnnualComponent, private val imChannalBroadcastModel: IMChannalBroadcastModel) : () -> Unit {

    override fun invoke() {
        val fragment: AudioLiveRoomFragment = component.hostFragment() as AudioLiveRoomFragment
        val endInfo = component.toLiveInfo(imChannalBroadcastModel)

        val roomInfo = fragment.liveInfo
        val lastId = roomInfo.id
        val annoActive = component.isAnnouncementActive()
        // All three must hold, so a broadcast whose id equals the current room id, or one arriving
        // while an announcement is active, does nothing.
        if (hasData(endInfo)
                && endInfo?.id != lastId
                && !annoActive) {
            fragment.setKeepRoomAlive(true)
            fragment.setLiveInfoToPare(endInfo)
            fragment.runWhenRoomReady {
                fragment.goToLive()
                val announcementView = AnnualComponent.announcementViewOf(component)
                // The delayed finish rides on the announcement view, so with no view the activity
                // is not finished.
                announcementView?.postDelayed({
                    fragment.activity?.finish()
                }, 1000)
            }
        }
    }
}
