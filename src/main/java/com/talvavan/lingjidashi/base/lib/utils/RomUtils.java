package com.talvavan.lingjidashi.base.lib.utils;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Which notification-panel look the device's ROM has, for the notification theme detectors: the
 * vendor ROMs below draw a light panel; otherwise the system night mode means a dark one.
 */
public class RomUtils {

    public static boolean isDarkThemeRom() {
        int mode = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isFirstLightThemeRom() {
        return com.talvavan.lingjidashi.base.lib.utils.device.RomUtils.isXiaomi();
    }

    public static boolean isSecondLightThemeRom() {
        return com.talvavan.lingjidashi.base.lib.utils.device.RomUtils.isHuawei();
    }

    public static boolean isThirdLightThemeRom() {
        return com.talvavan.lingjidashi.base.lib.utils.device.RomUtils.isOppo();
    }

    public static boolean isFourthLightThemeRom() {
        return com.talvavan.lingjidashi.base.lib.utils.device.RomUtils.isVivo();
    }

    public static boolean isFifthLightThemeRom() {
        return com.talvavan.lingjidashi.base.lib.utils.device.RomUtils.isMeizu();
    }

    public static boolean isSixthLightThemeRom() {
        return com.talvavan.lingjidashi.base.lib.utils.device.RomUtils.isEssential();
    }

    public static boolean isSeventhLightThemeRom() {
        return com.talvavan.lingjidashi.base.lib.utils.device.RomUtils.isMiuiV9();
    }
}
