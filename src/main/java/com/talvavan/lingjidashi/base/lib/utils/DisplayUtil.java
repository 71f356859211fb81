package com.talvavan.lingjidashi.base.lib.utils;

/**
 * The dp/px helpers of {@link DensityUtils} under the name their callers use.
 */
public class DisplayUtil extends DensityUtils {
}
