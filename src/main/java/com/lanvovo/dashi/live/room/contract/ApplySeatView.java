package com.lanvovo.dashi.live.room.contract;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.talvavan.lingjidashi.base.lib.listener.Callbacks.Callback2;
import com.lanvovo.dashi.live.room.upseat.ApplySeatModel;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.utils.keyboard.SoftKeyboardHelper;

/**
 * The view component's contract (ViewComponent): seat dialog, keyboard, tarot result, consult card, status bar.
 */
public interface ApplySeatView extends RoomComponent {
    boolean hasConsultCard();

    void showSeatDialog();

    void onFollowStateChanged(boolean enable);

    void onLayoutAttached(View clickedView);

    void adjustStatusBar();

    void showCloseMicTip();

    void openLiveChatList();

    void onConsultCardClick();

    /**
     * taskCount is a plain int. This contract sets no range for it.
     */
    void updateMessageCount(int taskCount);

    default void resetApply() {
    }

    default void clearApplyInput() {
    }

    void setAnnounceVisible(boolean loading);

    /**
     * The RecyclerView is bound together with its container view.
     */
    void setupKeyboard(View container, RecyclerView rv);

    /**
     * Takes the room id and room number as two separate strings. Completion is reported through
     * the Callback2.
     */
    void onTarotResult(String roomId, String roomNumber, ApplySeatModel applySeatModel, Callback2 callback);

    void addKeyboardListener(SoftKeyboardHelper.KeyboardListener listener);

    String getHostAvatar();
}
