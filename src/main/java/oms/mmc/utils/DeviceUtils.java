package oms.mmc.utils;

/**
 * The device id helper under the package some modules import.
 */
public class DeviceUtils extends oms.mmc.util.DeviceIdHelper {
}
