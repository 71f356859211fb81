package com.lanvovo.dashi.relax

import android.app.Activity
import com.lanvovo.dashi.share.api.Platform
import com.talvavan.lingjidashi.base.lib.view.share.ShareDialog
import com.talvavan.lingjidashi.base.lib.view.share.ShareHelper

/**
 * Shares a relax page (the params' link, title, picture and text) to the platform picked in the
 * share dialog; the share is reported when it succeeds.
 */
class RelaxShareHelper {
    companion object {
        fun share(activity: Activity, platform: Platform, params: ShareDialog.ShareParams) {
            ShareHelper.shareMiniProgram(
                activity, params.linkUrl, params.title, params.imageUrl, params.content,
                platform, params.toShareItem(), null
            )
        }
    }
}
