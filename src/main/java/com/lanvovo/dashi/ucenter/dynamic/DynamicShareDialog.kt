package com.lanvovo.dashi.ucenter.dynamic

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.lanvovo.dashi.ucenter.R
import com.lanvovo.dashi.ucenter.dynamic.model.viewmodel.DynamicViewModel
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmSingleDialog

/**
 * The share sheet of a post as its handlers ([FansGroupItemClick], [FansGroupOperateClick],
 * [FansGroupConfirmListener]) reach it: the post's view model, the page's lifecycle, and the
 * operate actions, of which reporting runs at once and the others (deleting) are confirmed first.
 */
class DynamicShareDialog(
    private val context: Context,
    val lifecycleOwner: LifecycleOwner,
    private val viewModel: DynamicViewModel,
) {

    companion object {

        @JvmStatic
        fun getViewModel(dialog: DynamicShareDialog): DynamicViewModel = dialog.viewModel

        /** Whether the action (its name's string id) is the report action. */
        @JvmStatic
        fun checkName(dialog: DynamicShareDialog, name: Int): Boolean =
            name == R.string.topic_menu_item_topic_menu_topic_report

        @JvmStatic
        fun showConfirmDialog(dialog: DynamicShareDialog, listener: ConfirmSingleDialog.OnTextClickListener) {
            val confirmDialog = ConfirmSingleDialog(dialog.context, dialog.lifecycleOwner)
            confirmDialog.setTitleText(dialog.context.getString(R.string.topic_menu_item_topic_menu_topic_delete))
            confirmDialog.setOnTextClickListener(listener)
            confirmDialog.show()
        }
    }
}
