/*
 * Turns an IM login result into the next value of the room-entry chain, either passing the flow on
 * or failing it.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import com.lanvovo.dashi.live.room.exception.RoomInitFailException;
import com.lanvovo.dashi.livestream.model.IMResultModel;
import com.lanvovo.dashi.livestream.model.LoginFlowModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

class LoginResultMapper implements Function<IMResultModel, Observable<LoginFlowModel>> {
    final LoginFlowModel loginFlowModel;
    final ImLoginFunction loginFunction;

    LoginResultMapper(final ImLoginFunction loginFunction, final LoginFlowModel loginFlowModel) {
        this.loginFunction = loginFunction;
        this.loginFlowModel = loginFlowModel;
    }

    @Override
    public Observable<LoginFlowModel> apply(final IMResultModel imRsult) throws Exception {
        // A disbanded group still counts as passing, so only results that are neither successful
        // nor disbanded raise RoomInitFailException with the IM code.
        if (!imRsult.isSuccess() && !imRsult.isGroupDisband()) {
            return Observable.error(new RoomInitFailException(imRsult.getCode()));
        }
        // The result is stored on the shared flow model so that later steps can read it.
        this.loginFlowModel.imRsult = imRsult;
        return Observable.just(this.loginFlowModel);
    }
}
