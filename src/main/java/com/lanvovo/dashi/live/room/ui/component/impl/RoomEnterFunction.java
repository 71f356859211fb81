package com.lanvovo.dashi.live.room.ui.component.impl;

import com.lanvovo.dashi.livestream.model.LoginFlowModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Final step of the login chain: checks the IM result against the room id and IM group id captured
 * by ImLoginFunction.
 */
class RoomEnterFunction implements Function<LoginFlowModel, ObservableSource<LoginFlowModel>> {
    final ImLoginFunction this$1;

    RoomEnterFunction(final ImLoginFunction this$1) {
        this.this$1 = this$1;
    }

    @Override
    public ObservableSource<LoginFlowModel> apply(final LoginFlowModel loginFlowModel) throws Exception {
        return this.this$1.this$0.checkImResult(loginFlowModel, this.this$1.val$roomInfo.getId(), this.this$1.val$roomInfo.getImGroupId());
    }
}
