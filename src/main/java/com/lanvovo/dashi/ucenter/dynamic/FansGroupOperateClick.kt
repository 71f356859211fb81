/*
 * Handles taps on operate actions in the share dialog: a name that passes checkName reports the
 * current dynamic, and any other opens a confirm dialog that deletes it.
 */
package com.lanvovo.dashi.ucenter.dynamic

import com.lanvovo.dashi.topic.model.OperateActionModel
import com.lanvovo.dashi.ucenter.PageEventTracker

class FansGroupOperateClick(private val dialog: DynamicShareDialog) :
    Function1<OperateActionModel, Unit> {
    override fun invoke(item: OperateActionModel) {
        // A matching action runs at once; any other one asks for confirmation first.
        if (DynamicShareDialog.checkName(dialog, item.name)) {
            PageEventTracker.trackOperateClick()
            // Nothing is reported when the detail or its id is null.
            DynamicShareDialog.getViewModel(dialog).mDynamicDetail.value?.let {
                it.id?.let { it1 ->
                    DynamicShareDialog.getViewModel(dialog).reportDynamic(it1, dialog.lifecycleOwner)
                }
            }
        } else {
            // The id is taken now, so a later confirm deletes this dynamic even if the detail
            // changes meanwhile.
            DynamicShareDialog.getViewModel(dialog).mDynamicDetail.value?.let {
                it.id?.let { it1 ->
                    DynamicShareDialog.showConfirmDialog(
                        dialog,
                        FansGroupConfirmListener(dialog, it1)
                    )
                }
            }
        }
    }
}
