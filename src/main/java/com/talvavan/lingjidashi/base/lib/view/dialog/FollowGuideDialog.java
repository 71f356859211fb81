package com.talvavan.lingjidashi.base.lib.view.dialog;

import androidx.fragment.app.FragmentActivity;

/**
 * After a follow: the notification prompt, when it is due ({@link DialogHelper#showIfNeeded}).
 */
public class FollowGuideDialog {

    public static boolean show(FragmentActivity activity) {
        return DialogHelper.showIfNeeded(activity);
    }
}
