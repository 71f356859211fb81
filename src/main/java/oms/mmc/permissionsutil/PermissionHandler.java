/*
 * Requests permissions with a callback that also carries rationale texts. requestPermissions hands
 * the activity, callback and permissions straight to PermissionRequest.
 */
package oms.mmc.permissionsutil;

import androidx.fragment.app.FragmentActivity;

import oms.mmc.permissionsutil.model.PermissionRationale;

/**
 * 申请权限（见 {@link PermissionRequest}）；回调带权限说明。
 */
public class PermissionHandler {

    public static void requestPermissions(FragmentActivity activity, FragmentPermissionCompatCallBacks callBacks, String... permissions) {
        PermissionRequest.requestPermissions(activity, callBacks, permissions);
    }

    /**
     * Adds only a constructor over BasePermissionHandler, so subclasses still implement onGranted
     * and onDenied and read their rationales through getRationales.
     */
    public abstract static class FragmentPermissionCompatCallBacks extends PermissionHandlers.BasePermissionHandler {
        public FragmentPermissionCompatCallBacks(FragmentActivity activity, PermissionRationale... rationales) {
            super(activity, rationales);
        }
    }
}
