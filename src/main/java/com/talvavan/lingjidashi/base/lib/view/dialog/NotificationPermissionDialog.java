package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;

public class NotificationPermissionDialog extends NotificationPermissionDialog2 {

    public NotificationPermissionDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        // The third constructor argument is always true for this subclass; it only swaps the
        // layout.
        super(context, lifecycleOwner, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_notification_permission_dialog2;
    }

}
