/*
 * Stops the chain if isActivityUnavailable reports true, and otherwise passes the activity to
 * handleNext.
 */
package com.lanvovo.dashi.home.dialog.handle;

import androidx.fragment.app.FragmentActivity;

/**
 * DialogLauncher 引导链中的一步：首个弹窗。树中没有这一步的弹窗和接口，所以直接交给下一步。
 */
public class FirstDialogHandler extends DialogHandler {

    @Override
    public void handle(FragmentActivity activity) {
        if (isActivityUnavailable(activity)) {
            return;
        }
        handleNext(activity);
    }

    /**
     * 从这一步开始走链（DialogLauncher.checkAndShow）。
     */
    public void show(FragmentActivity activity) {
        // Runs the same availability guard as any other step.
        handle(activity);
    }
}
