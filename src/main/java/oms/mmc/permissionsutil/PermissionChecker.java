package oms.mmc.permissionsutil;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * 权限检查。
 */
public class PermissionChecker {

    /** 是否已持有 permission。 */
    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** 系统是否按运行时申请权限（Android 6.0 起）；更早的系统安装时即已授予。 */
    public static boolean hasPermission(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** The density conversions (dp2px, dip2px, ...) under the name callers reach them by. */
    public static class Density extends com.talvavan.lingjidashi.base.lib.utils.DensityUtils {
    }
}
