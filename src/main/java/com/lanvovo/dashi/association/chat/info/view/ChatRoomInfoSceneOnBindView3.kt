/*
 * A singleton view callback that reports one fixed statistics event each time it runs.
 */
package com.lanvovo.dashi.association.chat.info.view

import android.view.View
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper

/**
 * 点击头像
 */
internal object ChatRoomInfoSceneOnBindView3 : (View) -> Unit {
    /**
     * The view argument is never read, so every view logs the same event.
     */
    override fun invoke(it: View) {
        StatisticsHelper.onEvent("community_avatar", "\u793e\u7fa4_\u5934\u50cf")
    }
}
