/*
 * A static entry point that sends permission requests from an activity or a fragment to a
 * per-activity delegate fragment obtained from the PermissionDelegate singleton. Both request
 * methods resolve the hosting FragmentActivity, fetch its delegate and pass it the activity, the
 * callback and the permission names. Permission checks are handed straight to PermissionChecker.
 */
package oms.mmc.permissionsutil;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import oms.mmc.permissionsutil.delegate.PermissionDelegate;
import oms.mmc.permissionsutil.delegate.PermissionDelegateFragment;

public class PermissionRequest {

    /**
     * No instances are made; every member is static.
     */
    private PermissionRequest() {

    }


    public static void requestPermissions(final FragmentActivity activity, PermissionCallbacks.PermissionCallback callback,
                                          String[] permissions) {
        PermissionDelegateFragment delegateFragment = findDelegate(activity);
        // If no delegate comes back, the request is dropped and the callback is never invoked.
        if (delegateFragment!=null) {
            delegateFragment.request(activity, callback, permissions);
        }
    }


    public static void requestPermissions(Fragment fragment, PermissionCallbacks.PermissionCallback callback,
                                          String[] permissions) {

        final FragmentActivity activity = fragment.getActivity();
        // If the fragment is not attached, or its activity is finishing, the call does nothing.
        if (activity != null && !activity.isFinishing()) {
            PermissionDelegateFragment delegateFragment = findDelegate(activity);
            if (delegateFragment!=null) {
                delegateFragment.request(activity, callback, permissions);
            }
        }
    }


    public static boolean hasPermission(Context context, String permission) {
        return oms.mmc.permissionsutil.PermissionChecker.hasPermission(context, permission);
    }


    private static PermissionDelegateFragment findDelegate(FragmentActivity activity) {
        return PermissionDelegate.getInstance().getPermissionFragment(activity);
    }

}
