/*
 * Uses NotificationPermissionDialog2's behaviour with its own layout. It adds a static helper that
 * shows the dialog, ties the resulting stream to the given lifecycle owner, and calls
 * NotifyManager's openNotificationSettings when the result's confirmed flag is set.
 */
package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.channel.NotifyManager;

public class NotificationPermissionDialog extends NotificationPermissionDialog2 {

    public NotificationPermissionDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_notification_permission_dialog2;
    }

    /**
     * 弹出通知权限弹窗，订阅随 lifecycleOwner 结束
     */
    public static void show(Activity activity, LifecycleOwner lifecycleOwner) {
        // The subscription is bound to lifecycleOwner through LifecycleTransformers. Results whose
        // confirmed flag is false are ignored.
        new NotificationPermissionDialog(activity, lifecycleOwner).showAsObservable()
                .as(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                .subscribe(result -> {
                    if (result.getConfirmedFlag()) {
                        NotifyManager.getInstance().openNotificationSettings();
                    }
                });
    }

}
