/*
 * Shows a tip popup attached beside a given view, with no shadow background and no closing on the
 * back key, which is dismissed when its OK button is tapped.
 */
package com.lanvovo.dashi.live.room.ui.dialog.pk

import android.content.Context
import android.view.View
import com.lanvovo.dashi.live.R
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.noober.background.view.BLTextView

class AttachmentPKTipDialog(context: Context) : AttachPopupView(context) {
    companion object {
        @JvmStatic
        fun show(context: Context, attachView: View) {
            // The dp offsets are converted to pixels, so the popup's shift of 5dp on x and -10dp
            // on y stays the same on any screen density.
            XPopup.Builder(context)
                .atView(attachView)
                .hasShadowBg(false)
                .dismissOnBackPressed(false)
                .offsetX(DensityUtils.dp2px(context, 5f))
                .offsetY(-DensityUtils.dp2px(context, 10f))
                .asCustom(AttachmentPKTipDialog(context)).show()
        }
    }

    override fun Www() {
        super.Www()
        // tv_ok must exist in the layout returned by getImplLayoutId, or this lookup finds no view
        // to attach the click to.
        findViewById<BLTextView>(R.id.tv_ok).onClick {
            dismiss()
        }
    }

    override fun getImplLayoutId() = R.layout.live_dialog_attachment_pk_tip
}
