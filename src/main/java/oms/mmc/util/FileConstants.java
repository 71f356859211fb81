/*
 * Re-exposes ManifestReader.ROOT_DIR under this class's name.
 */
package oms.mmc.util;

/**
 * 文件目录常量。
 */
public class FileConstants {
    public static final String ROOT_DIR = ManifestReader.ROOT_DIR;
}
