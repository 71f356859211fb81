/*
 * Keeps one registry of the live-room UI components for the whole process. init stores the
 * fragment, activity, lifecycle owner and root view, pushes the incoming room info into the room
 * view model, then registers seven secondary and six primary components in a class-keyed map and
 * in the inherited container. The contract getters all go through getComponent, which builds and
 * registers a missing component with its no-arg constructor, so the rest appear on first request.
 * Room-data and login callbacks reach it as the listener set in the constructor and are routed to
 * tip, state, bottom-bar, seat and animation components; release detaches everything and clears
 * the references.
 */
package com.lanvovo.dashi.live.room.ui.component.base;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.room.component.contract.AnnualContract;
import com.lanvovo.dashi.live.room.component.contract.ApplyForSeatContract;
import com.lanvovo.dashi.live.room.component.contract.BottomBarContract;
import com.lanvovo.dashi.live.room.component.contract.CurrentQuestionContract;
import com.lanvovo.dashi.live.room.component.contract.DebugContract;
import com.lanvovo.dashi.live.room.component.contract.ImContract;
import com.lanvovo.dashi.live.room.component.contract.LiveCoreContract;
import com.lanvovo.dashi.live.room.component.contract.PKContract;
import com.lanvovo.dashi.live.room.component.contract.PayContract;
import com.lanvovo.dashi.live.room.component.contract.RoleContract;
import com.lanvovo.dashi.live.room.contract.RoomBaseContract;
import com.lanvovo.dashi.live.room.component.contract.RoomStateContract;
import com.lanvovo.dashi.live.room.component.contract.RoomTipContract;
import com.lanvovo.dashi.live.room.component.contract.SeatQueueContract;
import com.lanvovo.dashi.live.room.component.contract.ToolBoxContract;
import com.lanvovo.dashi.live.room.component.contract.TopBarContract;
import com.lanvovo.dashi.live.room.component.contract.UserOperationContract;
import com.lanvovo.dashi.live.room.component.contract.ViewContract;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.ui.component.impl.AnimComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.AnnualComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.ApplyForSeatComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.BottomBarComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.CurrentQuestionComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.DebugComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.ImComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.LiveCoreComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.PKComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.PayComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.RoleComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.RoomStateComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.RoomTipComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.SeatQueueComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.ToolBoxComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.TopBarComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.UserOperationComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.ViewComponent;
import com.lanvovo.dashi.live.room.ui.helper.impl.GiftHelper;
import com.lanvovo.dashi.live.room.user.LoginStateModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.reward.ConfigOption;
import com.lanvovo.dashi.reward.drawer.RewardIngotDrawerHelper;
import com.talvavan.lingjidashi.base.lib.event.AppConfig;
import com.talvavan.lingjidashi.base.lib.activity.ActivityStack;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RoomComponentHost extends ComponentContainer implements RoomBaseContract, RoomDataListener {

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and JVM
     * class initialisation ensures it is built once even if several threads call at the same time.
     */
    private static final class SingletonHolder {
        private static final RoomComponentHost instance = new RoomComponentHost();
    }

    public static RoomComponentHost getInstance() {
        return SingletonHolder.instance;
    }

    private Fragment fragment;
    private View rootView;
    private LifecycleOwner lifecycleOwner;
    /**
     * Maps the class given at registration to its component instance; it is null before init and
     * after release, and getComponent relies on that null to return nothing.
     */
    private Map<Class<?>, BaseComponentView> componentMap;
    private FragmentActivity activity;
    /**
     * Built lazily by getGiftHelper and kept until release.
     */
    private GiftHelper componentHelper;

    /**
     * Registers this host as the room data listener keyed by its own class, so room-information
     * and login callbacks can arrive as soon as the singleton exists, even before init has run.
     */
    private RoomComponentHost() {
        getRoomDataHolder().setLiveRoomDataStoreListener(getClass(), this);
    }

    @Override
    public String getTag() {
        return getClass().getSimpleName();
    }

    public void init(Fragment fragment, FragmentActivity activity, LifecycleOwner lifecycleOwner, View rootView, IMRoomInfoModel roomInfoModel) {
        this.fragment = fragment;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.rootView = rootView;
        // Each init starts with a fresh, empty map.
        componentMap = new ConcurrentHashMap<>(16);

        // Runs before any registration, so the view model already holds this room's information
        // and the video and camera flags are set when components are added.
        applyRoomInfo(roomInfoModel);
        // Secondary components are handed to addComponent before the primary ones, in the order
        // listed in each method.
        registerSecondaryComponents();
        registerPrimaryComponents();

    }

    private void registerSecondaryComponents() {
        registerComponent(ViewComponent.class, new ViewComponent());
        registerComponent(RoleComponent.class, new RoleComponent());
        registerComponent(BottomBarComponent.class, new BottomBarComponent());
        registerComponent(SeatQueueComponent.class, new SeatQueueComponent());
        registerComponent(ImComponent.class, new ImComponent());
        registerComponent(LiveCoreComponent.class, new LiveCoreComponent());
        registerComponent(RoomTipComponent.class, new RoomTipComponent());
    }

    private void registerPrimaryComponents() {
        registerComponent(TopBarComponent.class, new TopBarComponent());
        registerComponent(CurrentQuestionComponent.class, new CurrentQuestionComponent());
        registerComponent(ToolBoxComponent.class, new ToolBoxComponent());
        registerComponent(ApplyForSeatComponent.class, new ApplyForSeatComponent());
        registerComponent(AnnualComponent.class, new AnnualComponent());
        registerComponent(PKComponent.class, new PKComponent());
    }

    /**
     * Only the first component stored under a class is kept: registering ViewComponent a second
     * time leaves the first instance in place, and the new one is neither stored nor added to the
     * container.
     */
    private void registerComponent(Class<?> componentClazz, BaseComponentView component) {
        BaseComponentView componentView = componentMap.get(componentClazz);
        if (componentView == null) {
            componentMap.put(componentClazz, component);
            addComponent(component);
        }
    }

    /**
     * Falls back to the activity from ActivityStack when there is no root view, which is the case
     * before init and after release.
     */
    public Context getContext() {
        if (rootView != null) {
            return rootView.getContext();
        }
        return ActivityStack.getInstance().getActivity();
    }

    public Fragment getFragment() {
        return fragment;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Returns null before init or after release. For a class not yet stored, it creates one
     * through newInstance, which needs an accessible no-arg constructor, registers it and returns
     * it. If reflection throws, the stack trace is printed and the final lookup returns null. The
     * lookup key is the concrete class passed in, which is how the contract getters below find the
     * instances registered in init.
     */
    @Override
    public <T extends BaseComponentView> T getComponent(Class<T> componentIntefaceClazz) {
        if (componentMap == null) {
            return null;
        }
        if (componentMap.get(componentIntefaceClazz) == null) {
            try {
                T component = componentIntefaceClazz.newInstance();
                registerComponent(componentIntefaceClazz, component);
                return component;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
        return (T) componentMap.get(componentIntefaceClazz);
    }

    /**
     * Each entry is detached through super.removeComponent rather than this class's override, so
     * the map is not re-scanned while iterating, and is then dropped through the iterator.
     * Afterwards every reference is cleared, but the singleton and its data listener registration
     * remain.
     */
    @Override
    public void release() {
        if (componentMap != null) {
            Iterator iterator = componentMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                super.removeComponent((BaseComponentView) entry.getValue());
                iterator.remove();
            }
        }
        componentMap = null;
        componentHelper = null;
        fragment = null;
        activity = null;
        rootView = null;
        lifecycleOwner = null;
    }

    /**
     * Detaches from the container first, then scans the map for the entry holding this exact
     * instance (identity comparison) and removes that key. An instance that is not in the map is
     * only removed from the container.
     */
    @Override
    public void removeComponent(BaseComponentView component) {
        super.removeComponent(component);
        Class<? extends Object> key = null;
        Iterator iterator = componentMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (entry.getValue() == component) {
                key = (Class<? extends Object>) entry.getKey();
            }
        }
        if (key != null) {
            componentMap.remove(key);
        }
    }

    /**
     * Null models are ignored. A kicked-out room shows the kick-out tip and returns, so the state
     * refresh runs only while the user is still in the room.
     */
    @Override
    public void onRoomInformationUpdate(RoomInformationModel roomInformationModel) {
        if (roomInformationModel == null) {
            return;
        }
        IMRoomInfoModel roomInfoModel = roomInformationModel.getRoomInfo();
        if (roomInfoModel == null) {
            return;
        }
        if (roomInfoModel.isKickOut()) {
            getRoomTipComponent().showKickOut();
            return;
        }
        //处理状态改变
        getRoomStateComponent().refreshState();
    }

    /**
     * Reward callback handed to GiftHelper: the bottom bar is told first, then the
     * seat-application component receives the reward model.
     */
    private void handleRewardCoin(IMUserRewardCoinModel model) {
        getBottomBarComponent().onUserRewarded();
        getApplyForSeatComponent().updateRewardCoin(model);
    }

    /**
     * The helper is built on the first call only; every call afterwards refreshes its room
     * parameters.
     */
    @Override
    public RewardIngotDrawerHelper getGiftHelper() {
        if (componentHelper == null) {
            ConfigOption option = new ConfigOption();
            // Single tab is chosen when the app config asks for it or the room hides the backpack:
            // config false with the backpack shown gives false, while a hidden backpack gives
            // true.
            option.setGiftSingleTab(AppConfig.getInstance().isSingleGiftTab() || !getRoomInfoMessage().getIsShowBackpack())
                    .setNeedPb(true)
                    .setNeedFreeConntect(true);
            componentHelper = new GiftHelper(getRootView(), option, this, getFragment(), model -> handleRewardCoin(model));
            componentHelper.setOnConsultCardListener(s -> handleConsultCardCode(s));
            // Parameters start as empty strings and are replaced below once host info is
            // available.
            componentHelper.setRoomParams("","","");
        }
        // When the room has no host info, the helper keeps whatever parameters it had from an
        // earlier call.
        IMSendUserModel sendUser = getRoomInfoMessage().getHostInfo();
        if (sendUser != null) {
            String teacherId = sendUser.getUid();
            String roomId = getRoomInfoMessage().getId();
            String pbRoomId = getRoomInfoMessage().getLiveId();
            componentHelper.setRoomParams(teacherId, roomId, pbRoomId);
        }

        return componentHelper;
    }

    /**
     * Only the code "66" marks the free consult card as consumed and shares that use through the
     * view model; any other code is ignored.
     */
    private void handleConsultCardCode(String code) {
        if (code.equals("66")) {
            getRoomInfoMessage().setConsumeFreeConsultCard(true);
            getLiveRoomViewModel().shareConsultCardUse();
        }
    }

    /**
     * 登录回调处理
     *
     * @param loginStateModel 登录后信息model
     */
    @Override
    public void onLoginStateChanged(LoginStateModel loginStateModel) {
        // Null models and relogin events are ignored. Only a successful first login is forwarded,
        // and only to the animation component.
        if (loginStateModel == null) {
            return;
        }
        if (loginStateModel.isRelogin()) {
            return;
        }
        if (loginStateModel.isLoginSuccess()) {
            // getAnimComponent creates the component if missing, so the null check covers the time
            // before init or a failed reflective creation.
            AnimComponent animComponent = getAnimComponent();
            if (animComponent != null) {
                animComponent.onLoginSuccess();
            }
        }
    }

    /**
     * Reuses the stored RoomInformationModel when present and otherwise starts a new one.
     * roomInfoModel is dereferenced directly, so init must receive a non-null value. The
     * recommended-goods check uses the lifecycle owner and activity, which init has already
     * assigned.
     */
    private void applyRoomInfo(IMRoomInfoModel roomInfoModel) {
        RoomInformationModel informationModel = getRoomInformation();
        if (informationModel == null) {
            informationModel = new RoomInformationModel(null, null);
        }
        getRoomDataHolder().setVideoLive(roomInfoModel.isVideoLive());
        getRoomDataHolder().setEnableCamera(roomInfoModel.isEnableCamera());
        informationModel.setRoomInfo(roomInfoModel);
        getLiveRoomViewModel().setRoomInformation(informationModel);
        getLiveRoomViewModel().checkHasRecommendGoods(roomInfoModel.getId(), getLifecycleOwner(), activity);
    }

    @Override
    public BottomBarContract getBottomBarComponent() {
        return getComponent(BottomBarComponent.class);
    }

    /**
     * AnimComponent, like PayComponent, UserOperationComponent, RoomStateComponent and
     * DebugComponent, is not registered in init, so its first request creates and registers it.
     */
    @Override
    public AnimComponent getAnimComponent() {
        return getComponent(AnimComponent.class);
    }

    @Override
    public LiveCoreContract getLiveCoreComponent() {
        return getComponent(LiveCoreComponent.class);
    }

    @Override
    public PayContract getPayComponent() {
        return getComponent(PayComponent.class);
    }

    @Override
    public SeatQueueContract getSeatQueueComponent() {
        return getComponent(SeatQueueComponent.class);
    }

    @Override
    public AnnualContract getAnnualComponent() {
        return getComponent(AnnualComponent.class);
    }

    @Override
    public RoomTipContract getRoomTipComponent() {
        return getComponent(RoomTipComponent.class);
    }

    @Override
    public ApplyForSeatContract getApplyForSeatComponent() {
        return getComponent(ApplyForSeatComponent.class);
    }

    @Override
    public PKContract getPKComponent() {
        return getComponent(PKComponent.class);
    }

    @Override
    public CurrentQuestionContract getCurrentQuestionComponent() {
        return getComponent(CurrentQuestionComponent.class);
    }

    @Override
    public ImContract getImComponent() {
        return getComponent(ImComponent.class);
    }

    @Override
    public ToolBoxContract getToolBoxComponent() {
        return getComponent(ToolBoxComponent.class);
    }

    @Override
    public UserOperationContract getUserOperationComponent() {
        return getComponent(UserOperationComponent.class);
    }

    @Override
    public RoomStateContract getRoomStateComponent() {
        return getComponent(RoomStateComponent.class);
    }

    @Override
    public DebugContract getDebugComponent() {
        return getComponent(DebugComponent.class);
    }

    @Override
    public TopBarContract getTopBarComponent() {
        return getComponent(TopBarComponent.class);
    }

    @Override
    public ViewContract getViewComponent() {
        return getComponent(ViewComponent.class);
    }

    @Override
    public RoleContract getRoleComponent() {
        return getComponent(RoleComponent.class);
    }

    /**
     * Returns the live map field itself, null before init and after release; changing it directly
     * bypasses the container's add and remove.
     */
    public Map<Class<?>, BaseComponentView> getComponentMap() {
        return componentMap;
    }
}
