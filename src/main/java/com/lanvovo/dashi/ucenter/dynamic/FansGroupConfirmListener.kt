/*
 * Handles the confirm tap by asking the share dialog's view model to delete the dynamic with
 * topicId, tied to the dialog's lifecycle owner.
 */
package com.lanvovo.dashi.ucenter.dynamic

import com.lanvovo.dashi.ucenter.PageEventTracker
import com.talvavan.lingjidashi.base.lib.AppConfig.LoginStore
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmSingleDialog

class FansGroupConfirmListener(
    private val dialog: DynamicShareDialog,
    private val topicId: String,
) : ConfirmSingleDialog.OnTextClickListener {
    override fun onTextClick() {
        // Only logged-in users are tracked; the delete below runs either way.
        if (LoginStore.isLogin()) {
            PageEventTracker.trackFansGroupConfirm()
        }
        DynamicShareDialog.getViewModel(dialog).deleteDynamic(topicId, dialog.lifecycleOwner)
    }
}
