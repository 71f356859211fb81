/*
 * Declares a hook that says whether to intercept a given NotificationOperation, and that receives
 * an Intent to handle.
 */
package com.talvavan.lingjidashi.base.lib.utils.keeplive;

import android.content.Intent;

import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationOperation;

public interface NotificationController {

    boolean shouldIntercept(NotificationOperation operation);

    void handleIntent(Intent intent);
}
