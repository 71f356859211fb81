/*
 * Keeps one process-wide registry of a live room's UI components, keyed by component class, and
 * hands each out through the typed getters that ComponentProvider asks for. init must run before
 * any lookup. It stores the page's fragment, activity, lifecycle owner and root view, creates the
 * map and publishes the room info to the shared view model. It then registers the bottom
 * components and after them the top ones, passing each to the inherited addComponent as well. A
 * lookup of a class not yet in the map creates it by reflection and registers it the same way.
 * releaseAll removes every component and drops the page references, so a later init starts from an
 * empty registry.
 */
package com.lanvovo.dashi.live.room.ui.component.base;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.room.contract.ApplySeatView;
import com.lanvovo.dashi.live.room.contract.ComponentProvider;
import com.lanvovo.dashi.live.room.component.contract.ImView;
import com.lanvovo.dashi.live.room.core.contract.LiveMediaController;
import com.lanvovo.dashi.live.room.component.contract.PayView;
import com.lanvovo.dashi.live.room.contract.component.RoleContract;
import com.lanvovo.dashi.live.room.contract.RoomActionView;
import com.lanvovo.dashi.live.room.contract.RoomStateView;
import com.lanvovo.dashi.live.room.contract.RoomAudienceView;
import com.lanvovo.dashi.live.room.contract.RoomBaseContractView;
import com.lanvovo.dashi.live.room.contract.RoomBottomBarView;
import com.lanvovo.dashi.live.room.contract.RoomSeatApplyView;
import com.lanvovo.dashi.live.room.contract.component.RoomStateContract;
import com.lanvovo.dashi.live.room.component.contract.RoomTipView;
import com.lanvovo.dashi.live.room.contract.SeatInfoView;
import com.lanvovo.dashi.live.room.contract.ConsultCardRecord;
import com.lanvovo.dashi.live.room.contract.component.RoomContract;
import com.lanvovo.dashi.live.room.contract.InviteSeatPresenter;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.ui.component.impl.AnimComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.AnnualComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.ApplyForSeatComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.BottomBarComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.CurrentQuestionComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.DebugComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.ImComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.LiveCoreComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.PayComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.RoleComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.RoomStateComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.RoomTipComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.SeatQueueComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.ToolBoxComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.TopBarComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.UserOperationComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.ViewComponent;
import com.lanvovo.dashi.live.room.ui.helper.impl.RoomComponentImpl;
import com.lanvovo.dashi.live.room.ui.helper.impl.RoomUiHelperImpl;
import com.lanvovo.dashi.live.room.user.LoginStateModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.reward.ConfigOption;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.activity2.ActivityStack;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RoomComponentManager extends BaseRoomComponent2 implements ComponentProvider, RoomComponentListener {

    /**
     * Uses the holder-class idiom, so the instance is built on the first call and then shared.
     * Because the constructor registers the listener, that registration happens once per process.
     */
    public static  RoomComponentManager getInstance() {
        return SingletonHolder.INSTANCE;
    }
    private final static class SingletonHolder {
        private static final RoomComponentManager INSTANCE = new RoomComponentManager();
    }

    /**
     * These page references are set by init and nulled by releaseAll, so they are only valid
     * between those two calls.
     */
    private FragmentActivity activity;
    private Fragment fragment;
    private LifecycleOwner lifecycleOwner;
    private View rootView;

    /**
     * Keyed by concrete component class. The map is null before init and after releaseAll;
     * getComponent and both listener callbacks check for that.
     */
    private Map<Class<?>, RoomComponent> components;


    /**
     * Built by the first getRewardDrawer call and reused until releaseAll clears it.
     */
    private RoomComponentImpl rewardDrawer;

    private RoomUiHelperImpl roomUiHelper;

    private final GuideState guideState = new GuideState();

    /**
     * Set by the page that acts as the room's action view; no component of the room implements
     * RoomActionView.
     */
    private RoomActionView actionView;


    private RoomComponentManager() {
        // Registers this manager with the room helper under its own class as the key.
        getRoomHelper().setLiveRoomDataStoreListener(getClass(), RoomComponentManager.this);
    }

    /**
     * The fields are assigned first because applyRoomInfo reads the activity and the lifecycle
     * owner. The map is created before the register calls because putComponent reads it. Bottom
     * components are registered before top ones, so addComponent receives them in that order.
     */
    public void init(Fragment fragment, FragmentActivity activity, LifecycleOwner lifecycleOwner, View root, IMRoomInfoModel roomInfo) {
        this.fragment = fragment;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        rootView = root;
        roomUiHelper = new RoomUiHelperImpl(lifecycleOwner);
        components = new ConcurrentHashMap<>(16);
        applyRoomInfo(roomInfo);
        registerBottomComponents();
        registerTopComponents();
    }


    /**
     * Called by the reward drawer once a reward has been sent. The bottom bar is told first, then
     * the coin model is forwarded to the seat-apply component.
     */
    private void sendReward(IMUserRewardCoinModel userRewardCoin) {
        getBottomBarComponent().onRewardSent();
        getApplySeatComponent().sendCall(userRewardCoin);
    }

    @Override
    public RoomStateView getRoomState() {
        return getComponent(RoomStateComponent.class);
    }

    @Override
    public AnimComponent getAnimComponent() {
        return getComponent(AnimComponent.class);
    }

    /**
     * Falls back to the last activity on ActivityStack while no root view is set, for example
     * before init or after releaseAll.
     */
    public Context getContext() {
        if (rootView != null) {
            return rootView.getContext();
        }
        return ActivityStack.getInstance().getLastActivity();
    }

    public Fragment getFragment() {
        return fragment;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    @Override
    public RoomSeatApplyView getApplySeatComponent() {
        return getComponent(ApplyForSeatComponent.class);
    }

    @Override
    public RoomAudienceView getCurrentQuestionComponent() {
        return getComponent(CurrentQuestionComponent.class);
    }

    @Override
    public ViewComponent getViewComponent() {
        return getComponent(ViewComponent.class);
    }

    @Override
    public SeatInfoView getTopBar() {
        return getComponent(TopBarComponent.class);
    }

    @Override
    public RoomTipView getRoomTipComponent() {
        return getComponent(RoomTipComponent.class);
    }

    @Override
    public RoomActionView getActionView() {
        // Null until setActionView is called.
        return actionView;
    }

    public void setActionView(RoomActionView actionView) {
        this.actionView = actionView;
    }

    @Override
    public RoomComponentListener getListener() {
        return this;
    }

    @Override
    public RoomUiHelperImpl getRoomComponent() {
        return roomUiHelper;
    }

    @Override
    public RoomTipView getRoomActions() {
        // This role and the next two are all answered by the same RoomTipComponent instance.
        return getRoomTipComponent();
    }

    @Override
    public RoomTipView getInviteSeatView() {
        return getRoomTipComponent();
    }

    @Override
    public RoomTipView getNavigator() {
        return getRoomTipComponent();
    }

    @Override
    public InviteSeatPresenter getUserOperationComponent() {
        return getComponent(UserOperationComponent.class);
    }

    @Override
    public PayView getPayComponent() {
        return getComponent(PayComponent.class);
    }

    @Override
    public RoomContract getToolBoxComponent() {
        return getComponent(ToolBoxComponent.class);
    }

    @Override
    public RoleContract getRoleComponent() {
        return getComponent(RoleComponent.class);
    }

    @Override
    public ImView getImComponent() {
        return getComponent(ImComponent.class);
    }

    @Override
    public LiveMediaController getLiveCoreComponent() {
        return getComponent(LiveCoreComponent.class);
    }

    @Override
    public ConsultCardRecord getConsultCard() {
        return getComponent(SeatQueueComponent.class);
    }

    @Override
    public RoomBottomBarView getBottomBarComponent() {
        return getComponent(BottomBarComponent.class);
    }

    @Override
    public com.lanvovo.dashi.reward.drawer.RewardDrawerActions getRewardDrawer() {
        // The drawer is built only once. The gift panel uses a single tab when the config says so
        // or when the room hides the backpack. For example, with isSingleTab false and
        // getIsShowBackpack false, setGiftSingleTab receives true.
        if (rewardDrawer == null) {
            ConfigOption options = new ConfigOption();
            options.setGiftSingleTab(ConfigHolder.getInstance().isSingleTab() || !getRoomInfoIm().getIsShowBackpack())
                    .setNeedPb(true)
                    .setNeedFreeConntect(true);
            rewardDrawer = new RoomComponentImpl(getRootView(), options, this, getFragment(), userRewardCoinModel -> RoomComponentManager.this.sendReward(userRewardCoinModel));
            // Topics raised by the drawer are routed to handleCommand.
            rewardDrawer.setOnTopicListener(this::handleCommand);
            rewardDrawer.resetSelectedId("", "", "");
        }
        // Each call re-targets the drawer at the current room id, live id and host uid. When the
        // room has no host info, the previous selection stays.
        IMSendUserModel user = getRoomInfoIm().getHostInfo();
        if (user != null) {
            rewardDrawer.resetSelectedId(getRoomInfoIm().getId(), getRoomInfoIm().getLiveId(), user.getUid());
        }

        return rewardDrawer;
    }

    @Override
    public RoomStateContract getRoomStateComponent() {
        return getComponent(RoomStateComponent.class);
    }

    @Override
    public RoomBaseContractView getDebugComponent() {
        return getComponent(DebugComponent.class);
    }

    /**
     * Returns null before init and after releaseAll. A class not yet in the map is built through
     * its no-arg constructor and registered through putComponent, so it is also passed to
     * addComponent. If reflection throws, the stack trace is printed and the map lookup returns
     * null. getRoomState and getRoomStateComponent both resolve to the one RoomStateComponent
     * instance.
     */
    @Override
    public <T extends RoomComponent> T getComponent(Class<T> clazz) {
        if (components == null) {
            return null;
        }
        if (components.get(clazz) == null) {
            try {
                RoomComponent component = clazz.newInstance();
                putComponent(clazz, component);
                return (T) component;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
        return (T) components.get(clazz);
    }

    // "66" reports that a free consult card was used
    private void handleCommand(String topic) {
        // The flag is set on the room info first, and only then is the use shared through the view
        // model.
        if (topic.equals("66")) {
            getRoomInfoIm().setConsumeFreeConsultCard(true);
            getRoomViewModel().shareConsultCardUse();
        }
    }

    /**
     * Returns the live map itself, or null outside the span from init to releaseAll.
     */
    public Map<Class<?>, RoomComponent> getComponentMap() {
        return components;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * A null model, or a call made before init or after releaseAll, is ignored. Relogin events are
     * dropped, and only a successful login reaches the animation component.
     */
    @Override
    public void onLoginState(LoginStateModel model) {
        if (model == null || components == null) {
            return;
        }
        if (model.isRelogin()) {
            return;
        }
        if (model.isLoginSuccess()) {
            getAnimComponent().onLoginState(model);
        }
    }

    @Override
    public void onRoomInfo(RoomInformationModel model) {
        if (model == null || components == null) {
            return;
        }
        IMRoomInfoModel roomInfo = model.getRoomInfo();
        if (roomInfo == null) {
            return;
        }
        // A kicked-out user sees the tip and the room state is not refreshed.
        if (roomInfo.isKickOut()) {
            getRoomTipComponent().showKickOutTip();
            return;
        }
        getRoomStateComponent().onRoomStateRefresh();
    }

    @Override
    public String getTag() {
        // For this class the tag is "RoomComponentManager".
        return getClass().getSimpleName();
    }

    /**
     * Base removal runs first. The map entry is then found by identity rather than equals, and the
     * loop scans every entry. If one instance sits under several keys, only the last key visited
     * is removed.
     */
    @Override
    public void removeComponent(RoomComponent component) {
        super.removeComponent(component);
        Class<?> key = null;
        for (Map.Entry<Class<?>, RoomComponent> entry : components.entrySet()) {
            if (entry.getValue() == component) {
                key = entry.getKey();
            }
        }
        if (key != null) {
            components.remove(key);
        }

    }

    @Override
    public void releaseAll() {
        if (components != null) {
            for (Iterator<Map.Entry<Class<?>, RoomComponent>> it = components.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<Class<?>, RoomComponent> item = it.next();
                super.removeComponent(item.getValue());
                it.remove();
            }
        }
        components = null;
        rewardDrawer = null;
        roomUiHelper = null;
        activity = null;
        fragment = null;
        lifecycleOwner = null;
        rootView = null;
    }

    /**
     * putComponent ignores any class already present, so a component created earlier by
     * getComponent keeps its instance.
     */
    private void registerBottomComponents() {
        putComponent(ViewComponent.class, new ViewComponent());
        putComponent(RoleComponent.class, new RoleComponent());
        putComponent(BottomBarComponent.class, new BottomBarComponent());
        putComponent(SeatQueueComponent.class, new SeatQueueComponent());
        putComponent(ImComponent.class, new ImComponent());
        putComponent(LiveCoreComponent.class, new LiveCoreComponent());
        putComponent(RoomTipComponent.class, new RoomTipComponent());
        // the room state (entry lock) and user-operation components the manager hands out
        putComponent(RoomStateComponent.class, new RoomStateComponent());
        putComponent(UserOperationComponent.class, new UserOperationComponent());

    }

    private void registerTopComponents() {
        putComponent(TopBarComponent.class, new TopBarComponent());
        putComponent(CurrentQuestionComponent.class, new CurrentQuestionComponent());
        putComponent(ToolBoxComponent.class, new ToolBoxComponent());
        putComponent(ApplyForSeatComponent.class, new ApplyForSeatComponent());
        putComponent(AnnualComponent.class, new AnnualComponent());
        putComponent(AnimComponent.class, new AnimComponent());
        // the pay component the manager hands out comes last, as getComponent would add it: it takes every
        // activity result, so the seat form's (request 678) reaches ApplyForSeatComponent first
        putComponent(PayComponent.class, new PayComponent());
    }

    /**
     * The first registration for a class wins. A later put for the same class neither replaces the
     * stored component nor calls addComponent again, so no key is ever added twice.
     */
    private void putComponent(Class<?> clazz, RoomComponent component) {
        if (components.get(clazz) == null) {
            components.put(clazz, component);
            addComponent(component);
        }
    }

    /**
     * roomInfoIm must be non-null, since its methods are called directly. An existing
     * RoomInformationModel from getRoomInfo3 is reused, otherwise a blank one is made. The video
     * and camera flags go to the room helper before the model is published to the view model. The
     * recommended-goods check runs last, using the room id.
     */
    private void applyRoomInfo(IMRoomInfoModel roomInfoIm) {
        RoomInformationModel roomInfoModel = getRoomInfo3();
        if (roomInfoModel == null) {
            roomInfoModel = new RoomInformationModel(null, null);
        }
        getRoomHelper().setVideoLive(roomInfoIm.isVideoLive());
        getRoomHelper().setEnableCamera(roomInfoIm.isEnableCamera());

        roomInfoModel.setRoomInfo(roomInfoIm);
        getRoomViewModel().setRoomInformation(roomInfoModel);

        getRoomViewModel().checkHasRecommendGoods(roomInfoIm.getId(), getLifecycleOwner(), activity);
    }


    /**
     * The provider that components reach their context, root view, fragment and lifecycle through:
     * the manager itself.
     */
    public static RoomComponentManager getComponentProvider() {
        return getInstance();
    }

    /**
     * Whether the bottom bar's camera guide was shown; it shows once per process.
     */
    public GuideState getGuideState() {
        return guideState;
    }

    /**
     * A plain mutable flag with no synchronization. It is held by the singleton, so it survives
     * releaseAll and later init calls.
     */
    public static final class GuideState {
        private boolean shown;

        public boolean isShown() {
            return shown;
        }

        public void setShown(boolean shown) {
            this.shown = shown;
        }
    }
}
