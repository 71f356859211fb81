/*
 * Callback that passes the chosen group's id and IM group id to the click handler's routeGroup.
 */
package com.lanvovo.dashi.ucenter.dynamic

import com.lanvovo.dashi.association_enter.model.FansGroupItemModel

class FansGroupJoinAction(
    private val outer: FansGroupItemClick,
    private val item: FansGroupItemModel,
) : Function0<Unit> {
    override fun invoke() {
        outer.routeGroup(item.id, item.imGroupId)
    }
}
