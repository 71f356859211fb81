/*
 * Process-wide singleton, built lazily by the holder-class idiom, that returns the
 * PermissionDelegateFragment which FragmentDelegateManager.getFragmentFromActivity gives for an
 * activity.
 */
package oms.mmc.permissionsutil.delegate;

import androidx.fragment.app.FragmentActivity;

import oms.mmc.permissionsutil.lifecycle.FragmentDelegateManager;

public class PermissionDelegate {

    private static class InstanceHolder {
        private static final PermissionDelegate INSTANCE = new PermissionDelegate();
    }

    public static PermissionDelegate getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Returns null for a null or finishing activity, so callers must check the result before
     * requesting permissions.
     */
    public PermissionDelegateFragment getPermissionFragment(FragmentActivity activity) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return FragmentDelegateManager.getInstance()
                .getFragmentFromActivity(activity, PermissionDelegateFragment.class);
    }

}
