/*
 * Points the cache directory at a cache folder under the shared root.
 */
package oms.mmc.util;

import java.io.File;

/**
 * 缓存目录。
 */
public class StorageConfig {
    public static final File cacheDir = new File(ManifestReader.ROOT_DIR, "cache");
}
