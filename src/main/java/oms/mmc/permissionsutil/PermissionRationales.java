/*
 * Gives the model PermissionRationale a nested name under this class. Both constructors pass their
 * arguments unchanged to the model, either as literal texts or as string resource ids read through
 * a Context.
 */
package oms.mmc.permissionsutil;

import android.content.Context;

/**
 * 权限说明（{@link oms.mmc.permissionsutil.model.PermissionRationale}），基础库用的名字。
 */
public class PermissionRationales {

    public static class PermissionRationale extends oms.mmc.permissionsutil.model.PermissionRationale {
        public PermissionRationale(String title, String message) {
            super(title, message);
        }

        public PermissionRationale(Context context, int titleRes, int messageRes) {
            super(context, titleRes, messageRes);
        }
    }
}
