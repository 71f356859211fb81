/*
 * Answers device questions from Build fields and from two system properties read once when the
 * class loads: a version name and a display id, both lowercased. The static block fills those two
 * cached strings. Below API 26 it reads them from the system build.prop file, and otherwise
 * through a reflective call to the hidden system-properties getter. The vendor and version checks
 * then only compare against these strings or against Build constants. Overlay questions go either
 * through a cached screen-size check or through an app-ops query made by reflection.
 */
package com.talvavan.lingjidashi.base.lib.utils.device;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("PrivateApi")
public class RomUtils {
    private static final String TAG = "QMUIDeviceHelper";

    /**
     * Matched exactly and case-sensitively by boardMatches, which is why both letter cases are
     * listed; Build.BOARD is never lowercased.
     */
    private static final String[] meizuBoards = new String[]{"m9", "M9", "mx", "MX"};

    /**
     * Cache for isOverlayPermitted: once overlayChecked is true, the stored value is returned
     * whatever context later calls pass.
     */
    private static boolean overlayChecked = false;
    private static boolean overlayAllowed = false;
    /**
     * Lowercased once at class load, so the brand checks test for lowercase substrings; a brand
     * string with extra text around the keyword still matches.
     */
    private static final String brand = Build.BRAND.toLowerCase();

    private static final String displayIdProp = "ro.build.display.id";
    private static final String flymeKeyword = "flyme";

    private static final String miuiVersionNameProp = "ro.miui.ui.version.name";
    /**
     * Stays null when neither build.prop nor the reflective getter yields the key, which makes
     * hasMiuiVersion and every version-name check false.
     */
    private static String miuiVersion;

    private static String displayId;

    private static final String zukZ1Model = "zuk z1";
    private static final String zteC2016Model = "zte c2016";
    private static final String essentialBrand = "essential";

    static {
        Properties properties = new Properties();
        if (Build.VERSION.SDK_INT < 26) {
            // build.prop is only read directly below Android O
            FileInputStream fileInputStream = null;
            try {
                // Any failure to open or parse the file is swallowed, leaving properties empty so
                // every lookup falls through to the reflective getter.
                fileInputStream = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
                properties.load(fileInputStream);
            } catch (Exception ignored) {
            } finally {
                CloseUtils.closeQuietly(fileInputStream);
            }
        }
        // If the class or method lookup throws, both cached strings stay null even when build.prop
        // had values, because the assignments come after the lookup.
        try {
            @SuppressLint("PrivateApi")
            Class<?> clz = Class.forName("android.os.SystemProperties");
            //noinspection ConstantConditions
            Method get = clz.getDeclaredMethod("get", String.class);

            miuiVersion = getSystemProperty(properties, get, miuiVersionNameProp);

            displayId = getSystemProperty(properties, get, displayIdProp);
        } catch (Exception ignore) {
        }
    }


    public static boolean isLegacyMi6Device() {
        // All three must hold: the manufacturer match, SDK exactly 28, and the exact model string
        // from isMi6.
        return isXiaomi() && isAndroid9() && isMi6();
    }

    public static boolean isMi6() {
        // Exact, case-sensitive comparison, unlike the two model checks below, which lowercase the
        // model and match substrings.
        return Build.MODEL.equals("MI 6");
    }

    public static boolean isZukZ1() {
        return Build.MODEL != null && Build.MODEL.toLowerCase().contains(zukZ1Model);
    }

    public static boolean isZteC2016() {
        return Build.MODEL != null && Build.MODEL.toLowerCase().contains(zteC2016Model);
    }

    public static boolean isXiaomi() {
        return Build.MANUFACTURER.toLowerCase().equals("xiaomi");
    }

    public static boolean isVivo() {
        return brand.contains("vivo") || brand.contains("bbk");
    }


    // The result is computed once and cached
    public static boolean isOverlayPermitted(Context context) {
        if (overlayChecked) return overlayAllowed;

        // Decided only by screen size: the app-ops path in isOverlayAllowedInternal is not used
        // here.
        overlayAllowed = isLargeScreen(context);
        overlayChecked = true;

        return overlayAllowed;
    }

    public static boolean isAndroid9() {
        return Build.VERSION_CODES.P == Build.VERSION.SDK_INT;
    }


    public static boolean isEssential() {
        return brand.contains(essentialBrand);
    }


    /**
     * Compares Build.BOARD against each entry with equals; a null board gives false before the
     * loop.
     */
    private static boolean boardMatches(String[] arr) {
        String board = Build.BOARD;
        if (board == null) return false;

        for (String item : arr) {
            if (board.equals(item)) return true;
        }

        return false;
    }

    public static boolean isOppo() {
        return brand.contains("oppo");
    }


    public static boolean isMeizu() {
        // True on a listed board, or when the lowercased display id contains flymeKeyword.
        return boardMatches(meizuBoards) || isFlyme();
    }


    public static boolean isMiuiV9() {
        // The literal is the receiver, so a null cached version gives false rather than throwing;
        // the cache is lowercased, hence the lowercase literals.
        return "v9".equals(miuiVersion);
    }

    public static boolean isMiuiV8() {
        return "v8".equals(miuiVersion);
    }

    public static boolean isMiuiV7() {
        return "v7".equals(miuiVersion);
    }

    public static boolean isMiuiV6() {
        return "v6".equals(miuiVersion);
    }


    public static boolean isMiuiV5() {
        return "v5".equals(miuiVersion);
    }

    public static boolean hasMiuiVersion() {
        return !TextUtils.isEmpty(miuiVersion);
    }

    public static boolean isHuawei() {
        return brand.contains("huawei") || brand.contains("honor");
    }


    // Compares the x.y.z version found in the display id against 5.2.4
    public static boolean isMiuiV5OrLater() {
        // Starts true, so a missing display id, no x.y.z match, or a major above 5 keeps it true.
        // Traces: "6.0.1" stays true, "5.1.9" becomes false (minor below 2), "5.2.3" becomes
        // false, "5.2.4" stays true and "4.9.9" becomes false.
        boolean result = true;
        if (displayId != null && !displayId.equals("")) {
            // Two dotted number groups followed by one digit; find() takes the first such run in
            // the id, so "build 5.2.4 x" yields "5.2.4".
            Pattern r = Pattern.compile("(\\d+\\.){2}\\d");
            Matcher m = r.matcher(displayId);
            if (m.find()) {
                String version = m.group();
                if (version != null && !version.equals("")) {
                    // The matched text always has exactly two dots, so the split gives three parts
                    // and the length checks below always pass.
                    String[] versionSplit = version.split("\\.");
                    if (versionSplit.length == 3 && Integer.parseInt(versionSplit[0]) >= 5) {
                        if (Integer.parseInt(versionSplit[0]) == 5) {
                            if (Integer.parseInt(versionSplit[1]) >= 2) {
                                if (Integer.parseInt(versionSplit[1]) == 2) {
                                    if (Integer.parseInt(versionSplit[2]) >= 4) {
                                        result = true;
                                    } else {
                                        result = false;
                                    }
                                }
                            } else {
                                result = false;
                            }
                        }

                    } else if (versionSplit.length == 3) {
                        result = false;
                    }
                }

            }
        }

        // The version result counts only when isMeizu is true; on any other device the method
        // returns false.
        if (isMeizu()) {
            return result == true;
        } else {
            return false;
        }
    }


    public static boolean isMiuiBelowV8() {
        // Starts false and becomes true only when the first x.y.z run has a major below 8; for
        // example "7.1.0" gives true and "8.0.0" gives false. As above, the result is returned
        // only when isMeizu holds.
        boolean result = false;
        if (displayId != null && !displayId.equals("")) {
            Pattern r = Pattern.compile("(\\d+\\.){2}\\d");
            Matcher m = r.matcher(displayId);
            if (m.find()) {
                String version = m.group();
                if (version != null && !version.equals("")) {
                    String[] versionSplit = version.split("\\.");
                    if (versionSplit.length >= 1 && Integer.parseInt(versionSplit[0]) < 8) {
                        result = true;
                    }
                }
            }
        }
        if (isMeizu()) {
            return result == true;
        } else {
            return false;
        }
    }


    public static boolean isFlyme() {
        // displayId was lowercased when cached, so the lowercase keyword matches whatever case the
        // property used.
        return !TextUtils.isEmpty(displayId) && displayId.contains(flymeKeyword);
    }

    public static boolean isOverlayAllowedInternal(Context context) {
        boolean allowed = false;
        // From API 19 the check asks the app-ops service about op 24 for this package. Below that
        // it tests one bit of the application flags. Any exception leaves the result false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            allowed = checkOp(context, 24);
        } else {
            try {
                //noinspection ConstantConditions
                allowed = (context.getApplicationInfo().flags & 0x8000000) == 0x8000000;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return allowed;
    }

    /**
     * Try to call {@link AppOpsManager#checkOp} in Android 4.4+
     *
     * @param context 判断的上下文
     * @param op      op code
     * @return true if the op is allowed, false otherwise
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean checkOp(Context context, int op) {
        // The method is looked up by reflection with the (int, int, String) signature and called
        // with Binder's calling uid, which outside a binder call is this process's own uid. Only
        // MODE_ALLOWED gives true; any other mode or any reflection failure gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                Method method = manager.getClass().getDeclaredMethod("checkOp", int.class, int.class, String.class);
                int result = (int) method.invoke(manager, op, Binder.getCallingUid(), context.getPackageName());
                return result == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    @Nullable
    private static String getSystemProperty(Properties properties, Method get, String key) {
        // A value from build.prop wins. The reflective getter is a static method, invoked with a
        // null receiver, and is only tried when the file lacked the key.
        String value = properties.getProperty(key);
        if (value == null) {
            try {
                value = (String) get.invoke(null, key);
            } catch (Exception ignore) {

            }
        }

        if (value != null) {
            value = value.toLowerCase();
        }

        return value;
    }


    private static boolean isLargeScreen(Context context) {
        // Masks out the screen-size bits and compares them with LARGE, so both the large and
        // xlarge buckets count.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
