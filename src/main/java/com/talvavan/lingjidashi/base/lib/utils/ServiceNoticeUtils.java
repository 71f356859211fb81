package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmSingleDialog;

/**
 * The service notice (服务须知) a buyer reads before ordering a service: a one-button dialog with its text.
 */
public class ServiceNoticeUtils {

    public static void showServiceNotice(Activity activity, LifecycleOwner owner) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ConfirmSingleDialog dialog = new ConfirmSingleDialog(activity, owner);
        dialog.setTitleText(activity.getString(R.string.base_service_notice_text));
        dialog.show();
    }
}
