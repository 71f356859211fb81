package com.talvavan.lingjidashi.base.lib.manager;

import android.Manifest;
import android.content.Context;

import oms.mmc.permissionsutil.PermissionChecker;

/**
 * The runtime permissions the app explains on its home screen (photos/camera and microphone, as
 * the home permission dialog lists them).
 */
public class PermissionManager {

    private static final String[] REQUIRED = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    private PermissionManager() {
    }

    /** True when every required permission is granted. */
    public static boolean hasRequiredPermissions(Context context) {
        for (String permission : REQUIRED) {
            if (!PermissionChecker.hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }
}
