package com.talvavan.lingjidashi.base.lib.utils;

/**
 * The MMKV helpers under the name AppPrefs uses.
 */
public class MmkvStore extends MmkvUtils {
}
