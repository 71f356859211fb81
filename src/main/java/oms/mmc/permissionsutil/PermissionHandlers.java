/*
 * Holds the abstract base for permission callbacks that keep the requesting activity and its
 * rationale texts. Subclasses supply the grant and denial handling.
 */
package oms.mmc.permissionsutil;

import androidx.fragment.app.FragmentActivity;

import oms.mmc.permissionsutil.model.PermissionRationale;

/**
 * 权限结果处理的基类（基础库用的名字）。
 */
public class PermissionHandlers {

    /** 带申请说明的权限回调：子类处理授予（onGranted）与拒绝（onDenied）。 */
    public abstract static class BasePermissionHandler implements PermissionCallbacks.PermissionCallback {
        protected final FragmentActivity activity;
        protected final PermissionRationale[] rationales;

        public BasePermissionHandler(FragmentActivity activity, PermissionRationale... rationales) {
            this.activity = activity;
            this.rationales = rationales;
        }

        /**
         * Returns the array given to the constructor, which is empty when no rationales were
         * passed.
         */
        public PermissionRationale[] getRationales() {
            return rationales;
        }
    }
}
