/*
 * Works out the current user's role in the live room each time room info arrives, and publishes
 * it. onRoomInfo tries the cases in a fixed order and stops at the first match: host, applicant
 * not yet seated, seated user, forbidden user, then logged-in user or visitor. Each apply method
 * shares a UserRoleState through the room view model, then sets a role string on the shared
 * send-user model and shares that model too. The same pass starts a one-time frame fetch, which
 * writes profile fields into the send user, and a user load that marks the first purchase.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import android.text.TextUtils;
import android.view.View;

import com.lanvovo.dashi.live.LiveRoomApi;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.LiveRoomViewModel;
import com.lanvovo.dashi.live.room.contract.component.RoleContract;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent;
import com.lanvovo.dashi.livestream.model.IMOutSitModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSeatListModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.model.UserFrameImageModel;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Description:直播角色<br>
 */
public class RoleComponent extends BaseRoomComponent implements RoleContract {

    @Override
    protected void bindView(View root) {

    }

    @Override
    protected void initData() {
        // Registers this component with the room helper, keyed by its own class; no other setup
        // happens here.
        getRoomHelper().setLiveRoomDataStoreListener(this.getClass(), this);
    }

    @Override
    public String getTag() {
        return getClass().getSimpleName();
    }

    /**
     * @param isManager 是否有管理员权限
     * @return 是否是申请上麦人
     */
    private boolean checkApplyQueueUser(boolean isManager) {
        // Any missing piece makes the method return false without touching the role, so onRoomInfo
        // falls through to the seated check. The missing piece can be room info, seat list, apply
        // list, sitting list, send user or its uid.
        RoomInformationModel roomInformationModel = this.getRoomInfo3();
        if (null == roomInformationModel) {
            return false;
        }

        IMSeatListModel seatListModel = roomInformationModel.getSeatList();
        if (null == seatListModel) {
            return false;
        }
        List<String> applyIds = seatListModel.getApplyUser();
        if (null == applyIds) {
            return false;
        }
        applyIds = new ArrayList<>(applyIds);
        //先把坐席用户从申请人列表中去掉，剩下的才是申请且未上麦的
        List<IMOutSitModel> seat = seatListModel.getSitUserList();
        // A null sitting list ends the check as false even when the user is in the apply list,
        // while an empty list keeps every applicant.
        if (null == seat) {
            return false;
        }

        // remove(Object) drops only the first occurrence, so a uid listed twice in the apply list
        // still stays once after it matches a seat.
        for (IMOutSitModel sitUser : seat) {
            String sitUserId = sitUser.getUid();
            if (TextUtils.isEmpty(sitUserId)) {
                continue;
            }

            // Removes seated uids from a copy of the list returned by getSeatList(), so the stored
            // seat list keeps them. Only applicants not yet on a seat remain, e.g. apply [a,b,c] with
            // seat [b] leaves [a,c].
            applyIds.remove(sitUserId);
        }

        IMSendUserModel userInfoModel = getSendUser();
        if (null == userInfoModel) {
            return false;
        }
        String myId = userInfoModel.getUid();
        if (TextUtils.isEmpty(myId)) {
            return false;
        }

        boolean isApplyQueueUser = false;
        for (String applyId : applyIds) {
            if (myId.equals(applyId)) {
                isApplyQueueUser = true;
                break;
            }
        }

        // Applying the queue role is a side effect of this check; returning true makes onRoomInfo
        // skip the seated and forbidden checks.
        if (isApplyQueueUser) {
            applySeatQueueRole(isManager);
            return true;
        }

        return false;
    }

    /**
     * @param isManager 是否有管理员权限
     * @return 是麦上用户
     */
    private boolean checkSeatedUser(boolean isManager) {
        // Returns false when room info, seat list or send user is missing, or when no one is
        // seated, leaving the decision to the later checks in onRoomInfo.
        RoomInformationModel roomInformationModel = this.getRoomInfo3();
        if (null == roomInformationModel) {
            return false;
        }

        IMSeatListModel seatListModel = roomInformationModel.getSeatList();
        if (null == seatListModel) {
            return false;
        }
        List<IMOutSitModel> seats = seatListModel.getSitUserList();

        // hasSeat guards the loop below, so a null sitting list is never iterated.
        boolean hasSeat = false;
        if (null != seats && seats.size() > 0) {
            hasSeat = true;
        }

        boolean isMyselfSeated = false;
        IMSendUserModel sendUserModel = getSendUser();
        if (null == sendUserModel) {
            return false;
        }

        if (hasSeat) {
            for (IMOutSitModel seatUserModel : seats) {
                // Compares the seat uid against the current user uid; a seat entry with a null
                // uid never matches.
                if (seatUserModel.getUid() != null && seatUserModel.getUid().equals(sendUserModel.getUid())) {
                    isMyselfSeated = true;
                    break;
                }
            }

            // As with the queue check, the role is applied here and true stops onRoomInfo from
            // trying later cases.
            if (isMyselfSeated) {
                applySeatUpRole(isManager);
                return true;
            }
        }

        return false;
    }

    /**
     * Set true on the first call and never reset, so the frame fetch runs at most once per
     * component instance, however often room info arrives.
     */
    boolean frameLoading;

    /**
     * onRoomInfo passes the room's uid as hostUid.
     */
    private void loadUserFrame(String hostUid) {
        if (frameLoading) {
            return;
        }
        frameLoading = true;
        LiveRoomApi.fetchUserFrameImage(getContext(), getClass().getName(), hostUid)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<HttpModel<UserFrameImageModel>>() {
                    @Override
                    public void accept(HttpModel<UserFrameImageModel> model) throws Exception {
                        // A null or unsuccessful response leaves the send user unchanged, and
                        // errors go to the shared error consumer.
                        if (model == null || !model.success()) {
                            return;
                        }
                        UserFrameImageModel imageModel = model.getData();
                        // Writes into the same send-user object that the role methods share, but
                        // calls no share method, so observers only see these fields the next time
                        // a role method shares the user.
                        getSendUser().setFrameImage(imageModel.getFrameImage());
                        getSendUser().setBubblesDecoratived(imageModel.getBubblesDecoratived());
                        getSendUser().setBubblesImageAndroid(imageModel.getAndroidBubblesImage());
                        getSendUser().setBubblesImageiOS(imageModel.getBubblesImage());
                        getSendUser().setNickname(imageModel.getNickname());
                        getSendUser().setAvatar(imageModel.getAvatar());
                        getSendUser().setIsMysteryCard(imageModel.getIsMysteryCard());
                    }
                }, RxClickUtils.errorConsumer());
    }

    /**
     * Only ever sets the flag to true, and only then republishes the user; a user who has not made
     * a first purchase causes no share.
     */
    private void markFirstConsume(User user) throws Exception {
        if (user.isUserIsFirstConsume()) {
            IMSendUserModel userModel = getSendUser();
            userModel.setUserIsFirstConsume(true);
            getRoomViewModel().shareCurrentUser(userModel);
        }
    }


    /**
     * The manager flag feeds both the role state's active flag and the role string, for example
     * true gives an active NORMAL_USER state with role "admin". The role state is shared before
     * the user model.
     */
    private void applyNormalRole(boolean isManger) {
        UserRoleState userRoleState = new UserRoleState(UserRoleEnum.NORMAL_USER);
        userRoleState.setActive(isManger);

        LiveRoomViewModel viewModel = getRoomViewModel();
        viewModel.shareUserRole(userRoleState);

        IMSendUserModel userInfoModel = getSendUser();
        userInfoModel.setHasManagerAuthority(isManger);
        if (isManger) {
            userInfoModel.setRole("admin");
        } else {
            userInfoModel.setRole("normal");
        }
        viewModel.shareCurrentUser(userInfoModel);
    }

    /**
     * Same as the normal role but with SEAT_QUEUE_USER, so a managing applicant also gets role
     * "admin".
     */
    private void applySeatQueueRole(boolean isManger) {
        UserRoleState userRoleState = new UserRoleState(UserRoleEnum.SEAT_QUEUE_USER);
        userRoleState.setActive(isManger);

        LiveRoomViewModel viewModel = getRoomViewModel();
        userRoleState.setActive(isManger);
        viewModel.shareUserRole(userRoleState);

        IMSendUserModel userInfoModel = getSendUser();
        userInfoModel.setHasManagerAuthority(isManger);

        if (isManger) {
            userInfoModel.setRole("admin");
        } else {
            userInfoModel.setRole("normal");
        }
        viewModel.shareCurrentUser(userInfoModel);
    }

    /**
     * The role string is "speaker" whether or not the user manages the room; manager authority is
     * still recorded on the user.
     */
    private void applySeatUpRole(boolean isManager) {
        UserRoleState userRoleState = new UserRoleState(UserRoleEnum.SEAT_UP_USER);
        userRoleState.setActive(isManager);


        LiveRoomViewModel viewModel = getRoomViewModel();
        viewModel.shareUserRole(userRoleState);

        IMSendUserModel userInfoModel = getSendUser();
        userInfoModel.setHasManagerAuthority(isManager);
        userInfoModel.setRole("speaker");
        viewModel.shareCurrentUser(userInfoModel);
    }

    @Override
    public void applyForbidRole() {
        // Sets no active flag and leaves the stored manager authority as it was.
        UserRoleState userRoleState = new UserRoleState(UserRoleEnum.FORBID_SPEAK);

        LiveRoomViewModel viewModel = getRoomViewModel();
        viewModel.shareUserRole(userRoleState);

        IMSendUserModel userInfoModel = getSendUser();
        userInfoModel.setRole("forbid");
        viewModel.shareCurrentUser(userInfoModel);
    }

    @Override
    public void applyVisitorRole() {
        // Like the forbid role, this keeps the stored manager authority and sets no active flag.
        UserRoleState userRoleState = new UserRoleState(UserRoleEnum.VISITOR);

        LiveRoomViewModel viewModel = getRoomViewModel();
        viewModel.shareUserRole(userRoleState);

        IMSendUserModel userInfoModel = getSendUser();
        userInfoModel.setRole("visitor");

        viewModel.shareCurrentUser(userInfoModel);
    }


    @Override
    public void tooYoung() {
        // Publishes the TEACHER role with role string "host"; onRoomInfo calls this when the
        // user's uid equals the host uid.
        UserRoleState userRoleState = new UserRoleState(UserRoleEnum.TEACHER);

        LiveRoomViewModel viewModel = getRoomViewModel();
        viewModel.shareUserRole(userRoleState);

        IMSendUserModel userInfoModel = getSendUser();
        userInfoModel.setRole("host");


        viewModel.shareCurrentUser(userInfoModel);
    }

    @Override
    public void refreshNormalRole() {

        // The refresh methods reuse the stored manager authority instead of re-reading room info,
        // so a user stored with authority true is republished as "admin".
        applyNormalRole(getSendUser().isHasManagerAuthority());

    }

    @Override
    public void refreshSeatQueueRole() {
        applySeatQueueRole(getSendUser().isHasManagerAuthority());
    }

    @Override
    public void refreshSeatUpRole() {
        applySeatUpRole(getSendUser().isHasManagerAuthority());
    }

    @Override
    public boolean isRoomHost(String userId) {
        // Returns false when room info, its inner room info or host info is missing; otherwise it
        // compares the host uid with userId.
        RoomInformationModel roomInformationModel = getRoomInfo3();
        if (null == roomInformationModel) {
            return false;
        }
        IMRoomInfoModel roomInfoModel = roomInformationModel.getRoomInfo();
        if (null == roomInfoModel) {
            return false;
        }

        if (roomInfoModel.getHostInfo() == null) {
            return false;
        }

        return roomInfoModel.getHostInfo().getUid().equals(userId);

    }

    @Override
    public boolean isRoomManager(String userId) {
        RoomInformationModel roomInformationModel = getRoomInfo3();
        if (null == roomInformationModel) {
            return false;
        }
        IMRoomInfoModel roomInfoModel = roomInformationModel.getRoomInfo();
        if (null == roomInfoModel) {
            return false;
        }

        // A null manager list means nobody manages the room.
        return roomInfoModel.getRoomManagerId() != null && roomInfoModel.getRoomManagerId().contains(userId);

    }

    @Override
    public boolean isRegularUser() {
        // Anything but TEACHER or VISITOR counts as regular, including FORBID_SPEAK and a null
        // role.
        UserRoleEnum role = getUserRole();
        return (role != UserRoleEnum.TEACHER) && (role != UserRoleEnum.VISITOR);
    }

    @Override
    public void onRoomInfo(RoomInformationModel roomInfoModel) {
        if (null == roomInfoModel) {
            return;
        }

        IMRoomInfoModel imRoomInfoModel = roomInfoModel.getRoomInfo();
        if (null == imRoomInfoModel || null == imRoomInfoModel.getHostInfo()) {
            return;
        }
        IMSendUserModel sendUserModel = getSendUser();
        if (null == sendUserModel) {
            return;
        }
        // Runs before the role is decided and on every call, but the frameLoading flag turns later
        // calls into no-ops.
        loadUserFrame(imRoomInfoModel.getUid());

        String userId = sendUserModel.getUid();
        String hostId = imRoomInfoModel.getHostInfo().getUid();

        List<String> managerIds = imRoomInfoModel.getRoomManagerId();
        List<String> forbidIds = imRoomInfoModel.getRoomForbidId();

        UserRoleEnum userRoleEnum = getUserRole();
        // The host case wins over every other case, and the role is only republished when it is
        // not already TEACHER.
        if (userId.equals(hostId)) {
            if (userRoleEnum != UserRoleEnum.TEACHER) {
                tooYoung();
            }
            return;
        }
        boolean hasManager = managerIds != null && managerIds.contains(userId);
        // The applicant check runs first, but seated uids are removed from the apply list, so a
        // user who applied and is already seated falls through to the seated check.
        if (checkApplyQueueUser(hasManager)) {
            return;
        }

        if (checkSeatedUser(hasManager)) {
            return;
        }


        // Forbidden status is checked only after both seat checks, so a forbidden user who is
        // seated or queued keeps that role.
        if (forbidIds != null && forbidIds.contains(userId)) {
            if (UserRoleEnum.FORBID_SPEAK != userRoleEnum) {
                applyForbidRole();
            }
            return;

        }

        if (!TextUtils.isEmpty(LoginStore.getToken())) {
            // Normal role is reapplied unless the user is a manager now, was stored as one, and is
            // already NORMAL_USER. For example, a normal non-manager has hasManager false, so flag
            // is false and the role is republished on every call.
            boolean flag = hasManager & getSendUser().isHasManagerAuthority();
            boolean requireRegularFlag = userRoleEnum == UserRoleEnum.NORMAL_USER;
            if (!(flag && requireRegularFlag)) {
                applyNormalRole(hasManager);
            }
        } else {
            // The visitor role is republished only when the current role is something else.
            boolean userFlag = userRoleEnum == UserRoleEnum.VISITOR;
            if (!userFlag) {
                applyVisitorRole();
            }
        }

        // Reached only in the logged-in and visitor branches; earlier cases return before the
        // first-purchase lookup.
        if (!getSendUser().isUserIsFirstConsume()) {
            requestFirstConsume();
        }
    }

    private void requestFirstConsume() {
        if (isLoggedIn()) {
            // The loaded user goes to markFirstConsume; a failed load only reaches the shared
            // error consumer.
            getUserViewModel().loadUser(getTag(), false).toObservable()
                    .compose(ProviderFactory.create())
                    .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                    .subscribe(this::markFirstConsume, RxClickUtils.errorConsumer());
        }
    }
}
