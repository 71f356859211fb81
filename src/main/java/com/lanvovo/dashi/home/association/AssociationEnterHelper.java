/*
 * Connects the fans-group entry flow to the group dialog. enterAssociation passes this object to
 * FansGroupEnter as its callback, and a successful entry opens AssociationGroupHelper's dialog
 * with the stored service and the group's number and name.
 */
package com.lanvovo.dashi.home.association;

import com.lanvovo.dashi.association_enter.FansGroupEnter;
import com.lanvovo.dashi.association_enter.FansGroupEnterContract;
import com.lanvovo.dashi.service.association.AssociationService;

public final class AssociationEnterHelper implements FansGroupEnterContract.EnterCallback {
    public final AssociationService associationService;

    public AssociationEnterHelper(AssociationService associationService) {
        this.associationService = associationService;
    }

    @Override
    public void enterAssociation() {
        FansGroupEnter.enter(this);
    }

    @Override
    public final void onEnterSuccess(String groupNumber, String groupName) {
        AssociationGroupHelper.showGroupDialog(associationService, groupNumber, groupName);
    }
}
