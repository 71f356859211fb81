/*
 * Static helpers that take a RoomComponentListener as $self and read live-room state for it. Most
 * getters go through $self.getRoomViewModel(). Some ignore $self and read from the LiveRoomManager
 * singleton. getCurrentUser can change the role on the model it returns. Every on… handler below
 * has an empty body, so calling any of them does nothing.
 */
package com.lanvovo.dashi.live.room.ui.component.base;

import com.lanvovo.dashi.live.room.contract.ComponentProvider;
import com.lanvovo.dashi.live.enums.RoomModeEnum;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.LiveRoomViewModel;
import com.lanvovo.dashi.live.room.model.ApplyCallCursorModel;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.user.LoginStateModel;
import com.lanvovo.dashi.live.room.user.RoomUserViewModel;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.IMOverLiveModel;
import com.lanvovo.dashi.livestream.model.IMPbStateUpdateModel;
import com.lanvovo.dashi.livestream.model.IMPbTimeUpdateModel;
import com.lanvovo.dashi.livestream.model.IMRewardListModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMRoomPopularityModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.service.live.LiveStatusEnum;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;

import java.util.List;

public final class RoomComponentExtKt {

    /**
     * Compares the sending user's uid with the host's uid from the room's IM info.
     */
    public static boolean isCurrentUserHost(RoomComponentListener $self) {
        String uid = $self.getSendUser().getUid();
        IMSendUserModel hostInfo = $self.getRoomInfoIm().getHostInfo();
        // If the room info has no host yet, nobody counts as host.
        if (hostInfo == null) {
            return false;
        }
        return uid.equals(hostInfo.getUid());
    }

    /**
     * $self is not used here; the instance comes from the LiveRoomManager singleton.
     */
    public static UserViewModel getUserViewModel(RoomComponentListener $self) {
        return LiveRoomManager.getInstance().getUserViewModel();
    }

    public static UserRoleState getUserRoleLiveData2(RoomComponentListener $self) {
        return $self.getRoomViewModel().getUserRoleLiveData();
    }

    public static UserRoleEnum getUserRole(RoomComponentListener $self) {
        UserRoleState userRoleLiveData2 = $self.getRoomViewModel().getUserRoleLiveData();
        // A missing role state falls back to NORMAL_USER, so callers always get a role.
        return userRoleLiveData2 != null ? userRoleLiveData2.getRole() : UserRoleEnum.NORMAL_USER;
    }

    /**
     * Like getUserViewModel, this reads from the singleton and ignores $self.
     */
    public static RoomUserViewModel getRoomUserViewModel(RoomComponentListener $self) {
        return LiveRoomManager.getInstance().getRoomUserViewModel();
    }

    public static IMRoomPopularityModel getPopularityModel(RoomComponentListener $self) {
        return $self.getRoomViewModel().getPopularityCountLiveData();
    }

    public static RoomModeEnum getRoomMode(RoomComponentListener $self) {
        return $self.getRoomViewModel().getRoomModeLiveData();
    }

    public static RoomInformationModel getRoomInformation(RoomComponentListener $self) {
        return $self.getRoomViewModel().getRoomInformationLiveData();
    }

    public static IMRoomInfoModel getRoomInfo2(RoomComponentListener $self) {
        // Returns null when getRoomInfo3() is null; otherwise it unwraps the inner room info.
        return $self.getRoomInfo3() != null ? $self.getRoomInfo3().getRoomInfo() : null;
    }

    /**
     * Also comes from the singleton rather than from the listener.
     */
    public static LiveRoomViewModel getLiveRoomViewModel(RoomComponentListener $self) {
        return LiveRoomManager.getInstance().getLiveRoomViewModel();
    }

    /**
     * This passes through the boxed Boolean from the view model unchanged.
     */
    public static Boolean isFollowingHost(RoomComponentListener $self) {
        return $self.getRoomViewModel().getFollowHostState();
    }

    /**
     * This always returns the same singleton, whatever $self is.
     */
    public static LiveRoomManager getLiveRoomManager(RoomComponentListener $self) {
        return LiveRoomManager.getInstance();
    }

    /**
     * 有管理权限的普通用户按管理员角色返回
     */
    public static IMSendUserModel getCurrentUser(RoomComponentListener $self) {
        // A null current user is returned as null before any role check.
        IMSendUserModel currentUser = $self.getRoomViewModel().getCurrentUserLiveData();
        if (currentUser == null) {
            return null;
        }
        // The role is changed in place on the object taken from the view model. For example, role
        // "normal" with manager authority becomes "admin", while role "normal" without authority
        // is left alone. Other roles are never changed.
        if (currentUser.isHasManagerAuthority() && currentUser.getRole().equals("normal")) {
            currentUser.setRole("admin");
        }
        return currentUser;

    }

    /**
     * Empty body, so a role change has no effect through this helper.
     */
    public static void onUserRoleChanged(RoomComponentListener $self, UserRoleState it) {
    }

    public static void onCountUpdate(RoomComponentListener $self, Integer it) {
    }

    public static void onNoticeUpdate(RoomComponentListener $self, String it) {
    }

    /**
     * Empty, like the other on… handlers; the timestamp is ignored.
     */
    public static void onTimestampUpdate(RoomComponentListener $self, Long it) {
    }

    public static void onUserCountUpdate(RoomComponentListener $self, Integer it) {
    }

    public static void onLiveStatus(RoomComponentListener $self, LiveStatusEnum it) {
    }

    public static void onRoomModeChanged(RoomComponentListener $self, RoomModeEnum it) {
    }

    /**
     * The room information model is accepted and ignored.
     */
    public static void onRoomInfo(RoomComponentListener $self, RoomInformationModel roomInformationModel) {
    }

    public static void onTimeLeftUpdate(RoomComponentListener $self, Long it) {
    }

    /**
     * The raw List carries no element type, and the empty body never reads it.
     */
    public static void onRewardCoinList(RoomComponentListener $self, List it) {
    }

    public static void onPopularityUpdate(RoomComponentListener $self, IMRoomPopularityModel it) {
    }

    public static void onTimeUpdate(RoomComponentListener $self, IMPbTimeUpdateModel it) {

    }

    public static void onStateUpdate(RoomComponentListener $self, IMPbStateUpdateModel it) {

    }

    /**
     * The end-of-live model is accepted and ignored.
     */
    public static void onOverLive(RoomComponentListener $self, IMOverLiveModel imOverLiveModel) {
    }

    public static void onControlMic(RoomComponentListener $self, IMControlmicModel imControlmicModel) {
    }

    public static void onLoginStateRefresh(RoomComponentListener $self, LoginStateModel it) {
    }

    public static void onLoginStateChanged(RoomComponentListener $self, LoginStateModel it) {
    }

    public static void onAudioStateChanged(RoomComponentListener $self, Boolean it) {
    }

    /**
     * This takes a primitive boolean, unlike the boxed Boolean used by the audio and mic handlers.
     */
    public static void onSpeakStateChanged(RoomComponentListener $self, boolean it) {
    }

    public static void onMicStateChanged(RoomComponentListener $self, Boolean it) {
    }

    /**
     * Takes no payload and does nothing.
     */
    public static void onRoomRefresh(RoomComponentListener $self) {
    }

    public static void onSendUser(RoomComponentListener $self, IMSendUserModel imSendUserModel) {
    }

    public static void onRewardList(RoomComponentListener $self, IMRewardListModel it) {
    }

    public static void onSeatReset(RoomComponentListener $self) {
    }

    /**
     * The ComponentProvider passed in is not used.
     */
    public static void onComponentEvent(RoomComponentListener $self, ComponentProvider provider) {
    }

    public static void onRoomDataRefresh(RoomComponentListener $self) {
    }

    /**
     * This is the last handler, and like the rest it does nothing with its argument.
     */
    public static void onApplyCallCursor(RoomComponentListener $self, ApplyCallCursorModel it) {
    }

}
