package com.talvavan.lingjidashi.base.lib.utils;

import java.util.Locale;

/**
 * The device's region.
 */
public class LocaleUtil {

    /** The region code of the default locale, such as "CN" or "TW". */
    public static String getCountryName() {
        return Locale.getDefault().getCountry();
    }
}
