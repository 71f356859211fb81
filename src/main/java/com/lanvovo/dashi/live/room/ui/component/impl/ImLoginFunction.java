/*
 * One step of the Rx room-entry chain: for each LoginFlowModel it logs the user into IM for the
 * room's IM group, runs the result through LoginResultMapper, then passes the flow to
 * RoomEnterFunction.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.LoginFlowModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class ImLoginFunction implements Function<LoginFlowModel, ObservableSource<LoginFlowModel>> {
    /**
     * These package-visible fields are read by RoomEnterFunction to reach the component and room
     * ids.
     */
    final IMRoomInfoModel roomInfo;
    final LiveCoreComponent component;

    ImLoginFunction(final LiveCoreComponent component, final IMRoomInfoModel roomInfo) {
        this.component = component;
        this.roomInfo = roomInfo;
    }

    @Override
    public ObservableSource<LoginFlowModel> apply(final LoginFlowModel loginFlowModel) throws Exception {
        // An error from LoginResultMapper skips RoomEnterFunction and ends the chain.
        return this.component.getRoomHost().getImComponent().login(loginFlowModel.userInfo, this.roomInfo.getImGroupId()).flatMap(new LoginResultMapper(this, loginFlowModel)).flatMap(new RoomEnterFunction(this));
    }
}
