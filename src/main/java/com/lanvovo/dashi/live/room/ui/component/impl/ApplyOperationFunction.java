/*
 * Routes a click from the seat-up user dialog. It first records the click flags on the shared
 * component, then either opens a cancellable operation list built from the user's profile or hands
 * the click straight to the component's seat-user handler. On the list path, the chosen entry goes
 * through UserOperationFunction. Both paths give an observable of Booleans, which
 * RoomUserStatusFunction then maps through OperationResultFunction.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import com.lanvovo.dashi.live.room.contract.ConsultCardRecord;
import com.lanvovo.dashi.live.room.model.RoomUserStatusModel;
import com.lanvovo.dashi.live.room.ui.dialog.UserSeatUpOperationDialog;
import com.talvavan.lingjidashi.base.lib.view.operation.OperationDialog;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

// 处理弹窗点击, 需要时弹出操作列表
class ApplyOperationFunction implements Function<UserSeatUpOperationDialog.ClickFlags, ObservableSource<Boolean>> {
    /**
     * Kept so that UserOperationFunction can reach the component and userId through this
     * reference.
     */
    final RoomUserStatusFunction owner;
    final UserSeatUpOperationDialog.SeatUpUserProfile profile;
    /**
     * The consult card and status model are captured once per dialog. The same instances are
     * passed on whichever branch the click takes.
     */
    final ConsultCardRecord consultCard;
    final RoomUserStatusModel roomUserStatus;

    ApplyOperationFunction(RoomUserStatusFunction function, UserSeatUpOperationDialog.SeatUpUserProfile profile,
                           ConsultCardRecord consultCard, RoomUserStatusModel model) {
        this.owner = function;
        this.profile = profile;
        this.consultCard = consultCard;
        this.roomUserStatus = model;
    }

    @Override
    public ObservableSource<Boolean> apply(UserSeatUpOperationDialog.ClickFlags clickFlags) throws Exception {
        // Stored before branching because OperationResultFunction reads roomUserHelper to choose
        // its toast. Setting it later would let that read see the previous click's flags.
        owner.component.roomUserHelper = clickFlags;
        if (clickFlags.isClickEnabled()) {
            return new OperationDialog(owner.component.getContext(),
                    owner.component.getLifecycleOwner())
                    .setOperationsWithCancel(profile.getOperationList())
                    .observeSelection()
                    .flatMap(new UserOperationFunction(this));
        }
        return owner.component.handleSeatUserAction(clickFlags, consultCard, owner.userId,
                roomUserStatus);
    }
}
