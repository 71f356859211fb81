/*
 * Maps an entry chosen from the operation list to the component's user-operation handler. It
 * passes along the consult card, userId and status model held by the ApplyOperationFunction that
 * created it.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import com.lanvovo.dashi.live.room.ui.dialog.model.UserOperationModel;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

class UserOperationFunction implements Function<OperationModel, ObservableSource<Boolean>> {

    final ApplyOperationFunction applyFunction;

    UserOperationFunction(ApplyOperationFunction function) {
        this.applyFunction = function;
    }

    @Override
    public ObservableSource<Boolean> apply(OperationModel operationModel) throws Exception {
        // Each selected entry must be a UserOperationModel. Any other OperationModel type throws
        // ClassCastException and errors the chain.
        UserOperationModel userOperationModel = (UserOperationModel) operationModel;
        return applyFunction.owner.component.handleUserOperation(userOperationModel,
                applyFunction.consultCard, applyFunction.owner.userId,
                applyFunction.roomUserStatus);
    }
}
