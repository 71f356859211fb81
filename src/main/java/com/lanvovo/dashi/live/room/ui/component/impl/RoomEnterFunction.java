/*
 * Last step of the IM login chain: it hands the flow to LiveCoreComponent.checkImResult with the
 * room id and IM group id.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import com.lanvovo.dashi.livestream.model.LoginFlowModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class RoomEnterFunction implements Function<LoginFlowModel, ObservableSource<LoginFlowModel>> {
    final ImLoginFunction loginFunction;

    RoomEnterFunction(final ImLoginFunction loginFunction) {
        this.loginFunction = loginFunction;
    }

    @Override
    public ObservableSource<LoginFlowModel> apply(final LoginFlowModel loginFlowModel) throws Exception {
        // Reaches the component and room info through the ImLoginFunction that created it, so both
        // must already be set there.
        return this.loginFunction.component.checkImResult(loginFlowModel, this.loginFunction.roomInfo.getId(), this.loginFunction.roomInfo.getImGroupId());
    }
}
