package com.lanvovo.dashi.live.room.contract;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentListener;
import com.lanvovo.dashi.live.room.ui.component.impl.AnimComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.ViewComponent;
import com.lanvovo.dashi.live.room.component.contract.ImView;
import com.lanvovo.dashi.live.room.component.contract.PayView;
import com.lanvovo.dashi.live.room.component.contract.RoomTipView;
import com.lanvovo.dashi.live.room.contract.component.RoleContract;
import com.lanvovo.dashi.live.room.contract.component.RoomContract;
import com.lanvovo.dashi.live.room.contract.component.RoomStateContract;
import com.lanvovo.dashi.live.room.core.contract.LiveMediaController;
import com.lanvovo.dashi.live.room.ui.helper.impl.RoomUiHelperImpl;
import com.lanvovo.dashi.reward.drawer.RewardDrawerActions;

/**
 * Central lookup for room components, so callers reach other components through this provider
 * instead of holding direct references.
 */
public interface ComponentProvider extends RoomComponent {

    RoomStateView getRoomState();

    AnimComponent getAnimComponent();

    RoomSeatApplyView getApplySeatComponent();

    RoomAudienceView getCurrentQuestionComponent();

    ViewComponent getViewComponent();

    SeatInfoView getTopBar();

    RoomTipView getRoomTipComponent();

    InviteSeatPresenter getUserOperationComponent();

    PayView getPayComponent();

    RoomContract getToolBoxComponent();

    RoleContract getRoleComponent();

    ImView getImComponent();

    LiveMediaController getLiveCoreComponent();

    ConsultCardRecord getConsultCard();

    RoomBottomBarView getBottomBarComponent();

    RewardDrawerActions getRewardDrawer();

    RoomStateContract getRoomStateComponent();

    RoomBaseContractView getDebugComponent();

    /**
     * The tip component under the names the components ask for it: the bottom bar's room
     * actions, the seat apply's invite prompts and the top bar's navigator.
     */
    RoomTipView getRoomActions();

    RoomTipView getInviteSeatView();

    RoomTipView getNavigator();

    /**
     * The room page's helper (notification, kick-out dialog, leaving the live room).
     */
    RoomUiHelperImpl getRoomComponent();

    /**
     * The room's action view, when one is set (callers check for null).
     */
    RoomActionView getActionView();

    /**
     * The room's listener for results components report (pay results): the manager.
     */
    RoomComponentListener getListener();

    <T extends RoomComponent> T getComponent(Class<T> componentClass);

    /**
     * Resets all provided components.
     */
    void releaseAll();

    Context getContext();

    Fragment getFragment();

    LifecycleOwner getLifecycleOwner();

    View getRootView();

    /** The room's video side is its live core (ToolBoxComponent reports the beauty panel to it). */
    default LiveMediaController getVideoComponent() {
        return getLiveCoreComponent();
    }

    /** The room's menu; only its settings entry is called (a tool slot the grid never shows). */
    default RoomMenu getRoomMenuComponent() {
        return () -> {
        };
    }

    /** The host's question actions (UserOperationComponent re-asks a leaving user's question). */
    default QuestionPresenter getPresenter() {
        return (uid, question, extra, callback) -> {
        };
    }

    /** The room menu: nothing in the tree shows a settings page for it. */
    interface RoomMenu {
        void openSetting();
    }

    /** Asks a question for a user: nothing in the tree sends it (no request for it exists). */
    interface QuestionPresenter {
        void askQuestion(String uid, String question, Object extra, Object callback);
    }
}
