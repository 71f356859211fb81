/*
 * Offers permission requests from either a Fragment or a FragmentActivity. Each overload passes
 * its host, callback and permission array unchanged to the matching PermissionRequest method.
 */
package oms.mmc.permissionsutil;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * 申请权限（见 {@link PermissionRequest}）。
 */
public class PermissionsHelper {

    public static void requestPermissions(Fragment fragment, PermissionCallbacks.PermissionCallback callback, String[] permissions) {
        PermissionRequest.requestPermissions(fragment, callback, permissions);
    }

    public static void requestPermissions(FragmentActivity activity, PermissionCallbacks.PermissionCallback callback, String[] permissions) {
        PermissionRequest.requestPermissions(activity, callback, permissions);
    }
}
