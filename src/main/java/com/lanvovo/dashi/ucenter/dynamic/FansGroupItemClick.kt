/*
 * Handles a tap on a fans-group entry: it tracks the pick, then has the view model share the
 * dialog's current dynamic into that group.
 */
package com.lanvovo.dashi.ucenter.dynamic

import com.lanvovo.dashi.association_enter.model.FansGroupItemModel
import com.lanvovo.dashi.ucenter.PageEventTracker
import com.lanvovo.dashi.ucenter.dynamic.model.viewmodel.DynamicViewModel

class FansGroupItemClick(
    private val dialog: DynamicShareDialog,
    private val dynamicViewModel: DynamicViewModel,
    val routeGroup: (String, String) -> Unit,
) : Function1<FansGroupItemModel, Unit> {

    override fun invoke(item: FansGroupItemModel) {
        PageEventTracker.trackFansGroupSelect()
        // The dynamic id is null when no detail is loaded, and the FansGroupJoinAction is handed
        // over as a callback that routes to the chosen group.
        dynamicViewModel.shareDynamic(
            DynamicShareDialog.getViewModel(dialog).mDynamicDetail.value?.id,
            item.id,
            dialog.lifecycleOwner,
            FansGroupJoinAction(
                outer = this,
                item = item,
            )
        )
    }
}
