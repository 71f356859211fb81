package oms.mmc.util;

/**
 * The base library's activity helpers under the package some modules import.
 */
public class ActivityUtils extends com.talvavan.lingjidashi.base.lib.utils.ActivityUtils {
}
