// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a popup placed below the view
// given to the builder's atView(), moved by its offsets.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.TOP | Gravity.START;
    }

    @Override
    protected void onShow() {
        super.onShow();
        View atView = popupInfo.atView;
        if (atView == null || contentContainer == null) {
            return;
        }
        post(() -> place(atView));
    }

    private void place(View atView) {
        int[] at = new int[2];
        int[] self = new int[2];
        atView.getLocationInWindow(at);
        getLocationInWindow(self);
        contentContainer.setTranslationX(at[0] - self[0] + popupInfo.offsetX);
        contentContainer.setTranslationY(at[1] - self[1] + atView.getHeight() + popupInfo.offsetY);
    }
}
