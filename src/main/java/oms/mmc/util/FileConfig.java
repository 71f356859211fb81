/*
 * Builds the device-id directory path as a device subfolder of the shared root.
 */
package oms.mmc.util;

import java.io.File;

/**
 * 文件目录：设备号文件所在目录。
 */
public class FileConfig {
    public static final String DEVICE_DIR = ManifestReader.ROOT_DIR + File.separator + "device";
}
