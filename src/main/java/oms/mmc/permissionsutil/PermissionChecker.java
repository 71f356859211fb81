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

    /** dp to pixels. */
    public static class DensityUtils {
        public static int dp(Context context, float dp) {
            return oms.mmc.util.AppHelper.dpToPx(context, dp);
        }
    }

    /** Draw-over-apps permission before Android 6, where it is a setting on the app's own page. */
    public static class OverlayPermission {
        public static void request(Context context) {
            android.content.Intent intent = new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    android.net.Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
    }

    }

    public static int dp2px(android.content.Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

}
