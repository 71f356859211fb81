/*
 * Runs a two-step group share when invoked: it hands the bitmap and the group's two ids to
 * EndSence for upload, then shares a mini program through ShareHelper.
 */
package com.lanvovo.dashi.relax.detail

import android.app.Activity
import android.graphics.Bitmap
import com.lanvovo.dashi.association_enter.model.FansGroupItemModel
import com.talvavan.lingjidashi.base.lib.view.share.ShareDialog
import com.talvavan.lingjidashi.base.lib.view.share.ShareHelper

internal class ShareGroupDialogAction(
    private val bitmap: Bitmap,
    private val endSence: EndSence,
    private val activity: Activity,
    private val data: FansGroupItemModel
) : () -> Unit {
    override fun invoke() {
        endSence.uploadShareImage(data.id, data.imGroupId, bitmap)

        val params = ShareDialog.ShareParams()
        params.id = data.id
        // The source tag is fixed, while the title and link are read from EndSence each time this
        // runs.
        params.source = "warm_heart_report"
        params.title = endSence.getShareTitle()
        params.linkUrl = endSence.getShareLink()
        ShareHelper.shareMiniProgram(params)
    }
}
