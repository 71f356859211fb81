/*
 * Declares the callback type for permission requests, and forwards permission checks and requests
 * to PermissionRequest. Callers can reach both through this one class, which does nothing beyond
 * that delegation.
 */
package oms.mmc.permissionsutil;

import java.util.List;

/**
 * 权限申请的回调类型。
 */
public class PermissionCallbacks {

    /** 权限全部授予（onGranted）或有被拒绝的（onDenied，带被拒绝的权限）。 */
    public interface PermissionCallback {
        void onGranted();

        void onDenied(List<String> deniedPermissionList);
    }

    public static boolean hasPermission(android.content.Context context, String permission) {
        return PermissionRequest.hasPermission(context, permission);
    }

    public static void requestPermissions(androidx.fragment.app.FragmentActivity activity, PermissionCallback callback,
                                          String[] permissions) {
        PermissionRequest.requestPermissions(activity, callback, permissions);
    }
}
