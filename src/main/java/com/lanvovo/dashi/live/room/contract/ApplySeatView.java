package com.lanvovo.dashi.live.room.contract;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.live.room.upseat.ApplySeatModel;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.utils.keyboard.SoftKeyboardHelper;

/**
 * Seat-application view. Both isApplying and getApplyText are synchronous queries.
 */
public interface ApplySeatView extends RoomComponent {
    boolean isApplying();

    void cancelApply();

    void setApplyEnabled(boolean enable);

    void onApplyClick(View clickedView);

    void refreshApplyList();

    void dismissApplyPanel();

    void showApplyPanel();

    void hideApplyPanel();

    /**
     * taskCount is a plain int. This contract sets no range for it.
     */
    void updateApplyCount(int taskCount);

    void resetApply();

    void clearApplyInput();

    void setLoading(boolean loading);

    /**
     * The RecyclerView is bound together with its container view.
     */
    void bindRecyclerView(View container, RecyclerView rv);

    /**
     * Takes the room id and room number as two separate strings. Completion is reported through
     * the SafeClick.VoidCallback.
     */
    void applySeat(String roomId, String roomNumber, ApplySeatModel applySeatModel, SafeClick.VoidCallback callback);

    void setKeyboardListener(SoftKeyboardHelper.KeyboardListener listener);

    String getApplyText();
}
