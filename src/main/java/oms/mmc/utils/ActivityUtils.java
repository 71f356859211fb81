package oms.mmc.utils;

/**
 * The base library's activity helpers under the package some modules import.
 */
public class ActivityUtils extends com.talvavan.lingjidashi.base.lib.utils.ActivityUtils {
}
