/*
 * Process-wide singleton that holds the live room's state flags and view models and, by extending
 * LiveRoomDataStore, also dispatches room events to listeners. Callers set flags such as live
 * started, room state, seat-up and speak permission, then read them elsewhere. The three view
 * models are built once in the private constructor and kept for the life of the process. Clearing
 * listeners through either removal method also resets the room mode on the room view model to
 * null.
 */
package com.lanvovo.dashi.live.room;

import com.lanvovo.dashi.live.room.user.RoomUserViewModel;
import com.lanvovo.dashi.service.login.persistence.LoginUserRepository;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;

/**
 * <p>
 *     1. 此class 维护直播间过程中产生的用户数据及状态
 *     2. LiveRoomDataStore 负责把直播间中的消息分发给监听者
 * </p>
 */
public class LiveRoomManager extends LiveRoomDataStore {

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile LiveRoomManager instance;

    private boolean liveStarted;
    private int roomState;
    private UserViewModel userViewModel;
    private boolean seatUpEnabled;
    private boolean speakPermitted;
    private LiveRoomViewModel liveRoomViewModel;
    private RoomUserViewModel roomUserViewModel;

    private LiveRoomManager() {
        userViewModel = new UserViewModel(new LoginUserRepository());
        liveRoomViewModel = new LiveRoomViewModel();
        roomUserViewModel = new RoomUserViewModel();
    }

    /**
     * The first check skips the lock once the instance exists; the second, inside the lock, makes
     * sure two threads racing on first use create only one manager.
     */
    public static LiveRoomManager getInstance() {
        if (instance == null) {
            synchronized (LiveRoomManager.class) {
                if (instance == null) {
                    instance = new LiveRoomManager();
                }
            }
        }
        return instance;
    }

    public void setLiveStarted (boolean started) {
        liveStarted = started;
    }

    public void setRoomState (int state) {
        roomState = state;
    }

    public void setSeatUpEnabled (boolean enabled) {
        seatUpEnabled = enabled;
    }

    public void setSpeakPermitted(boolean speakPermitted) {
        this.speakPermitted = speakPermitted;
    }

    public boolean isLiveStarted () {
        return liveStarted;
    }

    public boolean isSeatUpEnabled () {
        return seatUpEnabled;
    }

    public boolean isSpeakPermitted() {
        return speakPermitted;
    }

    public UserViewModel getUserViewModel() {
        return userViewModel;
    }

    public int getRoomState() {
        return roomState;
    }

    public RoomUserViewModel getRoomUserViewModel() {
        return roomUserViewModel;
    }

    public LiveRoomViewModel getLiveRoomViewModel() {
        return liveRoomViewModel;
    }

    /**
     * Made public here; after the map is cleared, the room mode is set to null so no mode from the
     * old room remains.
     */
    @Override
    public void removeAllListener(Class<?> skipClz) {
        super.removeAllListener(skipClz);
        getLiveRoomViewModel().setRoomMode(null);
    }

    /**
     * The super call keeps only the RoomComponentManager listener by calling the overridden
     * removeAllListener above, so the room mode is already null before the reset here.
     */
    @Override
    public void removeComponentDataStoreListener() {
        super.removeComponentDataStoreListener();
        getLiveRoomViewModel().setRoomMode(null);
    }

    /**
     * These three flags default to false until their setters are called.
     */
    private boolean videoLive;
    private boolean enableCamera;
    private boolean hasRecommendGoods;

    /** Whether the current room is a video live (set from the room info when the room opens). */
    public boolean isVideoLive() {
        return videoLive;
    }

    public void setVideoLive(boolean videoLive) {
        this.videoLive = videoLive;
    }

    /** Whether the host's camera may be turned on in this room (from the room info). */
    public boolean isEnableCamera() {
        return enableCamera;
    }

    public void setEnableCamera(boolean enableCamera) {
        this.enableCamera = enableCamera;
    }

    /** Whether the room has recommended goods (kept by LiveRoomViewModel.shareHasRecommendGoods). */
    public boolean isHasRecommendGoods() {
        return hasRecommendGoods;
    }

    public void setHasRecommendGoods(boolean hasRecommendGoods) {
        this.hasRecommendGoods = hasRecommendGoods;
    }

    /** The store that hands the room's messages to its listeners: this manager itself. */
    public LiveRoomDataStore getDataStore() {
        return this;
    }

    /**
     * The login service is looked up through the service router on every call, not cached.
     */
    public com.lanvovo.dashi.service.login.LoginService getLoginService() {
        return com.lanvovo.dashi.service.router.ServiceRouter.getLoginService();
    }
}
