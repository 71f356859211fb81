/*
 * Maps RomUtils' theme-ROM checks one-to-one onto the names the notification theme code calls,
 * each returning that RomUtils answer unchanged; isLightMode through isLightRom4 correspond in
 * order to the first through seventh light-theme checks.
 */
package com.talvavan.lingjidashi.base.lib.utils;

/**
 * The ROM look checks (RomUtils) under the names the keep-live notification theme uses.
 */
public class ThemeUtils {

    /**
     * Only this method refers to the dark-theme check.
     */
    public static boolean isDarkMode() {
        return RomUtils.isDarkThemeRom();
    }

    public static boolean isLightMode() {
        return RomUtils.isFirstLightThemeRom();
    }

    public static boolean isFallbackRom() {
        return RomUtils.isSecondLightThemeRom();
    }

    public static boolean isReferenceRom() {
        return RomUtils.isThirdLightThemeRom();
    }

    public static boolean isVendorRom() {
        return RomUtils.isFourthLightThemeRom();
    }

    public static boolean isLightRom2() {
        return RomUtils.isFifthLightThemeRom();
    }

    public static boolean isLightRom3() {
        return RomUtils.isSixthLightThemeRom();
    }

    public static boolean isLightRom4() {
        return RomUtils.isSeventhLightThemeRom();
    }
}
