/*
 * Binds a PKComponent to one invitation model so that a later no-argument call agrees to it.
 * Counterpart of PkConnectAction: the same captured model goes to agreeInvitationAction instead.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import com.lanvovo.dashi.livestream.model.IMLiveTeacherConnInvitationModel;

import kotlin.jvm.functions.Function0;

public final class PkInviteAction implements Function0 {
    public PkInviteAction(PKComponent component, IMLiveTeacherConnInvitationModel model) {
        this.component = component;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        component.agreeInvitationAction(model);
        return null;
    }

    public final PKComponent component;
    public final IMLiveTeacherConnInvitationModel model;
}
