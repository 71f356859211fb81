/*
 * Takes the room-user status response for a tapped user and, when it has data, builds and shows
 * the seat-up operation dialog for that user. The returned chain runs dialog clicks through
 * ApplyOperationFunction and each result through OperationResultFunction. Those helpers and
 * SeatUpActionCallback hold this object as their owner. They read its component and userId rather
 * than copying them.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.contract.ConsultCardRecord;
import com.lanvovo.dashi.live.room.model.RoomUserStatusModel;
import com.lanvovo.dashi.live.room.model.SeatUpUserProfileModel;
import com.lanvovo.dashi.live.room.ui.dialog.UserSeatUpOperationDialog;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;
import io.reactivex.Observable;

class RoomUserStatusFunction implements Function<HttpModel<RoomUserStatusModel>, ObservableSource<Boolean>> {
    final RoomTipComponent component;

    final String userId;
    final IMRoomInfoModel roomInfo;
    /**
     * The caller's role, handed to configure. It is separate from the role state rebuilt from the
     * response below.
     */
    final UserRoleState userRole;
    final boolean showOperation;

    RoomUserStatusFunction(RoomTipComponent component, String userId, IMRoomInfoModel roomInfo, UserRoleState userRole, boolean showOperation) {
        this.component = component;
        this.userId = userId;
        this.roomInfo = roomInfo;
        this.userRole = userRole;
        this.showOperation = showOperation;
    }

    @Override
    public ObservableSource<Boolean> apply(HttpModel<RoomUserStatusModel> roomUserStatusModelHttpModel) throws Exception {
        // A null response or one without data emits a single false. In that case no dialog opens
        // and no avatar-click tracking event is sent.
        if (roomUserStatusModelHttpModel == null || roomUserStatusModelHttpModel.getData() == null) {
            return Observable.just(false);
        }
        ConsultCardRecord consultCard = component.getRoomHost().getConsultCard();
        RoomUserStatusModel model = roomUserStatusModelHttpModel.getData();
        SeatUpUserProfileModel applyModel = model.getApplyInfo();
        UserRoleEnum userRole = model.getUserRoleEnum();
        RoomUserStatusModel.EmotionTest emotionTest = model.getEmotionTest();
        boolean roomManager = model.getBaseInfo().isRoomManager();
        // The viewed user's state comes from the response's role and is marked active only when
        // the base info reports a room manager.
        UserRoleState userRoleState = new UserRoleState(userRole);
        userRoleState.setActive(roomManager);

        // Built once and shared with ApplyOperationFunction, which takes the operation list from
        // it.
        UserSeatUpOperationDialog.SeatUpUserProfile userProfile = component.buildUserSeatInfo(consultCard, model, userId);

        // This same instance is given to OperationResultFunction so that a successful action
        // dismisses the dialog that produced it.
        UserSeatUpOperationDialog operationDialog = new UserSeatUpOperationDialog(component.getContext(),
                component.getLifecycleOwner(), new SeatUpActionCallback(this, applyModel));

        LiveRoomTracker.trackUserAvatarClick(component.getContext(), roomInfo.getId(), userId);

        // The local userRole shadows the field, so this.userRole is needed to pass the caller's
        // role rather than the one from the response.
        return operationDialog.configure(component.mineService, component.getActivity(), userProfile, this.userRole,
                userRoleState, showOperation, roomInfo.getLiveSphereType(), emotionTest, component.isUserInSeatQueue())
                .showAndObserve()
                .flatMap(new ApplyOperationFunction(this, userProfile, consultCard, model))
                .map(new OperationResultFunction(this, operationDialog));
    }
}
