/*
 * Serves as the base for live-room UI components: each constructor binds the component to the
 * host's root view, runs the subclass's initData, then registers it as an observer on a lifecycle
 * so the empty lifecycle hooks can be overridden. Context, fragment, root view and lifecycle owner
 * are all resolved through RoomComponentManager's component provider, which must be set before any
 * component is built. Room and user state, and every room callback, are forwarded to the
 * RoomComponentExtKt helpers with the component itself as receiver. A lazily made main-thread
 * Handler holds posted work, and the destroy hook clears it.
 */
package com.lanvovo.dashi.live.room.ui.component.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.lanvovo.dashi.live.enums.RoomModeEnum;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.LiveRoomViewModel;
import com.lanvovo.dashi.live.room.contract.ComponentProvider;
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
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.service.live.LiveStatusEnum;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

import java.util.List;

public abstract class BaseRoomComponent extends BaseRoomComponent2 implements LifecycleObserver, RoomComponentListener {
    /**
     * Owner the component observes; both constructors set it only after bindView and initData have
     * run, so getLifecycleOwner falls back to the provider's owner while those run.
     */
    private LifecycleOwner lifecycleOwner;
    /**
     * Created on the first getMainHandler call; stays null if the component never posts anything,
     * which onLifecycleDestroy checks before clearing.
     */
    private Handler mainHandler;

    /**
     * Called from the constructors with the provider's root view before any subclass field
     * initializer has run, so implementations must not rely on their own initialized fields.
     */
    protected abstract void bindView(@NonNull View view);

    /**
     * Runs right after bindView in the same constructor, under the same restriction on subclass
     * fields.
     */
    protected abstract void initData();

    /**
     * Observes the given owner rather than the provider's. addObserver catches a new observer up
     * to the owner's current state, so onLifecycleCreate and later hooks may run before this
     * constructor returns.
     */
    public BaseRoomComponent(@NonNull LifecycleOwner lifecycleOwner) {
        bindView(getRootView());
        initData();
        this.lifecycleOwner = lifecycleOwner;
        getLifecycleOwner().getLifecycle().addObserver(this);
    }

    /**
     * Same steps as the other constructor, but the component observes the provider's lifecycle
     * owner.
     */
    public BaseRoomComponent() {
        bindView(getRootView());
        initData();
        this.lifecycleOwner = RoomComponentManager.getComponentProvider().getLifecycleOwner();
        getLifecycleOwner().getLifecycle().addObserver(this);
    }

    /**
     * Casts the provider's context, so the provider must hand out a BaseLingJiActivity; any other
     * context throws ClassCastException here and in the string helpers below.
     */
    public BaseLingJiActivity getActivity() {
        return (BaseLingJiActivity) getContext();
    }

    public ComponentProvider getRoomHost() {
        return RoomComponentManager.getComponentProvider();
    }

    public Context getContext() {
        return RoomComponentManager.getComponentProvider().getContext();
    }

    public Fragment getFragment() {
        return RoomComponentManager.getComponentProvider().getFragment();
    }

    public LifecycleOwner getLifecycleOwner() {
        // Prefers the owner captured at construction; the provider's owner is used only while that
        // field is still null, which is the case during bindView and initData.
        return this.lifecycleOwner == null ? RoomComponentManager.getComponentProvider().getLifecycleOwner() : this.lifecycleOwner;
    }

    /**
     * Lazily creates one Handler on the main looper and reuses it, so all work posted through it
     * runs on the UI thread and can be dropped together in onLifecycleDestroy.
     */
    protected Handler getMainHandler() {
        if (this.mainHandler == null) {
            this.mainHandler = new Handler(Looper.getMainLooper());
        }
        return this.mainHandler;
    }

    public View getRootView() {
        return RoomComponentManager.getComponentProvider().getRootView();
    }

    public String getStringById(@StringRes int strResId) {
        return getActivity().getString(strResId);
    }


    /**
     * Loads the whole array on every call and indexes it; an index outside 0 to length minus 1
     * throws ArrayIndexOutOfBoundsException, e.g. index 3 on a three-item array.
     */
    public String getArrayItem(@ArrayRes int resId, int index) {
        return getActivity().getResources().getStringArray(resId)[index];
    }

    /**
     * args fill the resource's format placeholders in order, as Context.getString does.
     */
    public String getFormattedString(@StringRes int strResId, Object... args) {
        return getActivity().getString(strResId, args);
    }

    /**
     * Reads the flag straight from getSendUser(), so a current user must already be known when
     * this is called.
     */
    protected boolean isFirstConsume() {
        return getSendUser().isUserIsFirstConsume();
    }

    /**
     * Same requirement as isFirstConsume: the freeze flag comes from the current user model.
     */
    protected boolean isRoomFrozen() {
        return getSendUser().isFreeze();
    }

    public boolean isSelfUser() {
        // Returns false when the room info is missing or either uid side is missing.
        if (getRoomInfoIm() == null || getRoomInfoIm().getUid() == null || getSendUser() == null) {
            return false;
        }
        // The uids are compared with equals, so a null current-user uid gives false rather than
        // throwing.
        return getRoomInfoIm().getUid().equals(getSendUser().getUid());
    }

    protected boolean isLoggedIn() {
        // A null or empty stored token counts as logged out.
        return !TextUtils.isEmpty(AppConfig.LoginStore.getToken());
    }

    /**
     * Does nothing when the root view is not a ViewGroup; otherwise the root's removeView handles
     * the target.
     */
    protected void removeFromRoot(@NonNull View targetView) {
        View rootView = getRootView();
        if (rootView instanceof ViewGroup) {
            ((ViewGroup) rootView).removeView(targetView);
        }
    }

    /**
     * Returns true once it has started navigation to the login route, telling the caller to stop
     * its own action; returns false and does nothing when a token exists.
     */
    protected boolean redirectToLoginIfNeeded() {
        if (!isLoggedIn()) {
            NavigationHelper.navigate("/login/login");
            return true;
        }
        return false;
    }

    /**
     * The result follows the LiveRoomManager singleton's speak permission, not anything held by
     * this component.
     */
    public boolean isFeatureEnabled() {
        return LiveRoomManager.getInstance().isSpeakPermitted();
    }

    // RoomComponentListener members delegate to the listener's shared default implementations.

    @Override
    public RoomInformationModel getRoomInfo3() {
        // Returns the RoomInformationModel, while getRoomInfoIm below returns the IM room info
        // that isSelfUser and getRoomId read.
        return RoomComponentExtKt.getRoomInformation(this);
    }

    @Override
    public UserRoleEnum getUserRole() {
        return RoomComponentExtKt.getUserRole(this);
    }

    @Override
    public boolean isOwner() {
        return RoomComponentExtKt.isCurrentUserHost(this);
    }

    @Override
    public Boolean getLiveFlag() {
        // Boxed result from isFollowingHost; unboxing it straight into a condition would throw
        // NullPointerException if it were null.
        return RoomComponentExtKt.isFollowingHost(this);
    }

    @Override
    public IMSendUserModel getSendUser() {
        return RoomComponentExtKt.getCurrentUser(this);
    }

    @Override
    public void onOverLive(IMOverLiveModel model) {
        RoomComponentExtKt.onOverLive(this, model);
    }

    @Override
    public void onLoginState(LoginStateModel model) {
        RoomComponentExtKt.onLoginStateChanged(this, model);
    }

    @Override
    public void onRoomRefresh() {
        RoomComponentExtKt.onRoomRefresh(this);
    }

    @Override
    public void onSpeakStateChanged(boolean enabled) {
        RoomComponentExtKt.onSpeakStateChanged(this, enabled);
    }

    @Override
    public void onPopularityUpdate(IMRoomPopularityModel model) {
        RoomComponentExtKt.onPopularityUpdate(this, model);
    }

    @Override
    public void onTimeUpdate(IMPbTimeUpdateModel model) {
        RoomComponentExtKt.onTimeUpdate(this, model);
    }

    @Override
    public void onCountUpdate(Integer count) {
        RoomComponentExtKt.onCountUpdate(this, count);
    }

    @Override
    public void onStateUpdate(IMPbStateUpdateModel model) {
        RoomComponentExtKt.onStateUpdate(this, model);
    }

    @Override
    public void onComponentEvent(RoomComponentManager manager) {
        RoomComponentExtKt.onComponentEvent(this, manager);
    }

    @Override
    public LiveRoomViewModel getRoomViewModel() {
        return RoomComponentExtKt.getLiveRoomViewModel(this);
    }

    @Override
    public RoomModeEnum getRoomMode() {
        return RoomComponentExtKt.getRoomMode(this);
    }

    @Override
    public UserRoleState getUserRoleState() {
        return RoomComponentExtKt.getUserRoleLiveData2(this);
    }

    @Override
    public IMRoomInfoModel getRoomInfoIm() {
        return RoomComponentExtKt.getRoomInfo2(this);
    }

    @Override
    public UserViewModel getUserViewModel() {
        return RoomComponentExtKt.getUserViewModel(this);
    }

    @Override
    public void onRoomInfo(RoomInformationModel model) {
        RoomComponentExtKt.onRoomInfo(this, model);
    }

    @Override
    public void onLiveStatus(LiveStatusEnum status) {
        RoomComponentExtKt.onLiveStatus(this, status);
    }

    @Override
    public void onRewardCoinList(List<IMUserRewardCoinModel> list) {
        RoomComponentExtKt.onRewardCoinList(this, list);
    }

    @Override
    public void onUserRole(UserRoleState state) {
        RoomComponentExtKt.onUserRoleChanged(this, state);
    }

    @Override
    public void onAudioStateChanged(Boolean muted) {
        RoomComponentExtKt.onAudioStateChanged(this, muted);
    }

    @Override
    public void onControlMic(IMControlmicModel model) {
        RoomComponentExtKt.onControlMic(this, model);
    }

    @Override
    public void onMicStateChanged(Boolean linked) {
        RoomComponentExtKt.onMicStateChanged(this, linked);
    }

    @Override
    public void onRewardList(IMRewardListModel model) {
        RoomComponentExtKt.onRewardList(this, model);
    }

    @Override
    public void onNoticeUpdate(String text) {
        RoomComponentExtKt.onNoticeUpdate(this, text);
    }

    @Override
    public void onRoomModeChanged(RoomModeEnum mode) {
        RoomComponentExtKt.onRoomModeChanged(this, mode);
    }

    @Override
    public void onTimeLeftUpdate(Long duration) {
        RoomComponentExtKt.onTimeLeftUpdate(this, duration);
    }

    @Override
    public void onLoginStateRefresh(LoginStateModel model) {
        RoomComponentExtKt.onLoginStateRefresh(this, model);
    }

    @Override
    public void onRoomDataRefresh() {
        RoomComponentExtKt.onRoomDataRefresh(this);
    }

    @Override
    public void onSeatReset() {
        RoomComponentExtKt.onSeatReset(this);
    }

    @Override
    public void onApplyCallCursor(ApplyCallCursorModel model) {
        RoomComponentExtKt.onApplyCallCursor(this, model);
    }

    @Override
    public void onSendUser(IMSendUserModel model) {
        RoomComponentExtKt.onSendUser(this, model);
    }

    @Override
    public void onUserCountUpdate(Integer type) {
        RoomComponentExtKt.onUserCountUpdate(this, type);
    }

    @Override
    public void onTimestampUpdate(Long time) {
        RoomComponentExtKt.onTimestampUpdate(this, time);
    }

    @Override
    public IMRoomPopularityModel getPopularity2() {
        return RoomComponentExtKt.getPopularityModel(this);
    }

    @Override
    public RoomUserViewModel getRoomUserViewModel() {
        return RoomComponentExtKt.getRoomUserViewModel(this);
    }

    /**
     * The four hooks are empty so subclasses override only the events they need;
     * BaseRoomComponent_LifecycleAdapter reaches them by these names.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onLifecycleCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    protected void onLifecycleResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    protected void onLifecyclePause() {
    }

    /**
     * A subclass overriding this should call super so the clearing of pending work below still
     * runs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onLifecycleDestroy() {
        // what the component posted for later (the entry's permission prompt) goes with the room
        if (mainHandler != null) {
            // Passing null clears every pending runnable and message on this handler, not just
            // those with one token.
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public LiveRoomManager getRoomHelper() {
        // Resolves the LiveRoomManager through the helper for this component; isFeatureEnabled
        // does not use this and reads LiveRoomManager.getInstance() directly.
        return RoomComponentExtKt.getLiveRoomManager(this);
    }

    /**
     * The room's id from the IM room info; null while the room info is not there yet.
     */
    public String getRoomId() {
        // Reads getRoomInfoIm once into a local so the null check and the id come from the same
        // object.
        IMRoomInfoModel roomInfo = getRoomInfoIm();
        return roomInfo == null ? null : roomInfo.getId();
    }
}
