/*
 * Stops the chain if isActivityUnavailable reports true, and otherwise passes the activity
 * straight to handleNext.
 */
package com.lanvovo.dashi.home.dialog.handle;

import androidx.fragment.app.FragmentActivity;

/**
 * DialogLauncher 引导链中的一步：兜底（链首）。树中没有这一步的弹窗和接口，所以直接交给下一步。
 */
public class FallbackHandler extends DialogHandler {

    @Override
    public void handle(FragmentActivity activity) {
        if (isActivityUnavailable(activity)) {
            return;
        }
        handleNext(activity);
    }
}
