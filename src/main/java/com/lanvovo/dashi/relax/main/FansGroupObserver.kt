/*
 * Sends each changed RelaxGroupModel to the fans-group chat room by passing groupId and id to the
 * AssociationService found at "/associations/main". If that lookup does not give an
 * AssociationService, nothing happens.
 */
package com.lanvovo.dashi.relax.main

import androidx.lifecycle.Observer
import com.lanvovo.dashi.relax.main.model.RelaxGroupModel
import com.lanvovo.dashi.service.association.AssociationService
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper

object FansGroupObserver : Observer<RelaxGroupModel> {
    override fun onChanged(model: RelaxGroupModel) {
        (NavigationHelper.getService("/associations/main") as? AssociationService)?.routerFansGroupChatRoom(
            model.groupId,
            model.id
        )
    }
}
