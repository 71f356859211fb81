/*
 * Binds a PKComponent to one invitation model so that a later no-argument call refuses that
 * invitation. The model is captured at construction and passed to refuseInvitationAction on every
 * invoke.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import com.lanvovo.dashi.livestream.model.IMLiveTeacherConnInvitationModel;

import kotlin.jvm.functions.Function0;

public final class PkConnectAction implements Function0 {
    public PkConnectAction(PKComponent component, IMLiveTeacherConnInvitationModel model) {
        this.component = component;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        component.refuseInvitationAction(model);
        return null;
    }

    public final PKComponent component;
    public final IMLiveTeacherConnInvitationModel model;
}
