package oms.mmc.utils;

/**
 * The base library's app helpers under the package some modules import.
 */
public class AppUtils extends com.talvavan.lingjidashi.base.lib.utils.AppUtils {
}
